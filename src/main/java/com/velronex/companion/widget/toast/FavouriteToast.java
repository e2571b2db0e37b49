/*
 * Centered toast with an image and a line of text taken from its own layout. onBindView looks up
 * the two views and onLayoutReady centers the toast. setContent and setImgRes use the views found
 * in onBindView, so they depend on that callback having run first.
 */
package com.velronex.companion.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import toast.BaseToast;

public class FavouriteToast extends BaseToast{

    private CommonTextView tvContent;

    private ImageView img;

    public FavouriteToast(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_layout_toast_favourite;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        img = view.findViewById(R.id.lib_widget_layout_toast_favourite_img);
        tvContent = (CommonTextView) view.findViewById(R.id.lib_widget_layout_toast_favourite_tv_content);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Centered with no x or y offset.
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setImgRes(int imgRes) {
        img.setImageResource(imgRes);
    }

    /**
     * Public wrapper that calls show from BaseToast.
     */
    public void onShow() {
        show();
    }

}
