/*
 * Pushes a magazine list model into a placeholder, a recycler view and a refresh layout, redrawing
 * only the views whose inputs changed. Setting the model, or a change the model reports, sets bits
 * in mDirtyFlags under a lock, and requestRebind schedules executeBindings. That method takes and
 * clears the bits and tests them against two masks: one drives the placeholder adapter, the other
 * the list and refresh-status adapters. The model is observed as local field 0, so replacing it
 * moves the change listener to the new object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.LoadState;

import app.util2.BindingAdapters;

public class MagazineListBindingImpl extends MagazineListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public MagazineListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all four views come from binding tags: slot 0 is the root, 1 the refresh
        // layout, 2 the recycler view and 3 the placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }
    public MagazineListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velronex.companion.widget.placeholder.PlaceholderLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.placeholderLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies in both masks of executeBindings, so the first pass binds
                // every view even before a model is set.
                mDirtyFlags = 0x8L;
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
        // 16: id of the magazine data variable
        if (16 == variableId) {
            setMagazineData((com.velronex.companion.model.MagazineDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMagazineData(@Nullable com.velronex.companion.model.MagazineDataModel MagazineData) {
        // Registers before assigning so the listener leaves the old model and attaches to the new
        // one; flag 0 lies in both masks, so a new model rebinds all three views.
        updateRegistration(0, MagazineData);
        this.magazineData = MagazineData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagazineData((com.velronex.companion.model.MagazineDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMagazineData(com.velronex.companion.model.MagazineDataModel MagazineData, int fieldId) {
        // 0: any property changed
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
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change arriving while views
            // are bound sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.velronex.companion.entity.magazine.MagazineEntity> dataModelDataModel = null;
        LoadState dataModelState = null;
        java.lang.Class dataModelPlaceholderClass = null;
        com.velronex.companion.model.MagazineDataModel magazineData = this.magazineData;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: dirty 0x4 gives 0x4 & 0xd = 0x4, so the placeholder class is read,
                // while 0x4 & 0xb = 0 skips state and list; dirty 0x2 does the reverse.
                if ((dirtyFlags & 0xdL) != 0) {

                        // A null model leaves class, state and list null, and those nulls are
                        // still handed to the adapters below.
                        if (magazineData != null) {
                            // read magazineData.placeholderClass
                            dataModelPlaceholderClass = magazineData.getPlaceholderClass();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (magazineData != null) {
                            // read magazineData.dataModel
                            dataModelDataModel = magazineData.getDataModel();
                            // read magazineData.state
                            dataModelState = magazineData.getState();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindPlaceholderHolder(this.placeholderLayout, dataModelPlaceholderClass);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindRecyclerViewData(this.recyclerView, dataModelState, dataModelDataModel);
            // State and list share one mask, so a state-only change also resubmits the current
            // list.
            BindingAdapters.bindSmartRefreshStatus(this.refreshLayout, dataModelState);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magazineData
        flag 1 (0x2L): magazineData.state
        flag 2 (0x4L): magazineData.placeholderClass
        flag 3 (0x8L): null
    flag mapping end*/
}
