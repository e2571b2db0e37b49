/*
 * Gives typed access to the views of the fragment_recipe_detail layout and to the RecipeViewModel
 * shown in it. The static inflate methods build a new view tree, and the bind methods wrap a tree
 * that already exists. Both go through the ViewDataBinding base, which returns the concrete
 * subclass that fills the fields. Callers read the public view fields directly and pass the model
 * to setRecipeViewModel, whose body lives in the subclass. getRecipeViewModel returns whatever
 * model was last stored.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

/**
 * Declares the view fields and factory methods but leaves the model setter abstract, so instances
 * come only from a subclass, and that subclass is what the inflate and bind methods return.
 */
public abstract class FragmentRecipeDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentRecipeDetailBackButtonLl;

  @NonNull
  public final ImageView fragmentRecipeDetailCookComplexityIv;

  @NonNull
  public final LinearLayout fragmentRecipeDetailCookComplexityLl;

  @NonNull
  public final CommonTextView fragmentRecipeDetailCookComplexityTv;

  @NonNull
  public final ImageView fragmentRecipeDetailCookTimeIv;

  @NonNull
  public final LinearLayout fragmentRecipeDetailCookTimeLl;

  @NonNull
  public final CommonTextView fragmentRecipeDetailCookTimePrepTv;

  @NonNull
  public final RelativeLayout fragmentRecipeDetailCookTimeRl;

  @NonNull
  public final CommonTextView fragmentRecipeDetailCookTimeTv;

  @NonNull
  public final LinearLayout fragmentRecipeDetailFavouriteIv;

  @NonNull
  public final LinearLayout fragmentRecipeDetailIv;

  @NonNull
  public final LinearLayout fragmentRecipeDetailRatingLl;

  @NonNull
  public final RatingBar fragmentRecipeDetailRatingPb;

  @NonNull
  public final CommonTextView fragmentRecipeDetailReadyInTextTv;

  @NonNull
  public final CommonTextView fragmentRecipeDetailReadyInTv;

  @NonNull
  public final NestedScrollView fragmentRecipeDetailScrollView;

  @NonNull
  public final TabLayout fragmentRecipeDetailTabLayout;

  @NonNull
  public final ImageView fragmentRecipeDetailThumbnailIv;

  @NonNull
  public final RelativeLayout fragmentRecipeDetailTitleRl;

  @NonNull
  public final CommonTextView fragmentRecipeDetailTitleTv;

  @NonNull
  public final CommonTextView fragmentRecipeDetailTv;

  @NonNull
  public final NotMoveViewPager fragmentRecipeDetailViewPager;

  @Bindable
  @Nullable
  protected RecipeViewModel mRecipeViewModel;

  /**
   * Takes the bound views in a fixed parameter order. Several neighbours share a type, such as the
   * LinearLayout and CommonTextView runs, so a subclass that passes them out of order still
   * compiles but attaches the wrong view to a field.
   */
  protected FragmentRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentRecipeDetailBackButtonLl, ImageView fragmentRecipeDetailCookComplexityIv,
      LinearLayout fragmentRecipeDetailCookComplexityLl,
      CommonTextView fragmentRecipeDetailCookComplexityTv,
      ImageView fragmentRecipeDetailCookTimeIv, LinearLayout fragmentRecipeDetailCookTimeLl,
      CommonTextView fragmentRecipeDetailCookTimePrepTv,
      RelativeLayout fragmentRecipeDetailCookTimeRl,
      CommonTextView fragmentRecipeDetailCookTimeTv, LinearLayout fragmentRecipeDetailFavouriteIv,
      LinearLayout fragmentRecipeDetailIv, LinearLayout fragmentRecipeDetailRatingLl,
      RatingBar fragmentRecipeDetailRatingPb, CommonTextView fragmentRecipeDetailReadyInTextTv,
      CommonTextView fragmentRecipeDetailReadyInTv, NestedScrollView fragmentRecipeDetailScrollView,
      TabLayout fragmentRecipeDetailTabLayout, ImageView fragmentRecipeDetailThumbnailIv,
      RelativeLayout fragmentRecipeDetailTitleRl, CommonTextView fragmentRecipeDetailTitleTv,
      CommonTextView fragmentRecipeDetailTv, NotMoveViewPager fragmentRecipeDetailViewPager) {
    // _localFieldCount tells the base how many observable objects this binding can listen to; the
    // view fields are assigned only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecipeDetailBackButtonLl = fragmentRecipeDetailBackButtonLl;
    this.fragmentRecipeDetailCookComplexityIv = fragmentRecipeDetailCookComplexityIv;
    this.fragmentRecipeDetailCookComplexityLl = fragmentRecipeDetailCookComplexityLl;
    this.fragmentRecipeDetailCookComplexityTv = fragmentRecipeDetailCookComplexityTv;
    this.fragmentRecipeDetailCookTimeIv = fragmentRecipeDetailCookTimeIv;
    this.fragmentRecipeDetailCookTimeLl = fragmentRecipeDetailCookTimeLl;
    this.fragmentRecipeDetailCookTimePrepTv = fragmentRecipeDetailCookTimePrepTv;
    this.fragmentRecipeDetailCookTimeRl = fragmentRecipeDetailCookTimeRl;
    this.fragmentRecipeDetailCookTimeTv = fragmentRecipeDetailCookTimeTv;
    this.fragmentRecipeDetailFavouriteIv = fragmentRecipeDetailFavouriteIv;
    this.fragmentRecipeDetailIv = fragmentRecipeDetailIv;
    this.fragmentRecipeDetailRatingLl = fragmentRecipeDetailRatingLl;
    this.fragmentRecipeDetailRatingPb = fragmentRecipeDetailRatingPb;
    this.fragmentRecipeDetailReadyInTextTv = fragmentRecipeDetailReadyInTextTv;
    this.fragmentRecipeDetailReadyInTv = fragmentRecipeDetailReadyInTv;
    this.fragmentRecipeDetailScrollView = fragmentRecipeDetailScrollView;
    this.fragmentRecipeDetailTabLayout = fragmentRecipeDetailTabLayout;
    this.fragmentRecipeDetailThumbnailIv = fragmentRecipeDetailThumbnailIv;
    this.fragmentRecipeDetailTitleRl = fragmentRecipeDetailTitleRl;
    this.fragmentRecipeDetailTitleTv = fragmentRecipeDetailTitleTv;
    this.fragmentRecipeDetailTv = fragmentRecipeDetailTv;
    this.fragmentRecipeDetailViewPager = fragmentRecipeDetailViewPager;
  }

  /**
   * The subclass implements this, and it accepts null as well as a model.
   */
  public abstract void setRecipeViewModel(@Nullable RecipeViewModel RecipeViewModel);

  @Nullable
  public RecipeViewModel getRecipeViewModel() {
    return mRecipeViewModel;
  }

  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant with DataBindingUtil's default component, so adapters
    // from any default component set there take part in binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_recipe_detail. When attachToRoot is true the result is
    // added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the variant below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view gets no layout params from a
    // container, and the caller must add it to one.
    return ViewDataBinding.<FragmentRecipeDetailBinding>inflateInternal(inflater, R.layout.fragment_recipe_detail, null, false, component);
  }

  public static FragmentRecipeDetailBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a tree inflated from
    // fragment_recipe_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the fragment_recipe_detail layout id, and its result is cast to
    // this type.
    return (FragmentRecipeDetailBinding)bind(component, view, R.layout.fragment_recipe_detail);
  }
}
