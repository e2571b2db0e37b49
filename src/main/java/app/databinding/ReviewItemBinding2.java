/*
 * Binds a ReviewEntity to a review list item: rating stars, the review's message and date, its
 * content, and the author name, date and avatar of the attached comment. setReview observes the
 * entity in slot 0 and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock and writes every bound view in one pass. Whether the comment is null
 * sets the visibility shared by the author-name, content and avatar views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.review.ReviewBindingAdapters;
import app.util2.BindingAdapters;
import com.velronex.companion.R;
import com.velronex.companion.entity.AuthorEntity;
import com.velronex.companion.entity.ReviewComment;
import com.velronex.companion.entity.ReviewEntity;

public class ReviewItemBinding2 extends ItemReviewBinding2{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The load-more text and the divider carry no binding tag and are placed by id at slots 8
        // and 9; nothing is bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_recipe_detail_tv_load_more, 8);
        sViewsWithIds.put(R.id.item_sub_my_recipe_review_divider, 9);
    }

    public ReviewItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 are tagged views, 8 and 9 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ReviewItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot numbers here run out of
        // sequence.
        super(bindingComponent, root, 1
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[8]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[1]
            );
        this.reviewDate.setTag(null);
        this.reviewContent.setTag(null);
        this.reviewReplyText.setTag(null);
        this.reviewLikeCount.setTag(null);
        this.reviewTagText.setTag(null);
        this.reviewImagesLayout.setTag(null);
        this.reviewAvatar.setTag(null);
        this.reviewRatingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit, included in the 0x3 mask below, so the first pass binds
                // every view.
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
        // Only variable id 34 is handled; other ids return false.
        if (34 == variableId) {
            setReview((ReviewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable ReviewEntity Review) {
        // Observes the entity in slot 0 so its notifications reach onFieldChange.
        updateRegistration(0, Review);
        this.mReviewEntity = Review;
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
                return onReviewFieldChanged((ReviewEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onReviewFieldChanged(ReviewEntity Review, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning all properties, triggers a rebind; other field changes of
            // the entity return false and are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together under the lock, so mid-pass notifications stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewEntity review = this.mReviewEntity;
        java.lang.String reviewCommentAuthorName = null;
        float reviewRating = 0;
        java.lang.String reviewCommentUpdatedAt = null;
        ReviewComment reviewComment = null;
        boolean reviewCommentNull = false;
        AuthorEntity reviewComment1 = null;
        java.lang.String reviewUpdatedAt = null;
        java.lang.String reviewMessage = null;
        int reviewCommentAvatarAndroidViewGONEViewVISIBLE = 0;

        // 0x3 is a new entity or full invalidation; every write below shares this one mask, so any
        // accepted change rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null review leaves the rating at 0 and the message, date and comment null.
                if (review != null) {
                    // read Review.rating
                    reviewRating = review.getRating();
                    // read Review.updatedAt
                    reviewUpdatedAt = review.getUpdatedAt();
                    // read Review.message
                    reviewMessage = review.getMessage();
                    // read Review.comment
                    reviewComment = review.getComment();
                }


                // The comment's date and author come from the comment itself, so with no comment
                // both stay null.
                if (reviewComment != null) {
                    // read Review.comment.updatedAt
                    reviewCommentUpdatedAt = reviewComment.getUpdatedAt();
                    // read Review.comment.author
                    reviewComment1 = reviewComment.getAuthor();
                }


                // read Review.comment == null
                reviewCommentNull = (reviewComment) == (null);
            // Bits 0x8 (comment null) and 0x4 (comment present) only record the branch within this
            // pass; neither changes what is read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewCommentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    // The author name stays null when either the comment or its author is null.
                    if (reviewComment1 != null) {
                        // read Review.comment.author.name
                        reviewCommentAuthorName = reviewComment1.getName();
                    }
            }
                // read Review.comment == null ? View.GONE : View.VISIBLE
                reviewCommentAvatarAndroidViewGONEViewVISIBLE = ((reviewCommentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The view named reviewDate receives the comment author's name. Below, reviewLikeCount
            // receives the review message, reviewReplyText the comment date and reviewTagText the
            // review date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDate, reviewCommentAuthorName);
            // Example: a review whose comment is null gives GONE for reviewDate, reviewContent and
            // reviewAvatar, while the message, review date and rating are still written.
            this.reviewDate.setVisibility(reviewCommentAvatarAndroidViewGONEViewVISIBLE);
            this.reviewContent.setVisibility(reviewCommentAvatarAndroidViewGONEViewVISIBLE);
            // bindReviewContent receives the whole entity, possibly null, rather than a single
            // field.
            ReviewBindingAdapters.bindReviewContent(this.reviewContent, review);
            ReviewBindingAdapters.bindDate(this.reviewReplyText, reviewCommentUpdatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewLikeCount, reviewMessage);
            ReviewBindingAdapters.bindDate(this.reviewTagText, reviewUpdatedAt);
            // loadCommentAvatar receives the comment object rather than the author, and gets null
            // when there is no comment.
            BindingAdapters.loadCommentAvatar(this.reviewAvatar, reviewComment);
            this.reviewAvatar.setVisibility(reviewCommentAvatarAndroidViewGONEViewVISIBLE);
            // setStar receives the float rating, which is 0 for a null review.
            this.reviewRatingBar.setStar(reviewRating);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
