/*
 * Shows the screen reached after a reset email was sent and lets the user ask for another email to
 * the address passed in the "KEY_USER_EMAIL" extra. A resend click asks the view model to send,
 * shows a loading dialog and disables the button. The view model's result LiveData then drives
 * onResetResult, which on success starts a countdown that keeps the button disabled and grey. Each
 * tick rewrites the remaining seconds, and the finish listener restores the button's enabled
 * state, red icon, label and color. The timer is cancelled in onDestroy before the base class runs
 * its own teardown.
 */
package com.velronex.companion.activity.onboarding.forgotpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import auth.ForgotPasswordViewModel;

import app.util.CountdownTimerBuilder;

import java.util.Locale;

import resources.ResourceUtils;

import statusbar.StatusBarBuilder;

import app.util2.Helpers;
import app.util2.RxViewUtils;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Each activity instance creates its own view model; only its result LiveData is observed, in
     * initListeners.
     */
    public ForgotPasswordViewModel resetViewModel = new ForgotPasswordViewModel();
    /**
     * Stays null when the intent has no extras, and onResendClick treats null the same as an empty
     * address.
     */
    public String email;
    public TitleView titleView;
    public CommonTextView resendButton;
    public CommonTextView timesText;
    /**
     * One builder instance serves every countdown; startCountdown reconfigures and restarts it
     * each time.
     */
    public CountdownTimerBuilder countdownTimer = CountdownTimerBuilder.create();

    @Override
    public int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this)
                .color(R.color.lib_res_color_white)
                .translucent()
                .lightMode(true)
                .darkIcons(true)
                .apply();
        return false;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_forgot_password_title_view);
        resendButton = findViewById(R.id.activity_forgot_reset_send_email);
        timesText = findViewById(R.id.activity_forgot_password_times);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default means a missing key leaves an empty address, which is caught when the
            // user clicks resend.
            email = bundle.getString("KEY_USER_EMAIL", "");
        }
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::finish);
        RxViewUtils.bindClick(resendButton, this::onResendClick);
        resetViewModel.getResult().observe(this, this::onResetResult);
    }

    public final void onResendClick(View view) {
        // With no address there is nothing to send, so the screen shows an error and closes
        // instead of calling the view model.
        if (TextUtils.isEmpty(email)) {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
            finish();
            return;
        }
        resetViewModel.sendForgotPasswordEmail(email);
        activityComponent.getDialogManager().showLoadingDialog();
        // The button is disabled while the request is pending; onResetResult enables it again only
        // on failure.
        resendButton.setEnabled(false);
    }

    public final void onResetResult(boolean success) {
        // On success setEnabled(!success) below passes false, so the button stays disabled until
        // resetResendButton runs at the end of the countdown; on failure it is re-enabled at once
        // so the user can retry.
        if (success) {
            startCountdown();
        }

        resendButton.setEnabled(!success);
        activityComponent.getDialogManager().dismissLoadingDialog();
        activityComponent.getDialogManager().showIconToast(
                success ? R.drawable.lib_res_svg_msg_placeholder_done : R.drawable.placeholder_failed,
                getString(success ? R.string.activity_forgot_password_email_send_success : R.string.an_error_occured));
    }

    public final void startCountdown() {
        // Removes the red icon and greys the text so the waiting state is visible;
        // resetResendButton puts both back.
        resendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        resendButton.setTextColor(ResourceUtils.getColor(this, R.color.lib_res_color_gray_b7b7b7));
        // 60 second countdown with one tick per second before resending is allowed again
        countdownTimer
                .setMillisInFuture(60000L)
                .setInterval(1000L)
                .setTickListener(this::updateCountdownText)
                .setFinishListener(this::resetResendButton)
                .start();
    }

    private void updateCountdownText(long millisUntilFinished) {
        // The leading space separates the number from the label text, and the default locale
        // decides how the digits of the seconds value from Helpers.millisToSeconds are shown.
        timesText.setText(String.format(Locale.getDefault(), " %d", Helpers.millisToSeconds(millisUntilFinished)));
        resendButton.setText(getString(R.string.activity_forgot_password_resend_again_in));
    }

    /**
     * Undoes every visual change startCountdown made and clears the seconds text.
     */
    private void resetResendButton() {
        resendButton.setEnabled(true);
        resendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(this, R.drawable.lib_res_svg_btn_reset_default_red), null);
        resendButton.setText(getString(R.string.activity_forgot_password_resend));
        resendButton.setTextColor(ResourceUtils.getColor(this, R.color.lib_res_color_red_b61e39));
        timesText.setText(null);
    }

    @Override
    public void onDestroy() {
        // Cancels the running countdown first so its tick and finish listeners stop before the
        // activity is torn down.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
