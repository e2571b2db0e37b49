/*
 * Shows a login prompt whose title, body text, thumbnail visibility and full-screen flag come from
 * a Builder filled in by the caller. Builder.build only wraps the builder, and the views are
 * inflated and wired in onCreate. onCreate sizes the window to the full screen height and then
 * reads the builder's values into the views. The login click listener is read at that moment, so
 * setOnLoginListener must be called before the dialog is first shown for the button to respond.
 */
package com.velronex.companion.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalrodor.library.util.ScreenUtils;

public class LoginDialog extends ImmersionDialog {
    private TextView tvTitle;
    private TextView tvBody;
    private View loginBnt;
    private LinearLayout llClose;
    private ShadowLayout slLoginButton;
    private ImageView ivThumbnail;
    private View rootView;
    private View.OnClickListener onLoginListener;
    private Builder builder;

    protected LoginDialog(LoginDialog.Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public boolean extendParentStatus() {
        // Returns false when no builder is held; otherwise returns the value given to
        // Builder.setIsAdapt, which defaults to false.
        return builder != null && builder.isAdapt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_login, null);
        setContentView(rootView);
        // Window setup runs after setContentView so the transparent background and size apply to
        // the window that now holds the inflated layout.
        initWindow();
        initView(rootView);
    }

    public void setOnLoginListener(View.OnClickListener onLoginListener){
        this.onLoginListener=onLoginListener;
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The window spans the screen width and the full screen height from ScreenUtils, and
        // dimming behind it is cleared, so only the layout's own background shows.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeightFull(getContext());
        window.setAttributes(layoutParams);
    }

    private void initView(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_login_close_ll);
        slLoginButton = rootView.findViewById(R.id.lib_widget_dialog_login_shadow_layout);
        loginBnt = rootView.findViewById(R.id.lib_widget_dialog_login);
        tvTitle = rootView.findViewById(R.id.lib_widget_dialog_login_title);
        tvBody = rootView.findViewById(R.id.lib_widget_dialog_login_text_tv);
        ivThumbnail = rootView.findViewById(R.id.lib_widget_dialog_login_recipe_iv);

        // The listener is copied at creation time, so one set later is not attached, and a null
        // one leaves the button with no click action.
        loginBnt.setOnClickListener(onLoginListener);
        llClose.setOnClickListener(this::closeDialog);

        tvTitle.setText(builder.title);
        tvBody.setText(builder.bodyText);

        // Only the presence of a URL is checked here and no image is loaded, so callers fill the
        // view through getIvThumbnail. A null or empty URL hides the view with GONE so it takes no
        // space.
        if(TextUtils.isEmpty(builder.imageThumbnailUrl)){
            ivThumbnail.setVisibility(View.GONE);
        }else {
            ivThumbnail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the title and body are reapplied from the given builder, not the thumbnail. The views
     * exist only after onCreate, so call this once the dialog has been created.
     */
    public void refreshView(Builder builder){
        tvTitle.setText(builder.title);
        tvBody.setText(builder.bodyText);
    }

    /**
     * Returns null before onCreate has run.
     */
    public ImageView getIvThumbnail(){
        return ivThumbnail;
    }

    private void closeDialog(View view) {
        dismiss();
    }

    /**
     * Setters return nothing, so they are called one per statement rather than chained before
     * build.
     */
    public static class Builder{
        Context context;
        private String title;
        private String bodyText;
        private String imageThumbnailUrl;
        private boolean isAdapt = false;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getBodyText() {
            return bodyText;
        }

        public void setBodyText(String bodyText) {
            this.bodyText = bodyText;
        }

        public String getImageThumbnailUrl() {
            return imageThumbnailUrl;
        }

        public void setImageThumbnailUrl(String imageThumbnailUrl) {
            this.imageThumbnailUrl = imageThumbnailUrl;
        }

        public void setIsAdapt(boolean isAdapt) {
            this.isAdapt = isAdapt;
        }

        public LoginDialog build(){
            LoginDialog loginDialog = new LoginDialog(this);
            return loginDialog;
        }
    }

}
