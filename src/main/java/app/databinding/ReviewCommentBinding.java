/*
 * Binds one ReviewEntity to a review row: the review message plus, when the review has a comment,
 * the comment author's avatar and name and the comment's date. The review is the only observed
 * object (local field 0). setReview or a whole-object change sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings reads the comment and its author once and then applies every view update
 * together. The avatar, title and date views share a visibility that depends only on whether a
 * comment exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.entity.AuthorEntity;
import com.velronex.companion.entity.ReviewComment;
import com.velronex.companion.entity.ReviewEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.review.ReviewBindingAdapters;
import app.util2.BindingAdapters;

public class ReviewCommentBinding extends ReviewItemBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public ReviewCommentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 6 entries: 0 container root, 1 body, 2 thumbnail, 3 title, 4 name, 5
        // date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ReviewCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed review.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (CommonTextView) bindings[3]
            , (CommonTextView) bindings[5]
            , (CommonTextView) bindings[4]
            , (CommonTextView) bindings[1]
            );
        this.containerLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        // Field initializers ran first, so invalidateAll replaces the all-ones default with 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 34 is accepted; other ids return false.
        if (34 == variableId) {
            setReview((ReviewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(ReviewEntity Review) {
        // Registering as local field 0 moves the observer from any previous review to this one.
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
                return onChangeReviewEntity((ReviewEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (id 0) mark the binding dirty; other ids return false.
     */
    public final boolean onChangeReviewEntity(ReviewEntity ReviewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewEntity reviewEntity = mReview;
        // Bits 0x1 and 0x2 both lead to a full recompute, because every view reads from the same
        // review.
        long reviewEntityDirtyFlags = dirtyFlags & 0x3L;
        int reviewEntityCommentVisibility = 0;
        String reviewEntityCommentAuthorName = null;
        // The comment stays null when the review is null, and that null drives the hidden state
        // below.
        ReviewComment reviewEntityComment = null;
        String reviewEntityMessage;
        String reviewEntityCommentUpdatedAt;

        if (reviewEntityDirtyFlags != 0) {
            if (reviewEntity != null) {
                reviewEntityComment = reviewEntity.getComment();
                reviewEntityMessage = reviewEntity.getMessage();
            } else {
                reviewEntityComment = null;
                reviewEntityMessage = null;
            }

            AuthorEntity reviewEntityCommentAuthor;
            // A null comment makes both the comment date and the author null, and a null author
            // leaves the author name null.
            if (reviewEntityComment != null) {
                reviewEntityCommentUpdatedAt = reviewEntityComment.getUpdatedAt();
                reviewEntityCommentAuthor = reviewEntityComment.getAuthor();
            } else {
                reviewEntityCommentUpdatedAt = null;
                reviewEntityCommentAuthor = null;
            }

            boolean reviewEntityCommentNull = (reviewEntityComment) == (null);

            if (reviewEntityDirtyFlags != 0) {
                if (reviewEntityCommentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (reviewEntityCommentAuthor != null) {
                reviewEntityCommentAuthorName = reviewEntityCommentAuthor.getName();
            }
            // comment views are hidden when the review has no comment
            if (reviewEntityCommentNull) {
                // 8 is View.GONE. With a comment present the value keeps its initial 0
                // (View.VISIBLE).
                reviewEntityCommentVisibility = 8;
            }
        } else {
            reviewEntityCommentAuthorName = null;
            reviewEntityMessage = null;
            reviewEntityCommentUpdatedAt = null;
        }
        // For example, a review without a comment gives visibility 8, a null author name and a
        // null date, so thumbnail, title and date are hidden while bodyView still receives the
        // message. A comment with a null author keeps those views visible with a null title.
        if ((dirtyFlags & 0x3) != 0) {
            // loadCommentAvatar receives the comment object itself, which may be null.
            BindingAdapters.loadCommentAvatar(this.thumbnailView, reviewEntityComment);
            this.thumbnailView.setVisibility(reviewEntityCommentVisibility);
            TextViewBindingAdapter.setText(this.titleView, reviewEntityCommentAuthorName);
            this.titleView.setVisibility(reviewEntityCommentVisibility);
            this.dateView.setVisibility(reviewEntityCommentVisibility);
            ReviewBindingAdapters.bindReviewContent(this.dateView, reviewEntity);
            ReviewBindingAdapters.bindDate(this.nameView, reviewEntityCommentUpdatedAt);
            TextViewBindingAdapter.setText(this.bodyView, reviewEntityMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
