/*
 * Binds a layout that has no data variables. The constructor collects the seven views through
 * mapBindings, passes them to the parent in its parameter order and marks the binding dirty.
 * Because nothing is bound, executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange change no state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class HomeRecipeBindingImpl extends HomeRecipeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array; slots 1 to 6 come from this table, while slot 0
   * is the one the constructor casts to the card passed as shadowCard.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_home_recipe_poplar_view_all_cl, 1);
    sViewsWithIds.put(R.id.fragment_home_recipe_view_all_iv, 2);
    sViewsWithIds.put(R.id.item_view_all_recipe_img_shadow, 3);
    sViewsWithIds.put(R.id.fragment_home_recipe_poplar_text_view_all_tv, 4);
    sViewsWithIds.put(R.id.fragment_home_recipe_poplar_text_tv, 5);
    sViewsWithIds.put(R.id.fragment_home_recipe_view_all_tips_tv, 6);
  }

  // state
  public long mDirtyFlags = -1L;

  public HomeRecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover indices 0 to 6, matching the highest slot used in the ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public HomeRecipeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonTextView) bindings[5]
        , (CommonTextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[0]
        , (RoundImageView) bindings[2]
        , (CommonTextView) bindings[6]
        , (ImageView) bindings[3]
        );
    // The card's tag is cleared once mapping has read it, and setRootTag then ties the root view
    // to this binding.
    this.shadowCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
        // to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // This binding keeps no variables, so any id is answered with true and the value is dropped.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
