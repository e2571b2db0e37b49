/*
 * An image view that shows a spinning loading indicator. startLoading makes it visible and runs a
 * rotation animation, and stopLoading hides it and clears the animation. It starts hidden. When
 * registered as an observer on a Lifecycle, ON_PAUSE calls stopLoading.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velronex.companion.R;

import resources.ResourceUtils;

public class LoadingPlaceholderView extends AppCompatImageView implements LifecycleObserver {
    public Drawable loadingDrawable;
    public Animation loadingAnimation;

    public LoadingPlaceholderView(Context context) {
        this(context, null);
    }

    public LoadingPlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a view given no image through its attributes gets the default loading drawable.
        // Otherwise loadingDrawable stays null until setLoadingDrawable is called.
        if (getDrawable() == null) {
            loadingDrawable = ResourceUtils.getDrawable(context, R.drawable.lib_common_widget_drawable_ic_loading_daisy_red);
            setImageDrawable(loadingDrawable);
        }
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_res_anim_360_center_roate_3s);
        // A linear interpolator keeps the rotation at a constant speed instead of easing.
        LinearInterpolator interpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(interpolator);
        setVisibility(GONE);
    }

    public void startLoading() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (loadingAnimation != null) {
            startAnimation(loadingAnimation);
        }
    }

    public void setLoadingDrawable(Drawable drawable) {
        loadingDrawable = drawable;
        setImageDrawable(loadingDrawable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopLoading() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
        // hasEnded is false both while running and before the first start, so clearAnimation runs
        // in either case.
        if (loadingAnimation != null && !loadingAnimation.hasEnded()) {
            clearAnimation();
        }
    }
}
