/*
 * Binds a CommonDataModel to the placeholder, RecyclerView and SmartRefreshLayout through the
 * BindingAdapters helpers. setCommonData, or setVariable with id 19, stores the model, registers
 * it as observable slot 0 and sets dirty bit 0x1. Property changes come back through onFieldChange
 * and onModelChange as bits 0x2, 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings runs
 * after requestRebind, takes the bits and calls only the adapters whose mask overlaps them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velronex.companion.R;

public class ActivityMyRecipeBinding extends CommonListFragmentBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
      sViewsWithIds.put(R.id.activity_my_recipe_title_view, 4);
    }

  public final android.widget.RelativeLayout mboundView0;

  public ActivityMyRecipeBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-slot array: slot 0 is the root, slot 4 is the title view id from
    // sViewsWithIds, and slots 1 to 3 are found through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityMyRecipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.velronex.companion.widget.placeholder.PlaceholderLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout) bindings[1]
      , (com.velronex.companion.widget.titleView.TitleView) bindings[4]
      );
    this.placeholderLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x10 lies in all three adapter masks (0x19, 0x17
        // and 0x13), so the next pass rebinds every view.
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
      if (19 == variableId) {
        setCommonData((com.velronex.companion.model.CommonDataModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCommonData(com.velronex.companion.model.CommonDataModel CommonData) {
    // Registering under local field 0 routes the model's property callbacks to onFieldChange with
    // localFieldId 0.
    updateRegistration(0, CommonData);
    this.mCommonData = CommonData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChange((com.velronex.companion.model.CommonDataModel) object, fieldId);
    }
    return false;
  }
  // Marks the dirty bit that belongs to the changed property of the data model.
  public final boolean onModelChange(com.velronex.companion.model.CommonDataModel CommonData, int fieldId) {
    // Field 0 means the whole object changed and uses the same bit as replacing it; ids other than
    // 0, 38, 4 and 26 return false and leave the flags unchanged.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a change made during the bind sets
      // a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velronex.companion.model.CommonDataModel commonData = mCommonData;
    java.util.List<com.velronex.companion.model.RecipeViewModel> models = null;
    com.velronex.companion.model.LoadState state = null;
    java.lang.Class placeholderClass = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // With a null model these locals stay null, and the adapters below still run and receive
        // nulls.
        if (((dirtyFlags & 0x17L) != 0) && (commonData != null)) {
          // read commonData.dataModel
          models = commonData.getDataModel();
          // read commonData.state
          state = commonData.getState();
        }
        if (((dirtyFlags & 0x19L) != 0) && (commonData != null)) {
          // read commonData.placeholderClass
          placeholderClass = commonData.getPlaceholderClass();
        }
    }
    // For example, a field 26 change sets only 0x8. Since 0x8 & 0x19 is nonzero, the placeholder
    // is rebound, while 0x8 & 0x17 and 0x8 & 0x13 are zero, so the list and the refresh layout are
    // left alone.
    if ((dirtyFlags & 0x19L) != 0) {

      app.util2.BindingAdapters.bindPlaceholderHolder(this.placeholderLayout, placeholderClass);
    }
    if ((dirtyFlags & 0x17L) != 0) {

      app.util2.BindingAdapters.bindRecyclerViewData(this.recyclerView, state, models);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      app.util2.BindingAdapters.bindSmartRefreshStatus(this.refreshLayout, state);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
