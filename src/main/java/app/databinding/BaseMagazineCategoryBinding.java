/*
 * Declares the binding for a magazine category item: it exposes the wrapping container view and
 * leaves storing the category to subclasses such as ItemMagazineCategoryBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.magazine.viewmodel.MagazineCategoryUIEntity;
import com.dalrodor.library.common.widget.layout.WarpLinearLayout;

public abstract class BaseMagazineCategoryBinding extends ViewDataBinding {

  // variables
  @Bindable
  public MagazineCategoryUIEntity mCategory;

  public final WarpLinearLayout container;

  public BaseMagazineCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , WarpLinearLayout container
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Each implementation decides whether assigning a category also triggers a rebind.
   */
  public abstract void setCategory(MagazineCategoryUIEntity Category);

}
