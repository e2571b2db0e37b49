/*
 * Connects the review header layout's five views to their fields without binding any data. There
 * is no variable to set and nothing is observed, and executeBindings only clears the single dirty
 * bit. Callers reach the views found once at construction through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class RecipeReviewHeaderBindingImpl extends RecipeReviewHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 are found by layout id; slot 0, the root container, needs no id entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_header_review_rating_container, 1);
    sViewsWithIds.put(R.id.fragment_recipe_review_rating_bar, 2);
    sViewsWithIds.put(R.id.fragment_recipe_review_tv_total_rating_number, 3);
    sViewsWithIds.put(R.id.item_header_review_tv_total_reviews, 4);
  }

  public RecipeReviewHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 5 is the slot count, covering the root and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public RecipeReviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed objects, consistent with onFieldChange returning false for every change.
    super(bindingComponent, root, 0
        , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.velronex.companion.widget.InterceptFrameLayout) bindings[1]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
        );
    // Only the root view's tag is cleared; the four id-mapped views keep theirs.
    this.ratingContainer.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view takes a value, so binding only clears the pending bit set by invalidateAll, after
    // which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/
}
