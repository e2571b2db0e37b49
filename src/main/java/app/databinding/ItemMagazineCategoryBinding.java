/*
 * Maps a magazine category list item, with the root LinearLayout at slot 0 and the
 * WarpLinearLayout container at slot 1. It accepts a MagazineCategoryUIEntity as variable 1 and
 * keeps its dirty bits under synchronized(this). executeBindings only clears those bits, so this
 * class stores the category but writes it into no view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velronex.companion.R;

public class ItemMagazineCategoryBinding extends BaseMagazineCategoryBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
      sViewsWithIds.put(R.id.item_magazine_category_category_container, 1);
    }

  public final android.widget.LinearLayout mboundView0;

  public ItemMagazineCategoryBinding(DataBindingComponent bindingComponent, View root) {
    // There are two slots: the root at 0 and the container id from sViewsWithIds at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemMagazineCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dalrodor.library.common.widget.layout.WarpLinearLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 keeps hasPendingBindings true until executeBindings runs.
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
      // Only variable id 1 is accepted; any other id returns false and stores nothing.
      if (1 == variableId) {
        setCategory((com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCategory(com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity Category) {
    // Only the reference is kept: no listener is registered for slot 0 and no bit is set.
    this.mCategory = Category;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCategoryChange((com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity) object, fieldId);
    }
    return false;
  }
  public final boolean onCategoryChange(com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity Category, int fieldId) {
    // Field 0 means the whole entity changed and sets 0x1; any other field id returns false.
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
    // Clears every pending bit under the lock without touching any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
