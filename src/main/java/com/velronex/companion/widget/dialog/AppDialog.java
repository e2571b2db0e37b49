/*
 * Shows a card with an image, title, body text and one or two buttons, all configured through the
 * nested Builder. build passes the builder to the constructor, which only stores it. The views are
 * found and filled from it when BaseDialog's onCreate calls initViews, so builder changes made
 * after the dialog is first created never reach the screen. Button taps are routed by view id to a
 * combined two-method listener and then to a per-button listener. Each may be null, and every one
 * that is set is called.
 */
package com.velronex.companion.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.blur.RealtimeBlurView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class AppDialog extends BaseDialog implements View.OnClickListener {

    private Builder builder;
    private ImageView imgRes;
    private CommonTextView tvTitle;
    private CommonTextView tvContent;

    private ShadowLayout slTopShadowLayout;
    private CommonTextView topButton;
    private CommonTextView bottomButton;
    private RealtimeBlurView blurView;

    private OnItemClickListener onItemClickListener;
    private OnTopButtonClickListener onTopButtonClickListener;
    private OnBottomButtonClickListener onBottomButtonClickListener;

    /**
     * Returning false makes BaseDialog size the window to wrap its content and makes
     * ImmersionDialog skip its bar setup in show and dismiss.
     */
    @Override
    public boolean extendParentStatus() {
        return false;
    }

    public AppDialog(Builder builder) {
        super(builder.getContext());
        this.builder = builder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_app;
    }

    @Override
    protected void initViews() {
        imgRes = findViewById(R.id.lib_widget_dialog_app_img_res);
        tvTitle = findViewById(R.id.lib_widget_dialog_app_tv_title);
        tvContent = findViewById(R.id.lib_widget_dialog_app_tv_content);
        slTopShadowLayout = findViewById(R.id.lib_widget_dialog_app_top_btn_shadow_layout);
        topButton = findViewById(R.id.lib_widget_dialog_app_btn_top);
        bottomButton = findViewById(R.id.lib_widget_dialog_app_btn_bottom);
        blurView = findViewById(R.id.lib_widget_dialog_mc_blur_view);
        bindViewData();
    }

    /**
     * Reads the builder's values as they are at onCreate time; fields never set keep their Java
     * defaults of 0 or null.
     */
    private void bindViewData() {
        imgRes.setImageResource(builder.getImgRes());
        tvTitle.setText(builder.getTitle());
        tvContent.setText(builder.getContent());
        topButton.setText(builder.getTopBtnStr());
        bottomButton.setText(builder.getBottomBtnStr());

        // Single-button style hides only the bottom button, so the top button remains the sole
        // action.
        if (builder.isSingleButtonStyle) {
            bottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        topButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
    }

    /**
     * The combined listener runs before the button-specific one. Nothing here dismisses the
     * dialog, so it stays open unless a listener closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_app_btn_top) {
            if (onItemClickListener != null) {
                onItemClickListener.onClickTopButton();
            }
            if (onTopButtonClickListener != null) {
                onTopButtonClickListener.onClickTopButton();
            }
        } else if (v.getId() == R.id.lib_widget_dialog_app_btn_bottom) {
            if (onItemClickListener != null) {
                onItemClickListener.onClickBottomButton();
            }
            if (onBottomButtonClickListener != null) {
                onBottomButtonClickListener.onClickBottomButton();
            }
        }
    }

    /**
     * Closing and reopening a dialog that is already showing runs the ImmersionDialog dismiss and
     * show hooks again. onCreate and its view binding are not repeated for the same instance.
     */
    public void onShow() {
        if (isShowing()) {
            dismiss();
        }
        show();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTopButtonClickListener(OnTopButtonClickListener onTopButtonClickListener) {
        this.onTopButtonClickListener = onTopButtonClickListener;
    }

    /**
     * Stores the listener called after the combined listener when the bottom button is tapped,
     * replacing any earlier one.
     */
    public void setOnButtonButtonClickListener(OnBottomButtonClickListener onBottomButtonClickListener) {
        this.onBottomButtonClickListener = onBottomButtonClickListener;
    }

    public interface OnItemClickListener {
        void onClickTopButton();

        void onClickBottomButton();
    }

    public interface OnTopButtonClickListener {
        void onClickTopButton();
    }

    public interface OnBottomButtonClickListener {
        void onClickBottomButton();
    }

    /**
     * Plain value holder with chained setters; it performs no validation, and skipped setters
     * leave 0, null or false.
     */
    public static class Builder {
        private Context context;
        private int imgRes;
        private String title;
        private String content;
        private String topBtnStr;
        private String bottomBtnStr;
        private boolean isSingleButtonStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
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

        public Builder setTopBtnStr(String topBtnStr) {
            this.topBtnStr = topBtnStr;
            return this;
        }

        public Builder setBottomBtnStr(String bottomBtnStr) {
            this.bottomBtnStr = bottomBtnStr;
            return this;
        }

        public Builder setSingleButtonStyle(boolean singleButtonStyle) {
            this.isSingleButtonStyle = singleButtonStyle;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTopBtnStr() {
            return topBtnStr;
        }

        public String getBottomBtnStr() {
            return bottomBtnStr;
        }

        public boolean isSingleButtonStyle() {
            return isSingleButtonStyle;
        }

        /**
         * Each call makes a separate dialog that shares this builder's state.
         */
        public AppDialog build() {
            AppDialog dialog = new AppDialog(this);
            return dialog;
        }
    }

}
