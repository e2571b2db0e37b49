/*
 * Binds a CommonDataModel to a refreshable list screen: a placeholder view, a RecyclerView and a
 * SmartRefreshLayout inside a RelativeLayout root. Setting the model, or a change reported by one
 * of its observed properties, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and calls only the BindingAdapters
 * methods whose masks match. The data model is the single observed object, held as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.util2.BindingAdapters;

public class CommonListBinding extends RefreshableListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    public final RelativeLayout rootLayout;

    public CommonListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views. The second constructor reads index 0 as the root layout, 1
        // as the refresh layout, 2 as the recycler view and 3 as the placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed model slot used by
        // setDataModel and onFieldChange.
        super(bindingComponent, root, 1
            , (PlaceholderLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // Tags that were only used to locate these views during mapBindings are cleared here.
        this.placeholderLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so invalidateAll replaces the all-ones initial
        // value of mDirtyFlags with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings (0x1f, 0x17, 0x19,
                // 0x13), so a full invalidation reruns all three adapters.
                mDirtyFlags = 0x10L;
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
        // Variable id 5 is the only id accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setDataModel((CommonDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(CommonDataModel DataModel) {
        // Registering the model as local field 0 replaces any previously observed model. Later
        // property changes from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, DataModel);
        this.dataModel = DataModel;
        synchronized(this) {
            // Bit 0x1 marks the whole model as replaced and is contained in every adapter mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CommonDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each observed property id maps to its own bit: id 0 (whole object) to 0x1, 38 to 0x2, 4 to
     * 0x4 and 26 to 0x8. Other ids return false, so nothing is rebound.
     */
    public final boolean onChangeModel(CommonDataModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a change raised during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonDataModel dataModel = this.dataModel;
        Class dataModelPlaceholderClass = null;
        LoadState dataModelState;
        List<RecipeViewModel> dataModelDataModel;

        if ((dirtyFlags & 0x1f) != 0) {
            // Mask 0x17 (bits 0x1, 0x2, 0x4, 0x10) gates reading state and list, and 0x19 (0x1,
            // 0x8, 0x10) gates the placeholder class. For example, property 26 sets 0x8, which
            // matches only 0x19, so only the placeholder is rebound. Property 38 sets 0x2, which
            // matches 0x17 and 0x13, so the list and refresh status update and the placeholder is
            // skipped.
            if ((dirtyFlags & 0x17) != 0 && dataModel != null) {
                dataModelState = dataModel.getState();
                dataModelDataModel = dataModel.getDataModel();
            } else {
                dataModelState = null;
                dataModelDataModel = null;
            }
            if ((dirtyFlags & 0x19) != 0 && dataModel != null) {
                dataModelPlaceholderClass = dataModel.getPlaceholderClass();
            }
        } else {
            dataModelState = null;
            dataModelDataModel = null;
        }
        // With a null model the adapters still run and receive null for the placeholder class,
        // state and list.
        if ((dirtyFlags & 0x19) != 0) {
            BindingAdapters.bindPlaceholderHolder(this.placeholderLayout, dataModelPlaceholderClass);
        }
        if ((dirtyFlags & 0x17) != 0) {
            BindingAdapters.bindRecyclerViewData(this.recyclerView, dataModelState, dataModelDataModel);
        }
        if ((dirtyFlags & 0x13) != 0) {
            BindingAdapters.bindSmartRefreshStatus(this.refreshLayout, dataModelState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
