/*
 * Shows the user's two privacy opt-ins, product development and usage analysis, as check boxes and
 * sends changes through a UserProfileController, which reports back through the PrivacyConsentView
 * callbacks. initView relies on bindPresenter having created the controller, because it shows the
 * cached consent from the session and then asks the controller to fetch the profile. Accept
 * submits the boxes as they are, decline clears both first, and consent-to-all checks both first.
 * Each path checks the network and shows a loading dialog that the update callbacks dismiss, and
 * intent extras decide whether a successful update leads to pairing, home or just closing.
 */
package com.velronex.companion.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.settings.DevicePairingActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;
import network.NetworkUtils;
import app.util.SpannableUtil;

import app.auth.UserSession;

import app.util2.AppNavigationUtils;

import device.UserProfileController;

import java.util.Optional;

import consent.PrivacyConsentView;

/**
 * Lets the user view and change their data privacy consent settings.
 */
public class PrivacyPolicyConsentActivity extends BaseActivity implements View.OnClickListener, PrivacyConsentView {
    public CommonTextView acceptButton;
    public CommonTextView declineButton;
    public CommonTextView consentAllButton;
    public TitleView titleView;
    public CommonTextView policyText;
    public CheckBox productCheckBox;
    public CheckBox usageCheckBox;
    /**
     * This controller is created in bindPresenter with this activity as its view and handles
     * profile fetches and consent updates.
     */
    public UserProfileController consentPresenter;

    /**
     * These flags are read from intent extras at the end of initView; they decide where
     * onPolicyConsentUpdated goes next and which toasts appear.
     */
    public boolean showPairing;
    public boolean goHomeAfterLogin;
    public boolean fromSettings = false;

    private void onTitleBackClicked() {
        // When the screen was opened from settings, back just closes it; otherwise back opens
        // HomeActivity without finishing this screen.
        if (fromSettings) {
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onPolicyConsentUpdated() {
        activityComponent.getDialogManager().dismissLoadingDialog();
        // Only the settings path gets a success toast; the other paths move on to another screen.
        if (fromSettings) {
            activityComponent.getDialogManager().showSuccessToast(getString(R.string.consent_updated));
        }
        if (showPairing) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_login_successful_call_back_go_home_activity", goHomeAfterLogin);
            // An account whose isMcAccount is true goes straight to HomeActivity, and others go to
            // DevicePairingActivity; both receive goHomeAfterLogin under the same key this screen
            // read it from.
            Intent intent = new Intent(this, UserSession.getInstance().getSession().getUser().isMcAccount() ? HomeActivity.class : DevicePairingActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (goHomeAfterLogin) {
            startActivity(new Intent(this, HomeActivity.class));
        }

        // Every successful update closes this screen, whichever screen was started.
        finish();
    }

    @Override
    public void onUserProfileFailed(String error) {
        // A failed profile fetch only shows a toast; the check boxes keep the cached values set by
        // loadConsentState.
        activityComponent.getDialogManager().showIconToast(R.drawable.lib_res_svg_msg_error, getString(R.string.an_error_occured));
    }

    @Override
    public void onPolicyConsentUpdateFailed() {
        activityComponent.getDialogManager().dismissLoadingDialog();
        // Users coming from settings see the specific update-failed message, and all others see
        // the generic error.
        int messageResId = fromSettings ? R.string.consent_updated_failed : R.string.an_error_occured;
        activityComponent.getDialogManager().showErrorToast(getString(messageResId));
    }

    public final void onAcceptClicked() {
        // Without a network the update isn't attempted and the boxes keep their state.
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            submitConsent();
        } else {
            activityComponent.getDialogManager().showNetworkError();
        }
    }

    public final void onDeclineClicked() {
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            // Declining sends both opt-ins as false, so the boxes are cleared before submitConsent
            // reads them.
            setAllConsents(false);
            submitConsent();
        } else {
            activityComponent.getDialogManager().showNetworkError();
        }
    }

    public final void loadConsentState() {
        // A missing user falls back to false for both opt-ins, which leaves both boxes unchecked.
        Boolean productConsent = Optional.ofNullable(UserSession.getInstance().getSession().getUser()).map(UserEntity::isProductPrivacyOptIn).orElse(false);
        Boolean userConsent = Optional.ofNullable(UserSession.getInstance().getSession().getUser()).map(UserEntity::isUserPrivacyOptIn).orElse(false);
        productCheckBox.setChecked(productConsent);
        usageCheckBox.setChecked(userConsent);
    }

    public final void setupPolicyText() {
        String policyTemplate = getString(R.string.privacy_policy_description);
        // The link movement method is what lets the clickable span receive taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The "[" and "]" markers and the red color go to SpannableUtil together with a span that
        // opens the privacy policy page through AppNavigationUtils.openUrlWithLocale, with the {}
        // placeholder left for that call.
        policyText.setText(SpannableUtil.buildClickableText(policyTemplate, "[", "]", getColor(R.color.lib_res_color_red_b61e39), new ClickableSpan() {
            @Override
            public void onClick(View v) {
                AppNavigationUtils.openUrlWithLocale(PrivacyPolicyConsentActivity.this, "https://www.kitchen-app.example/{}/privacy-policy-of-the-app/");
            }
        }));
    }

    public final void setAllConsents(boolean consent) {
        productCheckBox.setChecked(consent);
        usageCheckBox.setChecked(consent);
    }

    public final void submitConsent() {
        // Loading is dismissed in onPolicyConsentUpdated or onPolicyConsentUpdateFailed.
        activityComponent.getDialogManager().showLoadingDialog();
        UserPolicyConsentEntity consentEntity = new UserPolicyConsentEntity();
        // The entity carries exactly what the boxes show at this moment, so callers must set the
        // boxes before calling this.
        consentEntity.setProductPrivacyOptIn(productCheckBox.isChecked());
        consentEntity.setUserPrivacyOptIn(usageCheckBox.isChecked());
        consentPresenter.updatePolicyConsent(consentEntity);
    }

    public final void initConsentState() {
        // The cached session values appear at once, and fetchUserProfile may then overwrite them
        // in onUserProfileLoaded.
        loadConsentState();
        consentPresenter.fetchUserProfile();
    }

    @Override
    public void bindPresenter() {
        consentPresenter = new UserProfileController(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_privacy_policy_consent;
    }

    @Override
    public void initListeners() {
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        consentAllButton.setOnClickListener(this);
        titleView.setOnTitleLeftBtnClickListener(this::onTitleBackClicked);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_privacy_policy_title_view);
        policyText = (CommonTextView) findViewById(R.id.fragment_privacy_policy_tv_privacy_policy_content);
        policyText.setLineHeight(DensityUtils.dpToPx(this, 22f));

        setupPolicyText();
        productCheckBox = findViewById(R.id.activity_privacy_policy_cb_select_product_development);
        usageCheckBox = findViewById(R.id.activity_privacy_policy_cb_select_usage_analysis);
        acceptButton = (CommonTextView) findViewById(R.id.activity_privacy_policy_tv_accept_settings);
        declineButton = (CommonTextView) findViewById(R.id.activity_privacy_policy_tv_decline_all);
        consentAllButton = (CommonTextView) findViewById(R.id.activity_privacy_policy_tv_consent_to_all);
        AppCompatTextView productDescription = findViewById(R.id.activity_privacy_policy_tv_product_development_details);
        AppCompatTextView usageDescription = findViewById(R.id.activity_privacy_policy_tv_usage_analysis_details);
        productDescription.setLineHeight(DensityUtils.dpToPx(this, 20f));
        usageDescription.setLineHeight(DensityUtils.dpToPx(this, 20f));
        // Cached consent is shown immediately. fetchUserProfile then refreshes it through
        // onUserProfileLoaded.
        initConsentState();
        showPairing = getIntent().getBooleanExtra("show_pairing", false);
        // When the extras are missing, the defaults are no pairing, going home after an update,
        // and not coming from settings.
        goHomeAfterLogin = getIntent().getBooleanExtra("key_login_successful_call_back_go_home_activity", true);
        fromSettings = getIntent().getBooleanExtra("key_by_setting_start_consent", false);
    }


    @Override
    public void onUserProfileLoaded(UserSessionEntity session) {
        // The fetched profile replaces the cached values, and then the loading dialog is
        // dismissed.
        productCheckBox.setChecked(session.getUser().isProductPrivacyOptIn());
        usageCheckBox.setChecked(session.getUser().isUserPrivacyOptIn());
        activityComponent.getDialogManager().dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_privacy_policy_tv_accept_settings) {
            onAcceptClicked();

        } else if (v.getId() == R.id.activity_privacy_policy_tv_decline_all) {
            onDeclineClicked();

        } else if (v.getId() == R.id.activity_privacy_policy_tv_consent_to_all) {
            // Both boxes are checked first, and then the accept path runs, network check included.
            setAllConsents(true);
            onAcceptClicked();
        }
    }

    @Override
    public void releaseResource() {
        super.releaseResource();
    }
}
