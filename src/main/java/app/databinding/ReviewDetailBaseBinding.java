/*
 * Abstract base for review detail bindings: it keeps seven views and the bindable review entity,
 * and leaves setReview to a subclass that supplies the views and binds the review into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.ReviewEntity;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ReviewDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CommonTextView authorNameText;

    @NonNull
    public final CommonTextView reviewStatusView;

    @NonNull
    public final CommonTextView commentDateText;

    @NonNull
    public final CommonTextView commentTitleText;

    @NonNull
    public final CommonTextView messageText;

    @NonNull
    public final AppRatingBar ratingBar;

    @Bindable
    public ReviewEntity review;

    /**
     * Parameter order differs from the field order above: title, author name, status, date,
     * message, avatar, rating bar. A subclass that passes views in field order would assign them
     * to the wrong fields.
     */
    public ReviewDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, CommonTextView commentTitleText, CommonTextView authorNameText, CommonTextView reviewStatusView, CommonTextView commentDateText, CommonTextView messageText, ImageView avatarImage, AppRatingBar ratingBar) {
        super(bindingComponent, root, localFieldCount);
        this.commentTitleText = commentTitleText;
        this.authorNameText = authorNameText;
        this.reviewStatusView = reviewStatusView;
        this.commentDateText = commentDateText;
        this.messageText = messageText;
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
    }

    public abstract void setReview(@Nullable ReviewEntity review);

}
