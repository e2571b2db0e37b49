/*
 * Maps three id-only views into slots 1 to 3 of a four-slot bindings array, with the root layout
 * in slot 0, and hands them to the parent as typed views. With no variables, binding only toggles
 * one dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ReviewGroupItemBindingImpl extends ReviewGroupItemBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Every slot here must stay below the 4 passed to mapBindings, since the second constructor
   * reads slots 0 to 3.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.item_recipe_archived_review_group_item_line, 1);
    viewsWithIds.put(R.id.item_recipe_archived_review_group_item_content, 2);
    viewsWithIds.put(R.id.item_recipe_archived_review_group_item_arrow, 3);
  }
  // value field
  public long mDirtyFlags = -1L;

  public ReviewGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  public ReviewGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are registered, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the root with this binding first, then schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Accepts every id without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit makes hasPendingBindings false; no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
}
