/*
 * Shows a dialog that fills the screen over a transparent background, with an icon, a title and a
 * message from a layout, and spins the icon while it is shown. Builder collects the options, and
 * build() hands them to the constructor, which inflates the views, sets up the window and applies
 * cancelability in that order. show() starts an endless rotation on the icon and dismiss() cancels
 * it. A tap anywhere on the content goes to the builder's listener while the dialog is showing,
 * then dismisses it if it is cancelable.
 */
package com.dalrodor.library.common.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalrodor.library.common.widget.R;

/**
 * 进度条弹窗（已废弃）
 */
@Deprecated
public class TgiProgressDialog extends Dialog {

    /**
     * Holds every option; it is read during construction and again on each content click, so later
     * builder changes affect only the click handling.
     */
    private Builder mBuilder;

    private AppCompatImageView mIcon;

    private ObjectAnimator mObjectAnimator;

    private TgiProgressDialog(Builder builder) {
        this(builder, 0);
    }

    /**
     * Passing themeResId 0 lets Dialog fall back to its default theme.
     */
    private TgiProgressDialog(Builder builder, int themeResId) {
        super(builder.mContext, themeResId);
        mBuilder = builder;
        initViews();
        initWindow();
        setCancelable(mBuilder.mIsCancelable);
    }

    private void initViews() {
        View view = LayoutInflater.from(mBuilder.mContext).inflate(R.layout.dialog_tgi_progress_dialog, null);
        mIcon = view.findViewById(R.id.dialog_tgi_progress_dialog_iv_icon);
        TextView title = view.findViewById(R.id.dialog_tgi_progress_dialog_tv_title);
        TextView msg = view.findViewById(R.id.dialog_tgi_progress_dialog_tv_msg);

        // 0 means no icon was set, and the layout's own image is kept.
        if (mBuilder.mIconSrcId > 0) {
            mIcon.setImageDrawable(mBuilder.mContext.getResources().getDrawable(mBuilder.mIconSrcId, mBuilder.mContext.getTheme()));
        }
        // A null or empty title or message leaves the layout's text in place.
        if (!TextUtils.isEmpty(mBuilder.mTitle)) {
            title.setText(mBuilder.mTitle);
        }
        if (!TextUtils.isEmpty(mBuilder.mMsg)) {
            msg.setText(mBuilder.mMsg);
        }

        setContentView(view);

        // The listener runs only while the dialog is showing, but dismissal depends only on
        // mIsCancelable, so a non-cancelable dialog stays open after the listener runs.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onClick(v);
                    }
                }
                if (mBuilder.mIsCancelable) {
                    dismiss();
                }
            }
        });
    }

    private void initWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.TgiProgressDialogAnimationStyle);
        // The transparent background and MATCH_PARENT size let the inflated layout alone decide
        // what is visible across the whole screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        // A new animator is made on every show, replacing any earlier reference.
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        mObjectAnimator = ObjectAnimator.ofObject(mIcon, "rotation", new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Gives (end - start) * fraction degrees; with 0 and 359, fraction 0.5 gives
                // 179.5. Each turn takes 2000 ms at constant speed and repeats without end.
                return ((int) endValue - (int) startValue) * fraction;
            }
        }, 0, 359);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.setDuration(2000);
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mObjectAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check and reset make repeated dismiss calls harmless.
        stopProgressAnimation();
    }

    private void stopProgressAnimation() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }
    }

    public static class Builder {

        private Context mContext;

        private int mIconSrcId;
        private String mTitle;
        private String mMsg;

        /**
         * Cancelable unless setCancelable(false) is called.
         */
        private boolean mIsCancelable = true;

        private View.OnClickListener listener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIcon(@DrawableRes int iconSrcId) {
            mIconSrcId = iconSrcId;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String msg) {
            mMsg = msg;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mIsCancelable = cancelable;
            return this;
        }

        public Builder setOnClick(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Always builds with theme 0.
         */
        public TgiProgressDialog build() {
            return new TgiProgressDialog(this);
        }
    }
}
