/*
 * Binds one recipe card to a RecipeViewModel through six dirty bits. setModel or an observed field
 * change sets bits and requests a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads only the model values whose bit group is dirty, then writes them to views through
 * BindingAdapters and the androidx adapters. The favourite checkbox is two-way: the invalidate-all
 * bit installs favoriteListener, which copies the checked state back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

import app.recipe.ui2.RecipeDisplayUtils;
import app.util2.BindingAdapters;

public class RecipeRatingItemBindingImpl extends ItemTwoColumnRecipeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 12 to 18 are views reached by id only. Slots 0 to 11 hold the root and the views that
     * carry binding expressions, which is why mapBindings is asked for 19 slots.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_two_column_recipe_iv_layout, 12);
        viewsWithIds.put(R.id.item_two_column_recipe_iv, 13);
        viewsWithIds.put(R.id.item_two_column_recipe_favorite_ll, 14);
        viewsWithIds.put(R.id.item_two_column_recipe_rating_ll, 15);
        viewsWithIds.put(R.id.item_two_column_recipe_author, 16);
        viewsWithIds.put(R.id.item_two_column_list_tv_label, 17);
        viewsWithIds.put(R.id.item_recipe_operation, 18);
    }
    // views
    public final com.dalrodor.library.common.widget.text.CommonTextView authorText;
    /**
     * Its visibility comes straight from RecipeDisplayUtils.getRecentPublishVisibility in the bind
     * pass.
     */
    public final android.widget.FrameLayout ratingLayout;
    /**
     * Two-way: the bind pass sets its checked state from the model, and favoriteListener writes
     * user changes back.
     */
    public final android.widget.CheckBox favoriteCheckBox;
    public final com.dalrodor.library.common.widget.text.CommonTextView totalRatingText;
    // variables
    public androidx.databinding.InverseBindingListener favoriteListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox changes after executeBindings has installed the listener. When no
        // model is set the check is skipped, so toggling before setModel changes only the view.
        @Override
        public void onChange() {
            // Inverse of recipeViewModel.isFavourite
            //         is recipeViewModel.setIsFavourite((boolean) callbackArg_0)
            boolean callbackArg_0 = RecipeRatingItemBindingImpl.this.favoriteCheckBox.isChecked();
            // recipeViewModel != null
            boolean recipeViewModelJavaLangObjectNull = false;
            // The field is read at call time, so after a model swap the write reaches the current
            // model.
            com.velronex.companion.model.RecipeViewModel recipeViewModel = RecipeRatingItemBindingImpl.this.recipeViewModel;

            recipeViewModelJavaLangObjectNull = (recipeViewModel) != (null);
            if (recipeViewModelJavaLangObjectNull) {
                recipeViewModel.setIsFavourite(((boolean) (callbackArg_0)));
            }
        }
    };
    // value field
    public long dirtyFlags = -1L;
    /**
     * mapBindings fills the 19-slot array that the second constructor casts into typed views.
     */
    public RecipeRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    public RecipeRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals. Slot 0 holds the model, registered in setModel
        // and routed back through onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[8]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            );
        // Clearing the tags removes the binding tags from views that have now been mapped.
        this.operationIcon.setTag(null);
        this.complexityText.setTag(null);
        this.watermarkImage.setTag(null);
        this.deviceSourceLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.sourceTypeText.setTag(null);
        this.durationText_.setTag(null);
        this.titleText.setTag(null);
        // These four views are fields of this class, not of the parent, so they are taken from
        // slots 10, 11, 5 and 9 here.
        this.authorText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[10];
        this.authorText.setTag(null);
        this.ratingLayout = (android.widget.FrameLayout) bindings[11];
        this.ratingLayout.setTag(null);
        this.favoriteCheckBox = (android.widget.CheckBox) bindings[5];
        this.favoriteCheckBox.setTag(null);
        this.totalRatingText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[9];
        this.totalRatingText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask tested in executeBindings. A full invalidate therefore
                // refreshes every view and also installs the checkbox listener, which depends on
                // 0x20 alone.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 is the one variable this layout accepts, the same id notified in setModel. Any
        // other id returns false.
        if (30 == variableId) {
            setModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.velronex.companion.model.RecipeViewModel Model) {
        // Moves the observer in local slot 0 to the new model, so its field changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.recipeViewModel = Model;
        synchronized(this) {
            // OR-ing keeps bits already pending. Bit 0x1 is in every read mask except the listener
            // one, so every model-derived view refreshes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return handleModelChange((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean handleModelChange(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // Turns the model's field ids into the bits named in the flag mapping at the end: 0 marks
        // the whole model, 3 the watermark, 12 the favourite, 27 the rating and 42 the total.
        // Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recipeViewModelAuthorName = null;
        java.lang.String watermarkImage = null;
        boolean recipeViewModelIsFavourite = false;
        int recentPublishVisibility = 0;
        java.lang.String durationText = null;
        java.lang.String recipeViewModelSource = null;
        java.util.List<java.lang.String> java_util_List_String__deviceTypes = null;
        java.lang.String recipeViewModelName = null;
        float recipeViewModelRating = 0f;
        java.lang.String totalRatingCount = null;
        java.lang.String recipeViewModelComplexity = null;
        com.velronex.companion.model.RecipeViewModel recipeViewModel = this.recipeViewModel;

        // 0x3f covers all six bits; with none set, no model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is model 0x1, favourite 0x4 and all 0x20. A favourite change alone gives flags
            // 0x4, which passes here but fails 0x21, 0x29, 0x31 and 0x23, so only the checkbox is
            // re-read.
            if ((dirtyFlags & 0x25L) != 0 && recipeViewModel != null) {
                // read recipeViewModel.isFavourite
                recipeViewModelIsFavourite = recipeViewModel.getIsFavourite();
            }
            // Mask 0x21 groups every property that has no bit of its own, so these refresh only on
            // a model swap or a full invalidate. With a null model, duration 0 and null date and
            // status still go to the two helpers.
            if ((dirtyFlags & 0x21L) != 0) {
                int recipeViewModelDuration = 0;
                com.velronex.companion.entity.AuthorEntity recipeViewModelAuthor = null;
                java.lang.String recipeViewModelPublishedDate = null;
                java.lang.String recipeViewModelStatus = null;
                if (recipeViewModel != null) {
                    // read recipeViewModel.source
                    recipeViewModelSource = recipeViewModel.getSource();
                    // read recipeViewModel.deviceTypes
                    java_util_List_String__deviceTypes = recipeViewModel.getDeviceTypes();
                    // read recipeViewModel.duration
                    recipeViewModelDuration = recipeViewModel.getDuration();
                    // read recipeViewModel.name
                    recipeViewModelName = recipeViewModel.getName();
                    // read recipeViewModel.author
                    recipeViewModelAuthor = recipeViewModel.getAuthor();
                    // read recipeViewModel.publishedDate
                    recipeViewModelPublishedDate = recipeViewModel.getPublishedDate();
                    // read recipeViewModel.status
                    recipeViewModelStatus = recipeViewModel.getStatus();
                    // read recipeViewModel.complexity
                    recipeViewModelComplexity = recipeViewModel.getComplexity();
                }

                // read RecipeDisplayUtils.formatDuration(recipeViewModelDuration)
                durationText = RecipeDisplayUtils.formatDuration(recipeViewModelDuration);
                // read RecipeDisplayUtils.getRecentPublishVisibility(recipeViewModelPublishedDate, recipeViewModelStatus)
                recentPublishVisibility = RecipeDisplayUtils.getRecentPublishVisibility(recipeViewModelPublishedDate, recipeViewModelStatus);
                // A null author yields a null name, passed on with the source to
                // bindRecipeAuthName.
                recipeViewModelAuthorName = recipeViewModelAuthor != null ? recipeViewModelAuthor.getName() : null;
            }
            if ((dirtyFlags & 0x29L) != 0 && recipeViewModel != null) {
                // read recipeViewModel.rating
                recipeViewModelRating = recipeViewModel.getRating();
            }
            // A null model passes null to formatCount rather than skipping the call.
            if ((dirtyFlags & 0x31L) != 0) {
                // read RecipeDisplayUtils.formatCount(recipeViewModel.totalRating)
                totalRatingCount = RecipeDisplayUtils.formatCount(recipeViewModel != null ? recipeViewModel.getTotalRating() : null);
            }
            // 0x23 adds the watermark bit 0x2. The image stays null when either the model or its
            // watermark is null.
            if ((dirtyFlags & 0x23L) != 0) {
                com.velronex.companion.net.entity.WatermarkInfo recipeViewModelCopyrightWatermark = null;
                if (recipeViewModel != null) {
                    // read recipeViewModel.copyrightWatermark
                    recipeViewModelCopyrightWatermark = recipeViewModel.getCopyrightWatermark();
                }
                if (recipeViewModelCopyrightWatermark != null) {
                    // read recipeViewModel.copyrightWatermark.image
                    watermarkImage = recipeViewModelCopyrightWatermark.getImage();
                }
            }
        }
        // Each write block repeats its read mask, so a view is written only when its inputs were
        // just read. For example, flags 0x8 touch only the rating bar.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complexityText, recipeViewModelComplexity);
            BindingAdapters.bindDeviceSources(this.deviceSourceLayout, java_util_List_String__deviceTypes, true);
            BindingAdapters.bindRecipeSourceType(this.sourceTypeText, recipeViewModelSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText_, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recipeViewModelName);
            BindingAdapters.bindRecipeAuthName(this.authorText, recipeViewModelAuthorName, recipeViewModelSource);
            this.ratingLayout.setVisibility(recentPublishVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.loadWatermark(this.watermarkImage, watermarkImage);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.ratingBar.setStar(recipeViewModelRating);
        }
        // Runs before the listener block below, so on the first pass setting the initial value
        // does not write it back into the model.
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, recipeViewModelIsFavourite);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, null, favoriteListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRatingText, totalRatingCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.copyrightWatermark
        flag 2 (0x4L): model.isFavourite
        flag 3 (0x8L): model.rating
        flag 4 (0x10L): model.totalRating
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
