/*
 * Retry placeholder inflating view_stub_retry, exposing its image, text and retry button views.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RetryHolder extends BasePlaceholderLayout {
    public ImageView imageView;
    public CommonTextView commonTextView;
    public CommonTextView retryButton;

    public CommonTextView getCommonTextView() {
        return commonTextView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public CommonTextView getRetryButton() {
        return retryButton;
    }

    public RetryHolder(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        imageView = view.findViewById(R.id.view_stub_retry_placeholder_img);
        commonTextView = view.findViewById(R.id.view_stub_retry_content);
        retryButton = view.findViewById(R.id.view_stub_retry_button);
    }

    public void updateButtonBackground(int id) {
        // Acts on the view tagged item_placeholder_button, which may differ from retryButton, and
        // does nothing when no view has that tag.
        if (getClickButton() != null)
            getClickButton().setBackground(getContext().getDrawable(id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stub_retry;
    }
}
