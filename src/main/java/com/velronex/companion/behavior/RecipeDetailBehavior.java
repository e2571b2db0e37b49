/*
 * Restyles the recipe detail toolbar and nearby buttons according to how far the toolbar sits
 * below the status bar. On each dependent change, onDependentViewChanged looks up the views once,
 * turns the toolbar's top into a progress value clamped to 0..1, and fades the floating
 * open-recipe and operation views by it. It then switches between two styles: a white toolbar with
 * grey icons and dark status bar text at progress 0, and a transparent toolbar with white icons
 * and a transparent status bar above 0. The transparent flag makes each switch run only when the
 * side of 0 changes.
 */
package com.velronex.companion.behavior;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.velronex.companion.R;

import java.util.Objects;

import app.util.DensityUtils;

import statusbar.StatusBarBuilder;

/**
 * Manage RecipeDetailActivity App Bar
 */
public class RecipeDetailBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private final static float MIN = 0.0F;
    private final static float MAX = 1.0F;

    /**
     * Status bar height in pixels, read once in init and subtracted from the toolbar top.
     */
    private int statusHeight = 0;

    private boolean initialized = false;

    private CheckBox favouriteView;
    private ConstraintLayout toolbarChild;
    private Toolbar toolbar;
    private ImageView shareView;
    private View editView;
    private View floatOpenRecipeView;

    /**
     * True initially and after the white style is applied, false after the transparent style. The
     * first call at progress 0 therefore changes nothing.
     */
    private boolean transparent = true;

    /**
     * 修改透明度
     *
     * @param color color
     * @param alpha alpha
     * @return int
     */
    private int changeAlpha(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int curAlpha = Color.alpha(color);
        // Scales the existing alpha and keeps RGB: alpha 200 with factor 0.5 becomes 100.
        int newAlpha = (int) ((float) curAlpha * alpha);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * Relies on the coordinator's first child holding, as its own first child, a ViewGroup whose
     * child at index 1 is the Toolbar. Reordering that layout breaks the Toolbar cast in init.
     */
    private View findToolbar(CoordinatorLayout parent) {
        // in collapsing toolbar
        ViewGroup toolbarChild = (ViewGroup) ((ViewGroup) parent.getChildAt(0))
                .getChildAt(0);
        // According to toolbar subscript
        return toolbarChild.getChildAt(1);
    }

    /**
     * Lookups run on the first call only. The favourite and share views are searched inside the
     * toolbar's child view, and the others from the coordinator.
     */
    private void init(CoordinatorLayout parent) {
        if (!initialized) {
            statusHeight = DensityUtils.getStatusBarHeight(parent.getContext());
            toolbar = (Toolbar) findToolbar(parent);
            toolbarChild = toolbar.findViewById(R.id.activity_recipe_detail_toolbar_child_view);
            favouriteView = toolbarChild.findViewById(R.id.activity_recipe_detail_favorite_button_cb);
            shareView = toolbarChild.findViewById(R.id.activity_recipe_detail_share_button_iv);
            editView = parent.findViewById(R.id.activity_recipe_detail_operation);
            floatOpenRecipeView = parent.findViewById(R.id.activity_recipe_detail_share_float_button);
        }
        initialized = true;
    }

    /**
     * Clamps to 0..1 and snaps anything above 0.95 to 1: -0.2 becomes 0, 0.5 stays, and 0.97 and
     * 1.4 become 1.
     */
    private float percentCheck(float percent) {
        if (percent < MIN) {
            percent = 0.0F;
        } else {
            percent = Math.min(percent, MAX);
        }
        if (percent > 0.95F) {
            percent = MAX;
        }
        return percent;
    }

    /**
     * Scales and fades together, so the icon shrinks as it disappears.
     */
    private void setFavouriteView(float percent) {
        favouriteView.setScaleY(percent);
        favouriteView.setScaleX(percent);
        favouriteView.setAlpha(percent);

    }

    /**
     * A view tagged "disable" keeps its alpha and visibility untouched.
     */
    private void setFloatOpenRecipe(float percent) {
        if (floatOpenRecipeView.getTag().equals("disable")) {
            return;
        }
        floatOpenRecipeView.setAlpha(percent);
        // Below 0.3 the view is made INVISIBLE, so it stops taking touches. At 0.3 and above it is
        // VISIBLE again with the same alpha.
        if (percent < 0.3F) {
            if (floatOpenRecipeView.getVisibility() != View.INVISIBLE) {
                floatOpenRecipeView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (floatOpenRecipeView.getVisibility() != View.VISIBLE) {
                floatOpenRecipeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same 0.3 cutoff as the floating view, without the tag check.
     */
    private void setOperationRecipe(float percent) {
        editView.setAlpha(percent);
        if (percent < 0.3F) {
            if (editView.getVisibility() != View.INVISIBLE) {
                editView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (editView.getVisibility() != View.VISIBLE) {
                editView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scales and fades the share icon and applies the same 0.3 visibility cutoff.
     */
    private void setShareView(float percent) {
        shareView.setScaleY(percent);
        shareView.setScaleX(percent);
        shareView.setAlpha(percent);
        if (percent < 0.3F) {
            if (shareView.getVisibility() != View.INVISIBLE) {
                shareView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (shareView.getVisibility() != View.VISIBLE) {
                shareView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the side icons at 0.3 or below and the white ones above. Both are swapped only when
     * the share icon's constant state differs, so repeated calls in the same band leave the views
     * alone, and the favourite background follows the share comparison.
     */
    private void setToolbarIcon(Context context, float percent) {
        Drawable favouriteDrawable;
        if (percent <= 0.3F) {
            favouriteDrawable = ContextCompat.getDrawable(context, R.drawable.lib_res_selector_side_favourite);
        } else {
            favouriteDrawable = ContextCompat.getDrawable(context, R.drawable.lib_res_selector_img_favourite);
        }

        Drawable shareDrawable;

        if (percent <= 0.3F) {

            shareDrawable = ContextCompat.getDrawable(context, R.drawable.lib_res_recipe_detail_title_share);
        } else {

            shareDrawable = ContextCompat.getDrawable(context, R.drawable.lib_res_recipe_detail_title_share_white);
        }

        if (favouriteDrawable != null && shareDrawable != null &&
                !Objects.equals(shareView.getDrawable().getConstantState(), shareDrawable.getConstantState())) {

            shareView.setImageDrawable(shareDrawable);
            favouriteView.setBackground(favouriteDrawable);
        }
    }

    /**
     * Above 0.5 the white arrow is chosen, otherwise the grey one. The icon is replaced only when
     * its constant state differs, and a toolbar without a navigation icon keeps none.
     */
    private void setToolbarNavigationIcon(Context context, float percent) {
        Drawable navigationDrawable = toolbar.getNavigationIcon();
        Drawable drawable;
        if (percent > 0.5F) {
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_left_white);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_left);
        }
        if (navigationDrawable != null && drawable != null &&
                !Objects.equals(navigationDrawable.getConstantState(), drawable.getConstantState())) {
            toolbar.setNavigationIcon(drawable);
        }
    }

    public RecipeDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ImageView child, @NonNull View dependency) {
        init(parent);

        // getDimension returns pixels, matching the pixel toolbar top.
        float originHeight = parent.getResources().getDimension(R.dimen
                .adapt_x242);

        // With a status bar of 60 px and a height of 600 px, a toolbar top of 360 gives (360 - 60)
        // / 600 = 0.5, inverted to 0.5. A top of 660 gives 1, inverted to 0, which selects the
        // white style.
        float percent = ((float) toolbar.getTop() - (float) statusHeight) / originHeight;
        percent = 1F - percent;
        percent = percentCheck(percent);
        // These fades run on every call, before the style check can return early.
        setFloatOpenRecipe(percent);
        setOperationRecipe(percent);

        if (percent <= 0F) {
            if (transparent) {
                return false;
            }
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_svg_arrow_grey_left));
            favouriteView.setBackground(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_selector_side_favourite));

            shareView.setImageDrawable(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_recipe_detail_title_share));

            // Casting the context to Activity requires the coordinator to be inflated with an
            // activity context.
            StatusBarBuilder.registerColor(((Activity) parent.getContext()).getClass(),
                    R.color.lib_res_color_white);
            StatusBarBuilder.with((Activity) parent.getContext())
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.lib_res_color_white)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true)
                    .init();
            transparent = true;
        } else {
            if (!transparent) {
                return false;
            }
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_svg_arrow_left_white));
            favouriteView.setBackground(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_selector_img_favourite));

            shareView.setImageDrawable(ContextCompat.getDrawable(parent.getContext(),
                    R.drawable.lib_res_recipe_detail_title_share_white));

            StatusBarBuilder.registerColor(((Activity) parent.getContext()).getClass(),
                    R.color.lib_res_color_trans);
            StatusBarBuilder.with((Activity) parent.getContext())
                    .transparentStatusBar()
                    .navigationBarColor(R.color.lib_res_color_white)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(false)
                    .init();
            transparent = false;
        }

        // True is returned only on calls that apply a style.
        return true;
    }
}
