/*
 * Login entry screen offering SSO login through the injected SsoLoginPresenter, MC Connect login
 * launched for a result, and a skip option behind a confirmation dialog. Intent extras decide
 * whether back is allowed and whether a successful login opens HomeActivity. Once the first layout
 * is done, an account alert panel is pushed out of view and springs in one second later. The close
 * button springs it back out. Both login paths end in loginSuccess, which routes on the user's
 * privacy and MC-account flags and the "sp_first_run" preference, then finishes.
 */
package com.velronex.companion.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.settings.DevicePairingActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.auth.UserSession;
import dialog.AppDialog;
import app.recipe3.RecipeListRepository;
import app.util.PreferenceUtils;
import app.util2.AnimationHelper;
import app.util2.AppNavigationUtils;
import app.util2.RxViewUtils;
import component.ActivityComponent;
import component.ActivityModule;
import device.LoginCallback;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import sso.SsoLoginPresenter;
import launcher.ActivityLauncher;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginHomeActivity extends BaseActivity {

    @Inject
    public SsoLoginPresenter loginPresenter;
    public ActivityLauncher dialogHelper;
    public LinearLayout ssoLoginLayout;
    public LinearLayout mcConnectLayout;
    public TitleView titleView;
    public CommonTextView contentText;
    public CommonTextView subContentText;
    public CommonTextView mcConnectTitleText;
    public CommonTextView mcConnectSubText;
    public CommonTextView mcPlusText;
    public CommonTextView skipButton;
    public ImageView closeAlertButton;
    public RelativeLayout accountAlertLayout;
    /**
     * Created only when the alert first animates in. hideAnimation reuses it for the slide-out.
     */
    public SpringAnimation slideAnimator;
    /**
     * Default true. It is overwritten from the intent extra in initView and forwarded to MC
     * Connect and privacy consent.
     */
    public boolean goHomeAfterLogin = true;
    /**
     * Passed to ActivityModule in initDagger, so the injected components can report success back
     * to this screen.
     */
    public final LoginCallback loginSuccessCallback = this::loginSuccess;
    /**
     * Read from the intent. When false, the title back icon is hidden and the back key is not
     * handled.
     */
    public boolean enableBack = true;

    @Override
    public void initDagger() {
        super.initDagger();
        ActivityComponent.builder()
                .activityModule(new ActivityModule(loginSuccessCallback))
                .appModule(activityComponent)
                .build()
                .injectLoginHome(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_home;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_login_home_title_view);
        ssoLoginLayout = findViewById(R.id.activity_login_home_ll_SSO_Login);
        mcConnectLayout = findViewById(R.id.activity_login_mc_connect);
        contentText = findViewById(R.id.activity_login_home_tv_content);
        subContentText = findViewById(R.id.activity_login_home_tv_sub_content);
        mcConnectTitleText = findViewById(R.id.activity_login_mc_connect_tv_content);
        mcPlusText = findViewById(R.id.activity_login_mc_plus_tv_content);
        mcConnectSubText = findViewById(R.id.activity_login_mc_connect_tv_sub_content);
        accountAlertLayout = findViewById(R.id.activity_login_home_rl_account_alert);
        closeAlertButton = findViewById(R.id.activity_login_home_img_close_account_alert);
        skipButton = findViewById(R.id.activity_login_home_tv_skip_login);
        TextView tipTitle = findViewById(R.id.activity_login_home_tv_tip_title);
        TextView tipSubtitle = findViewById(R.id.fragment_on_boarding_tv_bottom_tips);
        tipTitle.setText(R.string.have_a_mc_account);
        tipSubtitle.setText(R.string.mc_smart_require_a_lidl_account);
        // The HTML u tag renders the skip label underlined.
        skipButton.setText(
                Html.fromHtml("<u>" + getString(R.string.skip_for_now) + "</u>")
        );
        contentText.setText(getString(R.string.mc_smart));
        subContentText.setText(getString(R.string.login_with_lidl));
        mcConnectTitleText.setText(getString(R.string.mc_connect));
        mcPlusText.setText(getString(R.string.mc_plus));
        mcConnectSubText.setText(getString(R.string.login_with_mc_account));

        goHomeAfterLogin = this.getIntent().getBooleanExtra("key_login_successful_call_back_go_home_activity", true);

        enableBack = this.getIntent().getBooleanExtra("key_enable_back", true);
        titleView.setLeftIconVisibility(enableBack ? View.VISIBLE : View.GONE);

        boolean firstRun = (boolean) PreferenceUtils.getValue(getApplicationContext(), "sp_first_run", true);
        // Skip is hidden only when back is enabled and this is not the first run. For example,
        // first run with back enabled still shows it.
        skipButton.setVisibility(enableBack && !firstRun ? View.GONE : View.VISIBLE);

        initAnimation();
        dialogHelper = new ActivityLauncher(this);
    }

    public static RelativeLayout getAccountAlertLayout(LoginHomeActivity activity) {
        return activity.accountAlertLayout;
    }

    public static boolean isGoHomeAfterLogin(LoginHomeActivity activity) {
        return activity.goHomeAfterLogin;
    }

    public static void runStartAnimation(LoginHomeActivity activity) {
        activity.startAnimationDelayed();
    }

    public final void initAnimation() {
        // The listener removes itself, so the setup runs once. It waits for layout because
        // getHeight is 0 before then.
        accountAlertLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getAccountAlertLayout(LoginHomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A scrollY of minus the panel height shifts its content down by its full height,
                // out of view.
                getAccountAlertLayout(LoginHomeActivity.this).setScrollY(-getAccountAlertLayout(LoginHomeActivity.this).getHeight());
                runStartAnimation(LoginHomeActivity.this);
            }
        });
    }

    public final void startAnimationDelayed() {
        // The slide-in starts 1 s after the first layout.
        accountAlertLayout.postDelayed(this::animateAlertIn, 1000);
    }

    private void animateAlertIn() {
        // Springs scrollY from its current offset back to 0, bringing the panel fully into view.
        slideAnimator = AnimationHelper.createSpringAnimation(accountAlertLayout, DynamicAnimation.SCROLL_Y, accountAlertLayout.getScrollY(), 0f);
        slideAnimator.start();
    }

    @Override
    public void initListeners() {
        // All clicks are bound through RxViewUtils, and the close button runs hideAnimation.
        RxViewUtils.bindClick(skipButton, this::onSkipClicked);
        RxViewUtils.bindClick(ssoLoginLayout, this::onSsoLoginClicked);
        RxViewUtils.bindClick(closeAlertButton, this::hideAnimation);
        RxViewUtils.bindClick(mcConnectLayout, this::onMcConnectClicked);
    }

    @Override
    public void initTitleListener() {
        // The title back icon cancels the login, the same way the back key would when it is
        // enabled.
        titleView.setOnTitleLeftBtnClickListener(this::cancelLogin);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.lib_res_color_trans;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When back is disabled, super is skipped and false is returned, so the default back
            // handling never runs.
            return enableBack && super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void cancelLogin() {
        // Callers launching this screen for a result see RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public final void hideAnimation(View v) {
        // Made non-clickable first, so the panel does not take taps while it slides out.
        accountAlertLayout.setClickable(false);
        // Moves the panel from fully shown (0) to minus its height, mirroring the hidden start
        // offset.
        AnimationHelper.animateTo(slideAnimator, 0f, -accountAlertLayout.getHeight());
    }

    public final void onSkipClicked(View obj) {
        // Top button skips login, bottom button only closes the dialog. reshow is what displays
        // it.
        final AppDialog dialog = new AppDialog.AppDialogBuilder(this)
                .setImageRes(R.drawable.lib_res_svg_skip_login)
                .setTitle(getString(R.string.are_your_sure_to_skip_login))
                .setContent(getString(R.string.functions_will_be_limited))
                .setTopText(getString(R.string.skip).toUpperCase())
                .setBottomButtonText(getString(R.string.back).toUpperCase())
                .build();
        dialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                dialog.dismiss();
                // Skipping still reports RESULT_OK. It clears first-run, marks onboarding as
                // skipped, and opens HomeActivity only when goHomeAfterLogin is set.
                setResult(Activity.RESULT_OK);
                PreferenceUtils.putValue(LoginHomeActivity.this.getApplicationContext(), "sp_first_run", false);
                PreferenceUtils.putValue(LoginHomeActivity.this, "sp_skip_onboarding", true);
                if (isGoHomeAfterLogin(LoginHomeActivity.this)) {
                    startActivity(new Intent(LoginHomeActivity.this, HomeActivity.class));
                }
                finish();
            }

            @Override
            public void onBottomClick() {
                dialog.dismiss();
            }
        });

        dialog.reshow();
    }

    public final void onSsoLoginClicked(View obj) {
        // Success comes back through loginSuccessCallback, which was handed to ActivityModule.
        loginPresenter.startLogin();
    }

    public final void onMcConnectClicked(View obj) {
        Intent intent = new Intent(LoginHomeActivity.this, MCConnectLoginActivity.class);
        // Forwards the home flag, and the result is routed to onLoginResult.
        intent.putExtra("key_login_successful_call_back_go_home_activity", goHomeAfterLogin);
        dialogHelper.launchForResult(intent, this::onLoginResult);
    }

    @Override
    public void releaseResource() {
        // Cancels the slide animation and releases the presenter.
        AnimationHelper.cancelAnimation(slideAnimator);
        loginPresenter.release();
    }

    public final void loginSuccess() {
        activityComponent.getDialogManager().showToastWithDuration(R.drawable.lib_res_svg_msg_placeholder_done, CompanionApplication
                .getAppContext().getString(R.string.login_success_content), 1);
        GrpcClient.getInstance().scheduleStartGrpc();
        setResult(Activity.RESULT_OK);
        // Resets the cached recipe list to empty.
        RecipeListRepository.getInstance().getRecipes().setValue(new ArrayList<>());
        PreferenceUtils.putValue(CompanionApplication.getAppContext(), "sp_skip_onboarding", true);
        // Read before any write in this method, so it holds the value from before this login.
        boolean isFirstRun = (boolean) PreferenceUtils.getValue(
                CompanionApplication.getAppContext(),
                "sp_first_run", true
        );

        UserSessionEntity entity = UserSession.getInstance().getSession();
        // Users who have neither viewed privacy nor hold an MC account go to consent. show_pairing
        // carries the earlier first-run value.
        if (!entity.getUser().isPrivacyViewed() && !entity.getUser().isMcAccount()) {
            PreferenceUtils.putValue(getApplicationContext(), "sp_first_run", false);
            Bundle extras = new Bundle();
            extras.putBoolean("show_pairing", isFirstRun);
            extras.putBoolean("key_login_successful_call_back_go_home_activity", goHomeAfterLogin);
            AppNavigationUtils.startActivityWithLoginAndBundle(this, PrivacyPolicyConsentActivity.class, extras);
            finish();
            return;
        }
        // For example, a first run with privacy viewed and no MC account opens
        // DevicePairingActivity. A later run opens HomeActivity only when goHomeAfterLogin is
        // true. Every branch finishes this screen.
        if (isFirstRun) {
            PreferenceUtils.putValue(getApplicationContext(), "sp_first_run", false);
            Intent intent = entity.getUser().isMcAccount() ?
                    new Intent(this, HomeActivity.class) :
                    new Intent(this, DevicePairingActivity.class);
            startActivity(intent);
        } else if (goHomeAfterLogin) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    private void onLoginResult(ActivityResult activityResult) {
        // Only RESULT_OK from getResultCode() runs loginSuccess. Any other value leaves this screen open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            loginSuccess();
        }
    }
}
