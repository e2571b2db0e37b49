/*
 * Message dialog with a title, body, optional image and optional confirm and cancel buttons.
 * Settings are gathered in Builder, build hands the builder to a new dialog, and setListeners
 * copies them onto the views. Only the close icon dismisses on its own; confirm and cancel pass
 * the dialog to their OnDialogListener, which decides whether to dismiss it.
 */
package com.velronex.companion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Confirm/Cancel dialog
 */
public class OptionCancelDialog extends BaseDialog {
    /**
     * Holds every setting; read when setListeners binds the views.
     */
    private Builder builder;
    private ImageView imageView;
    private ImageView close;
    private CommonTextView title;
    private CommonTextView content;
    private CommonTextView confirm;
    private CommonTextView cancel;

    public OptionCancelDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_option_cancel;
    }

    @Override
    protected void initViews() {
        imageView = findViewById(R.id.lib_widget_option_cancel_img);
        close = findViewById(R.id.lib_widget_option_cancel_close);
        title = findViewById(R.id.lib_widget_option_cancel_title);
        content = findViewById(R.id.lib_widget_option_cancel_content);
        confirm = findViewById(R.id.lib_widget_option_cancel_confirm);
        cancel = findViewById(R.id.lib_widget_option_cancel_cancel);

    }

    @Override
    protected void setListeners() {
        close.setOnClickListener(v -> dismiss());
        title.setText(builder.title);
        content.setText(builder.content);
        // -1 means setImage was never called, so the layout's own image stays.
        if (builder.resId != -1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), builder.resId));
        }
        // A button is set up only when both its text and its listener were given; with either
        // missing it keeps the layout's text and gets no click handler.
        if (builder.confirmText != null && builder.confirmListener != null) {
            confirm.setText(builder.confirmText);
            // Passes this dialog so the callback can dismiss it.
            confirm.setOnClickListener(v -> builder.confirmListener.onClick(v, OptionCancelDialog.this));
        }
        if (builder.cancelText != null && builder.cancelListener != null) {
            cancel.setText(builder.cancelText);
            cancel.setOnClickListener(v -> builder.cancelListener.onClick(v, OptionCancelDialog.this));
        }
    }

    /**
     * Title and body are fixed at construction; the image and each button are optional, and
     * calling the same setter again overwrites the earlier value.
     */
    public static class Builder {
        private final Context context;

        private final String title;
        private final String content;

        private int resId = -1;
        private String confirmText;
        private OnDialogListener confirmListener;
        private String cancelText;
        private OnDialogListener cancelListener;

        public Builder(Context context, String title, String content) {
            this.context = context;
            this.title = title;
            this.content = content;
        }

        /**
         * Add image
         *
         * @param resId image
         * @return Builder
         */
        public Builder setImage(@DrawableRes int resId) {
            this.resId = resId;
            return this;
        }

        /**
         * set confirm button
         *
         * @param confirmText     text
         * @param confirmListener confirm button listener
         * @return Builder
         */
        public Builder setPositiveButton(String confirmText, OnDialogListener confirmListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * set cancel button
         *
         * @param cancelText     text
         * @param cancelListener cancel button listener
         * @return Builder
         */
        public Builder setNegativeButton(String cancelText, OnDialogListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }


        /**
         * Each call makes a new dialog that keeps this builder, so setter calls made before its
         * views are bound still change what it shows.
         */
        public OptionCancelDialog build() {
            return new OptionCancelDialog(this);
        }
    }


    /**
     * Button clicked callback
     */
    public interface OnDialogListener {
        /**
         * Implement the callback processing logic
         *
         * @param view   view
         * @param dialog call BaseDialog.dismiss();
         */
        void onClick(View view, Dialog dialog);
    }
}
