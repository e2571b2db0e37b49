/*
 * Shows a full-screen rating prompt and reports the chosen star count to a listener set on its
 * Builder. onCreate inflates the layout, sizes the window, then wires the close and submit
 * controls. Submit stays disabled until the rating bar first reports a change. Submitting passes
 * the last rating to the listener, if one is set, and dismisses the dialog; closing dismisses
 * without reporting.
 */
package com.velronex.companion.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.util.ScreenUtils;
import com.dalrodor.library.util.glide.GlideUtils;

public class RatingDialog extends ImmersionDialog {
    private ImageView ivImageView;
    private TextView tvSubmitButton;
    private ShadowLayout slShadowLayout;
    private LinearLayout llClose;
    private RatingBar rbRatingBar;
    private View rootView;
    /**
     * Holds the last rating from the bar, truncated to an int; it stays 0 until the bar reports a
     * change.
     */
    private int ratingNum = 0;

    private Builder builder;

    public RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_rating, null);
        setContentView(rootView);
        initWindow();
        initView(rootView);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeightFull(getContext());
        window.setAttributes(layoutParams);
    }

    private void initView(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_rating_close_ll);
        tvSubmitButton = rootView.findViewById(R.id.lib_widget_dialog_rating_submit_tv);
        rbRatingBar = rootView.findViewById(R.id.lib_widget_dialog_rating_bar_rb);
        slShadowLayout = rootView.findViewById(R.id.lib_widget_dialog_rating_submit_sl);
        ivImageView = rootView.findViewById(R.id.lib_widget_dialog_rating_iv);

        llClose.setOnClickListener(this::closeDialog);
        slShadowLayout.setOnClickListener(this::submitRating);

        // Submit starts disabled so a rating can only be sent after the user has changed the bar
        // at least once.
        slShadowLayout.setEnabled(false);
        rbRatingBar.setOnRatingChangeListener(rating -> {
            // The cast drops the fraction, so a rating of 3.5 is reported as 3.
            ratingNum = (int) rating;
            slShadowLayout.setEnabled(true);
        });
    }

    private void submitRating(View view) {
        // A missing listener is tolerated: the dialog still dismisses without reporting.
        if (builder.onRatingSubmitListener != null) {
            builder.onRatingSubmitListener.onRatingSubmit(ratingNum);
        }
        dismiss();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    public void setImageViewUrl(String url){
        // The image view exists only after onCreate, so a call made before the dialog is created
        // is ignored rather than failing.
        if (ivImageView != null) {
            GlideUtils.getInstance(getContext()).loadCircleImg(url, ivImageView);
        }
    }

    public static class Builder {
        private Context context;
        private OnRatingSubmitListener onRatingSubmitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setOnRatingSubmitListener(OnRatingSubmitListener onRatingSubmitListener) {
            this.onRatingSubmitListener = onRatingSubmitListener;
        }

        public RatingDialog build() {
            RatingDialog ratingDialog = new RatingDialog(this);
            return ratingDialog;
        }
    }

    public interface OnRatingSubmitListener {
        void onRatingSubmit(int ratingNum);
    }
}
