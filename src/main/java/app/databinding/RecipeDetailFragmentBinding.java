/*
 * Holds typed, final references to the views of a recipe detail screen, together with a bindable
 * view model field. The single constructor hands the root and the local field count to
 * ViewDataBinding, then stores each view argument in the field of the same name. Two extra fields,
 * contentView and portionLayout, are aliases that point at the objects also stored in thumbIcon
 * and headLayout. The class has no binding logic of its own: it neither reads mViewModel nor
 * writes to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velronex.companion.model.RecipeDetailViewModel;
import com.velronex.companion.widget.ExpandFrameLayout;
import com.velronex.companion.widget.ExtendCheckBox;
import com.velronex.companion.widget.InterceptFrameLayout;
import com.velronex.companion.widget.tab.ScrollableTabLayout;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

/**
 * Abstract, so only a subclass can construct it, and that subclass must supply every view.
 */
public abstract class RecipeDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ExpandFrameLayout expandLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Holds the same object as contentView, so a change made through either field affects the same
     * view.
     */
    @NonNull
    public final ImageView thumbIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final CommonTextView captionText;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final ShadowLayout topShadowLayout;

    @NonNull
    public final CommonTextView durationText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ShadowLayout bottomShadowLayout;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Holds the same object as portionLayout; layout changes through either name act on one view.
     */
    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppRatingBar ratingBar;

    @NonNull
    public final ExtendCheckBox favouriteCheckBox;

    @NonNull
    public final CommonTextView ratingText;

    @NonNull
    public final CommonTextView authorText;

    @NonNull
    public final LinearLayout stepsLayout;

    @NonNull
    public final CommonTextView timeText;

    @NonNull
    public final LinearLayout servingsLayout;

    @NonNull
    public final CommonTextView difficultyText;

    @NonNull
    public final CommonTextView caloriesText;

    @NonNull
    public final CommonTextView footerText;

    @NonNull
    public final CommonTextView tipText;

    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final CommonTextView labelOneText;

    @NonNull
    public final CommonTextView labelTwoText;

    @NonNull
    public final CommonTextView labelThreeText;

    @NonNull
    public final CommonTextView unitText;

    @NonNull
    public final ScrollableTabLayout tabLayout;

    @NonNull
    public final NotMoveViewPager viewPager;

    /**
     * Also a plain View, like divider.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CommonTextView noteText;

    @NonNull
    public final CommonTextView emptyText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final InterceptFrameLayout interceptLayout;

    @NonNull
    public final Toolbar toolbar;

    // the same views under the names the recipe detail activity also uses
    @NonNull
    public final ImageView contentView;

    /**
     * Assigned from the headLayout argument rather than from a parameter of its own, so it can
     * never refer to a different view than headLayout.
     */
    @NonNull
    public final LinearLayout portionLayout;

    @Bindable
    public RecipeDetailViewModel mViewModel;

    /**
     * Parameter order follows neither the field order nor any grouping, and many parameters share
     * a type. A subclass that swaps two ImageView or CommonTextView arguments still compiles but
     * wires the wrong views, so each argument has to be matched to its parameter name.
     */
    public RecipeDetailFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView coverImage, LinearLayout detailLayout,
        CommonTextView captionText, CommonTextView durationText, LinearLayout headLayout,
        CommonTextView titleText, CommonTextView subtitleText, CoordinatorLayout coordinatorLayout,
        ExpandFrameLayout expandLayout, ExtendCheckBox favouriteCheckBox, ImageView backIcon,
        ImageView shareIcon, ShadowLayout topShadowLayout, CommonTextView ratingText,
        LinearLayout infoLayout, LinearLayout stepsLayout, ShadowLayout bottomShadowLayout,
        CommonTextView authorText, LinearLayout servingsLayout, NestedScrollView scrollView,
        FrameLayout overlayFrame, ImageView thumbIcon, CommonTextView timeText, AppBarLayout appBar,
        InterceptFrameLayout interceptLayout, AppRatingBar ratingBar, CommonTextView difficultyText,
        CommonTextView caloriesText, RelativeLayout headerLayout, ImageView arrowIcon,
        ImageView playIcon, CommonTextView footerText, Space spacer, ScrollableTabLayout tabLayout,
        ImageView topIcon, FrameLayout containerFrame, CommonTextView tipText, Toolbar toolbar,
        ConstraintLayout rootConstraint, CommonTextView labelOneText, CommonTextView labelTwoText,
        CommonTextView labelThreeText, View divider, NotMoveViewPager viewPager, View bottomDivider,
        ImageView bottomIcon, CommonTextView unitText, CommonTextView noteText, ImageView leftIcon,
        ImageView rightIcon, CommonTextView emptyText) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and is set exactly once below, in declaration order, whatever the
        // parameter order.
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.overlayFrame = overlayFrame;
        this.scrollView = scrollView;
        this.rootConstraint = rootConstraint;
        this.headerLayout = headerLayout;
        this.expandLayout = expandLayout;
        this.coverImage = coverImage;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.thumbIcon = thumbIcon;
        this.arrowIcon = arrowIcon;
        this.playIcon = playIcon;
        this.captionText = captionText;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.topShadowLayout = topShadowLayout;
        this.durationText = durationText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomShadowLayout = bottomShadowLayout;
        this.detailLayout = detailLayout;
        this.headLayout = headLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.ratingBar = ratingBar;
        this.favouriteCheckBox = favouriteCheckBox;
        this.ratingText = ratingText;
        this.authorText = authorText;
        this.stepsLayout = stepsLayout;
        this.timeText = timeText;
        this.servingsLayout = servingsLayout;
        this.difficultyText = difficultyText;
        this.caloriesText = caloriesText;
        this.footerText = footerText;
        this.tipText = tipText;
        this.divider = divider;
        this.containerFrame = containerFrame;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.unitText = unitText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bottomDivider = bottomDivider;
        this.noteText = noteText;
        this.emptyText = emptyText;
        this.spacer = spacer;
        this.interceptLayout = interceptLayout;
        this.toolbar = toolbar;
        // Both aliases reuse arguments already stored above, so no extra parameters are needed and
        // the aliases always match thumbIcon and headLayout.
        this.contentView = thumbIcon;
        this.portionLayout = headLayout;
    }
}
