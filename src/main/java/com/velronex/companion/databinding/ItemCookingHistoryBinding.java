/*
 * Gives typed access to the views of the item_cooking_history layout and to the RecipeViewModel
 * bound to one item, held as the recipe variable. inflate creates a new item view tree, and bind
 * wraps one that already exists. Both return the concrete subclass that the ViewDataBinding base
 * builds for this layout. The setRecipe body lives in that subclass, and getRecipe returns the
 * model last stored in mRecipe.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Each of the ten view fields is final and set once by the constructor; the model setter is
 * abstract, so instances come only from a subclass.
 */
public abstract class ItemCookingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCookingHistoryCardView;

  @NonNull
  public final CheckBox itemCookingHistoryCheckBox;

  @NonNull
  public final CardView itemPopularLatestRecipeCv;

  @NonNull
  public final CommonTextView itemPopularLatestRecipeDifficultyTv;

  @NonNull
  public final CommonTextView itemPopularLatestRecipeDotTv;

  @NonNull
  public final ImageView itemPopularLatestRecipeIv;

  @NonNull
  public final RatingBar itemPopularLatestRecipeRatingPb;

  @NonNull
  public final CommonTextView itemPopularLatestRecipeTimeTv;

  @NonNull
  public final CommonTextView itemPopularLatestRecipeTitleTv;

  @NonNull
  public final CommonTextView itemRecipeHistoryListTvCreateTime;

  /**
   * The model for this item. It is null until one is set, so callers of getRecipe must check for
   * null.
   */
  @Bindable
  @Nullable
  protected RecipeViewModel mRecipe;

  /**
   * Two CardView and five CommonTextView parameters sit among same-typed neighbours, so a subclass
   * that passes them out of order still compiles but fills the wrong fields.
   */
  protected ItemCookingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCookingHistoryCardView, CheckBox itemCookingHistoryCheckBox,
      CardView itemPopularLatestRecipeCv, CommonTextView itemPopularLatestRecipeDifficultyTv,
      CommonTextView itemPopularLatestRecipeDotTv, ImageView itemPopularLatestRecipeIv,
      RatingBar itemPopularLatestRecipeRatingPb, CommonTextView itemPopularLatestRecipeTimeTv,
      CommonTextView itemPopularLatestRecipeTitleTv,
      CommonTextView itemRecipeHistoryListTvCreateTime) {
    // _localFieldCount tells the base how many observable objects the subclass can listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCookingHistoryCardView = itemCookingHistoryCardView;
    this.itemCookingHistoryCheckBox = itemCookingHistoryCheckBox;
    this.itemPopularLatestRecipeCv = itemPopularLatestRecipeCv;
    this.itemPopularLatestRecipeDifficultyTv = itemPopularLatestRecipeDifficultyTv;
    this.itemPopularLatestRecipeDotTv = itemPopularLatestRecipeDotTv;
    this.itemPopularLatestRecipeIv = itemPopularLatestRecipeIv;
    this.itemPopularLatestRecipeRatingPb = itemPopularLatestRecipeRatingPb;
    this.itemPopularLatestRecipeTimeTv = itemPopularLatestRecipeTimeTv;
    this.itemPopularLatestRecipeTitleTv = itemPopularLatestRecipeTitleTv;
    this.itemRecipeHistoryListTvCreateTime = itemRecipeHistoryListTvCreateTime;
  }

  /**
   * The subclass implements this, and it accepts null.
   */
  public abstract void setRecipe(@Nullable RecipeViewModel RecipeViewModel);

  @Nullable
  public RecipeViewModel getRecipe() {
    return mRecipe;
  }

  @NonNull
  public static ItemCookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. In a list, passing the parent with
    // attachToRoot false gives the item the parent's layout params without adding it to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_cooking_history and returns it as this binding type.
    return ViewDataBinding.<ItemCookingHistoryBinding>inflateInternal(inflater, R.layout.item_cooking_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the variant below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item root gets no layout params from a container.
    return ViewDataBinding.<ItemCookingHistoryBinding>inflateInternal(inflater, R.layout.item_cooking_history, null, false, component);
  }

  public static ItemCookingHistoryBinding bind(@NonNull View view) {
    // For a view tree already inflated from item_cooking_history, such as a reused item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCookingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the item_cooking_history layout id, and its result is cast to
    // this type.
    return (ItemCookingHistoryBinding)bind(component, view, R.layout.item_cooking_history);
  }
}
