/*
 * Renders one serving-size option as a row: the amount and unit formatted together by
 * CountFormatter, the text coloured according to whether the option is selected, and an icon shown
 * only for the selected option. The RecipeServingSizes object is not observed, so the row changes
 * only when setServingSizes is called again or the binding is invalidated. Each such call sets a
 * dirty bit and requests a rebind, and executeBindings then reads the object once and writes all
 * three outputs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

import app.recipe.ui2.CountFormatter;

public class RecipeServingSizeItemBinding extends ServingSizesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-only views, mapBindings fills the three slots from the tagged
     * views alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView servingText;
    @NonNull
    public final android.widget.ImageView selectedIcon;

    public RecipeServingSizeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the serving text and 2 the selected icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecipeServingSizeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means there are no observable slots, so properties of
        // RecipeServingSizes changed in place go unnoticed and onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servingText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1];
        this.servingText.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 the serving-sizes bit; executeBindings
                // tests only 0x3, so either bit rebinds all three views.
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setServingSizes((com.velronex.companion.entity.RecipeServingSizes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServingSizes(@Nullable final com.velronex.companion.entity.RecipeServingSizes ServingSizes) {
        // The object is stored without any change registration, so to show a toggled selected flag
        // the caller must pass the object again, even the same instance, to set bit 0x1 and
        // rebind.
        this.servingSizes = ServingSizes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setServingSizes call made during
        // this pass schedule a fresh rebind rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String servingSizesServingUnit = null;
        java.lang.String servingSizesServingUnitServingSizesAmountServingSizesServingUnit = null;
        // Holds the text colour integer chosen below, not a visibility.
        int ViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRreadViewbindingSelectedRedViewGONEservingTextViewVISIBLE = 0;
        // Holds the icon visibility, View.VISIBLE or View.GONE.
        int servingTextViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRedB61e39 = 0;
        boolean servingSizesSelected = false;
        com.velronex.companion.entity.RecipeServingSizes servingSizes = this.servingSizes;
        int servingSizesAmount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object the defaults hold (amount 0, unit null, not selected), so the
                // row shows CountFormatter's result for (0, null), the unselected colour and a
                // hidden icon.
                if (servingSizes != null) {
                    // read servingSizes.servingUnit
                    servingSizesServingUnit = servingSizes.getServingUnit();
                    // read servingSizes.amount
                    servingSizesAmount = servingSizes.getAmount();
                    // read servingSizes.selected
                    servingSizesSelected = servingSizes.isSelected();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (servingSizesSelected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read CountFormatter.formatCountWithUnit(servingSizes.amount, servingSizes.servingUnit)
                servingSizesServingUnitServingSizesAmountServingSizesServingUnit = CountFormatter.formatCountWithUnit(servingSizesAmount, servingSizesServingUnit);
                // read servingSizes.selected ? red text colour : black text colour
                ViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRreadViewbindingSelectedRedViewGONEservingTextViewVISIBLE = ((servingSizesSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(servingText, R.color.lib_res_color_red_b61e39)) : (androidx.databinding.ViewDataBinding.getColorFromResource(servingText, R.color.lib_res_color_black_4b4b4b)));
                // read servingSizes.selected ? View.VISIBLE : View.GONE
                servingTextViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRedB61e39 = ((servingSizesSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: selected true gives the lib_res_color_red_b61e39 colour and a visible icon;
        // selected false gives lib_res_color_black_4b4b4b and View.GONE, which also removes the
        // icon from the layout's measured space.
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour is resolved through servingText's context on every pass rather than
            // cached.
            this.servingText.setTextColor(ViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRreadViewbindingSelectedRedViewGONEservingTextViewVISIBLE);
            // servingText.setText(CountFormatter.formatCountWithUnit(servingSizes.amount, servingSizes.servingUnit));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.servingText, servingSizesServingUnitServingSizesAmountServingSizesServingUnit);
            // selectedIcon.setVisibility(servingSizes.selected ? View.VISIBLE : View.GONE);
            this.selectedIcon.setVisibility(servingTextViewbindingSelectedLibResResColorBlack4b4b4bLibResResColorRedB61e39);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
