/*
 * Base type for the serving-size dialog row binding: it holds the bound RecipeServingSizes and
 * offers inflate and bind factories for the item_dialog_serving_size layout, while a subclass
 * supplies setServingSizes and the view updates. It exposes no view fields, so callers reach the
 * row only through the root view.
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
import com.velronex.companion.entity.RecipeServingSizes;

public abstract class ItemDialogServingSizeBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter; getServingSizes returns it as stored, and it is null until
     * first set.
     */
    @Bindable
    protected RecipeServingSizes mServingSizes;

    protected ItemDialogServingSizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setServingSizes(@Nullable RecipeServingSizes servingSizes);

    @Nullable
    public RecipeServingSizes getServingSizes() {
        return mServingSizes;
    }

    @NonNull
    public static ItemDialogServingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated factories pass the default binding component to the deprecated
        // overloads, which do the actual inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDialogServingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogServingSizeBinding>inflateInternal(inflater, R.layout.item_dialog_serving_size, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDialogServingSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDialogServingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a container itself.
        return ViewDataBinding.<ItemDialogServingSizeBinding>inflateInternal(inflater, R.layout.item_dialog_serving_size, null, false, component);
    }
    @NonNull
    public static ItemDialogServingSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDialogServingSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches the binding to a view already inflated from item_dialog_serving_size instead of
        // inflating a new one.
        return (ItemDialogServingSizeBinding)bind(component, view, R.layout.item_dialog_serving_size);
    }
}
