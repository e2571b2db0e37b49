/*
 * Declares the binding type for a recipe step layout. It holds its views, from the title row and
 * order and title texts to the content area and text, the mode rows, the note icon and the video
 * frame with its CustomVideoPlayer, along with two bindable variables: a StepGroupViewModel and a
 * RecipeServingSizes.Steps. A subclass implements both setters and decides how the variables reach
 * the views. The static factories inflate or bind the item_recipe_detail_step layout.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.StepGroupViewModel;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemRecipeDetailStepBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemRecipeDetailStepContentRl;

  @NonNull
  public final CommonTextView itemRecipeDetailStepContentTv;

  @NonNull
  public final LinearLayout itemRecipeDetailStepModeLl;

  @NonNull
  public final HorizontalScrollView itemRecipeDetailStepModeSettingLl;

  @NonNull
  public final ImageView itemRecipeDetailStepNoteIv;

  @NonNull
  public final CommonTextView itemRecipeDetailStepTitleOrderTv;

  @NonNull
  public final LinearLayout itemRecipeDetailStepTitleRl;

  @NonNull
  public final CommonTextView itemRecipeDetailStepTitleTv;

  @NonNull
  public final CustomVideoPlayer itemRecipeDetailStepVideoPlayer;

  @NonNull
  public final FrameLayout itemRecipeDetailStepVideoRl;

  /**
   * Set only through the subclass's setStepGroupViewModel; it is null until then, and
   * getStepGroupViewModel returns it as it stands.
   */
  @Bindable
  protected StepGroupViewModel mStepGroupViewModel;

  /**
   * The step shown by this row, set only through setStep and null until then.
   */
  @Bindable
  protected RecipeServingSizes.Steps mStep;

  protected ItemRecipeDetailStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemRecipeDetailStepContentRl, CommonTextView itemRecipeDetailStepContentTv,
      LinearLayout itemRecipeDetailStepModeLl,
      HorizontalScrollView itemRecipeDetailStepModeSettingLl, ImageView itemRecipeDetailStepNoteIv,
      CommonTextView itemRecipeDetailStepTitleOrderTv, LinearLayout itemRecipeDetailStepTitleRl,
      CommonTextView itemRecipeDetailStepTitleTv,
      CustomVideoPlayer itemRecipeDetailStepVideoPlayer, FrameLayout itemRecipeDetailStepVideoRl) {
    // The local field count passed by the subclass tells the base class how many observable fields
    // it may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecipeDetailStepContentRl = itemRecipeDetailStepContentRl;
    this.itemRecipeDetailStepContentTv = itemRecipeDetailStepContentTv;
    this.itemRecipeDetailStepModeLl = itemRecipeDetailStepModeLl;
    this.itemRecipeDetailStepModeSettingLl = itemRecipeDetailStepModeSettingLl;
    this.itemRecipeDetailStepNoteIv = itemRecipeDetailStepNoteIv;
    this.itemRecipeDetailStepTitleOrderTv = itemRecipeDetailStepTitleOrderTv;
    this.itemRecipeDetailStepTitleRl = itemRecipeDetailStepTitleRl;
    this.itemRecipeDetailStepTitleTv = itemRecipeDetailStepTitleTv;
    this.itemRecipeDetailStepVideoPlayer = itemRecipeDetailStepVideoPlayer;
    this.itemRecipeDetailStepVideoRl = itemRecipeDetailStepVideoRl;
  }

  /**
   * The subclass decides whether this variable is observed and which views it updates.
   */
  public abstract void setStepGroupViewModel(@Nullable StepGroupViewModel stepGroupViewModel);

  @Nullable
  public StepGroupViewModel getStepGroupViewModel() {
    return mStepGroupViewModel;
  }

  /**
   * Like setStepGroupViewModel, this is implemented by the subclass, which controls when the views
   * are refreshed.
   */
  public abstract void setStep(@Nullable RecipeServingSizes.Steps step);

  @Nullable
  public RecipeServingSizes.Steps getStep() {
    return mStep;
  }

  @NonNull
  public static ItemRecipeDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the step layout and creates its binding; when attachToRoot is true, the inflated
    // view is added to root.
    return ViewDataBinding.<ItemRecipeDetailStepBinding>inflateInternal(inflater, R.layout.item_recipe_detail_step, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeDetailStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ItemRecipeDetailStepBinding>inflateInternal(inflater, R.layout.item_recipe_detail_step, null, false, component);
  }

  public static ItemRecipeDetailStepBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the step layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeDetailStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view and casts it to this type.
    return (ItemRecipeDetailStepBinding)bind(component, view, R.layout.item_recipe_detail_step);
  }
}
