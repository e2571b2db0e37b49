/*
 * Holds the views of a my-review row as final fields set once in the constructor, together with
 * the bindable review entity that a subclass binds through setReviewEntity. Four fields are extra
 * names pointing at views already stored under another name. currentReviewBinding is a nested
 * binding rather than a view. setMyReviewEntity only forwards to setReviewEntity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.MyReviewEntity;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Base for a group row of my reviews (item_my_recipe_info): the recipe, the current review with
 * its included layout, and the archived reviews button. reviewItemView, archivedButton,
 * contentText and expandButton are the names the review adapter uses for the same views.
 */
public abstract class MyReviewItemBindingBase extends ViewDataBinding {

    public final ImageView archivedArrow;
    public final ImageView currentArrow;
    public final RoundImageView recipeImage;
    public final RelativeLayout rootLayout;
    /**
     * Binding of an included layout; its views are reached through it, not through fields of this
     * class.
     */
    public final ReviewItemBinding currentReviewBinding;
    public final RelativeLayout archivedReviewsLayout;
    public final AppRatingBar ratingBar;
    public final CommonTextView messageView;
    public final CommonTextView archivedItemText;
    public final CommonTextView nameView;
    public final CommonTextView dateView;

    /**
     * These names reuse constructor arguments: reviewItemView is rootLayout, archivedButton is
     * archivedReviewsLayout and contentText is messageView.
     */
    public final RelativeLayout reviewItemView;
    public final RelativeLayout archivedButton;
    public final CommonTextView contentText;
    public final ImageView expandButton;

    /**
     * Nothing in this class reads or writes this field.
     */
    @Bindable
    public MyReviewEntity mReviewEntity;

    public MyReviewItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView archivedArrow
        , ImageView currentArrow
        , RoundImageView recipeImage
        , RelativeLayout rootLayout
        , ReviewItemBinding currentReviewBinding
        , RelativeLayout archivedReviewsLayout
        , AppRatingBar ratingBar
        , CommonTextView messageView
        , CommonTextView archivedItemText
        , CommonTextView nameView
        , CommonTextView dateView
    ) {
        // The three leading arguments go to ViewDataBinding; the eleven that follow are stored as
        // given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.archivedArrow = archivedArrow;
        this.currentArrow = currentArrow;
        this.recipeImage = recipeImage;
        this.rootLayout = rootLayout;
        this.currentReviewBinding = currentReviewBinding;
        this.archivedReviewsLayout = archivedReviewsLayout;
        this.ratingBar = ratingBar;
        this.messageView = messageView;
        this.archivedItemText = archivedItemText;
        this.nameView = nameView;
        this.dateView = dateView;
        this.reviewItemView = rootLayout;
        this.archivedButton = archivedReviewsLayout;
        this.contentText = messageView;
        // expandButton is currentArrow, not archivedArrow, so toggling it acts on the current
        // review's arrow.
        this.expandButton = currentArrow;
    }

    public abstract void setReviewEntity(MyReviewEntity reviewEntity);

    /**
     * Forwards unchanged, so both setter names end in the same subclass implementation.
     */
    public void setMyReviewEntity(MyReviewEntity reviewEntity) {
        setReviewEntity(reviewEntity);
    }
}
