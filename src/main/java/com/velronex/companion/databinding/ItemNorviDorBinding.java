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

import com.velronex.companion.entity.NorviDorEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Holds the views of item_weekly_planner and the NorviDorEntity shown in them; the subclass
 * decides how the entity's values reach the views.
 */
@SuppressWarnings("unchecked")
public abstract class ItemNorviDorBinding extends ViewDataBinding {
    @NonNull
    public final CardView itemNorviDorCardView;

    @NonNull
    public final CheckBox itemNorviDorCheckBox;

    @NonNull
    public final ImageView itemNorviDorDelete;

    @NonNull
    public final ImageView itemNorviDorOptionImg;

    @NonNull
    public final ImageView itemNorviDorRecipeImg;

    @NonNull
    public final CommonTextView itemNorviDorRecipeName;

    @NonNull
    public final Space itemNorviDorSpace;

    /**
     * Written only through setNorviDor, which also registers for change callbacks and marks
     * the binding dirty; assigning it directly would skip both.
     */
    @Bindable
    protected NorviDorEntity mNorviDor;

    protected ItemNorviDorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView itemNorviDorCardView, CheckBox itemNorviDorCheckBox,
        ImageView itemNorviDorDelete, ImageView itemNorviDorOptionImg,
        ImageView itemNorviDorRecipeImg, CommonTextView itemNorviDorRecipeName,
        Space itemNorviDorSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNorviDorCardView = itemNorviDorCardView;
        this.itemNorviDorCheckBox = itemNorviDorCheckBox;
        this.itemNorviDorDelete = itemNorviDorDelete;
        this.itemNorviDorOptionImg = itemNorviDorOptionImg;
        this.itemNorviDorRecipeImg = itemNorviDorRecipeImg;
        this.itemNorviDorRecipeName = itemNorviDorRecipeName;
        this.itemNorviDorSpace = itemNorviDorSpace;
    }

    /**
     * Accepts null; the row then gets null name and image, drawable 0 and visibility 0
     * (View.VISIBLE) for checkbox and option image.
     */
    public abstract void setNorviDor(@Nullable NorviDorEntity norviDor);

    @Nullable
    public NorviDorEntity getNorviDor() {
        return mNorviDor;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view is not
     * added to it.
     */
    @NonNull
    public static ItemNorviDorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNorviDorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemNorviDorBinding)ViewDataBinding.<ItemNorviDorBinding>inflateInternal(inflater, com.velronex.companion.R.layout.item_weekly_planner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNorviDorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNorviDorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root layout_* attributes have nothing to resolve
        // against until the view is added somewhere.
        return (ItemNorviDorBinding)ViewDataBinding.<ItemNorviDorBinding>inflateInternal(inflater, com.velronex.companion.R.layout.item_weekly_planner, null, false, bindingComponent);
    }

    @NonNull
    public static ItemNorviDorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNorviDorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_weekly_planner, or the view lookups fail.
        return (ItemNorviDorBinding)bind(bindingComponent, view, com.velronex.companion.R.layout.item_weekly_planner);
    }
}
