/*
 * Turns the inflated recipe detail tree into bound views and keeps them in step with a
 * RecipeDetailViewModel. At construction mapBindings fills a 29-slot view array, the views go to
 * the base class, and a first pass is scheduled. Setting the model records a dirty bit and asks
 * for a rebind. executeBindings later takes the bits, clears them under a lock, reads the model's
 * properties and runs dates, durations and rating counts through RecipeConverter before pushing
 * them into eight views. mDirtyFlags is the shared state: 0x1 marks a new model and 0x2 a full
 * invalidation, and both cause the same update because each check masks with 0x3.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ActivityRecipeDetailBindingImpl extends ActivityRecipeDetailBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 9 to 28 are found by id, while slots 0
     * to 8 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_recipe_detail_rating_app_bar_layout, 9);
        sViewsWithIds.put(R.id.activity_recipe_detail_thumbnail_iv_layout, 10);
        sViewsWithIds.put(R.id.activity_recipe_detail_thumbnail_iv, 11);
        sViewsWithIds.put(R.id.item_recipe_list_tv_label, 12);
        sViewsWithIds.put(R.id.activity_recipe_detail_rating_layout, 13);
        sViewsWithIds.put(R.id.activity_recipe_detail_cook_time_prep_tv, 14);
        sViewsWithIds.put(R.id.activity_recipe_detail_ready_in_text_tv, 15);
        sViewsWithIds.put(R.id.activity_recipe_detail_description_rl, 16);
        sViewsWithIds.put(R.id.activity_recipe_detail_cook_serving_size_rl, 17);
        sViewsWithIds.put(R.id.fragment_recipe_ingredient_serving_size_tv, 18);
        sViewsWithIds.put(R.id.fragment_recipe_ingredient_serving_size_text_tv, 19);
        sViewsWithIds.put(R.id.fragment_recipe_ingredient_serving_size_add_iv, 20);
        sViewsWithIds.put(R.id.activity_recipe_detail_toolbar, 21);
        sViewsWithIds.put(R.id.activity_recipe_detail_toolbar_child_view, 22);
        sViewsWithIds.put(R.id.activity_recipe_detail_favorite_button_cb, 23);
        sViewsWithIds.put(R.id.activity_recipe_detail_share_button_iv, 24);
        sViewsWithIds.put(R.id.activity_recipe_detail_tab_layout, 25);
        sViewsWithIds.put(R.id.activity_recipe_detail_view_pager, 26);
        sViewsWithIds.put(R.id.activity_recipe_detail_share_float_button, 27);
        sViewsWithIds.put(R.id.activity_recipe_detail_operation, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the highest slot used is 28, so slots 0 through 28 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the base constructor's parameter order; for
        // example slot 8 is the complexity text and slot 3 the rating bar. A wrong slot would
        // throw ClassCastException or wire the wrong view.
        super(bindingComponent, root, 0
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (com.velronex.companion.widget.ExpandFrameLayout) bindings[16]
            , (com.velronex.companion.widget.ExtendCheckBox) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.velronex.companion.widget.InterceptFrameLayout) bindings[13]
            , (com.dalrodor.library.common.widget.rating.RatingBar) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[15]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (com.dalrodor.library.common.widget.viewpager.NotMoveViewPager) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[19]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[18]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the expression-bearing views, so those
        // views' tags are free for other code.
        this.activityRecipeDetailCookComplexityTv.setTag(null);
        this.activityRecipeDetailCookTimeTv.setTag(null);
        this.activityRecipeDetailNewLabelLayout.setTag(null);
        this.activityRecipeDetailRatingPb.setTag(null);
        this.activityRecipeDetailReadyInTv.setTag(null);
        this.activityRecipeDetailSourceCt.setTag(null);
        this.activityRecipeDetailTitleTv.setTag(null);
        this.activityRecipeDetailTotalRating.setTag(null);
        // Slot 0 is the layout's top-level CoordinatorLayout; it has no public field and is kept
        // here only so that its tag can be cleared.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // same instance.
        setRootTag(root);
        // Schedules the first pass right away, so the views show the null-model defaults even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 already falls inside the 0x3 mask, so the next pass
                // refreshes every view whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that is in
            // place before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for recipeViewModel, the same one passed to notifyPropertyChanged
        // below. Any other id returns false so the caller knows the variable was not taken. A
        // value of another type fails the cast with ClassCastException.
        if (9 == variableId) {
            setRecipeViewModel((com.velronex.companion.model.RecipeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeViewModel(@Nullable com.velronex.companion.model.RecipeDetailViewModel RecipeViewModel) {
        this.mRecipeViewModel = RecipeViewModel;
        synchronized(this) {
            // Sets bit 0 under the lock so a binding pass running at that moment cannot clear it
            // unseen.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know that the recipeViewModel property changed.
        notifyPropertyChanged(9);
        // Changes made inside the model object are not observed, since the local field count is 0
        // and onFieldChange returns false; the views refresh only after this setter or
        // invalidateAll is called again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setter called during the pass sets a bit again
        // and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when the model is null; for example, the rating bar then gets 0f
        // and the title gets null.
        float recipeViewModelRating = 0f;
        int recipeViewModelPreparationDurationValue = 0;
        java.lang.String recipeViewModelDeviceType = null;
        int recipeViewModelDuration = 0;
        java.lang.String recipeViewModelCreatedDate = null;
        java.lang.String stringJavaLangStringTotalRating = null;
        java.lang.String recipeViewModelName = null;
        java.lang.Integer recipeViewModelTotalRating = null;
        com.velronex.companion.model.RecipeDetailViewModel recipeViewModel = mRecipeViewModel;
        java.lang.String recipeViewModelComplexity = null;
        int recipeConverterIsNewRecipeRecipeViewModelCreatedDateInt0 = 0;
        java.lang.String recipeConverterIntToDurationRecipeViewModelDurationInt0 = null;
        java.lang.String recipeConverterIntToDurationRecipeViewModelPreparationDurationValueInt0 = null;

        // The converter calls below run even when recipeViewModel is null, with null or 0 inputs,
        // so RecipeConverter decides what a missing model shows. isNewRecipe returns an int that
        // goes straight to setVisibility, so it must produce a View visibility constant.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped and the locals keep their defaults, so
                // no null dereference happens here.
                if (recipeViewModel != null) {
                    // read recipeViewModel.deviceType
                    recipeViewModelDeviceType = recipeViewModel.getDeviceType();
                    // read recipeViewModel.rating
                    recipeViewModelRating = recipeViewModel.getRating();
                    // read recipeViewModel.createdDate
                    recipeViewModelCreatedDate = recipeViewModel.getCreatedDate();
                    // read recipeViewModel.duration
                    recipeViewModelDuration = recipeViewModel.getDuration();
                    // read recipeViewModel.name
                    recipeViewModelName = recipeViewModel.getName();
                    // read recipeViewModel.preparationDurationValue
                    recipeViewModelPreparationDurationValue = recipeViewModel.getPreparationDurationValue();
                    // read recipeViewModel.complexity
                    recipeViewModelComplexity = recipeViewModel.getComplexity();
                    // read recipeViewModel.totalRating
                    recipeViewModelTotalRating = recipeViewModel.getTotalRating();
                }


                // read RecipeConverter.isNewRecipe(recipeViewModelCreatedDate)
                recipeConverterIsNewRecipeRecipeViewModelCreatedDateInt0 = com.velronex.companion.converter.RecipeConverter.isNewRecipe(recipeViewModelCreatedDate);
                // read RecipeConverter.intToDuration(recipeViewModelDuration)
                recipeConverterIntToDurationRecipeViewModelDurationInt0 = com.velronex.companion.converter.RecipeConverter.intToDuration(recipeViewModelDuration);
                // read RecipeConverter.intToDuration(recipeViewModelPreparationDurationValue)
                recipeConverterIntToDurationRecipeViewModelPreparationDurationValueInt0 = com.velronex.companion.converter.RecipeConverter.intToDuration(recipeViewModelPreparationDurationValue);
                // read RecipeConverter.ratingCountToString(recipeViewModelTotalRating)
                stringJavaLangStringTotalRating = com.velronex.companion.converter.RecipeConverter.ratingCountToString(recipeViewModelTotalRating);
        }
        // The same 0x3 mask as above, so the views are written only on passes where the values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityRecipeDetailCookComplexityTv, recipeViewModelComplexity);
            // The cook-time view shows the preparation duration, while the ready-in view below
            // shows the duration value; both go through the same intToDuration conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityRecipeDetailCookTimeTv, recipeConverterIntToDurationRecipeViewModelPreparationDurationValueInt0);
            this.activityRecipeDetailNewLabelLayout.setVisibility(recipeConverterIsNewRecipeRecipeViewModelCreatedDateInt0);
            // setStar receives the raw float rating with no conversion in between.
            this.activityRecipeDetailRatingPb.setStar(recipeViewModelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityRecipeDetailReadyInTv, recipeConverterIntToDurationRecipeViewModelDurationInt0);
            // The source view gets the model's deviceType string through the recipeSource adapter
            // rather than plain text setting.
            com.velronex.companion.utils.GlideAdapter.recipeSource(this.activityRecipeDetailSourceCt, recipeViewModelDeviceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityRecipeDetailTitleTv, recipeViewModelName);
            // The count is the Integer from getTotalRating, turned into text by
            // ratingCountToString; it is null whenever the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityRecipeDetailTotalRating, stringJavaLangStringTotalRating);
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings reports true from creation until the first pass
     * clears it. Only bits 0x1 and 0x2 are ever tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
