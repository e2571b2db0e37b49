/*
 * Base binding for a home menu category cell: it keeps public references to the cell's image and
 * text views, holds the bound RecipeFilterListEntity.OptionEntity, and gives inflate and bind
 * factories for item_home_menu_category. A subclass implements setIngredientCategoryModel and
 * decides which views the model drives.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

public abstract class ItemHomeMenuCategoryBinding extends ViewDataBinding {
  /**
   * Final view references set once in the constructor from the mapped layout, so callers can reach
   * the views directly.
   */
  @NonNull
  public final ImageView itemHomeMenuCategoryIv;

  @NonNull
  public final CommonTextView itemHomeMenuCategoryTv;

  /**
   * The model behind the cell; it is null until set and is read back unchanged by
   * getIngredientCategoryModel.
   */
  @Bindable
  protected RecipeFilterListEntity.OptionEntity mIngredientCategoryModel;

  protected ItemHomeMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHomeMenuCategoryIv, CommonTextView itemHomeMenuCategoryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeMenuCategoryIv = itemHomeMenuCategoryIv;
    this.itemHomeMenuCategoryTv = itemHomeMenuCategoryTv;
  }

  public abstract void setIngredientCategoryModel(
      @Nullable RecipeFilterListEntity.OptionEntity ingredientCategoryModel);

  @Nullable
  public RecipeFilterListEntity.OptionEntity getIngredientCategoryModel() {
    return mIngredientCategoryModel;
  }

  @NonNull
  public static ItemHomeMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMenuCategoryBinding>inflateInternal(inflater, R.layout.item_home_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ItemHomeMenuCategoryBinding>inflateInternal(inflater, R.layout.item_home_menu_category, null, false, component);
  }

  @NonNull
  public static ItemHomeMenuCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMenuCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches the binding to a view already inflated from item_home_menu_category instead of
    // inflating a new one.
    return (ItemHomeMenuCategoryBinding)bind(component, view, R.layout.item_home_menu_category);
  }
}
