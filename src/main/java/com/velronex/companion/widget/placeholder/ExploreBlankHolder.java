/*
 * Empty-state placeholder for view_stub_explore_blank, exposing its image, content text and action
 * text views.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ExploreBlankHolder extends BasePlaceholderLayout {
    public ExploreBlankHolder(Context context) {
        super(context);
    }

    public ImageView imageView;
    public CommonTextView tvActionView;
    public CommonTextView tvContentView;

    public ImageView getImageView() {
        return imageView;
    }

    public CommonTextView getTvActionView() {
        return tvActionView;
    }

    public CommonTextView getTvContentView() {
        return tvContentView;
    }

    /**
     * These setters only replace the stored references; the view hierarchy is left unchanged.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setTvActionView(CommonTextView tvActionView) {
        this.tvActionView = tvActionView;
    }

    public void setTvContentView(CommonTextView tvContentView) {
        this.tvContentView = tvContentView;
    }

    @Override
    public void bindViews(View view) {
        imageView = view.findViewById(R.id.view_stub_explore_blank_img);
        tvContentView = view.findViewById(R.id.view_stub_explore_blank_content);
        tvActionView = view.findViewById(R.id.view_stub_explore_blank_confirm_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stub_explore_blank;
    }
}
