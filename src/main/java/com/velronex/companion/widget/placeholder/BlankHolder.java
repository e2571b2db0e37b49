/*
 * Empty-state placeholder that inflates view_stub_blank and exposes its image and text views.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class BlankHolder extends BasePlaceholderLayout {
    public BlankHolder(Context context) {
        super(context);
    }

    public ImageView imageView;
    public CommonTextView commonTextView;

    public CommonTextView getCommonTextView() {
        return commonTextView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void bindViews(View view) {
        imageView = view.findViewById(R.id.view_stub_blank_placeholder_img);
        commonTextView = view.findViewById(R.id.view_stub_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stub_blank;
    }
}
