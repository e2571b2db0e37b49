/*
 * Holds the single recycler view of a related-magazine layout and a bindable magazine entity,
 * which is public and written by the subclass setter; nothing in this class reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.widget.BetterRecyclerView;

public abstract class MagazineRelatedBinding extends ViewDataBinding {
  @NonNull
  public final BetterRecyclerView recyclerView;

  @Bindable
  public MagazineEntity magazine;

  public MagazineRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
