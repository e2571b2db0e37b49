/*
 * Abstract base for a review item layout. It holds ten views: user name, date, content, reply,
 * like count, tag text, divider, images container, avatar and rating bar. It also holds a bindable
 * ReviewEntity slot. The constructor stores each view reference exactly as passed, in parameter
 * order, so a subclass must hand the views over in that same order. The code here does not read or
 * bind the entity to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.ReviewEntity;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemReviewBinding2 extends ViewDataBinding {
    @NonNull
    public final CommonTextView reviewUserName;
    @NonNull
    public final CommonTextView reviewDate;
    @NonNull
    public final CommonTextView reviewContent;
    @NonNull
    public final CommonTextView reviewReplyText;
    @NonNull
    public final CommonTextView reviewLikeCount;
    @NonNull
    public final CommonTextView reviewTagText;
    @NonNull
    public final View reviewDivider;
    @NonNull
    public final LinearLayout reviewImagesLayout;
    @NonNull
    public final ImageView reviewAvatar;
    @NonNull
    public final AppRatingBar reviewRatingBar;
    @Bindable
    public ReviewEntity mReviewEntity;

    public ItemReviewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTextView reviewUserName
        , CommonTextView reviewDate
        , CommonTextView reviewContent
        , CommonTextView reviewReplyText
        , CommonTextView reviewLikeCount
        , CommonTextView reviewTagText
        , View reviewDivider
        , LinearLayout reviewImagesLayout
        , ImageView reviewAvatar
        , AppRatingBar reviewRatingBar
    ) {
        // Passes the binding component, root view and observed-field count to the library base
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewUserName = reviewUserName;
        this.reviewDate = reviewDate;
        this.reviewContent = reviewContent;
        this.reviewReplyText = reviewReplyText;
        this.reviewLikeCount = reviewLikeCount;
        this.reviewTagText = reviewTagText;
        this.reviewDivider = reviewDivider;
        this.reviewImagesLayout = reviewImagesLayout;
        this.reviewAvatar = reviewAvatar;
        this.reviewRatingBar = reviewRatingBar;
    }
}
