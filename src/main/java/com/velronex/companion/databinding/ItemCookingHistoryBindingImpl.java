/*
 * Binds one cooking-history list row to a RecipeViewModel. setRecipe stores the model and
 * registers it as observed local field 0, property changes arrive through onFieldChange, and each
 * path sets bits in mDirtyFlags under the object's lock. executeBindings takes and clears those
 * bits, reads only the recipe values the set bits need, and pushes them into the row's views. The
 * check box works both ways: its checked state is read from the model, and user toggles are
 * written back through an inverse listener that is attached only on a full invalidation.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ItemCookingHistoryBindingImpl extends ItemCookingHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression get fixed slots 9 to 11, after slots 0 to 8
        // used by the root and the bound views, which is why mapBindings below is asked for 12
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_cooking_history_card_view, 9);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_cv, 10);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_dot_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the view at slot 7, which shows the bracketed total rating; like mboundView0 it has no
     * public field.
     */
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView7;
    // Writes the check box state back to recipe.viewChecked
    private androidx.databinding.InverseBindingListener itemCookingHistoryCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the check box state changes; if no recipe is bound, the new state is not
            // stored anywhere.
            boolean checked = itemCookingHistoryCheckBox.isChecked();
            com.velronex.companion.model.RecipeViewModel recipe = mRecipe;
            if (recipe != null) {
                recipe.setViewChecked(checked);
            }
        }
    };

    public ItemCookingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 12 slots before the private constructor casts each slot to
        // its view type, so the slot numbers in the casts must match that mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCookingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; recipe is the only one, registered as field
        // 0 in setRecipe.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.dalrodor.library.common.widget.rating.RatingBar) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[8]
            );
        // Clears each bound view's tag once it has been mapped; the root gets its own tag from
        // setRootTag, and invalidateAll queues the first full binding, which also attaches the
        // check box listener.
        this.itemCookingHistoryCheckBox.setTag(null);
        this.itemPopularLatestRecipeDifficultyTv.setTag(null);
        this.itemPopularLatestRecipeIv.setTag(null);
        this.itemPopularLatestRecipeRatingPb.setTag(null);
        this.itemPopularLatestRecipeTimeTv.setTag(null);
        this.itemPopularLatestRecipeTitleTv.setTag(null);
        this.itemRecipeHistoryListTvCreateTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x8 alone stands for a full refresh, and every mask tested
        // in executeBindings (0x9, 0xb, 0xd) includes it, so all views are rebound.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings to clear it; this binding
        // has no included layouts to check as well.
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
        // Accepts only variable id 8, the same id setRecipe reports through notifyPropertyChanged;
        // any other id returns false and leaves the binding unchanged.
        if (8 == variableId) {
            setRecipe((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipe(@Nullable com.velronex.companion.model.RecipeViewModel Recipe) {
        // Registration comes first so the listener moves from the old recipe to the new one, or to
        // none if null, before the field changes; bit 0x1 then marks every recipe-derived view for
        // the next pass.
        updateRegistration(0, Recipe);
        this.mRecipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the recipe registered in setRecipe; any other local field
                // reports no change.
                return onChangeRecipe((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipe(com.velronex.companion.model.RecipeViewModel Recipe, int fieldId) {
        // fieldId 0 is treated like a new recipe and refreshes everything; 7 sets 0x2 so only the
        // rating bar refreshes, and 14 sets 0x4 so only the total rating text does; any other
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        // Copies and clears the flags under the lock, so a change made while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when recipe is null: texts are cleared, the check box is hidden as
        // GONE and the rating bar is set to 0.
        java.lang.String recipeCookedTimestamp = null;
        boolean RecipeChecked = false;
        java.lang.String recipeDurationText = null;
        int recipeDuration = 0;
        java.lang.String recipeCookedTimeText = null;
        java.lang.String recipeTotalRatingText = null;
        java.lang.String recipeName = null;
        java.lang.String recipeThumbnailLandscape = null;
        float recipeRating = 0f;
        com.velronex.companion.model.RecipeViewModel recipe = mRecipe;
        com.velronex.companion.net.entity.ImageInfo recipeThumbnail = null;
        boolean recipeIsChecked = false;
        java.lang.String recipeComplexity = null;
        int viewGONEViewVISIBLE = 0;

        // 0xf is the union of all four request bits, and the masks below pick subsets; for
        // example, a rating-only change leaves dirtyFlags at 0x2, which fails 0x9 and 0xd but
        // passes 0xb, so only getRating and setStar run.
        if ((dirtyFlags & 0xfL) != 0) {


                // Under 0x9 the row's text, image, duration and check values are read together;
                // the timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss.SSSSSS and
                // reformatted as dd MMMM yyyy, HH:mm, and the check box is VISIBLE only when
                // isChecked is true.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (recipe != null) {
                            // read recipe.cookedTimestamp
                            recipeCookedTimestamp = recipe.getCookedTimestamp();
                            // read recipe.viewChecked
                            RecipeChecked = recipe.getViewChecked();
                            // read recipe.complexity
                            recipeComplexity = recipe.getComplexity();
                            // read recipe.duration
                            recipeDuration = recipe.getDuration();
                            // read recipe.isChecked
                            recipeIsChecked = recipe.isChecked;
                            // read recipe.name
                            recipeName = recipe.getName();
                            // read recipe.thumbnail
                            recipeThumbnail = recipe.getThumbnail();
                        }


                        if((dirtyFlags & 0x9L) != 0) {
                                if(recipeIsChecked) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }

                            // read TimeUtils.clientUTCStringToGMTString(recipe.cookedTimestamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", "dd MMMM yyyy',' HH:mm")
                            recipeCookedTimeText = com.dalrodor.library.util.TimeUtils.clientUTCStringToGMTString(recipeCookedTimestamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", "dd MMMM yyyy',' HH:mm");
                            // read RecipeConverter.intToDuration(recipe.duration)
                            recipeDurationText = com.velronex.companion.converter.RecipeConverter.intToDuration(recipeDuration);
                            // read (recipe.isChecked) ? (View.VISIBLE) : (View.GONE)
                            viewGONEViewVISIBLE = ((recipeIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // The landscape URL is read only when a thumbnail exists, so a recipe
                        // without one passes null to the image loader.
                        if(recipeThumbnail != null) {
                            // read recipe.thumbnail.landscape
                            recipeThumbnailLandscape = recipeThumbnail.getLandscape();
                        }
                }
                // The rating is read on 0xb, so property 7 refreshes it without touching the rest
                // of the row.
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (recipe != null) {
                        // read recipe.rating
                        recipeRating = recipe.getRating();
                    }
                }
                // safeUnbox turns a null total into zero instead of throwing, and the recipe null
                // check does the same when no recipe is bound; an integer total of 12 becomes
                // (12).
                if ((dirtyFlags & 0xdL) != 0) {
                            // read (("(") + (androidx.databinding.ViewDataBinding.safeUnbox(recipe.totalRating))) + (")")
                            recipeTotalRatingText = (("(") + (androidx.databinding.ViewDataBinding.safeUnbox(recipe != null ? recipe.getTotalRating() : null))) + (")");
                }
        }

            if ((dirtyFlags & 0x9L) != 0) {
                // The checked state comes from viewChecked while visibility comes from isChecked,
                // and these are separate model values, so the box can be hidden while still
                // holding a checked state.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCookingHistoryCheckBox, RecipeChecked);
                this.itemCookingHistoryCheckBox.setVisibility(viewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPopularLatestRecipeDifficultyTv, recipeComplexity);
                com.velronex.companion.utils.GlideAdapter.loadImage(this.itemPopularLatestRecipeIv, recipeThumbnailLandscape);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPopularLatestRecipeTimeTv, recipeDurationText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPopularLatestRecipeTitleTv, recipeName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecipeHistoryListTvCreateTime, recipeCookedTimeText);
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // The inverse listener is attached only on a full invalidation (0x8), which the
                // constructor triggers once; a later recipe still gets the writes because the
                // listener reads mRecipe at change time.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemCookingHistoryCheckBox, null, itemCookingHistoryCheckBoxandroidCheckedAttrChanged);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                this.itemPopularLatestRecipeRatingPb.setStar(recipeRating);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recipeTotalRatingText);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): recipe
        flag 1 (0x2L): recipe.rating
        flag 2 (0x4L): recipe.totalRating
        flag 3 (0x8L): null
        flag 4 (0x10L): recipe.isChecked ? View.VISIBLE : View.GONE
        flag 5 (0x20L): recipe.isChecked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
