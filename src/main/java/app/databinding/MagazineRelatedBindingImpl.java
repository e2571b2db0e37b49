/*
 * Binds a related-magazine layout whose only mapped views are the root and a recycler view looked
 * up by id. It accepts the magazine variable through setVariable, but setMagazine only stores the
 * reference: it registers no listener and sets no flag. executeBindings clears the flags without
 * pushing any value to a view, so the flag cycle only reports pending work between invalidateAll
 * and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class MagazineRelatedBindingImpl extends MagazineRelatedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // The recycler view has an id rather than a binding tag, so this map places it in slot 1;
        // the root fills slot 0.
        viewIdIndexes.put(R.id.item_magazine_related_recipe_recyclerView, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MagazineRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdIndexes));
    }
    public MagazineRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the magazine, though setMagazine never calls
        // updateRegistration on it.
        super(bindingComponent, root, 1
            , (com.velronex.companion.widget.BetterRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) so hasPendingBindings reports true until executeBindings
                // clears it.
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
        // 15: id of the magazine variable
        if (15 == variableId) {
            setMagazine((com.velronex.companion.entity.magazine.MagazineEntity) variable);
        }
        else {
            // Any id other than 15 returns false, telling the caller the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagazine(@Nullable com.velronex.companion.entity.magazine.MagazineEntity Magazine) {
        // Stores the reference only, so a new magazine schedules no rebind.
        this.magazine = Magazine;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagazine((com.velronex.companion.entity.magazine.MagazineEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMagazine(com.velronex.companion.entity.magazine.MagazineEntity Magazine, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magazine
        flag 1 (0x2L): null
    flag mapping end*/
}
