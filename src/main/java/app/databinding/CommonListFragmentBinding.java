/*
 * Holds final references to the views of a layout with a placeholder, a recycler view, a
 * pull-to-refresh layout and a title view, each handed in once through the constructor, plus one
 * bindable data model. The model is read back through getCommonData, while storing it is left to a
 * subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public abstract class CommonListFragmentBinding extends ViewDataBinding {
  public final PlaceholderLayout placeholderLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleView titleView;

  @Bindable
  public CommonDataModel mCommonData;

  public CommonListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderLayout placeholderLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public CommonDataModel getCommonData() {
    return mCommonData;
  }

  /**
   * The getter only returns whatever a subclass last stored in mCommonData, so any rebind that
   * follows a new model is up to the implementing class.
   */
  public abstract void setCommonData(CommonDataModel commonData);
}
