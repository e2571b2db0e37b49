/*
 * Shows one nutrient as a name label and an amount-with-unit text. setNutrientInfo stores the
 * value, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings
 * clears the bits under the lock and, if either bit is set, builds both strings and writes them.
 * The NutrientInfo is not observed, so only another setNutrientInfo call or invalidateAll
 * refreshes the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.recipe.ui2.RecipeDisplayUtils;

public class NutrientInfoItemBinding extends AbstractNutrientInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings fills all three slots: root 0, name 1, amount
        // 2.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NutrientInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NutrientInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is registered for change events.
        super(bindingComponent, root, 0
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            );
        this.nameView.setTag(null);
        this.amountView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass of executeBindings writes both texts even before any
        // NutrientInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setNutrientInfo((com.velronex.companion.net.entity.NutrientInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNutrientInfo(com.velronex.companion.net.entity.NutrientInfo NutrientInfo) {
        // There is no updateRegistration here, so edits made inside the NutrientInfo after this
        // call do not trigger a rebind on their own.
        this.mNutrientInfo = NutrientInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that a concurrent setter sets during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String nutrientInfoAmountStringUnitString = null;
        java.lang.String nutrientInfoAmount = null;
        java.lang.String nutrientInfoNameContainerCo = null;
        com.velronex.companion.net.entity.NutrientInfo nutrientInfo = mNutrientInfo;
        java.lang.String nutrientInfoName = null;
        java.lang.String nutrientInfoUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null nutrientInfo, amount, unit and name all stay null and are still
                // passed on to the string building below.
                if (nutrientInfo != null) {
                    // read nutrientInfo.amount
                    nutrientInfoAmount = nutrientInfo.getAmount();
                    // read nutrientInfo.unit
                    nutrientInfoUnit = nutrientInfo.getUnit();
                    // read nutrientInfo.name
                    nutrientInfoName = nutrientInfo.getName();
                }


                // read RecipeDisplayUtils.joinWithSpace(nutrientInfo.amount, nutrientInfo.unit)
                nutrientInfoAmountStringUnitString = RecipeDisplayUtils.joinWithSpace(nutrientInfoAmount, nutrientInfoUnit);
                // read nutrientInfo.name + ":"
                nutrientInfoNameContainerCo = ((nutrientInfoName) + (":"));
        }
        // Example: name Protein gives the label Protein:, while the amount and unit are joined by
        // RecipeDisplayUtils.joinWithSpace for the second view.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name yields the label null: through Java string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nutrientInfoNameContainerCo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, nutrientInfoAmountStringUnitString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nutrientInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
