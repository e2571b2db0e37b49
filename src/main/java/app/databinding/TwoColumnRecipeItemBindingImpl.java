/*
 * Binds a two-column recipe list card to a RecipeViewModel. The recipe status also drives a status
 * label, two status layouts and two spacers. Changes enter through setViewModel or observed field
 * ids and become bits in dirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-reads only the dirty model values and writes them to views. The favourite checkbox is
 * two-way: bit 0x20 installs favoriteListener, which copies its checked state into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

import app.recipe.ui2.RecipeDisplayUtils;
import app.util2.BindingAdapters;

public class TwoColumnRecipeItemBindingImpl extends RecipeListItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 16 to 22 are id-only views. Slots 0 to 15 hold the root and the expression-bound
     * views, so mapBindings is asked for 23 slots.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_two_column_recipe_iv_layout, 16);
        viewsWithIds.put(R.id.item_two_column_recipe_iv, 17);
        viewsWithIds.put(R.id.item_two_column_recipe_sourcetype_ct, 18);
        viewsWithIds.put(R.id.item_two_column_recipe_author_layout, 19);
        viewsWithIds.put(R.id.item_two_column_recipe_author, 20);
        viewsWithIds.put(R.id.item_two_column_list_tv_label, 21);
        viewsWithIds.put(R.id.item_recipe_operation, 22);
    }
    // views
    public final com.dalrodor.library.common.widget.text.CommonTextView totalRatingText;
    /**
     * Shows the result of bindRecipeAuthName, which receives both the author name and the source.
     */
    public final com.dalrodor.library.common.widget.text.CommonTextView authorText;
    /**
     * Its visibility is the int from getRecentPublishVisibility, passed straight to setVisibility.
     */
    public final android.widget.FrameLayout ratingLayout;
    /**
     * The same view is also published through the parent's favouriteButton field, assigned in the
     * constructor.
     */
    public final android.widget.CheckBox favoriteCheckBox;
    // variables
    public androidx.databinding.InverseBindingListener favoriteListener = new androidx.databinding.InverseBindingListener() {
        // Fires after executeBindings attaches the listener. A null model skips the write, so the
        // checked state then lives only in the view.
        @Override
        public void onChange() {
            // Inverse of recipeViewModel.isFavourite
            //         is recipeViewModel.setIsFavourite((boolean) callbackArg_0)
            boolean callbackArg_0 = TwoColumnRecipeItemBindingImpl.this.favoriteCheckBox.isChecked();
            // recipeViewModel != null
            boolean recipeViewModelJavaLangObjectNull = false;
            // The field is read at call time, so the write targets whichever model is current.
            com.velronex.companion.model.RecipeViewModel recipeViewModel = TwoColumnRecipeItemBindingImpl.this.recipeViewModel;

            recipeViewModelJavaLangObjectNull = (recipeViewModel) != (null);
            if (recipeViewModelJavaLangObjectNull) {
                recipeViewModel.setIsFavourite(((boolean) (callbackArg_0)));
            }
        }
    };
    // value field
    public long dirtyFlags = -1L;
    public TwoColumnRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 23 is one more than the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }
    public TwoColumnRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local: slot 0, the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[10]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[18]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            );
        // Clearing the tags drops the binding tags from the mapped expression views.
        this.operationIcon.setTag(null);
        this.deviceSourceLayout.setTag(null);
        this.myRecipeStatusText.setTag(null);
        this.complexityText.setTag(null);
        this.statusLayout.setTag(null);
        this.watermarkImage.setTag(null);
        this.secondaryStatusLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.durationText_.setTag(null);
        this.ratingSpace.setTag(null);
        this.mySpace.setTag(null);
        this.titleText.setTag(null);
        // These four fields belong to this class, so they come from slots 11, 13, 15 and 5 here
        // rather than through the parent constructor.
        this.totalRatingText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[11];
        this.totalRatingText.setTag(null);
        this.authorText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[13];
        this.authorText.setTag(null);
        this.ratingLayout = (android.widget.FrameLayout) bindings[15];
        this.ratingLayout.setTag(null);
        this.favoriteCheckBox = (android.widget.CheckBox) bindings[5];
        this.favoriteCheckBox.setTag(null);
        // Code holding only the base binding type reaches the same checkbox through
        // favouriteButton.
        this.favouriteButton = this.favoriteCheckBox;
        setRootTag(root);
        // Placed last so the first bind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so one full invalidate refreshes
                // all views and attaches the checkbox listener.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted; any other returns false and leaves the model untouched.
        if (30 == variableId) {
            setViewModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velronex.companion.model.RecipeViewModel ViewModel) {
        // Re-registers local slot 0 on the new model, so its field changes reach
        // handleModelChange.
        updateRegistration(0, ViewModel);
        this.recipeViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps pending field bits. Bit 0x1 sits in every read mask except 0x20, so
            // every bound view refreshes.
            dirtyFlags |= 0x1L;
        }
        // Id 30 is notified before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return handleModelChange((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean handleModelChange(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // Field id 0 marks the whole model, 3 the watermark, 12 the favourite, 27 the rating and
        // 42 the total, per the flag mapping below. Returning true asks for a rebind; unknown ids
        // return false.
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
            // Taking a copy and clearing inside the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.String> java_util_List_String__deviceTypes = null;
        java.lang.String totalRatingCount = null;
        java.lang.String durationText = null;
        java.lang.String recipeViewModelStatus = null;
        java.lang.String recipeViewModelAuthorName = null;
        int recentPublishVisibility = 0;
        float recipeViewModelRating = 0f;
        com.velronex.companion.model.RecipeViewModel recipeViewModel = this.recipeViewModel;
        boolean recipeViewModelIsFavourite = false;
        java.lang.String recipeViewModelComplexity = null;
        java.lang.String recipeViewModelName = null;
        java.lang.String recipeViewModelSource = null;
        java.lang.String watermarkImage = null;

        // No model value is read when none of the six bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // A favourite-only change gives flags 0x4. That passes 0x25 but no other read mask, so
            // just the checkbox is re-read.
            if ((dirtyFlags & 0x25L) != 0 && recipeViewModel != null) {
                // read recipeViewModel.isFavourite
                recipeViewModelIsFavourite = recipeViewModel.getIsFavourite();
            }
            // Status is read only here, so the label, layouts and spacers that depend on it
            // refresh only on a model swap or a full invalidate. A null model leaves status null
            // and duration 0 for the helpers.
            if ((dirtyFlags & 0x21L) != 0) {
                int recipeViewModelDuration = 0;
                com.velronex.companion.entity.AuthorEntity recipeViewModelAuthor = null;
                java.lang.String recipeViewModelPublishedDate = null;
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
                // The name stays null when the author is null.
                if (recipeViewModelAuthor != null) {
                    // read recipeViewModel.author.name
                    recipeViewModelAuthorName = recipeViewModelAuthor.getName();
                }
            }
            // The rating keeps 0f when the model is null, and the bar is still set below.
            if ((dirtyFlags & 0x29L) != 0 && recipeViewModel != null) {
                // read recipeViewModel.rating
                recipeViewModelRating = recipeViewModel.getRating();
            }
            // formatCount receives null when the model is null.
            if ((dirtyFlags & 0x31L) != 0) {
                // read RecipeDisplayUtils.formatCount(recipeViewModel.totalRating)
                totalRatingCount = RecipeDisplayUtils.formatCount(recipeViewModel != null ? recipeViewModel.getTotalRating() : null);
            }
            // 0x23 adds the watermark bit 0x2. The image is null if the model or its watermark is
            // null.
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
        // Each write block repeats its read mask, so flags 0x8, for example, update only the
        // rating bar.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.bindDeviceSources(this.deviceSourceLayout, java_util_List_String__deviceTypes, true);
            BindingAdapters.bindMyRecipeStatus(this.myRecipeStatusText, recipeViewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complexityText, recipeViewModelComplexity);
            BindingAdapters.bindMyRecipeStatusLayout(this.statusLayout, recipeViewModelStatus);
            // Both status layouts get the same status through the same adapter.
            BindingAdapters.bindMyRecipeStatusLayout(this.secondaryStatusLayout, recipeViewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText_, durationText);
            BindingAdapters.bindRecipeRatingSpace(this.ratingSpace, recipeViewModelStatus);
            BindingAdapters.bindMyRecipeSpace(this.mySpace, recipeViewModelStatus);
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
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRatingText, totalRatingCount);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs before the listener is attached on the first pass, so the initial value is not
            // copied back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, recipeViewModelIsFavourite);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is a fixed object, so it is attached only on a full invalidate.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, null, favoriteListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.copyrightWatermark
        flag 2 (0x4L): viewModel.isFavourite
        flag 3 (0x8L): viewModel.rating
        flag 4 (0x10L): viewModel.totalRating
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
