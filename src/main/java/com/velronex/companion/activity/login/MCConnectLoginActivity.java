/*
 * Signs a user in with an email and password, or hands off to a single sign-on flow through the
 * create-account link. The base class drives setup through getLayout, initDagger, initView and
 * initListeners, and the handlers bound in initListeners use views that initView looks up, so
 * initView has to run first. Both text fields report back through the ElementListener callbacks,
 * which enable the login button only while both fields hold text and let the keyboard's done
 * action submit. A successful password login saves the session, flags cached screens for refresh
 * and finishes with RESULT_OK, while the sign-on path returns through authorizationCallback into
 * loginSuccess, which routes to privacy consent or device pairing. An alert banner springs into
 * view after the first layout and animates back out when its close image is tapped.
 */
package com.velronex.companion.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.onboarding.forgotpassword.InputForgotPasswordActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.settings.DevicePairingActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.MCConnectLoginModel;
import com.velronex.companion.widget.tab.RichEditTextLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import javax.inject.Inject;

import app.util.PreferenceUtils;

import app.auth.SessionRefresher;
import app.auth.UserSession;

import app.recipe2.FavouriteActions;

import app.recipe3.LiveDataCache;

import app.util2.AnimationHelper;
import app.util2.AppNavigationUtils;
import app.util2.Helpers;
import app.util2.RxViewUtils;

import component.ActivityComponent;
import component.ActivityModule;

import device.AuthorizationCallback;

import api.ApiClient;
import http.ResponseCallback;

import app.callback.ApiCallbackWrapper;

import sso.SsoLoginPresenter;

/**
 * Login by MC Connect account
 */
public class MCConnectLoginActivity extends BaseActivity implements RichEditTextLayout.ElementListener {
    /**
     * Set by Dagger during initDagger; the create-account click calls startLogin on it.
     */
    @Inject
    protected SsoLoginPresenter authorizationPresenter;

    private TitleView titleView;
    private RichEditTextLayout rtlEmailAddress;
    private RichEditTextLayout rtlPassword;
    private ShadowLayout slLogin;
    private CommonTextView ctForgotPassword;
    private CommonTextView ctCreateAccount;
    private CommonTextView ctTips;
    private RelativeLayout rlAccountAlert;
    private ImageView imgAccountAlert;
    /**
     * Stays null until the delayed task in startAnimationDelayed runs, then hideAnimation reuses
     * it to reverse the banner.
     */
    private SpringAnimation springAnimation;

    @Override
    public int getLayout() {
        return R.layout.activity_mc_connect_login;
    }

    @Override
    public void initDagger() {
        super.initDagger();
        // The ActivityModule receives authorizationCallback, which is how a sign-on result reaches
        // loginSuccess; as a field initialiser it is already set when the object is constructed.
        ActivityComponent.builder()
                .activityModule(new ActivityModule(authorizationCallback))
                .appModule(activityComponent)
                .build()
                .injectMCConnectLogin(this);
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::backListener);
        rtlEmailAddress.setElementListener(this);
        rtlPassword.setElementListener(this);
        // Login and create-account clicks go through a network check first, while forgot-password
        // and the alert close button do not.
        RxViewUtils.bindClickWithNetworkCheck(slLogin, this::loginListener);
        RxViewUtils.bindClick(ctForgotPassword, this::forgotPasswordListener);
        RxViewUtils.bindClickWithNetworkCheck(ctCreateAccount, this::createLidlAccountListener);
        RxViewUtils.bindClick(imgAccountAlert, this::hideAnimation);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_login_mc_connect_title_view);
        rtlEmailAddress = findViewById(R.id.activity_login_mc_connect_email);
        rtlPassword = findViewById(R.id.activity_login_mc_connect_password);
        slLogin = findViewById(R.id.activity_mc_connect_sl);
        ctForgotPassword = findViewById(R.id.activity_login_mc_connect_forgot_password);
        ctCreateAccount = findViewById(R.id.activity_login_mc_connect_create_lidl_account);
        ctTips = findViewById(R.id.activity_login_mc_connect_tip);
        rlAccountAlert = findViewById(R.id.activity_login_mc_connect_account_alert);
        imgAccountAlert = findViewById(R.id.activity_login_mc_connect_img_close_account_alert);

        // Wrapping the string in u tags and parsing it with Html.fromHtml is what underlines both
        // links.
        ctForgotPassword.setText(Html.fromHtml("<u>" + getString(R.string.mc_connect_forgot_password) + "</u>"));
        ctCreateAccount.setText(Html.fromHtml("<u>" + getString(R.string.mc_connect_create_lidl_account) + "</u>"));
        initTipView();
        initShadowLayout();
        initAnimation();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.lib_res_color_gray_f8f8f8;
    }

    @Override
    public void onActionNextInvoke(CommonEditText editText, String editHint) {
        // Focus moves only when the hint matches the email field's hint string and the email holds
        // text, so a next action from the password field, or with an empty email, leaves focus
        // where it is.
        if (getString(R.string.email_address).equals(editHint) && !TextUtils.isEmpty(rtlEmailAddress.getEditContent())) {
            rtlPassword.clearEditFocus();
            rtlPassword.requestEditFocus();
        }
    }

    @Override
    public void onActionDoneInvoke(CommonEditText editText, String editHint) {
        // Done from either field submits only when both hold text, the same rule that enables the
        // button, so this path never sends an empty field.
        if (!TextUtils.isEmpty(rtlEmailAddress.getEditContent()) && !TextUtils.isEmpty(rtlPassword.getEditContent())) {
            loginListener(slLogin);
        }
    }

    @Override
    public void onAfterTextChanged(CommonEditText editText, Editable editable) {
        if (!TextUtils.isEmpty(rtlEmailAddress.getEditContent()) && !TextUtils.isEmpty(rtlPassword.getEditContent())) {
            slLogin.setEnabled(true);
        } else {
            slLogin.setEnabled(false);
        }
    }

    @Override
    public void onRightImgClickInvoke(ImageView imageView, RichEditTextLayout richEditTextLayout) {
        // Copies the tapped image's selected flag onto the layout that owns it.
        richEditTextLayout.setRightImgSelectedState(imageView.isSelected());
    }

    private void initShadowLayout() {
        // The button starts disabled and only onAfterTextChanged turns it on.
        slLogin.setEnabled(false);
    }

    private void initTipView() {
        String tips = getString(R.string.mc_connect_tips);
        // span1 opens the terms-of-use page and span2 the privacy policy, and both draw in the
        // same gray instead of the default link color.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigationUtils.openUrlWithLocale(MCConnectLoginActivity.this,
                        "https://www2.kitchen-app.example/{}/terms-of-use-for-the-website-and-app/");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.lib_res_color_gray_b7b7b7));
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigationUtils.openUrlWithLocale(MCConnectLoginActivity.this,
                        "https://www2.kitchen-app.example/{}/privacy-policy-of-the-app/");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.lib_res_color_gray_b7b7b7));
            }
        };

        // Helpers.buildLinkedText receives the two spans in this order and attaches them to the
        // tip string.
        CharSequence builder = Helpers.buildLinkedText(tips, span1, span2);
        ctTips.setText(builder, TextView.BufferType.SPANNABLE);
        // A transparent highlight stops the text from being tinted while a link is pressed, and
        // LinkMovementMethod is what delivers taps to the ClickableSpan handlers.
        ctTips.setHighlightColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        ctTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startAnimationDelayed() {
        // After 1000 ms a spring runs scrollY from its current value to 0; with a banner 120 px
        // tall, initAnimation has set scrollY to -120, so the content moves back by 120 px into
        // place.
        rlAccountAlert.postDelayed(() -> {
            springAnimation = AnimationHelper.createSpringAnimation(
                    rlAccountAlert,
                    DynamicAnimation.SCROLL_Y,
                    rlAccountAlert.getScrollY(),
                    0f);
            springAnimation.start();
        }, 1000);
    }

    private void initAnimation() {
        // Height is only known after layout, so the offset waits for the global layout pass, and
        // the listener removes itself so the entrance runs once.
        rlAccountAlert.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlAccountAlert.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rlAccountAlert.setScrollY(-rlAccountAlert.getHeight());
                startAnimationDelayed();
            }
        });
    }

    private void backListener() {
        // Leaving through the title's back button reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void loginListener(View view) {
        // The loading dialog shown here is dismissed in both callbacks below.
        activityComponent.getDialogManager().showLoadingDialog();
        // Sends the current email and password as an MCConnectLoginModel through mCConnectLogin,
        // with the callback wrapped in ApiCallbackWrapper.
        ApiClient.getInstance().create(CompanionAppUserApiService.class).mCConnectLogin(new MCConnectLoginModel(rtlEmailAddress.getEditContent(), rtlPassword.getEditContent())).enqueue(new ApiCallbackWrapper<>(new ResponseCallback<UserSessionEntity>() {
            @Override
            public void onFailure(int code, String message) {
                activityComponent.getDialogManager().dismissLoadingDialog();
                // Every failure shows the same login-failed toast; the code and message are not
                // displayed.
                activityComponent.getDialogManager().showToast(R.drawable.placeholder_failed, CompanionApplication.getAppContext().getString(R.string.login_fail));
            }

            @Override
            public void onResponse(String msg, UserSessionEntity entity) {
                activityComponent.getDialogManager().dismissLoadingDialog();

                //save the mc connect session
                if (entity.getUser() != null) {
                    // The user is flagged as an MC account before saving, so the stored session
                    // carries the flag, and the refresher is told afterwards; with no user nothing
                    // is saved, but the steps below still run.
                    entity.getUser().setMcAccount(true);
                    UserSession.getInstance().saveSession(entity);
                    SessionRefresher.getInstance().onAppResume();
                }

                FavouriteActions.syncFavourites();
                // Both cached values are keyed by class simple name and set to true, so screens
                // observing those keys can react to the new login.
                LiveDataCache.getInstance().<Boolean>getOrCreate(RecipeDetailActivity.class.getSimpleName()).setValue(true);
                LiveDataCache.getInstance().<Boolean>getOrCreate(HomeActivity.class.getSimpleName()).setValue(true);
                // The caller gets RESULT_OK whenever the request succeeds.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }));
    }

    private void forgotPasswordListener(View view) {
        // The result callback is empty, so coming back from the forgot-password screen changes
        // nothing here.
        forgotPasswordLauncher.launch(new Intent(MCConnectLoginActivity.this, InputForgotPasswordActivity.class));
    }

    private void createLidlAccountListener(View view) {
        // The result arrives later through authorizationCallback, which runs loginSuccess.
        authorizationPresenter.startLogin();
    }

    @Deprecated
    private final AuthorizationCallback authorizationCallback = this::loginSuccess;

    private void loginSuccess() {
        // Start Grpc right after Sso login
        GrpcClient.getInstance().scheduleStartGrpc();
        // RESULT_OK is set before branching so every path below finishes with it.
        setResult(Activity.RESULT_OK);
        PreferenceUtils.put(this, "sp_skip_onboarding", true);
        // Read before any branch writes it; it defaults to true when never stored.
        boolean flag = (boolean) PreferenceUtils.get(getApplicationContext(), "sp_first_run", true);
        // Privacy not yet viewed: clear first run, open consent with the pairing and go-home
        // flags, then return; otherwise on a first run open device pairing, and in every case
        // finish. For example, privacy viewed and no stored first-run flag opens pairing.
        if (!UserSession.getInstance().getSession().getUser().isPrivacyViewed()) {
            PreferenceUtils.put(getApplicationContext(), "sp_first_run", false);

            Bundle bundle = new Bundle();
            bundle.putBoolean("show_pairing", true);
            bundle.putBoolean("key_login_successful_call_back_go_home_activity", true);
            AppNavigationUtils.startActivityWithLoginAndBundle(this, PrivacyPolicyConsentActivity.class, bundle);
            finish();
            return;
        } else if (flag) {
            PreferenceUtils.put(getApplicationContext(), "sp_first_run", false);
            Intent intent = new Intent(this, DevicePairingActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void hideAnimation(View view) {
        // The banner stops taking clicks, then animateTo is given the spring created in
        // startAnimationDelayed, 0f and the negative banner height.
        rlAccountAlert.setClickable(false);
        AnimationHelper.animateTo(
                springAnimation,
                0f,
                -rlAccountAlert.getHeight());
    }

    /**
     * Registered as a field so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> forgotPasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {});
}
