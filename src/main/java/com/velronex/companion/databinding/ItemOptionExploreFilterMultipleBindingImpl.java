/*
 * Drives a multiple-choice filter row. The label shows the option entity's name, and two icons get
 * their visibility from RecipeConverter.convertBooleanToVisibility, one from the selected flag and
 * one from its negation. Setting the model, or a notification from it, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes the bits and reapplies only what they call
 * for. Bit 0x1 is a new or wholly changed model, 0x2 a selected change and 0x4 a full
 * invalidation, so a selected change alone leaves the name untouched.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.converter.RecipeConverter;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

public class ItemOptionExploreFilterMultipleBindingImpl extends ItemOptionExploreFilterMultipleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Always accessed under synchronized(this); the constructor's invalidateAll replaces the
     * all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOptionExploreFilterMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views: 0 is the root RelativeLayout, 1 the label, 2 the unselected icon and
        // 3 the selected icon. This order differs from the base constructor's parameter order, so
        // the casts below must keep the two in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOptionExploreFilterMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.itemOptionExploreFilterMultipleRl.setTag(null);
        this.itemOptionExploreFilterMultipleSelectedIv.setTag(null);
        this.itemOptionExploreFilterMultipleTv.setTag(null);
        this.itemOptionExploreFilterMultipleUnselectedIv.setTag(null);
        setRootTag(root);
        // Runs the first pass with no model: selected reads false and the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x5 masks, so every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the optionViewModel id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // variable id of optionViewModel
        if (6 == variableId) {
            setOptionViewModel((com.velronex.companion.model.OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionViewModel(@Nullable com.velronex.companion.model.OptionViewModel OptionViewModel) {
        // Local field 0 is the single observed slot, matching the 1 passed to the base
        // constructor; notifications from the model reach onFieldChange.
        updateRegistration(0, OptionViewModel);
        this.mOptionViewModel = OptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionViewModel((com.velronex.companion.model.OptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0, a change to the whole model, sets 0x1, which also refreshes
     * the name; the selected property sets 0x2, which refreshes only the icons.
     */
    private boolean onChangeOptionViewModel(com.velronex.companion.model.OptionViewModel OptionViewModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected property changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives mid-pass mark the
        // next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velronex.companion.model.OptionViewModel optionViewModel = mOptionViewModel;
        RecipeFilterListEntity.OptionEntity optionViewModelOptionEntity = null;
        java.lang.String optionViewModelOptionEntityName = null;
        int optionViewModelSelectedViewGONEViewVISIBLE = 0;
        boolean optionViewModelSelectedViewGONE = false;
        int optionViewModelSelectedViewVISIBLE = 0;

        // The variable optionViewModelSelectedViewGONE holds the selected flag itself; with a null
        // model it stays false.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (optionViewModel != null) {
                        // read optionViewModel.selected
                        optionViewModelSelectedViewGONE = optionViewModel.isSelected();
                    }


                    // read RecipeConverter.convertBooleanToVisibility(optionViewModelSelected)
                    optionViewModelSelectedViewVISIBLE = RecipeConverter.convertBooleanToVisibility(optionViewModelSelectedViewGONE);


                    // read RecipeConverter.convertBooleanToVisibility(!optionViewModelSelected)
                    optionViewModelSelectedViewGONEViewVISIBLE = RecipeConverter.convertBooleanToVisibility(!optionViewModelSelectedViewGONE);
        }
        // Mask 0x5 skips the name lookup when only selected changed; a null model or entity gives
        // a null name.
        if ((dirtyFlags & 0x5L) != 0) {



                if (optionViewModel != null) {
                    // read optionViewModel.optionEntity
                    optionViewModelOptionEntity = optionViewModel.getOptionEntity();
                }


                // read optionViewModel.optionEntity.name
                optionViewModelOptionEntityName = ((optionViewModelOptionEntity) != null) ? optionViewModelOptionEntity.getName() : null;
        }
        // Example: a 0x2 notification after selecting passes this 0x7 test but not the 0x5 test
        // below, so only the two visibilities are reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemOptionExploreFilterMultipleSelectedIv.setVisibility(optionViewModelSelectedViewVISIBLE);
            this.itemOptionExploreFilterMultipleUnselectedIv.setVisibility(optionViewModelSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOptionExploreFilterMultipleTv, optionViewModelOptionEntityName);
        }
    }
}
