/*
 * Binds the item_weekly_planner layout. It holds final references to the row's card, checkbox,
 * three images, recipe name and spacer, plus the bound WeeklyPlannerEntity. Every inflate and bind
 * overload ends in a ViewDataBinding call with this layout and a binding component; the shorter
 * overloads pass DataBindingUtil's default component. Setting the entity is left to a subclass.
 */
package com.velronex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

@SuppressWarnings("unchecked")
public abstract class ItemWeeklyPlannerBinding extends ViewDataBinding {
    /**
     * Each view field is final and NonNull, set once in the constructor.
     */
    @NonNull
    public final CardView itemWeeklyPlannerCardView;

    @NonNull
    public final CheckBox itemWeeklyPlannerCheckBox;

    @NonNull
    public final ImageView itemWeeklyPlannerDelete;

    @NonNull
    public final ImageView itemWeeklyPlannerOptionImg;

    @NonNull
    public final ImageView itemWeeklyPlannerRecipeImg;

    @NonNull
    public final CommonTextView itemWeeklyPlannerRecipeName;

    @NonNull
    public final Space itemWeeklyPlannerSpace;

    /**
     * The entity the layout shows: subclasses set it in setWeeklyPlanner and getWeeklyPlanner
     * returns it. It is null until set.
     */
    @Bindable
    protected WeeklyPlannerEntity mWeeklyPlanner;

    /**
     * Takes the views already found in the layout and stores them, so callers reach them without
     * findViewById.
     */
    protected ItemWeeklyPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView itemWeeklyPlannerCardView, CheckBox itemWeeklyPlannerCheckBox,
        ImageView itemWeeklyPlannerDelete, ImageView itemWeeklyPlannerOptionImg,
        ImageView itemWeeklyPlannerRecipeImg, CommonTextView itemWeeklyPlannerRecipeName,
        Space itemWeeklyPlannerSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWeeklyPlannerCardView = itemWeeklyPlannerCardView;
        this.itemWeeklyPlannerCheckBox = itemWeeklyPlannerCheckBox;
        this.itemWeeklyPlannerDelete = itemWeeklyPlannerDelete;
        this.itemWeeklyPlannerOptionImg = itemWeeklyPlannerOptionImg;
        this.itemWeeklyPlannerRecipeImg = itemWeeklyPlannerRecipeImg;
        this.itemWeeklyPlannerRecipeName = itemWeeklyPlannerRecipeName;
        this.itemWeeklyPlannerSpace = itemWeeklyPlannerSpace;
    }

    /**
     * Abstract here; the adapter calls it on every bind, followed by executePendingBindings.
     */
    public abstract void setWeeklyPlanner(@Nullable WeeklyPlannerEntity weeklyPlanner);

    @Nullable
    public WeeklyPlannerEntity getWeeklyPlanner() {
        return mWeeklyPlanner;
    }

    @NonNull
    public static ItemWeeklyPlannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWeeklyPlannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast narrows the result of inflateInternal; root and attachToRoot decide whether the
        // view joins the parent.
        return (ItemWeeklyPlannerBinding)ViewDataBinding.<ItemWeeklyPlannerBinding>inflateInternal(inflater, com.velronex.companion.R.layout.item_weekly_planner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWeeklyPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWeeklyPlannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the view itself.
        return (ItemWeeklyPlannerBinding)ViewDataBinding.<ItemWeeklyPlannerBinding>inflateInternal(inflater, com.velronex.companion.R.layout.item_weekly_planner, null, false, bindingComponent);
    }

    @NonNull
    public static ItemWeeklyPlannerBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWeeklyPlannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemWeeklyPlannerBinding)bind(bindingComponent, view, com.velronex.companion.R.layout.item_weekly_planner);
    }
}
