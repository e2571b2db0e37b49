/*
 * Holds the views and the bindable magazine list model for a refreshable list screen with a
 * placeholder, a list and a refresh layout. The constructor stores the three views and points
 * placeholderView at the very same object as placeholderLayout, so both fields always refer to one
 * view. Subclasses supply setMagazineData, and setDataModel and getDataModel are aliases that go
 * through that setter and read the same field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.MagazineDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public abstract class MagazineListBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** The placeholder layout under the name the favourite magazines screen uses. */
  @NonNull
  public final PlaceholderLayout placeholderView;

  @Bindable
  public MagazineDataModel magazineData;

  public MagazineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderLayout placeholderLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderLayout;
  }

  public abstract void setMagazineData(@Nullable MagazineDataModel magazineData);

  @Nullable
  public MagazineDataModel getMagazineData() {
    return magazineData;
  }

  /**
   * Calls the abstract setter rather than assigning the field, so the subclass's listener
   * registration and dirty marking still run.
   */
  public void setDataModel(@Nullable MagazineDataModel dataModel) {
    setMagazineData(dataModel);
  }

  @Nullable
  public MagazineDataModel getDataModel() {
    return magazineData;
  }
}
