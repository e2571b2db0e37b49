/*
 * Confirmation dialog with an optional icon, a title, a message, a positive button and an optional
 * negative button, configured through a nested Builder. Each text can come from a string resource
 * id or a plain string, and initViews resolves each one, preferring the resource id whenever it is
 * non-zero. setListeners copies the Builder's callbacks into the dialog. Each button click reports
 * through either its own View listener or a shared multi-choice listener before dismissing.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CommonConfirmDialog extends BaseDialog {

    private ImageView imgIcon;
    private CommonTextView tvTitle, tvContent, tvPositive, tvNegative;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener;
    private View.OnClickListener positiveClickListener, negativeClickListener;
    private CommonConfirmDialog.Builder builder;

    public CommonConfirmDialog(Context context, CommonConfirmDialog.Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void initViews() {
        imgIcon = findViewById(R.id.lib_widget_dialog_common_confirm_img_icon);
        tvTitle = findViewById(R.id.lib_widget_dialog_common_confirm_tv_title);
        tvContent = findViewById(R.id.lib_widget_dialog_common_confirm_tv_content);
        tvPositive = findViewById(R.id.lib_widget_dialog_common_confirm_tv_positive);
        tvNegative = findViewById(R.id.lib_widget_dialog_common_confirm_tv_negative);
        // Zero means no icon was set, and the layout's default image is then kept.
        if (builder.resId != 0) {
            imgIcon.setImageResource(builder.resId);
        }
        // The resource id wins over the string: with both setResTitle(R.string.x) and
        // setTitle("Hi") called, the resource text is shown. With neither, the layout's text
        // stays.
        if (builder.resTitle != 0) {
            tvTitle.setText(context.getString(builder.resTitle));
        } else if (!TextUtils.isEmpty(builder.title)) {
            tvTitle.setText(builder.title);
        }

        if (builder.resContent != 0) {
            tvContent.setText(context.getString(builder.resContent));
        } else if (!TextUtils.isEmpty(builder.content)) {
            tvContent.setText(builder.content);
        }

        if (builder.resPositive != 0) {
            tvPositive.setText(context.getString(builder.resPositive));
        } else if (!TextUtils.isEmpty(builder.positive)) {
            tvPositive.setText(builder.positive);
        }

        // Negative is the only button whose visibility is decided here: it is shown only when some
        // negative text was supplied, otherwise it is GONE, leaving a single-button dialog.
        if (builder.resNegative != 0) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(context.getString(builder.resNegative));
        } else if (!TextUtils.isEmpty(builder.negative)) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(builder.negative);
        } else {
            tvNegative.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        // Callbacks are copied out of the Builder at this point, so listener changes made on the
        // Builder afterwards do not reach a dialog that is already set up.
        multiChoiceClickListener = builder.onMultiChoiceClickListener;
        negativeClickListener = builder.negativeClickListener;
        positiveClickListener = builder.positiveClickListener;

        tvPositive.setOnClickListener(this::onClickPositiveButton);
        tvNegative.setOnClickListener(this::onClickNegativeButton);
    }

    /**
     * A dedicated positive listener takes priority; the multi-choice listener is the fallback and
     * receives which 0, with isChecked always true. The dialog dismisses whether or not any
     * listener was set.
     */
    private void onClickPositiveButton(View v) {
        if (positiveClickListener != null) {
            positiveClickListener.onClick(v);
        } else if (multiChoiceClickListener != null) {
            multiChoiceClickListener.onClick(this, 0, true);
        }
        dismiss();
    }

    /**
     * Mirrors the positive path but reports which 1 to the multi-choice fallback, so one
     * multi-choice listener can tell the two buttons apart by that index.
     */
    private void onClickNegativeButton(View v) {
        if (negativeClickListener != null) {
            negativeClickListener.onClick(v);
        } else if (multiChoiceClickListener != null) {
            multiChoiceClickListener.onClick(this, 1, true);
        }
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_common_confrim;
    }

    /**
     * Collects the settings for one dialog, and each setter returns the Builder for chaining.
     * Unset ints stay 0 and unset strings stay null, which initViews reads as not supplied.
     */
    public static class Builder {

        private Context context;
        private int resId, resTitle, resContent, resPositive, resNegative;
        private String title, content, positive, negative;
        private View.OnClickListener positiveClickListener, negativeClickListener;
        private DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setResTitle(int resTitle) {
            this.resTitle = resTitle;
            return this;
        }

        public Builder setResContent(int resContent) {
            this.resContent = resContent;
            return this;
        }

        public Builder setResPositive(int resPositive) {
            this.resPositive = resPositive;
            return this;
        }

        public Builder setResNegative(int resNegative) {
            this.resNegative = resNegative;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegative(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder setPositiveClickListener(View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setNegativeClickListener(View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setOnMultiChoiceClickListener(DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
            this.onMultiChoiceClickListener = onMultiChoiceClickListener;
            return this;
        }

        /**
         * The new dialog keeps a reference to this Builder instead of copying it, so its values
         * are read later, when the views are set up.
         */
        public CommonConfirmDialog build() {
            return new CommonConfirmDialog(context, this);
        }
    }
}
