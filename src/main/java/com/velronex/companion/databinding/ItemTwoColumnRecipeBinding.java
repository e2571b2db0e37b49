/*
 * Declares typed handles to the two-column recipe card's views and its RecipeViewModel variable.
 * It also provides static helpers that either inflate that layout or attach to a view already
 * inflated from it. A concrete subclass fills the view fields from its mapped bindings array and
 * implements setRecipeViewModel. getRecipeViewModel returns whatever that subclass last stored.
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

public abstract class ItemTwoColumnRecipeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemRecipeOperation;
    @NonNull
    public final CommonTextView itemTwoColumnListTvLabel;
    @NonNull
    public final CommonTextView itemTwoColumnRecipeDifficultyTv;
    @NonNull
    public final LinearLayout itemTwoColumnRecipeFavoriteLl;
    @NonNull
    public final ImageView itemTwoColumnRecipeIv;
    @NonNull
    public final FrameLayout itemTwoColumnRecipeIvLayout;
    @NonNull
    public final LinearLayout itemTwoColumnRecipeRatingLl;
    @NonNull
    public final RatingBar itemTwoColumnRecipeRatingPb;
    @NonNull
    public final CommonTextView itemTwoColumnRecipeSourceCt;
    @NonNull
    public final CommonTextView itemTwoColumnRecipeTimeTv;
    @NonNull
    public final CommonTextView itemTwoColumnRecipeTitleTv;
    /**
     * Only the subclass's setRecipeViewModel writes this field, and it stays null until then.
     * getRecipeViewModel and the subclass's binding pass read it.
     */
    @Bindable
    protected RecipeViewModel mRecipeViewModel;

    protected ItemTwoColumnRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView itemRecipeOperation, CommonTextView itemTwoColumnListTvLabel,
            CommonTextView itemTwoColumnRecipeDifficultyTv, LinearLayout itemTwoColumnRecipeFavoriteLl,
            ImageView itemTwoColumnRecipeIv, FrameLayout itemTwoColumnRecipeIvLayout,
            LinearLayout itemTwoColumnRecipeRatingLl, RatingBar itemTwoColumnRecipeRatingPb,
            CommonTextView itemTwoColumnRecipeSourceCt, CommonTextView itemTwoColumnRecipeTimeTv,
            CommonTextView itemTwoColumnRecipeTitleTv) {
        // _localFieldCount is the number of observable objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecipeOperation = itemRecipeOperation;
        this.itemTwoColumnListTvLabel = itemTwoColumnListTvLabel;
        this.itemTwoColumnRecipeDifficultyTv = itemTwoColumnRecipeDifficultyTv;
        this.itemTwoColumnRecipeFavoriteLl = itemTwoColumnRecipeFavoriteLl;
        this.itemTwoColumnRecipeIv = itemTwoColumnRecipeIv;
        this.itemTwoColumnRecipeIvLayout = itemTwoColumnRecipeIvLayout;
        this.itemTwoColumnRecipeRatingLl = itemTwoColumnRecipeRatingLl;
        this.itemTwoColumnRecipeRatingPb = itemTwoColumnRecipeRatingPb;
        this.itemTwoColumnRecipeSourceCt = itemTwoColumnRecipeSourceCt;
        this.itemTwoColumnRecipeTimeTv = itemTwoColumnRecipeTimeTv;
        this.itemTwoColumnRecipeTitleTv = itemTwoColumnRecipeTitleTv;
    }

    public abstract void setRecipeViewModel(@Nullable RecipeViewModel recipeViewModel);

    @Nullable
    public RecipeViewModel getRecipeViewModel() {
        return mRecipeViewModel;
    }

    /**
     * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot set to true adds
     * the inflated view to root.
     */
    @NonNull
    public static ItemTwoColumnRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTwoColumnRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_two_column_recipe and builds the binding matching that
        // layout.
        return ViewDataBinding.<ItemTwoColumnRecipeBinding>inflateInternal(inflater, R.layout.item_two_column_recipe, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTwoColumnRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTwoColumnRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTwoColumnRecipeBinding>inflateInternal(inflater, R.layout.item_two_column_recipe, null, false, component);
    }

    @NonNull
    public static ItemTwoColumnRecipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTwoColumnRecipeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the layout id, which is cast to this type.
        return (ItemTwoColumnRecipeBinding)bind(component, view, R.layout.item_two_column_recipe);
    }
}
