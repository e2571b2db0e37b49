/*
 * Collects the email address for a password reset and asks the view model to send the reset email.
 * The submit layout starts disabled and is enabled only while the text is non-empty and passes
 * ValidationUtils.isValidEmail. A click shows a loading dialog and sends the request, and the
 * result LiveData drives onSendResult. On success onSendResult opens ForgotPasswordActivity with
 * the entered address under "KEY_USER_EMAIL", and on failure it shows an error toast.
 */
package com.velronex.companion.activity.onboarding.forgotpassword;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.tab.RichEditTextLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonEditText;

import auth.ForgotPasswordViewModel;

import launcher.ActivityLauncher;

import statusbar.StatusBarBuilder;

import app.util2.RxViewUtils;
import util.ValidationUtils;

public class InputForgotPasswordActivity extends BaseActivity {

    public TitleView titleView;
    public RichEditTextLayout emailInput;
    public ShadowLayout submitLayout;
    public ForgotPasswordViewModel resetViewModel = new ForgotPasswordViewModel();
    public ActivityLauncher loadingDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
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
        titleView = findViewById(R.id.activity_forget_password_title_view);
        emailInput = findViewById(R.id.activity_forget_password_email);
        submitLayout = findViewById(R.id.activity_forget_password_sl);
        // Disabling before any text change means an empty form cannot be submitted until the first
        // edit has been validated.
        initShadowLayout();
        loadingDialog = new ActivityLauncher(this);
    }

    @Override
    public void initListeners() {
        // Back from the title bar reports RESULT_CANCELED to whatever started this screen.
        titleView.setOnTitleLeftBtnClickListener(this::backListener);
        // Button clicks go through bindClickWithNetworkCheck. The keyboard Done action below clicks
        // the same button, so it takes the same path.
        RxViewUtils.bindClickWithNetworkCheck(submitLayout, this::onSubmitClick);

        emailInput.setElementListener(new RichEditTextLayout.EmptyElementListener() {
            @Override
            public void onAfterTextChanged(CommonEditText editText, Editable s) {
                // Re-checked on every edit, so deleting one character from a valid address can
                // disable the button again.
                submitLayout.setEnabled(!TextUtils.isEmpty(emailInput.getEditContent())
                        && ValidationUtils.isValidEmail(emailInput.getEditContent()));
            }

            @Override
            public void onActionDoneInvoke(CommonEditText editText, String content) {
                // Like the button, this path submits only once the input is a valid email.
                if (submitLayout.isEnabled()) {
                    submitLayout.performClick();
                }
            }
        });

        resetViewModel.getResult().observe(this, this::onSendResult);
    }

    public final void onSubmitClick(View view) {
        activityComponent.getDialogManager().showLoadingDialog();
        // The address is read here and again in onSendResult, and the extra carries whatever the
        // field holds when the result arrives.
        resetViewModel.sendForgotPasswordEmail(emailInput.getEditContent());
    }

    public final void onSendResult(boolean success) {
        // The loading dialog is dismissed for both outcomes.
        activityComponent.getDialogManager().dismissLoadingDialog();
        if (success) {
            // This screen is not finished, so Back from the next screen returns here.
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            intent.putExtra("KEY_USER_EMAIL", emailInput.getEditContent());
            startActivity(intent);
        } else {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
        }
    }

    public final void backListener() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public final void initShadowLayout(){
        submitLayout.setEnabled(false);
    }
}
