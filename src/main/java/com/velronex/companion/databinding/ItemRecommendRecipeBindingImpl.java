/*
 * Binds a RecipeViewModel to a recommended-recipe card and keeps the two in step in both
 * directions. Setting the model registers it as observed field 0. Its property-change callbacks
 * reach onFieldChange, which sets bits in mDirtyFlags, and each rebind request ends in
 * executeBindings, which snapshots and clears those bits and refreshes only the views whose bits
 * are set. The favourite CheckBox writes back into the model through an inverse listener. An
 * included source-layout binding shares the model, lifecycle owner, invalidation and rebind pass
 * with this one.
 */
package com.velronex.companion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronex.companion.R;

public class ItemRecommendRecipeBindingImpl extends ItemRecommendRecipeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has sixteen slots. The include entry takes the source-layout binding
        // found inside the view at slot 1 and stores it in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"widget_item_recipe_source_layout"},
            new int[] {9},
            new int[] {R.layout.widget_item_recipe_source_layout});
        // Views that carry an id but no binding expression fill slots 10 to 15. The base
        // constructor receives them as public fields, and executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_recommended_recipe_iv_layout, 10);
        sViewsWithIds.put(R.id.item_recommended_recipe_iv, 11);
        sViewsWithIds.put(R.id.item_recommended_favourite_ll, 12);
        sViewsWithIds.put(R.id.item_recipe_operation, 13);
        sViewsWithIds.put(R.id.item_recommended_recipe_dot_tv, 14);
        sViewsWithIds.put(R.id.item_recipe_list_tv_label, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    /**
     * Holds the included source-layout binding taken from slot 9, not slot 11. It receives the
     * model, lifecycle owner, invalidation and pending-binding checks from this binding.
     */
    @Nullable
    private final com.velronex.companion.databinding.WidgetItemRecipeSourceLayoutBinding mboundView11;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the CheckBox's checked state changes and copies that state into the model's
        // isFavourite. The model is read into a local once, so a concurrent setRecipeViewModel
        // cannot replace it between the null check and the call. When no model is set, the change
        // is dropped.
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


    /**
     * Walks the inflated view tree once with mapBindings. It fills the 16-slot array from view
     * tags, the include table and the id table, then passes the array to the private constructor.
     */
    public ItemRecommendRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemRecommendRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 tells the base class that it tracks one observable object, the model at
        // local field 0. Each cast must match the slot layout built in the static block, or a
        // ClassCastException follows.
        super(bindingComponent, root, 1
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.dalrodor.library.common.widget.rating.RatingBar) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            );
        // Once the array is built, the tags that were used to locate the bound views are cleared.
        this.itemRecomendedRecipeRatingPb.setTag(null);
        this.itemRecommendedRecipeDifficultyTv.setTag(null);
        this.itemRecommendedRecipeTimeTv.setTag(null);
        this.itemRecommendedRecipeTitleTv.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.velronex.companion.databinding.WidgetItemRecipeSourceLayoutBinding) bindings[9];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // This call must stay after mboundView11 is assigned, because invalidateAll calls into the
        // included binding. It schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every guard in executeBindings tests a mask that
                // includes it; for example, 0x10 & 0x13 = 0x10. A full invalidation therefore
                // rereads every model property. It also attaches the CheckBox listener, the only
                // step gated on 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either this binding or the included one still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only id handled here. Any other id leaves all state untouched and
        // returns false, so the caller can tell that the variable was not applied.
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
        // Moves observation at local field 0 to the new model, so later property changes on it
        // reach onFieldChange.
        updateRegistration(0, RecipeViewModel);
        this.mRecipeViewModel = RecipeViewModel;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed, and every field group in executeBindings
            // treats that as dirty.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 9 changed before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeViewModel((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeViewModel(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // fieldId 0 means all of the model's properties changed and maps to the whole-model bit.
        // Ids 2, 7 and 14 map to the isFavourite, rating and totalRating bits in the flag table
        // below. Returning true asks the base class for a rebind, while unknown ids return false
        // and trigger none.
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
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recipeViewModelIsFavourite = false;
        float recipeViewModelRating = 0f;
        java.lang.String recipeViewModelComplexity = null;
        java.lang.String recipeViewModelCreatedDate = null;
        int recipeViewModelDuration = 0;
        java.lang.String recipeViewModelName = null;
        java.lang.String recipeConverterIntToDurationRecipeViewModelDuration = null;
        // Read once into a local so the whole pass works from one model, even if
        // setRecipeViewModel runs at the same time.
        com.velronex.companion.model.RecipeViewModel recipeViewModel = mRecipeViewModel;
        java.lang.Integer recipeViewModelTotalRating = null;
        int recipeConverterIsNewRecipeRecipeViewModelCreatedDate = 0;
        java.lang.String recipeConverterRatingCountToStringRecipeViewModelTotalRating = null;

        // 0x1f covers all five bits, so when none is set no model property is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each group refreshes when its own bit, the whole-model bit 0x1 or the
            // full-invalidation bit 0x10 is set. For example, a rating-only change sets 0x4. Then
            // 0x4 & 0x15 is nonzero, while 0x4 & 0x13, 0x4 & 0x11 and 0x4 & 0x19 are all zero, so
            // only the star bar updates.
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
            // Name, duration, complexity and creation date have no bit of their own, so they are
            // reread only on 0x1 or 0x10. With a null model, the converters still run on the
            // defaults null and 0.
            if ((dirtyFlags & 0x11L) != 0) {


                if (recipeViewModel != null) {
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
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives the rating read above, or 0f when the model is null.
            this.itemRecomendedRecipeRatingPb.setStar(recipeViewModelRating);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecommendedRecipeDifficultyTv, recipeViewModelComplexity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecommendedRecipeTimeTv, recipeConverterIntToDurationRecipeViewModelDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecommendedRecipeTitleTv, recipeViewModelName);
            // The included binding gets the model in this same group. It therefore follows model
            // swaps, but not the single-property bits handled here.
            this.mboundView11.setRecipeViewModel(recipeViewModel);
            // The int from isNewRecipe goes straight to setVisibility, so it must be one of View's
            // visibility constants.
            this.mboundView8.setVisibility(recipeConverterIsNewRecipeRecipeViewModelCreatedDate);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, recipeViewModelIsFavourite);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation. The null argument means no plain check
            // listener is kept, only the inverse listener that writes back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recipeConverterRatingCountToStringRecipeViewModelTotalRating);
        }
        // Runs the included binding's pending work now, in the same pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(mboundView11);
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
