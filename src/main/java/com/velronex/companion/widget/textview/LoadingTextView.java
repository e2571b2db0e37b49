/*
 * A relative-layout widget that switches between a spinning loading image and a recipe-count
 * label. The constructor inflates the layout, shows the default label text and prepares a linear
 * rotation. showLoading and setRecipeCount flip which of the two children is visible.
 * startAnimation and stopAnimation separately run or clear the rotation on the image, so callers
 * pair showLoading with startAnimation themselves.
 */
package com.velronex.companion.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class LoadingTextView extends RelativeLayout {
    public CommonTextView showRecipeText;
    public ImageView loadingImage;
    public Animation rotateAnimation;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // the children just added.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_view_loading_text, this, true);
        showRecipeText = loadingView.findViewById(R.id.layout_view_loading_text_tv_show_recipe);
        loadingImage = loadingView.findViewById(R.id.layout_view_loading_text_img_loading);
        showRecipeText.setText(R.string.explore_page_filtering_dialog_show_recipe);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_res_anim_360_center_roate_3s);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at constant speed rather than easing at its
        // start and end.
        rotateAnimation.setInterpolator(lin);
    }

    public void stopAnimation() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

    public void startAnimation() {
        // Cancelling a rotation that has already started makes each call begin the spin again from
        // its start.
        if (rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        }
        loadingImage.startAnimation(rotateAnimation);
    }

    public void showLoading() {
        if (loadingImage.getVisibility() != VISIBLE) {
            loadingImage.setVisibility(VISIBLE);
        }
        if (showRecipeText.getVisibility() != GONE) {
            showRecipeText.setVisibility(GONE);
        }
    }

    public void setRecipeCount(int recipeCount) {
        if (showRecipeText.getVisibility() != View.VISIBLE) {
            showRecipeText.setVisibility(View.VISIBLE);
        }
        if (loadingImage.getVisibility() != GONE) {
            loadingImage.setVisibility(GONE);
        }
        // A negative count, for example -1, falls back to the generic label, while zero or more is
        // formatted into the dynamic string, so 0 still shows a number.
        if (recipeCount >= 0) {
            String showRecipeString = String.format(getContext().getString(R.string.show_recipes_with_dynamic_number), recipeCount);
            showRecipeText.setText(showRecipeString);
        } else {
            showRecipeText.setText(R.string.explore_page_filtering_dialog_show_recipe);
        }
    }
}
