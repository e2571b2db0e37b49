/*
 * Base binding for one option in the explore filter grid, keeping public references to its image,
 * container layout and text views along with the bound OptionViewModel. Its static inflate and
 * bind factories create or attach the binding for item_option_explore_filter_grid, and a subclass
 * implements setOptionViewModel to push the model into those views.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemOptionExploreFilterGridBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the layout, so it cannot be
   * replaced later.
   */
  @NonNull
  public final ImageView itemOptionExploreFilterGridIv;

  @NonNull
  public final LinearLayout itemOptionExploreFilterGridLl;

  @NonNull
  public final CommonTextView itemOptionExploreFilterGridTv;

  /**
   * The bound model, null until setOptionViewModel runs; getOptionViewModel returns it as stored.
   */
  @Bindable
  protected OptionViewModel mOptionViewModel;

  protected ItemOptionExploreFilterGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemOptionExploreFilterGridIv,
      LinearLayout itemOptionExploreFilterGridLl, CommonTextView itemOptionExploreFilterGridTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOptionExploreFilterGridIv = itemOptionExploreFilterGridIv;
    this.itemOptionExploreFilterGridLl = itemOptionExploreFilterGridLl;
    this.itemOptionExploreFilterGridTv = itemOptionExploreFilterGridTv;
  }

  public abstract void setOptionViewModel(@Nullable OptionViewModel optionViewModel);

  @Nullable
  public OptionViewModel getOptionViewModel() {
    return mOptionViewModel;
  }

  @NonNull
  public static ItemOptionExploreFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionExploreFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionExploreFilterGridBinding>inflateInternal(inflater, R.layout.item_option_explore_filter_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionExploreFilterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionExploreFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return ViewDataBinding.<ItemOptionExploreFilterGridBinding>inflateInternal(inflater, R.layout.item_option_explore_filter_grid, null, false, component);
  }

  @NonNull
  public static ItemOptionExploreFilterGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionExploreFilterGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches the binding to a view already inflated from item_option_explore_filter_grid rather
    // than inflating a new one.
    return (ItemOptionExploreFilterGridBinding)bind(component, view, R.layout.item_option_explore_filter_grid);
  }
}
