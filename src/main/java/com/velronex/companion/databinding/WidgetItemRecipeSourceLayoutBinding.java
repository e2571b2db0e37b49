/*
 * Defines the typed handle for a layout made of an image view and a text view that display data
 * from one `RecipeViewModel`. It keeps direct references to both views and the current view model,
 * and leaves the setter abstract for a subclass to implement. Its static `inflate` and `bind`
 * methods either inflate `widget_item_recipe_source_layout` or wrap a view already inflated from
 * it. They pass `DataBindingUtil.getDefaultComponent()` when no component is given.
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

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

@SuppressWarnings("unchecked")
public abstract class WidgetItemRecipeSourceLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned, so callers can reach the view without a
     * lookup.
     */
    @NonNull
    public final ImageView widgetItemRecipeSourceImg;

    @NonNull
    public final CommonTextView widgetItemRecipeSourceName;

    @Bindable
    protected RecipeViewModel mRecipeViewModel;

    /**
     * `_localFieldCount` tells the base class how many observable objects this binding will watch.
     */
    protected WidgetItemRecipeSourceLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView widgetItemRecipeSourceImg,
        CommonTextView widgetItemRecipeSourceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetItemRecipeSourceImg = widgetItemRecipeSourceImg;
        this.widgetItemRecipeSourceName = widgetItemRecipeSourceName;
    }

    /**
     * Implementations must store the model in `mRecipeViewModel` and schedule a rebind; null is
     * accepted.
     */
    public abstract void setRecipeViewModel(@Nullable RecipeViewModel recipeViewModel);

    @Nullable
    public RecipeViewModel getRecipeViewModel() {
        return mRecipeViewModel;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static WidgetItemRecipeSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With `attachToRoot` true the inflated layout is added to `root`; with false, `root` only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static WidgetItemRecipeSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WidgetItemRecipeSourceLayoutBinding)ViewDataBinding.<WidgetItemRecipeSourceLayoutBinding>inflateInternal(inflater, com.velronex.companion.R.layout.widget_item_recipe_source_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere and the caller must add its
     * root view.
     */
    @NonNull
    public static WidgetItemRecipeSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetItemRecipeSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (WidgetItemRecipeSourceLayoutBinding)ViewDataBinding.<WidgetItemRecipeSourceLayoutBinding>inflateInternal(inflater, com.velronex.companion.R.layout.widget_item_recipe_source_layout, null, false, bindingComponent);
    }

    /**
     * The view must already have been inflated from this layout, since the bind call is keyed to
     * that layout id.
     */
    @NonNull
    public static WidgetItemRecipeSourceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetItemRecipeSourceLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (WidgetItemRecipeSourceLayoutBinding)bind(bindingComponent, view, com.velronex.companion.R.layout.widget_item_recipe_source_layout);
    }
}
