/*
 * Fills the recipe detail views from a RecipeViewModel and keeps them current as the model
 * changes. setRecipeViewModel stores the model, registers it as observed slot 0, and sets dirty
 * bit 0x1. Change events come back through onFieldChange, which sets 0x1 for a whole-model change,
 * 0x2 for rating, or 0x4 for totalRating. Every write to mDirtyFlags and the read-and-clear in
 * executeBindings happen under this object's lock. executeBindings then reads and writes only the
 * view groups whose bits are set. A rating change redraws only the star bar, while a new model or
 * invalidateAll (bit 0x8) rewrites every bound view.
 */
package com.velronex.companion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronex.companion.R;

public class FragmentRecipeDetailBindingImpl extends FragmentRecipeDetailBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 8 to 24 are found
        // by id here. Slots 0 to 7 (the root, the rating bar and the six bound text views) are not
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recipe_detail_rating_ll, 8);
        sViewsWithIds.put(R.id.fragment_recipe_detail_thumbnail_iv, 9);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_rl, 10);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_ll, 11);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_iv, 12);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_prep_tv, 13);
        sViewsWithIds.put(R.id.fragment_recipe_detail_ready_in_text_tv, 14);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_complexity_ll, 15);
        sViewsWithIds.put(R.id.fragment_recipe_detail_cook_complexity_iv, 16);
        sViewsWithIds.put(R.id.fragment_recipe_detail_title_rl, 17);
        sViewsWithIds.put(R.id.fragment_recipe_detail_back_button_ll, 18);
        sViewsWithIds.put(R.id.fragment_recipe_detail_tv, 19);
        sViewsWithIds.put(R.id.fragment_recipe_detail_favourite_iv, 20);
        sViewsWithIds.put(R.id.fragment_recipe_detail_iv, 21);
        sViewsWithIds.put(R.id.fragment_recipe_detail_scroll_view, 22);
        sViewsWithIds.put(R.id.fragment_recipe_detail_tab_layout, 23);
        sViewsWithIds.put(R.id.fragment_recipe_detail_view_pager, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These two bound views have no public field: mboundView2 shows the total rating count and
     * mboundView7 the description, as written in executeBindings.
     */
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView2;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView7;

    public FragmentRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 25 slots, 0 to 24, which must cover the
        // highest index used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed. The cast
        // slots follow the base constructor's parameter order, so slot 6 becomes the complexity
        // text, slot 4 the cook time text, slot 1 the rating bar and slot 3 the title.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalrodor.library.common.widget.rating.RatingBar) bindings[1]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[19]
            , (com.dalrodor.library.common.widget.viewpager.NotMoveViewPager) bindings[24]
            );
        // Tags are set to null only on the views that executeBindings writes to (slots 0 to 7);
        // the views found by id keep their tags.
        this.fragmentRecipeDetailCookComplexityTv.setTag(null);
        this.fragmentRecipeDetailCookTimeTv.setTag(null);
        this.fragmentRecipeDetailRatingPb.setTag(null);
        this.fragmentRecipeDetailReadyInTv.setTag(null);
        this.fragmentRecipeDetailTitleTv.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // Sets bit 0x8 and schedules the first pass, so every bound view is filled even if no
        // model is ever set; in that case the null-model defaults in executeBindings apply.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than ORing it in. Every mask in executeBindings (0x9,
     * 0xb, 0xd) includes that bit, so the next pass rewrites every bound view. This also replaces
     * the all-ones initial value when it runs from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, that is, between a change and the
            // executeBindings pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the model through its variable id 9. Any other id is ignored and
        // reported with false. A non-null object of another type under id 9 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 9: recipeViewModel variable id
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
        // Points observed slot 0 at the new model, so later change events from it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, RecipeViewModel);
        this.mRecipeViewModel = RecipeViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every model property and write every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its recipeViewModel property (id 9) changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered slot. Any other slot returns false, and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeViewModel((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property id to a dirty bit and returns true so the base schedules a rebind.
     * Ids other than 0, 7 and 14 return false and leave the views as they are. For example, a
     * rating event (id 7) sets 0x2, so executeBindings passes only the 0xb test and calls setStar
     * alone.
     */
    private boolean onChangeRecipeViewModel(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 7: rating
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 14: totalRating
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: 0 for both durations
        // before conversion, null for the texts and the total count, and 0f for the rating.
        int androidXDatabindingViewDataBindingSafeUnboxRecipeViewModelPreparationDuration = 0;
        java.lang.String recipeConverterIntToDurationRecipeViewModelPreparationDuration = null;
        java.lang.String recipeViewModelName = null;
        java.lang.String stringTotalRating = null;
        int recipeViewModelDuration = 0;
        java.lang.String recipeConverterIntToDurationRecipeViewModelDuration = null;
        java.lang.Integer recipeViewModelPreparationDuration = null;
        float recipeViewModelRating = 0f;
        // Read once into a local so the whole pass works with one model, even if
        // setRecipeViewModel runs again before the pass ends.
        com.velronex.companion.model.RecipeViewModel recipeViewModel = mRecipeViewModel;
        java.lang.String recipeViewModelComplexity = null;
        java.lang.String recipeViewModelDescription = null;
        java.lang.Integer recipeViewModelTotalRating = null;

        // 0xf covers all four bits; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 is the whole-model bit plus the invalidateAll bit. These five properties are
            // reread only when the model is replaced, reported as changed in full, or invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.duration
                    recipeViewModelDuration = recipeViewModel.getDuration();
                    // read recipeViewModel.description
                    recipeViewModelDescription = recipeViewModel.getDescription();
                    // read recipeViewModel.name
                    recipeViewModelName = recipeViewModel.getName();
                    // read recipeViewModel.complexity
                    recipeViewModelComplexity = recipeViewModel.getComplexity();
                    // read recipeViewModel.preparationDuration
                    recipeViewModelPreparationDuration = recipeViewModel.getPreparationDuration();
                }

                // read RecipeConverter.intToDuration(recipeViewModel.duration)
                recipeConverterIntToDurationRecipeViewModelDuration = com.velronex.companion.converter.RecipeConverter.intToDuration(recipeViewModelDuration);
                // read androidx.databinding.ViewDataBinding.safeUnbox(recipeViewModel.preparationDuration)
                androidXDatabindingViewDataBindingSafeUnboxRecipeViewModelPreparationDuration = androidx.databinding.ViewDataBinding.safeUnbox(recipeViewModelPreparationDuration);
                // read RecipeConverter.intToDuration(androidx.databinding.ViewDataBinding.safeUnbox(recipeViewModel.preparationDuration))
                recipeConverterIntToDurationRecipeViewModelPreparationDuration = com.velronex.companion.converter.RecipeConverter.intToDuration(androidXDatabindingViewDataBindingSafeUnboxRecipeViewModelPreparationDuration);
            }
            // 0xb adds the rating bit to 0x9, so a rating-only event rereads just getRating.
            if ((dirtyFlags & 0xbL) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.rating
                    recipeViewModelRating = recipeViewModel.getRating();
                }
            }
            // 0xd adds the totalRating bit. The count goes to ratingCountToString even when it is
            // null, as it is when no model is set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.totalRating
                    recipeViewModelTotalRating = recipeViewModel.getTotalRating();
                }

                // read RecipeConverter.ratingCountToString(recipeViewModel.totalRating)
                stringTotalRating = com.velronex.companion.converter.RecipeConverter.ratingCountToString(recipeViewModelTotalRating);
            }
        }
        // The write masks match the read masks, so a view is written only in a pass that also
        // computed its value.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRecipeDetailCookComplexityTv, recipeViewModelComplexity);
            // The cook time view shows preparationDuration and the ready-in view shows duration,
            // each formatted by RecipeConverter.intToDuration. A null preparationDuration is
            // unboxed to 0 first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRecipeDetailCookTimeTv, recipeConverterIntToDurationRecipeViewModelPreparationDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRecipeDetailReadyInTv, recipeConverterIntToDurationRecipeViewModelDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentRecipeDetailTitleTv, recipeViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recipeViewModelDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives the float rating, which is 0f when no model is set.
            this.fragmentRecipeDetailRatingPb.setStar(recipeViewModelRating);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 shows the total rating count as converted above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringTotalRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): recipeViewModel.rating
        flag 2 (0x4L): recipeViewModel.totalRating
        flag 3 (0x8L): null
    flag mapping end*/
}
