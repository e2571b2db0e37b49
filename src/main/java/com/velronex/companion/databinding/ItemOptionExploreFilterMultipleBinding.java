/*
 * Declares the typed binding for the item_option_explore_filter_multiple layout, holding its four
 * bound views and the option model. Its factory methods either inflate that layout or attach to a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the layout id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 * A subclass supplies setOptionViewModel, which stores mOptionViewModel and drives the view
 * updates.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemOptionExploreFilterMultipleBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout itemOptionExploreFilterMultipleRl;

    @NonNull
    public final ImageView itemOptionExploreFilterMultipleSelectedIv;

    @NonNull
    public final CommonTextView itemOptionExploreFilterMultipleTv;

    @NonNull
    public final ImageView itemOptionExploreFilterMultipleUnselectedIv;

    /**
     * Written only through the subclass setter; it is null until a model is set, and
     * getOptionViewModel returns it as is.
     */
    @Bindable
    protected OptionViewModel mOptionViewModel;

    /**
     * View arguments are positional, and the two ImageView parameters share a type, so swapping
     * them compiles but swaps which icon reflects the selected state.
     */
    protected ItemOptionExploreFilterMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout itemOptionExploreFilterMultipleRl, ImageView itemOptionExploreFilterMultipleSelectedIv, CommonTextView itemOptionExploreFilterMultipleTv, ImageView itemOptionExploreFilterMultipleUnselectedIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOptionExploreFilterMultipleRl = itemOptionExploreFilterMultipleRl;
        this.itemOptionExploreFilterMultipleSelectedIv = itemOptionExploreFilterMultipleSelectedIv;
        this.itemOptionExploreFilterMultipleTv = itemOptionExploreFilterMultipleTv;
        this.itemOptionExploreFilterMultipleUnselectedIv = itemOptionExploreFilterMultipleUnselectedIv;
    }

    /**
     * The implementation stores the model, watches it for property changes and schedules a rebind;
     * null is accepted.
     */
    public abstract void setOptionViewModel(@Nullable OptionViewModel optionViewModel);

    @Nullable
    public OptionViewModel getOptionViewModel() {
        return mOptionViewModel;
    }

    @NonNull
    public static ItemOptionExploreFilterMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptionExploreFilterMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ItemOptionExploreFilterMultipleBinding>inflateInternal(inflater, R.layout.item_option_explore_filter_multiple, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOptionExploreFilterMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptionExploreFilterMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view is inflated without parent layout parameters.
        return ViewDataBinding.<ItemOptionExploreFilterMultipleBinding>inflateInternal(inflater, R.layout.item_option_explore_filter_multiple, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOptionExploreFilterMultipleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOptionExploreFilterMultipleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_option_explore_filter_multiple; the cast relies
        // on that layout.
        return (ItemOptionExploreFilterMultipleBinding)bind(bindingComponent, view, R.layout.item_option_explore_filter_multiple);
    }
}
