/*
 * Holds the reviews screen views that ActivityMyReviewsBinding takes from its bindings array and
 * passes in, together with the bindable CommonDataModel slot that the subclass writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public abstract class BaseActivityMyReviewsBinding extends ViewDataBinding {

  // variables
  @Bindable
  public CommonDataModel mModel;

  public final ImageView floatUpButton;

  public final PlaceholderLayout placeholderLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleView titleView;

  /**
   * The subclass casts the views before passing them. _localFieldCount is the number of observable
   * slots, which is 1 when ActivityMyReviewsBinding calls it.
   */
  public BaseActivityMyReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView floatUpButton
      , PlaceholderLayout placeholderLayout
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      , TitleView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatUpButton = floatUpButton;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

}
