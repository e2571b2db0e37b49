/*
 * Abstract base for review-row bindings: it holds six views handed in by a subclass constructor
 * and a bindable ReviewEntity, and leaves setReview to subclasses. ReviewCommentBinding implements
 * it by storing and observing the review and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.ReviewEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ReviewItemBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;
    public final ImageView thumbnailView;
    public final CommonTextView titleView;
    public final CommonTextView dateView;
    public final CommonTextView nameView;
    @Bindable
    public ReviewEntity mReview;
    public final CommonTextView bodyView;

    public ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout
        , ImageView thumbnailView
        , CommonTextView titleView
        , CommonTextView dateView
        , CommonTextView nameView
        , CommonTextView bodyView
    ) {
        // _localFieldCount is the number of observed objects the subclass tracks;
        // ReviewCommentBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.bodyView = bodyView;
    }
    /**
     * MyReviewItemBinding calls this on its included layout with the nested review, which can be
     * null, so implementations receive null as well.
     */
    public abstract void setReview(ReviewEntity Review);
}
