/*
 * Binds a RecipeViewModel to the two-column recipe card and keeps the favourite CheckBox and the
 * model in step in both directions. setRecipeViewModel registers the model as observed field 0.
 * Its property-change callbacks reach onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings then snapshots and clears the bits and updates only the views those bits guard.
 * There is no included layout. The recipe source text is set by GlideAdapter.recipeSource from the
 * model's deviceType, alongside the title, time, difficulty, rating, rating count and new-recipe
 * badge.
 */
package com.velronex.companion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronex.companion.R;

public class ItemTwoColumnRecipeBindingImpl extends ItemTwoColumnRecipeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping uses only view tags and the id table.
        sIncludes = null;
        // Views that carry an id but no binding expression fill slots 9 to 14. The base class
        // exposes them, and executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_two_column_recipe_iv_layout, 9);
        sViewsWithIds.put(R.id.item_two_column_recipe_iv, 10);
        sViewsWithIds.put(R.id.item_two_column_recipe_favorite_ll, 11);
        sViewsWithIds.put(R.id.item_two_column_recipe_rating_ll, 12);
        sViewsWithIds.put(R.id.item_two_column_list_tv_label, 13);
        sViewsWithIds.put(R.id.item_recipe_operation, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the CheckBox's checked state into the model's isFavourite. The model is read into
        // a local once, so the null check and the call see the same object. Without a model, the
        // change is dropped.
        @Override
        public void onChange() {
            // Inverse of recipeViewModel.isFavourite
            //         is recipeViewModel.setIsFavourite((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // recipeViewModel
            com.velronex.companion.model.RecipeViewModel recipeViewModel = mRecipeViewModel;
            // recipeViewModel != null
            boolean recipeViewModelJavaLangObjectNull = false;



            recipeViewModelJavaLangObjectNull = (recipeViewModel) != (null);
            if (recipeViewModelJavaLangObjectNull) {




                recipeViewModel.setIsFavourite(((boolean) callbackArg_0));
            }
        }
    };


    public ItemTwoColumnRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 15 slots in one pass, then passes the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemTwoColumnRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, the model at local field 0. Each cast must
        // match the slots assigned by the id table and the view tags.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[13]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dalrodor.library.common.widget.rating.RatingBar) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            );
        this.itemTwoColumnRecipeDifficultyTv.setTag(null);
        this.itemTwoColumnRecipeRatingPb.setTag(null);
        // The source text view in slot 1 is bound by executeBindings, so its tag is cleared along
        // with the others.
        this.itemTwoColumnRecipeSourceCt.setTag(null);
        this.itemTwoColumnRecipeTimeTv.setTag(null);
        this.itemTwoColumnRecipeTitleTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 still satisfies every group mask in executeBindings; for
                // example, 0x10 & 0x11 = 0x10. All properties are reread, and the CheckBox
                // listener, gated on 0x10 alone, is attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, only this binding's own flags decide the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Other ids return false and change nothing.
        if (9 == variableId) {
            setRecipeViewModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeViewModel(@Nullable com.velronex.companion.model.RecipeViewModel RecipeViewModel) {
        // Observation at local field 0 moves to the new model, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, RecipeViewModel);
        this.mRecipeViewModel = RecipeViewModel;
        synchronized(this) {
            // Bit 0x1 makes every field group treat the whole model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeViewModel((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeViewModel(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1. Ids 2, 7 and 14 set the
        // isFavourite, rating and totalRating bits. A true result makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a change made during this pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass sees the same model.
        com.velronex.companion.model.RecipeViewModel recipeViewModel = mRecipeViewModel;
        boolean recipeViewModelIsFavourite = false;
        float recipeViewModelRating = 0f;
        java.lang.String recipeViewModelComplexity = null;
        java.lang.String recipeViewModelCreatedDate = null;
        int recipeViewModelDuration = 0;
        java.lang.String recipeViewModelName = null;
        java.lang.String recipeViewModelDeviceType = null;
        java.lang.Integer recipeViewModelTotalRating = null;
        int recipeConverterIsNewRecipeRecipeViewModelCreatedDate = 0;
        java.lang.String recipeConverterIntToDurationRecipeViewModelDuration = null;
        java.lang.String recipeConverterRatingCountToStringRecipeViewModelTotalRating = null;

        // When none of the five bits is set, the pass reads nothing and updates no view.
        if ((dirtyFlags & 0x1fL) != 0) {



            // deviceType, name, duration, complexity and creation date share one group and refresh
            // only on 0x1 or 0x10. For example, an isFavourite change sets 0x2, and 0x2 & 0x11 =
            // 0, so none of them is reread.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (recipeViewModel != null) {
                        // read recipeViewModel.deviceType
                        recipeViewModelDeviceType = recipeViewModel.getDeviceType();
                        // read recipeViewModel.createdDate
                        recipeViewModelCreatedDate = recipeViewModel.getCreatedDate();
                        // read recipeViewModel.duration
                        recipeViewModelDuration = recipeViewModel.getDuration();
                        // read recipeViewModel.name
                        recipeViewModelName = recipeViewModel.getName();
                        // read recipeViewModel.complexity
                        recipeViewModelComplexity = recipeViewModel.getComplexity();
                    }
                    // read RecipeConverter.isNewRecipe(recipeViewModel.createdDate)
                    recipeConverterIsNewRecipeRecipeViewModelCreatedDate = com.velronex.companion.converter.RecipeConverter.isNewRecipe(recipeViewModelCreatedDate);
                    // read RecipeConverter.intToDuration(recipeViewModel.duration)
                    recipeConverterIntToDurationRecipeViewModelDuration = com.velronex.companion.converter.RecipeConverter.intToDuration(recipeViewModelDuration);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (recipeViewModel != null) {
                        // read recipeViewModel.isFavourite
                        recipeViewModelIsFavourite = recipeViewModel.getIsFavourite();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (recipeViewModel != null) {
                        // read recipeViewModel.rating
                        recipeViewModelRating = recipeViewModel.getRating();
                    }
            }
            // totalRating is read under bit 0x8 or a whole-model bit. ratingCountToString still
            // runs, with null, when there is no model.
            if ((dirtyFlags & 0x19L) != 0) {


                if (recipeViewModel != null) {
                    // read recipeViewModel.totalRating
                    recipeViewModelTotalRating = recipeViewModel.getTotalRating();
                }
                // read RecipeConverter.ratingCountToString(recipeViewModel.totalRating)
                recipeConverterRatingCountToStringRecipeViewModelTotalRating = com.velronex.companion.converter.RecipeConverter.ratingCountToString(recipeViewModelTotalRating);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTwoColumnRecipeDifficultyTv, recipeViewModelComplexity);
            // recipeSource receives the source text view and the device type, which is null when
            // there is no model.
            com.velronex.companion.utils.GlideAdapter.recipeSource(this.itemTwoColumnRecipeSourceCt, recipeViewModelDeviceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTwoColumnRecipeTimeTv, recipeConverterIntToDurationRecipeViewModelDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTwoColumnRecipeTitleTv, recipeViewModelName);
            // The int from isNewRecipe goes directly to setVisibility, so it must be a View
            // visibility constant.
            this.mboundView8.setVisibility(recipeConverterIsNewRecipeRecipeViewModelCreatedDate);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives the rating read above, or 0f with no model.
            this.itemTwoColumnRecipeRatingPb.setStar(recipeViewModelRating);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, recipeViewModelIsFavourite);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation. No plain check listener is kept, only the
            // inverse listener that writes back to isFavourite.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The rating-count text is in slot 7 and updates on the totalRating bit 0x8, the
            // whole-model bit 0x1 or a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recipeConverterRatingCountToStringRecipeViewModelTotalRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): recipeViewModel.isFavourite
        flag 2 (0x4L): recipeViewModel.rating
        flag 3 (0x8L): recipeViewModel.totalRating
        flag 4 (0x10L): null
    flag mapping end*/
}
