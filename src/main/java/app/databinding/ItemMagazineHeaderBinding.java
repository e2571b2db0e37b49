/*
 * Abstract binding for a magazine header row that holds its check box and the bound header entity;
 * the subclass implements setHeader to store the entity and refresh the row.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.magazine.viewmodel.MagazineHeaderUIEntity;

public abstract class ItemMagazineHeaderBinding extends ViewDataBinding {

  // variables
  @Bindable
  public MagazineHeaderUIEntity mHeader;

  public final CheckBox checkBox;

  public ItemMagazineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkBox
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setHeader(MagazineHeaderUIEntity Header);

}
