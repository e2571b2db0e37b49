/*
 * Welcome dialog shown before login that offers close, SSO login and MC connect login, each of
 * which reports to the LoginDialogManager. Its scroll view is clipped to rounded corners with the
 * bottom 10 dp cut off. Whenever the window gains focus, the scroll view's height is capped to the
 * screen height minus the status and navigation bars.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.dalrodor.library.common.widget.recycler.maxheight.MaxHeightScrollView;

import dialog.BaseDialog;

import statusbar.StatusBarBuilder;

import device.LoginDialogManager;

import app.util.DensityUtils;

public class WelcomePreLoginDialog extends BaseDialog implements View.OnClickListener {
    public final LoginDialogManager navigator;
    public MaxHeightScrollView scrollView;
    public ImageView closeImage;
    public View ssoLoginView;
    public View mcConnectView;

    public WelcomePreLoginDialog(Context context, LoginDialogManager navigator) {
        super(context);
        this.navigator = navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_welcome_pre_login;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initViews() {
        closeImage = findViewById(R.id.lib_widget_dialog_welcome_pre_login_img_close);
        ssoLoginView = findViewById(R.id.pre_login_home_ll_SSO_Login);
        mcConnectView = findViewById(R.id.pre_login_mc_connect);
        scrollView = findViewById(R.id.lib_widget_dialog_welcome_pre_login_scroll_view);
    }

    @Override
    public void bindListeners() {
        closeImage.setOnClickListener(this);
        ssoLoginView.setOnClickListener(this);
        mcConnectView.setOnClickListener(this);
        // Clips the scroll view to a rounded rectangle with the adapt_x11 corner radius, whose
        // bottom edge ends 10 dp short of the view's bottom.
        scrollView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(),
                        (view.getHeight() - DensityUtils.dp2px(context, 10.0F)),
                        getContext().getResources().getDimensionPixelSize(R.dimen.adapt_x11)
                );
            }
        });
        scrollView.setClipToOutline(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recomputed on every focus gain, for example a 2400 px screen minus an 80 px status bar
        // and a 120 px navigation bar gives a cap of 2200 px.
        if (hasFocus && scrollView != null) {
            int maxHeight = DensityUtils.getScreenHeight(getContext()) - DensityUtils.getStatusBarHeight(getContext()) - StatusBarBuilder.getNavigationBarHeight(getContext());
            scrollView.setMaxHeight(maxHeight);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button dismisses the dialog; the SSO and MC connect branches leave it
        // open and let the navigator act.
        if (v.getId() == R.id.lib_widget_dialog_welcome_pre_login_img_close) {
            dismiss();
            navigator.dispatchResult(WelcomePreLoginDialog.class);
        } else if (v.getId() == R.id.pre_login_home_ll_SSO_Login) {
            navigator.notifyLoggedIn();
        } else if (v.getId() == R.id.pre_login_mc_connect) {
            // The result class is dispatched before openLogin is called.
            navigator.dispatchResult(MCConnectLoginActivity.class);
            navigator.openLogin();
        }
    }
}
