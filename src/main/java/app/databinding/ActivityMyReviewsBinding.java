/*
 * Maps the reviews screen layout: it passes the title view, refresh layout, RecyclerView, float-up
 * image and placeholder to BaseActivityMyReviewsBinding by slot. It accepts a CommonDataModel as
 * variable 5 and keeps its dirty bits under synchronized(this). Its executeBindings only clears
 * those bits and writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velronex.companion.R;
import com.velronex.companion.model.CommonDataModel;

public class ActivityMyReviewsBinding extends BaseActivityMyReviewsBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
      sViewsWithIds.put(R.id.activity_my_reviews_title_view, 1);
      sViewsWithIds.put(R.id.activity_my_reviews_refresh_layout, 2);
      sViewsWithIds.put(R.id.activity_my_reviews_recyclerview, 3);
      sViewsWithIds.put(R.id.activity_my_reviews_img_float_up, 4);
      sViewsWithIds.put(R.id.activity_my_reviews_placeholder_layout, 5);
    }

  public final android.widget.RelativeLayout mboundView0;

  public ActivityMyReviewsBinding(DataBindingComponent bindingComponent, View root) {
    // There are six slots: the root at 0 and the five ids from sViewsWithIds at 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityMyReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[4]
      , (com.velronex.companion.widget.placeholder.PlaceholderLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout) bindings[2]
      , (com.velronex.companion.widget.titleView.TitleView) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 keeps hasPendingBindings true until the next executeBindings clears the flags.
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
      // Only variable id 5 is accepted; any other id returns false and stores nothing.
      if (5 == variableId) {
        setModel((com.velronex.companion.model.CommonDataModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * This only keeps the reference: it registers no listener, sets no bit and requests no rebind.
   */
  public void setModel(com.velronex.companion.model.CommonDataModel Model) {
    this.mModel = Model;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChange((com.velronex.companion.model.CommonDataModel) object, fieldId);
    }
    return false;
  }
  public final boolean onModelChange(CommonDataModel Model, int fieldId) {
    // Only field 0 sets a bit (0x1); any other field id is reported as unhandled.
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
}
