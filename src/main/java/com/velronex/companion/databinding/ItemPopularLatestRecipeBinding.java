/*
 * Declares the typed binding for the item_popular_latest_recipe layout, with eleven bound views
 * (text views, images, layouts and a rating bar) plus the RecipeViewModel they display. The
 * inflate and bind factories resolve to ViewDataBinding with that layout id and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass implements
 * setRecipeViewModel to push the model into the views.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemPopularLatestRecipeBinding extends ViewDataBinding {

    @NonNull
    public final CommonTextView itemPopularLatestRecipeDifficultyTv;

    @NonNull
    public final CommonTextView itemPopularLatestRecipeDotTv;

    @NonNull
    public final LinearLayout itemPopularLatestRecipeFavoriteLl;

    @NonNull
    public final ImageView itemPopularLatestRecipeIv;

    @NonNull
    public final FrameLayout itemPopularLatestRecipeIvLayout;

    @NonNull
    public final RatingBar itemPopularLatestRecipeRatingPb;

    @NonNull
    public final CommonTextView itemPopularLatestRecipeTimeTv;

    @NonNull
    public final CommonTextView itemPopularLatestRecipeTitleTv;

    @NonNull
    public final CommonTextView itemRecipeListTvLabel;

    @NonNull
    public final ImageView itemRecipeOperation;

    @NonNull
    public final CommonTextView itemTwoColumnRecipeSourceCt;

    /**
     * Stored by the subclass setter; getRecipeViewModel returns null until a model is set.
     */
    @Bindable
    protected RecipeViewModel mRecipeViewModel;

    /**
     * Arguments are positional, and six of them share the CommonTextView type and two the
     * ImageView type, so a swapped argument compiles yet binds data to the wrong view.
     */
    protected ItemPopularLatestRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTextView itemPopularLatestRecipeDifficultyTv, CommonTextView itemPopularLatestRecipeDotTv, LinearLayout itemPopularLatestRecipeFavoriteLl, ImageView itemPopularLatestRecipeIv, FrameLayout itemPopularLatestRecipeIvLayout, RatingBar itemPopularLatestRecipeRatingPb, CommonTextView itemPopularLatestRecipeTimeTv, CommonTextView itemPopularLatestRecipeTitleTv, CommonTextView itemRecipeListTvLabel, ImageView itemRecipeOperation, CommonTextView itemTwoColumnRecipeSourceCt) {
        // _localFieldCount is the number of observable slots the subclass registers through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPopularLatestRecipeDifficultyTv = itemPopularLatestRecipeDifficultyTv;
        this.itemPopularLatestRecipeDotTv = itemPopularLatestRecipeDotTv;
        this.itemPopularLatestRecipeFavoriteLl = itemPopularLatestRecipeFavoriteLl;
        this.itemPopularLatestRecipeIv = itemPopularLatestRecipeIv;
        this.itemPopularLatestRecipeIvLayout = itemPopularLatestRecipeIvLayout;
        this.itemPopularLatestRecipeRatingPb = itemPopularLatestRecipeRatingPb;
        this.itemPopularLatestRecipeTimeTv = itemPopularLatestRecipeTimeTv;
        this.itemPopularLatestRecipeTitleTv = itemPopularLatestRecipeTitleTv;
        this.itemRecipeListTvLabel = itemRecipeListTvLabel;
        this.itemRecipeOperation = itemRecipeOperation;
        this.itemTwoColumnRecipeSourceCt = itemTwoColumnRecipeSourceCt;
    }

    /**
     * Implemented by the subclass; null is accepted.
     */
    public abstract void setRecipeViewModel(@Nullable RecipeViewModel recipeViewModel);

    @Nullable
    public RecipeViewModel getRecipeViewModel() {
        return mRecipeViewModel;
    }

    @NonNull
    public static ItemPopularLatestRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularLatestRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the card is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemPopularLatestRecipeBinding>inflateInternal(inflater, R.layout.item_popular_latest_recipe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPopularLatestRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularLatestRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the card has no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ItemPopularLatestRecipeBinding>inflateInternal(inflater, R.layout.item_popular_latest_recipe, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPopularLatestRecipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopularLatestRecipeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_popular_latest_recipe; the cast relies on that
        // layout.
        return (ItemPopularLatestRecipeBinding)bind(bindingComponent, view, R.layout.item_popular_latest_recipe);
    }
}
