/*
 * A pre-login dialog with a close button and two login entry points. setListeners uses the views
 * that initViews finds, so initViews must run first. Either login entry hands control to the
 * injected presenter and then dismisses the dialog, while the close button only dismisses. The
 * scroll view is clipped to a rounded rectangle whose corner radius comes from a dimension
 * resource.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.velronex.companion.R;
import com.velronex.companion.presenter.WelcomeUserPresenter;
import com.velronex.companion.widget.dialog.BaseDialog;

public class WelcomePreLoginDialog extends BaseDialog implements View.OnClickListener {

    private final WelcomeUserPresenter welcomeUserPresenter;

    private ImageView imgClose;
    private View clMCSmartLogin, mcConnectLogin;

    private NestedScrollView scrollView;

    public WelcomePreLoginDialog(Context context, WelcomeUserPresenter welcomeUserPresenter) {
        super(context);
        this.welcomeUserPresenter = welcomeUserPresenter;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_welcome_pre_login_img_close);
        clMCSmartLogin = findViewById(R.id.activity_login_home_ll_SSO_Login);
        mcConnectLogin = findViewById(R.id.activity_login_mc_connect);
        scrollView = findViewById(R.id.lib_widget_dialog_welcome_pre_login_scroll_view);
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_welcome_pre_login;
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this::onClick);
        clMCSmartLogin.setOnClickListener(this::onClick);
        mcConnectLogin.setOnClickListener(this::onClick);
        // The outline is rebuilt from the view's current width and height. The setClipToOutline
        // call below is what makes the content follow it; the outline alone only shapes shadows.
        scrollView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getContext().getResources().getDimensionPixelSize(R.dimen.adapt_x11));
            }
        });
        scrollView.setClipToOutline(true);
    }

    /**
     * Dispatches on view id. On both login paths the presenter is called before dismiss. Any other
     * id falls through without effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_welcome_pre_login_img_close) {
            dismiss();
        } else if (v.getId() == R.id.activity_login_home_ll_SSO_Login) {
            welcomeUserPresenter.fetchFromIssuer();
            dismiss();
        } else if (v.getId() == R.id.activity_login_mc_connect) {
            welcomeUserPresenter.startMCConnectLogin();
            dismiss();
        }
    }
}
