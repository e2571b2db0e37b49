/*
 * Network-error placeholder inflating item_placeholder_network_error and exposing its retry
 * button.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class NetworkErrorHolder extends BasePlaceholderLayout {
    public NetworkErrorHolder(Context context) {
        super(context);
    }

    public CommonTextView retryBtn;

    public CommonTextView getRetryBtn() {
        return this.retryBtn;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The inflated layout is already a child when bindViews runs, so findViewById on this
        // reaches it.
        this.retryBtn = findViewById(R.id.item_placeholder_network_error_btn_retry);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_network_error;
    }
}
