/*
 * A LinearLayout that shows either a text title or an icon, takes the icon resource and title from
 * XML attributes, and can swap the icon for a loader image spun by an animation. The attribute
 * constructors run inflateView, readAttributes, initTitle and initIcon in that order, because the
 * init methods look up children of the inflated layout and use the values readAttributes stored.
 * The one-argument constructor runs none of them, so the view fields stay null and the other
 * methods need an attribute constructor.
 */
package com.velronex.companion.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ButtonView extends LinearLayout {

    public View rootView;
    public int iconResId;
    public String title;
    public CommonTextView titleView;
    public ImageView iconView;
    public Context context;
    public Animation loadingAnimation;

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
        readAttributes(attrs);
        initTitle();
        initIcon();
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
        readAttributes(attrs);
        initTitle();
        initIcon();
    }

    /**
     * show button title
     */
    public void stopLoading(){
        showTitle();
    }

    public void showTitle(){
        // Clearing the animation first stops the loader rotation started by setLoadingImg before
        // the icon is hidden.
        iconView.clearAnimation();
        titleView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
    }

    /**
     * read button icon and title
     *
     * @param attrs attribute
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray styleable = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonView);
        // Falls back to btn_add_white when no icon attribute is given; title is null when its
        // attribute is absent.
        iconResId = styleable.getResourceId(R.styleable.ButtonView_button_view_icon_img_res, R.drawable.btn_add_white);
        title = styleable.getString(R.styleable.ButtonView_button_view_title_string);
        styleable.recycle();
    }

    /**
     * init icon view
     */
    public final void initIcon() {
        iconView = findViewById(R.id.lib_widget_button_view_icon);
        iconView.setImageResource(iconResId);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * inflate view
     *
     * @param context context
     */
    public final void inflateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lib_widget_button_view, this);
        rootView = findViewById(R.id.lib_widget_button_view_fl_root_view);
    }

    /**
     * init title view
     */
    public final void initTitle() {
        titleView = findViewById(R.id.lib_widget_button_view_title);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    /**
     * res is an animation resource, not an image: the image is always the fixed loader drawable,
     * which replaces the iconResId image, and only initIcon sets that image again.
     */
    public void setLoadingImg(int res) {
        titleView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.drawable.loader_loader_white);
        loadingAnimation = AnimationUtils.loadAnimation(context,
                res);
        // The linear interpolator replaces whatever the resource or default set, so the animation
        // runs at a constant rate.
        loadingAnimation.setInterpolator(new LinearInterpolator());
        iconView.startAnimation(loadingAnimation);
    }

    /**
     * set title to button view
     */
    public void setTitleString(String title) {
        // Shows the given text without changing the title field read from the attributes.
        iconView.setVisibility(GONE);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

}
