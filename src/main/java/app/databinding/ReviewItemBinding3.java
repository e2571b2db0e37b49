/*
 * Fills a review row from a ReviewEntity: the star rating, the review message and its date, plus a
 * reply section built from review.comment. The reply's author name, avatar and author-name view
 * are hidden with View.GONE when there is no comment. setReview registers the review in observable
 * slot 0 and marks it dirty, and executeBindings reads the review and its comment in one pass,
 * writing every view whenever bit 0x1 or 0x2 is set. From the review's own callbacks, only a
 * notification with field id 0 causes a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.review.ReviewBindingAdapters;
import app.util2.BindingAdapters;

public class ReviewItemBinding3 extends ReviewDetailBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ReviewItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root RelativeLayout at 0 and, at 1 to 7, the seven views handed to the
        // base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReviewItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setReview uses for the review object. The seven views go to
        // the base constructor in its parameter order, so these indexes must stay in step with it.
        super(bindingComponent, root, 1
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[1]
            );
        this.commentTitleText.setTag(null);
        this.authorNameText.setTag(null);
        this.reviewStatusView.setTag(null);
        this.messageText.setTag(null);
        this.commentDateText.setTag(null);
        this.avatarImage.setTag(null);
        this.ratingBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets bit 0x2, which is enough because the only mask tested is
                // 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the review; any other id returns false.
        if (34 == variableId) {
            setReview((com.velronex.companion.entity.ReviewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable final com.velronex.companion.entity.ReviewEntity Review) {
        // Registration in slot 0 routes the review's change callbacks into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Review);
        this.review = Review;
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
                return onReviewChanged((com.velronex.companion.entity.ReviewEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onReviewChanged(com.velronex.companion.entity.ReviewEntity Review, int fieldId) {
        // Only field id 0 marks the review dirty. A notification for any single property returns
        // false, so the row keeps its old values until the review is notified as a whole, set
        // again through setReview, or invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so an update arriving during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewUpdatedAt = null;
        java.lang.String reviewMessage = null;
        int commentTitleTextViewVISIBLEViewGONE = 0;
        com.velronex.companion.entity.ReviewComment reviewGetComment = null;
        float reviewGetRating = 0f;
        java.lang.String reviewGetCommentUpdatedAt = null;
        boolean reviewGetCommentViewGONEViewVISIBLE = false;
        com.velronex.companion.entity.AuthorEntity reviewGetCommentGetAuthor = null;
        java.lang.String reviewGetCommentGetAuthorGetName = null;
        com.velronex.companion.entity.ReviewEntity review = this.review;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null review, every read keeps its default: no comment, null texts and
                // rating 0, so the reply views end up hidden.
                if (review != null) {
                    // read review.updatedAt
                    reviewUpdatedAt = review.getUpdatedAt();
                    // read review.comment
                    reviewGetComment = review.getComment();
                    // read review.message
                    reviewMessage = review.getMessage();
                    // read review.rating
                    reviewGetRating = review.getRating();
                }
                // Comment fields are read only when a comment exists; updatedAt and author stay
                // null otherwise.
                if (reviewGetComment != null) {
                    // read review.comment.updatedAt
                    reviewGetCommentUpdatedAt = reviewGetComment.getUpdatedAt();
                    // read review.comment.author
                    reviewGetCommentGetAuthor = reviewGetComment.getAuthor();
                }
                // read (review.comment) == (null)
                reviewGetCommentViewGONEViewVISIBLE = (reviewGetComment) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (reviewGetCommentViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read review.comment.author.name
                reviewGetCommentGetAuthorGetName = ((reviewGetCommentGetAuthor) != null) ? (reviewGetCommentGetAuthor.getName()) : (null);
                // read ((review.comment) == (null)) ? (8) : (0)
                commentTitleTextViewVISIBLEViewGONE = ((reviewGetCommentViewGONEViewVISIBLE) ? (8) : (0));
        }
        // One visibility value drives commentTitleText, authorNameText and avatarImage, so the
        // three always show or hide together: 0 when a comment exists, 8 when it does not.
        if ((dirtyFlags & 0x3L) != 0) {

            // commentTitleText.setText(review.comment.author.name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTitleText, reviewGetCommentGetAuthorGetName);
            // commentTitleText.setVisibility(((review.comment) == (null)) ? (8) : (0));
            this.commentTitleText.setVisibility(commentTitleTextViewVISIBLEViewGONE);
            // authorNameText.setVisibility(((review.comment) == (null)) ? (8) : (0));
            this.authorNameText.setVisibility(commentTitleTextViewVISIBLEViewGONE);
            // bindReviewContent receives the whole review, so what authorNameText shows is decided
            // there rather than by the reads above; it runs after that view's visibility has
            // already been set.
            ReviewBindingAdapters.bindReviewContent(this.authorNameText, review);
            // reviewStatusView gets the comment's date and commentDateText the review's own date;
            // the first is null whenever the review has no comment.
            ReviewBindingAdapters.bindDate(this.reviewStatusView, reviewGetCommentUpdatedAt);
            // messageText.setText((review.message));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, reviewMessage);
            ReviewBindingAdapters.bindDate(this.commentDateText, reviewUpdatedAt);
            // The avatar loader is given the comment object itself, which is null when there is no
            // reply; in that case the view is also set to GONE right after.
            BindingAdapters.loadCommentAvatar(this.avatarImage, reviewGetComment);
            // avatarImage.setVisibility(((review.comment) == (null)) ? (8) : (0));
            this.avatarImage.setVisibility(commentTitleTextViewVISIBLEViewGONE);
            // ratingBar.setStar((review.rating));
            this.ratingBar.setStar(reviewGetRating);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
