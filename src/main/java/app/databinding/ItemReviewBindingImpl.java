/*
 * Binding for one review row, which holds the author line and includes a sub review layout.
 * Setting the review, or a change reported by the review entity, sets flag 0x1, and a full
 * invalidate sets 0x4. executeBindings then writes the author identifier into the content view and
 * passes the same review to the nested binding. It runs the nested binding's pending work at the
 * end of every pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velronex.companion.R;
import com.velronex.companion.entity.ReviewEntity;

public class ItemReviewBindingImpl extends BaseReviewBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      // There are five slots: 0 is the root, 1 the content text and 2 the included sub review
      // layout under the root. Slots 3 and 4 are the avatar and option images, found by id.
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
      sIncludes.setIncludes(0
          , new String[] {"item_sub_recipe_review"}
          , new int[] {2}
          , new int[] {R.layout.item_sub_recipe_review});
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.item_sub_recipe_review_img_reviewer_avatar, 3);
      sViewsWithIds.put(R.id.item_sub_recipe_review_img_review_option, 4);
    }

  public final android.widget.RelativeLayout mboundView0;

  public ItemReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two local fields: 0 is the review entity, registered in setReview, and 1 is the
    // nested sub review binding.
    super(bindingComponent, root, 2
      , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
      , (ReviewDetailBaseBinding) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      );
    this.contentView.setTag(null);
    setContainedBinding(this.subReview);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x5 mask of executeBindings, so a full invalidate reruns the author
        // and sub review bindings; the nested binding is invalidated as well.
        mDirtyFlags = 0x4L;
    }
    subReview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (subReview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (34 == variableId) {
        setReview((com.velronex.companion.entity.ReviewEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setReview(ReviewEntity Review) {
    // Registering slot 0 with the new review moves observation to it, so its property changes
    // arrive in onReviewChange and set 0x1 again.
    updateRegistration(0, Review);
    this.mReview = Review;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onReviewChange((com.velronex.companion.entity.ReviewEntity) object, fieldId);
      case 1 :
        return onSubReviewChange((ReviewDetailBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onReviewChange(ReviewEntity Review, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change in the nested binding sets 0x2, which is outside the 0x5 mask. It reruns none of this
   * row's own bindings; only the nested binding executes.
   */
  public final boolean onSubReviewChange(ReviewDetailBaseBinding SubReview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    subReview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velronex.companion.entity.ReviewEntity review = mReview;
    com.velronex.companion.entity.ReviewAuthorEntity reviewReviewAuthor = null;

    // With a null review the author stays null, and the nested binding is given null as its
    // review.
    if ((dirtyFlags & 0x5L) != 0) {



        if (review != null) {
          // read review.author
          reviewReviewAuthor = review.getAuthor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      app.review.ReviewBindingAdapters.bindReviewerIdentifier(this.contentView, reviewReviewAuthor);

      this.subReview.setReview(review);
    }
    executeBindingsOn(subReview);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
