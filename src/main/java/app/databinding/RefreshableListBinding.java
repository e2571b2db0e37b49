/*
 * Declares the views of a list screen: a SmartRefreshLayout, a RecyclerView and a
 * PlaceholderLayout. It also holds a bindable CommonDataModel, which subclasses store through
 * setDataModel and getDataModel reads back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {
  public final PlaceholderLayout placeholderLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /** The placeholder layout under the name the favourite recipes screen uses. */
  public final PlaceholderLayout placeholderView;

  @Bindable
  public CommonDataModel dataModel;

  public RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderLayout placeholderLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // Both placeholder fields point at the same view, so anything done through one shows through
    // the other.
    this.placeholderView = placeholderLayout;
  }

  public abstract void setDataModel(CommonDataModel dataModel);

  /**
   * Returns the field as stored; it is null until a model has been stored in it.
   */
  public CommonDataModel getDataModel() {
    return dataModel;
  }
}
