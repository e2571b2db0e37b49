/*
 * Binds a RecipeViewModel onto the card views declared by the base class and four more of its own,
 * using dirty bits so only the parts whose data changed are redone. setViewModel and the model's
 * change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads only the model properties the set bits need, and
 * pushes them into the views through BindingAdapters, RecipeDisplayUtils and the standard text and
 * compound-button adapters. The favourite check box is also a source of data, through
 * favoriteListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.recipe.ui2.RecipeDisplayUtils;
import app.util2.BindingAdapters;

public class PopularLatestRecipeItemBinding extends PopularLatestRecipeBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain layout ids to slots 13 to 22 of the bindings array for views that have no binding
     * expression; mapBindings fills those slots by id, which is why the constructor reads
     * contentLayout, labelText and the others from indexes 13 to 22.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_cl, 13);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_iv, 14);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_fl_img_shadow, 15);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_divider, 16);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_favorite_ll, 17);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_latest_recipe_dot_tv, 18);
        sViewsWithIds.put(com.velronex.companion.R.id.item_recipe_list_tv_label, 19);
        sViewsWithIds.put(com.velronex.companion.R.id.item_recipe_iv_base_line, 20);
        sViewsWithIds.put(com.velronex.companion.R.id.item_recipe_operation, 21);
        sViewsWithIds.put(com.velronex.companion.R.id.item_popular_recipe_author, 22);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.CheckBox favoriteCheckBox;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView ratingCountText;
    // Inverse binding: writes the check box state back to viewModel.isFavourite
    public androidx.databinding.InverseBindingListener favoriteListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = favoriteCheckBox.isChecked();
            // localize variables for thread safety
            com.velronex.companion.model.RecipeViewModel viewModel = recipeViewModel;
            // (viewModel != null)
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model bound, a tap only changes the check box itself; nothing is stored, and
            // a later rebind covering bit 0x1 or 0x20 sets it back to unchecked because
            // viewModelIsFavourite then stays false.
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsFavourite(callbackArg_0);
            }
        }
    };

    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Builds a 23-slot bindings array from the inflated root, then delegates to the array
     * constructor.
     */
    public PopularLatestRecipeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount 1 reserves observable slot 0, where setViewModel registers the model. Each
     * cast index must match the slot mapBindings filled, in the order of the base constructor's
     * parameters.
     */
    public PopularLatestRecipeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (android.view.View) bindings[16]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[8]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[11]
            , (android.view.View) bindings[20]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            );
        // Slots 0 to 12 hold the views this class writes to, and their tags are cleared once
        // mapping has found them; the id-found slots 13 to 22 are not touched.
        this.coverImage.setTag(null);
        this.cardView.setTag(null);
        this.complexityText.setTag(null);
        this.deviceTypesLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.authorName.setTag(null);
        this.sourceText.setTag(null);
        this.imageContainer = (android.widget.FrameLayout) bindings[10];
        this.imageContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[12];
        this.statusText.setTag(null);
        this.favoriteCheckBox = (android.widget.CheckBox) bindings[5];
        this.favoriteCheckBox.setTag(null);
        this.ratingCountText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[9];
        this.ratingCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x20 alone is enough
                // because every mask tested in executeBindings includes 0x20, so one pass rebinds
                // everything and also attaches favoriteListener, which happens only on a full
                // invalidate.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field callback until executeBindings takes the flags
            // and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 belongs to this layout; any other id returns false so the caller
        // knows it was not accepted, and a non-null object of the wrong type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            setViewModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.velronex.companion.model.RecipeViewModel ViewModel) {
        // Registers the new model in observable slot 0, so its property callbacks arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.recipeViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone reruns every block except the listener setup: 0x1 ANDed with 0x25,
            // 0x21, 0x29, 0x31 and 0x23 is non-zero each time, while 0x1 & 0x20 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.velronex.companion.model.RecipeViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty, and each named id below sets one narrower bit so
        // only the matching views refresh. Returning true lets ViewDataBinding schedule a rebind,
        // while an unlisted field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 3) { // copyrightWatermark
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        else if (fieldId == 12) { // isFavourite
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == 27) { // rating
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        else if (fieldId == 42) { // totalRating
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while the views are
        // being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComplexity = null;
        java.lang.String viewModelName = null;
        boolean viewModelIsFavourite = false;
        com.velronex.companion.entity.AuthorEntity viewModelAuthor = null;
        java.lang.String viewModelAuthorName = null;
        float viewModelRating = 0f;
        java.lang.String viewBindingDuration = null;
        java.lang.String viewModelTotalRatingText = null;
        int viewBindingImageVisibilityViewGONE = 0;
        java.lang.String viewModelSource = null;
        java.lang.String viewModelStatus = null;
        java.util.List<java.lang.String> viewModelDeviceTypes = null;
        com.velronex.companion.net.entity.WatermarkInfo viewModelWatermarkUrl = null;
        java.lang.String viewModelWatermarkImage = null;
        // The model is read once into a local, so every property below comes from the same object
        // even if setViewModel runs during the pass.
        com.velronex.companion.model.RecipeViewModel viewModel = this.recipeViewModel;
        int viewModelDuration = 0;
        java.lang.String viewModelPublishedDate = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty, and each
        // inner test reads just the properties behind its bits. Example: a rating callback sets
        // 0x8, so only the 0x29 read runs and, further down, only ratingBar.setStar is called.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFavourite
                        viewModelIsFavourite = viewModel.getIsFavourite();
                    }
                }
                // These properties refresh only on 0x1 or 0x20. With a null model, formatDuration
                // still runs with 0 and getRecentPublishVisibility with two nulls, so those
                // helpers decide what an empty item shows.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource = viewModel.getSource();
                        // read viewModel.deviceTypes
                        viewModelDeviceTypes = viewModel.getDeviceTypes();
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.publishedDate
                        viewModelPublishedDate = viewModel.getPublishedDate();
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                        // read viewModel.complexity
                        viewModelComplexity = viewModel.getComplexity();
                    }

                    // read RecipeDisplayUtils.formatDuration(viewModel.duration)
                    viewBindingDuration = RecipeDisplayUtils.formatDuration(viewModelDuration);
                    // read RecipeDisplayUtils.getRecentPublishVisibility(viewModel.publishedDate, viewModel.status)
                    viewBindingImageVisibilityViewGONE = RecipeDisplayUtils.getRecentPublishVisibility(viewModelPublishedDate, viewModelStatus);
                    // author.name is read only through a non-null author; with no model or no
                    // author, authorName is given null text.
                    if (viewModelAuthor != null) {
                        // read viewModel.author.name
                        viewModelAuthorName = viewModelAuthor.getName();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                }
                // totalRating is computed even without a model, in which case formatCount is
                // handed null.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read RecipeDisplayUtils.formatCount(viewModel.totalRating)
                    viewModelTotalRatingText = RecipeDisplayUtils.formatCount((viewModel != null) ? (viewModel.getTotalRating()) : (null));
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyrightWatermark
                        viewModelWatermarkUrl = viewModel.getCopyrightWatermark();
                    }
                    if (viewModelWatermarkUrl != null) {
                        // read viewModel.copyrightWatermark.image
                        viewModelWatermarkImage = viewModelWatermarkUrl.getImage();
                    }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            BindingAdapters.loadWatermark(this.coverImage, viewModelWatermarkImage);
        }
        // Every view here depends only on model-level reads, so they refresh together on 0x1 or
        // 0x20; sourceText and statusText are both derived from the same source value.
        if ((dirtyFlags & 0x21L) != 0) {

            // complexityText.setText((viewModel.complexity));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complexityText, viewModelComplexity);
            BindingAdapters.bindDeviceSources(this.deviceTypesLayout, viewModelDeviceTypes, true);
            // durationText.setText(viewBindingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewBindingDuration);
            // titleText.setText((viewModel.name));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            // authorName.setText((viewModel.author.name));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorName);
            BindingAdapters.bindRecipeSourceType(this.sourceText, viewModelSource);
            // imageContainer.setVisibility(viewBindingImageVisibilityViewGONE);
            this.imageContainer.setVisibility(viewBindingImageVisibilityViewGONE);
            BindingAdapters.bindRecipeSourceLabel(this.statusText, viewModelSource);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // ratingBar.setStar((viewModel.rating));
            this.ratingBar.setStar(viewModelRating);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // favoriteCheckBox.setChecked((viewModel.isFavourite));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, viewModelIsFavourite);
        }
        // The change listener is attached only on a full invalidate, which in practice means once
        // from the constructor. setViewModel never sets 0x20, so the same listener stays across
        // model swaps and reads recipeViewModel at the moment of the tap.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, null, favoriteListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ratingCountText.setText(RecipeDisplayUtils.formatCount(viewModel.totalRating));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCountText, viewModelTotalRatingText);
        }
    }
}
