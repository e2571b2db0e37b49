/*
 * Declares the typed binding for the item_recommend_recipe layout. The constructor keeps ten views
 * as public final fields, and an abstract setter lets a subclass store the bindable recipe view
 * model that the getter returns. Static inflate overloads create the view and binding together.
 * bind overloads attach a binding to a view that is already inflated. The overloads without a
 * component parameter forward to the library's default component, and the deprecated ones let the
 * caller supply it.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemRecommendRecipeBinding extends ViewDataBinding {

  @Bindable
  protected RecipeViewModel mRecipeViewModel;

  public final CommonTextView itemRecipeListTvLabel;

  public final ImageView itemRecipeOperation;

  public final RatingBar itemRecomendedRecipeRatingPb;

  public final LinearLayout itemRecommendedFavouriteLl;

  public final CommonTextView itemRecommendedRecipeDifficultyTv;

  public final CommonTextView itemRecommendedRecipeDotTv;

  public final ImageView itemRecommendedRecipeIv;

  public final FrameLayout itemRecommendedRecipeIvLayout;

  public final CommonTextView itemRecommendedRecipeTimeTv;

  public final CommonTextView itemRecommendedRecipeTitleTv;

  /**
   * The views are stored in the order they are passed. _localFieldCount goes to ViewDataBinding
   * and sizes its table of observed fields.
   */
  protected ItemRecommendRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView itemRecipeListTvLabel, ImageView itemRecipeOperation,
      RatingBar itemRecomendedRecipeRatingPb, LinearLayout itemRecommendedFavouriteLl,
      CommonTextView itemRecommendedRecipeDifficultyTv, CommonTextView itemRecommendedRecipeDotTv,
      ImageView itemRecommendedRecipeIv, FrameLayout itemRecommendedRecipeIvLayout,
      CommonTextView itemRecommendedRecipeTimeTv, CommonTextView itemRecommendedRecipeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecipeListTvLabel = itemRecipeListTvLabel;
    this.itemRecipeOperation = itemRecipeOperation;
    this.itemRecomendedRecipeRatingPb = itemRecomendedRecipeRatingPb;
    this.itemRecommendedFavouriteLl = itemRecommendedFavouriteLl;
    this.itemRecommendedRecipeDifficultyTv = itemRecommendedRecipeDifficultyTv;
    this.itemRecommendedRecipeDotTv = itemRecommendedRecipeDotTv;
    this.itemRecommendedRecipeIv = itemRecommendedRecipeIv;
    this.itemRecommendedRecipeIvLayout = itemRecommendedRecipeIvLayout;
    this.itemRecommendedRecipeTimeTv = itemRecommendedRecipeTimeTv;
    this.itemRecommendedRecipeTitleTv = itemRecommendedRecipeTitleTv;
  }

  public abstract void setRecipeViewModel(RecipeViewModel recipeViewModel);

  public RecipeViewModel getRecipeViewModel() {
    return mRecipeViewModel;
  }

  /**
   * Forwards to the four-argument overload with the default component from DataBindingUtil.
   */
  public static ItemRecommendRecipeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.item_recommend_recipe under root and returns the binding
   * created for it. attachToRoot decides whether the view is added to root.
   */
  @Deprecated
  public static ItemRecommendRecipeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemRecommendRecipeBinding>inflateInternal(inflater, R.layout.item_recommend_recipe, root, attachToRoot, component);
  }

  public static ItemRecommendRecipeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendRecipeBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the view is inflated without being attached to any
    // parent.
    return ViewDataBinding.<ItemRecommendRecipeBinding>inflateInternal(inflater, R.layout.item_recommend_recipe, null, false, component);
  }

  public static ItemRecommendRecipeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding for this view and layout id, and the result is cast to this
   * type.
   */
  @Deprecated
  public static ItemRecommendRecipeBinding bind(View view, Object component) {
    return (ItemRecommendRecipeBinding)bind(component, view, R.layout.item_recommend_recipe);
  }
}
