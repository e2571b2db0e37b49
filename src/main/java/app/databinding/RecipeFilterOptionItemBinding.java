/*
 * Shows a recipe filter option's name in a row that also holds an icon view. setOption stores the
 * option, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * clears the bits under the lock and writes the name when either bit is set. The option is not
 * observed, so edits inside it appear only after setOption or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class RecipeFilterOptionItemBinding extends AbstractRecipeFilterOptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, into slot 2; the root is slot 0 and the name slot 1.
        // executeBindings never writes the icon.
        sViewsWithIds.put(R.id.item_home_menu_category_iv, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public RecipeFilterOptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecipeFilterOptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots, because the option is not registered for change events.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            );
        this.nameView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setOption((com.velronex.companion.net.entity.RecipeFilterListEntity.OptionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(com.velronex.companion.net.entity.RecipeFilterListEntity.OptionEntity Option) {
        // Stored without updateRegistration, so later changes inside the option need another
        // setOption call to show.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set while binding runs are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String optionName = null;
        com.velronex.companion.net.entity.RecipeFilterListEntity.OptionEntity option = mOption;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null option leaves optionName null, and that null is then set as the name
                // text.
                if (option != null) {
                    // read option.name
                    optionName = option.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, optionName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
