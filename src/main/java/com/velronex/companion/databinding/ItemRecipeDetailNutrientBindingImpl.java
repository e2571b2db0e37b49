/*
 * Fills a nutrient row with the nutrient's name and with its amount and unit joined by
 * RecipeConverter.combineAmountAndUnit. The NutrientInfo is not observed, with a local field count
 * of 0 and onFieldChange always returning false, so views update only after setNutrientInfo or
 * invalidateAll. Bit 0x1 marks new info and bit 0x2 a full refresh. executeBindings copies and
 * clears both under the lock before reading.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.converter.RecipeConverter;
import com.velronex.companion.net.entity.NutrientInfo;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ItemRecipeDetailNutrientBindingImpl extends ItemRecipeDetailNutrientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRecipeDetailNutrientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a three-slot array: the root at 0, the name view at 1 and the value view at 2. No
        // views lack tags, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRecipeDetailNutrientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
                , (CommonTextView) bindings[1]
                , (CommonTextView) bindings[2]
                );
        this.itemRecipeDetailNutrientNameTv.setTag(null);
        this.itemRecipeDetailNutrientValueTv.setTag(null);
        // initiate view by binding
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; it makes the next pass rewrite both texts even when no
            // info was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false and changes nothing.
            if (5 == variableId) {
                setNutrientInfo((NutrientInfo) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

        public void setNutrientInfo(@Nullable NutrientInfo nutrientInfo) {
            // Unlike an observed variable, no registration is made here, so later changes made
            // inside the same object reach the views only if this setter is called again.
            this.mNutrientInfo = nutrientInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to map, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NutrientInfo nutrientInfo = mNutrientInfo;
        String nutrientInfoAmount = null;
        String nutrientInfoUnit = null;
        String RecipeConverterCombineAmountAndUnitNutrientInfoAmountNutrientInfoUnit = null;
        String nutrientInfoName = null;



        // The mask 0x3 covers both bits, and either one leads to the same full reread.
        if ((dirtyFlags & 0x3L) != 0) {


                // With null info, all three values stay null and combineAmountAndUnit is called
                // with null for both arguments.
                if (nutrientInfo != null) {
                    // read nutrientInfo.getAmount()
                    nutrientInfoAmount = nutrientInfo.getAmount();
                    // read nutrientInfo.getUnit()
                    nutrientInfoUnit = nutrientInfo.getUnit();
                    // read nutrientInfo.getName()
                    nutrientInfoName = nutrientInfo.getName();
                }

                // read RecipeConverter.combineAmountAndUnit(nutrientInfoAmount, nutrientInfoUnit)
                RecipeConverterCombineAmountAndUnitNutrientInfoAmountNutrientInfoUnit = RecipeConverter.combineAmountAndUnit(nutrientInfoAmount, nutrientInfoUnit);

        }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemRecipeDetailNutrientNameTv, nutrientInfoName);
            TextViewBindingAdapter.setText(this.itemRecipeDetailNutrientValueTv, RecipeConverterCombineAmountAndUnitNutrientInfoAmountNutrientInfoUnit);


        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): nutrientInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
