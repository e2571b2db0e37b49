/*
 * Base for the views PlaceholderLayout shows. The constructor inflates getLayoutId() into this
 * frame, looks up the optional tagged button and loading view, then calls bindViews so subclasses
 * can bind their own children.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velronex.companion.widget.LoadingPlaceholderView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class BasePlaceholderLayout extends FrameLayout {
    public CommonTextView clickButton;

    public CommonTextView getClickButton() {
        return this.clickButton;
    }

    public abstract int getLayoutId();

    public LoadingPlaceholderView loadingPlaceholderView;

    public LoadingPlaceholderView getLoadingPlaceholderView() {
        return this.loadingPlaceholderView;
    }

    public BasePlaceholderLayout(Context context) {
        super(context);
        // getLayoutId and bindViews run inside this constructor, before subclass field
        // initializers. A subclass field given an initializer would be reset after bindViews set
        // it.
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        addView(inflate);
        // findViewWithTag returns null when no view carries the tag, so getClickButton and
        // getLoadingPlaceholderView may return null.
        this.clickButton = (CommonTextView) findViewWithTag("item_placeholder_button");
        this.loadingPlaceholderView = (LoadingPlaceholderView) findViewWithTag("item_placeholder_loading");
        bindViews(inflate);
    }

    public void bindViews(View view) {
    }
}
