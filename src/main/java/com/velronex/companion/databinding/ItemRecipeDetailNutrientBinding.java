/*
 * Declares the binding type for the nutrient row layout. It holds the name and value text views
 * and the bound NutrientInfo, and offers static inflate and bind factories for the
 * item_recipe_detail_nutrient layout. A subclass implements setNutrientInfo and the view updates.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.NutrientInfo;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemRecipeDetailNutrientBinding extends ViewDataBinding {
  @NonNull
  public final CommonTextView itemRecipeDetailNutrientNameTv;

  @NonNull
  public final CommonTextView itemRecipeDetailNutrientValueTv;

  /**
   * Written only through the subclass's setNutrientInfo; until that is called it is null and
   * getNutrientInfo returns null.
   */
  @Bindable
  protected NutrientInfo mNutrientInfo;

  protected ItemRecipeDetailNutrientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView itemRecipeDetailNutrientNameTv, CommonTextView itemRecipeDetailNutrientValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecipeDetailNutrientNameTv = itemRecipeDetailNutrientNameTv;
    this.itemRecipeDetailNutrientValueTv = itemRecipeDetailNutrientValueTv;
  }

  public abstract void setNutrientInfo(@Nullable NutrientInfo nutrientInfo);

  @Nullable
  public NutrientInfo getNutrientInfo() {
    return mNutrientInfo;
  }

  @NonNull
  public static ItemRecipeDetailNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding; when attachToRoot is true, the inflated view is
    // added to root.
    return ViewDataBinding.<ItemRecipeDetailNutrientBinding>inflateInternal(inflater, R.layout.item_recipe_detail_nutrient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipeDetailNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecipeDetailNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ItemRecipeDetailNutrientBinding>inflateInternal(inflater, R.layout.item_recipe_detail_nutrient, null, false, component);
  }

  public static ItemRecipeDetailNutrientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeDetailNutrientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemRecipeDetailNutrientBinding)bind(component, view, R.layout.item_recipe_detail_nutrient);
  }
}
