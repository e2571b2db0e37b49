/*
 * Gives typed access to the recipe detail layout's views and holds one bindable view-model slot.
 * It also offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. A subclass passes each view in through the constructor, and the constructor
 * stores it in a final field, so these references never change for the binding's life. The
 * subclass must also implement setRecipeViewModel, the only setter shown for the view model. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one, and every path ends in a ViewDataBinding helper keyed to R.layout.activity_recipe_detail.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeDetailViewModel;
import com.velronex.companion.widget.ExpandFrameLayout;
import com.velronex.companion.widget.ExtendCheckBox;
import com.velronex.companion.widget.InterceptFrameLayout;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

/**
 * Abstract so that a concrete subclass decides how view-model values reach the views; callers can
 * hold this type and use only the fields, the getter and the setter.
 */
public abstract class ActivityRecipeDetailBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null and is assigned exactly once in the constructor, so code
   * may read it at any time after inflate or bind without a null check.
   */
  @NonNull
  public final CommonTextView activityRecipeDetailCookComplexityTv;

  @NonNull
  public final LinearLayout activityRecipeDetailCookServingSizeRl;

  @NonNull
  public final CommonTextView activityRecipeDetailCookTimePrepTv;

  @NonNull
  public final CommonTextView activityRecipeDetailCookTimeTv;

  @NonNull
  public final ExpandFrameLayout activityRecipeDetailDescriptionRl;

  @NonNull
  public final ExtendCheckBox activityRecipeDetailFavoriteButtonCb;

  @NonNull
  public final FrameLayout activityRecipeDetailNewLabelLayout;

  @NonNull
  public final ImageView activityRecipeDetailOperation;

  @NonNull
  public final AppBarLayout activityRecipeDetailRatingAppBarLayout;

  @NonNull
  public final InterceptFrameLayout activityRecipeDetailRatingLayout;

  @NonNull
  public final RatingBar activityRecipeDetailRatingPb;

  @NonNull
  public final CommonTextView activityRecipeDetailReadyInTextTv;

  @NonNull
  public final CommonTextView activityRecipeDetailReadyInTv;

  @NonNull
  public final ImageView activityRecipeDetailShareButtonIv;

  @NonNull
  public final ImageView activityRecipeDetailShareFloatButton;

  @NonNull
  public final CommonTextView activityRecipeDetailSourceCt;

  @NonNull
  public final TabLayout activityRecipeDetailTabLayout;

  @NonNull
  public final ImageView activityRecipeDetailThumbnailIv;

  @NonNull
  public final FrameLayout activityRecipeDetailThumbnailIvLayout;

  @NonNull
  public final CommonTextView activityRecipeDetailTitleTv;

  @NonNull
  public final Toolbar activityRecipeDetailToolbar;

  @NonNull
  public final ConstraintLayout activityRecipeDetailToolbarChildView;

  @NonNull
  public final TextView activityRecipeDetailTotalRating;

  @NonNull
  public final NotMoveViewPager activityRecipeDetailViewPager;

  /**
   * These four views carry prefixes that differ from the rest, yet the concrete class maps their
   * ids from this same layout, so they live in the activity's own view tree.
   */
  @NonNull
  public final ImageView fragmentRecipeIngredientServingSizeAddIv;

  @NonNull
  public final CommonTextView fragmentRecipeIngredientServingSizeTextTv;

  @NonNull
  public final CommonTextView fragmentRecipeIngredientServingSizeTv;

  @NonNull
  public final CommonTextView itemRecipeListTvLabel;

  /**
   * Holds the current view model and stays null until setRecipeViewModel is called; with null the
   * concrete class binds zero, 0f or null defaults instead of model values.
   */
  @Bindable
  protected RecipeDetailViewModel mRecipeViewModel;

  /**
   * The order of the view parameters is a contract with the subclass, which casts its view array
   * in exactly this order, so a reordering here must be mirrored there. _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected ActivityRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView activityRecipeDetailCookComplexityTv,
      LinearLayout activityRecipeDetailCookServingSizeRl,
      CommonTextView activityRecipeDetailCookTimePrepTv,
      CommonTextView activityRecipeDetailCookTimeTv,
      ExpandFrameLayout activityRecipeDetailDescriptionRl,
      ExtendCheckBox activityRecipeDetailFavoriteButtonCb,
      FrameLayout activityRecipeDetailNewLabelLayout, ImageView activityRecipeDetailOperation,
      AppBarLayout activityRecipeDetailRatingAppBarLayout,
      InterceptFrameLayout activityRecipeDetailRatingLayout, RatingBar activityRecipeDetailRatingPb,
      CommonTextView activityRecipeDetailReadyInTextTv, CommonTextView activityRecipeDetailReadyInTv,
      ImageView activityRecipeDetailShareButtonIv, ImageView activityRecipeDetailShareFloatButton,
      CommonTextView activityRecipeDetailSourceCt, TabLayout activityRecipeDetailTabLayout,
      ImageView activityRecipeDetailThumbnailIv,
      FrameLayout activityRecipeDetailThumbnailIvLayout, CommonTextView activityRecipeDetailTitleTv,
      Toolbar activityRecipeDetailToolbar, ConstraintLayout activityRecipeDetailToolbarChildView,
      TextView activityRecipeDetailTotalRating, NotMoveViewPager activityRecipeDetailViewPager,
      ImageView fragmentRecipeIngredientServingSizeAddIv,
      CommonTextView fragmentRecipeIngredientServingSizeTextTv,
      CommonTextView fragmentRecipeIngredientServingSizeTv, CommonTextView itemRecipeListTvLabel) {
    // The base constructor has to run first, which Java requires, and it takes the root view and
    // component before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecipeDetailCookComplexityTv = activityRecipeDetailCookComplexityTv;
    this.activityRecipeDetailCookServingSizeRl = activityRecipeDetailCookServingSizeRl;
    this.activityRecipeDetailCookTimePrepTv = activityRecipeDetailCookTimePrepTv;
    this.activityRecipeDetailCookTimeTv = activityRecipeDetailCookTimeTv;
    this.activityRecipeDetailDescriptionRl = activityRecipeDetailDescriptionRl;
    this.activityRecipeDetailFavoriteButtonCb = activityRecipeDetailFavoriteButtonCb;
    this.activityRecipeDetailNewLabelLayout = activityRecipeDetailNewLabelLayout;
    this.activityRecipeDetailOperation = activityRecipeDetailOperation;
    this.activityRecipeDetailRatingAppBarLayout = activityRecipeDetailRatingAppBarLayout;
    this.activityRecipeDetailRatingLayout = activityRecipeDetailRatingLayout;
    this.activityRecipeDetailRatingPb = activityRecipeDetailRatingPb;
    this.activityRecipeDetailReadyInTextTv = activityRecipeDetailReadyInTextTv;
    this.activityRecipeDetailReadyInTv = activityRecipeDetailReadyInTv;
    this.activityRecipeDetailShareButtonIv = activityRecipeDetailShareButtonIv;
    this.activityRecipeDetailShareFloatButton = activityRecipeDetailShareFloatButton;
    this.activityRecipeDetailSourceCt = activityRecipeDetailSourceCt;
    this.activityRecipeDetailTabLayout = activityRecipeDetailTabLayout;
    this.activityRecipeDetailThumbnailIv = activityRecipeDetailThumbnailIv;
    this.activityRecipeDetailThumbnailIvLayout = activityRecipeDetailThumbnailIvLayout;
    this.activityRecipeDetailTitleTv = activityRecipeDetailTitleTv;
    this.activityRecipeDetailToolbar = activityRecipeDetailToolbar;
    this.activityRecipeDetailToolbarChildView = activityRecipeDetailToolbarChildView;
    this.activityRecipeDetailTotalRating = activityRecipeDetailTotalRating;
    this.activityRecipeDetailViewPager = activityRecipeDetailViewPager;
    this.fragmentRecipeIngredientServingSizeAddIv = fragmentRecipeIngredientServingSizeAddIv;
    this.fragmentRecipeIngredientServingSizeTextTv = fragmentRecipeIngredientServingSizeTextTv;
    this.fragmentRecipeIngredientServingSizeTv = fragmentRecipeIngredientServingSizeTv;
    this.itemRecipeListTvLabel = itemRecipeListTvLabel;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass and not during this call.
   */
  public abstract void setRecipeViewModel(@Nullable RecipeDetailViewModel recipeViewModel);

  @Nullable
  public RecipeDetailViewModel getRecipeViewModel() {
    // Returns whatever the last setRecipeViewModel stored, or null if it has never been called.
    return mRecipeViewModel;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_recipe_detail and returns the binding tied to it;
    // the cast through the type argument is valid only because that layout maps to this class.
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is detached, so the caller must place
    // binding.getRoot() itself, for example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the single-argument inflate above.
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, null, false, component);
  }

  public static ActivityRecipeDetailBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_recipe_detail; bind looks the
    // layout up by that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because bind is asked for R.layout.activity_recipe_detail, whose binding
    // is this class's implementation.
    return (ActivityRecipeDetailBinding)bind(component, view, R.layout.activity_recipe_detail);
  }
}
