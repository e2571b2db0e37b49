/*
 * Binds one serving-size option row. setServingSizes stores the RecipeServingSizes and marks bit
 * 0x1, and executeBindings then shows the option's text, colors it by selection and shows the
 * image view only for the selected option. Nothing inside the object is observed, so the row
 * updates only when setServingSizes or invalidateAll runs again.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ItemDialogServingSizeBindingImpl extends ItemDialogServingSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone; all three are bound and take slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemDialogServingSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the text view at 1 and the image view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogServingSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the mask 0x3 used in executeBindings covers it along
                // with the variable bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only variable id 11, the same id setServingSizes reports through
        // notifyPropertyChanged; any other id returns false.
        if (11 == variableId) {
            setServingSizes((com.velronex.companion.entity.RecipeServingSizes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServingSizes(@Nullable com.velronex.companion.entity.RecipeServingSizes ServingSizes) {
        // There is no updateRegistration call here, so later changes to fields of the same object
        // do not reach this binding.
        this.mServingSizes = ServingSizes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter call during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null servingSizes, amount is 0, unit is null and selected is false, so the row
        // gets the unselected color, a hidden image and whatever getServingSizeText returns for 0
        // and null.
        java.lang.String servingSizesServingUnit = null;
        int servingSizesAmount = 0;
        int servingSizesSelectedTextColor = 0;
        int viewVISIBLEViewGONE = 0;
        boolean servingSizesSelected = false;
        com.velronex.companion.entity.RecipeServingSizes servingSizes = mServingSizes;
        java.lang.String servingSizeText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if ((dirtyFlags & 0x3L) != 0) {
                        if (servingSizes != null) {
                            // read servingSizes.servingUnit
                            servingSizesServingUnit = servingSizes.getServingUnit();
                            // read servingSizes.amount
                            servingSizesAmount = servingSizes.getAmount();
                            // read servingSizes.selected
                            servingSizesSelected = servingSizes.isSelected();
                        }


                        if((dirtyFlags & 0x3L) != 0) {
                                if(servingSizesSelected) {
                                        dirtyFlags |= 0x8L;
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x4L;
                                        dirtyFlags |= 0x10L;
                                }
                        }

                            // read ServingSizeConverter.getServingSizeText(servingSizes.amount, servingSizes.servingUnit)
                            servingSizeText = com.velronex.companion.converter.ServingSizeConverter.getServingSizeText(servingSizesAmount, servingSizesServingUnit);


                            // read servingSizes.selected ? @color/lib_res_color_red_b61e39 : @color/lib_res_color_black_4b4b4b
                            servingSizesSelectedTextColor = ((servingSizesSelected) ? (getColorFromResource(mboundView1, R.color.lib_res_color_red_b61e39)) : (getColorFromResource(mboundView1, R.color.lib_res_color_black_4b4b4b)));


                            // read servingSizes.selected ? View.VISIBLE : View.GONE
                            viewVISIBLEViewGONE = ((servingSizesSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

            if ((dirtyFlags & 0x3L) != 0) {
                // Color, text and image visibility all follow one selected value: a selected
                // option uses the first color resource with the image VISIBLE, and any other uses
                // the second with the image GONE, both colors resolved through mboundView1.
                this.mboundView1.setTextColor(servingSizesSelectedTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, servingSizeText);
                this.mboundView2.setVisibility(viewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): servingSizes
        flag 1 (0x2L): null
        flag 2 (0x4L): servingSizes.selected ? @color/lib_res_color_red_b61e39 : @color/lib_res_color_black_4b4b4b
        flag 3 (0x8L): servingSizes.selected ? @color/lib_res_color_red_b61e39 : @color/lib_res_color_black_4b4b4b
        flag 4 (0x10L): servingSizes.selected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): servingSizes.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
