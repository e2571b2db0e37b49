/*
 * Runs the change-password form with fields for email, current password, new password and
 * confirmation. The submit button starts disabled, and onAfterTextChanged enables it only while
 * all three password fields hold at least six characters. Submitting checks, in order, that the
 * button is enabled, that the network is up and that the new and confirmed passwords match, then
 * sends the request. On success a dialog opens, and closing it logs the user out. On failure the
 * screen shows a generic error toast or the email and current-password error tips.
 */
package com.velronex.companion.activity.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.velronex.companion.widget.tab.RichEditTextLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import api.ApiClient;
import app.auth.UserSession;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import app.dialog.CommonDialog;
import app.recipe3.MainHandler;
import statusbar.StatusBarBuilder;
import network.NetworkUtils;
import app.util2.Helpers;
import app.util2.RxViewUtils;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, RichEditTextLayout.ElementListener {

    public TitleView mTvTitle;

    public CommonTextView mTvChangePassword;

    public ShadowLayout mSlChangePassword;

    /**
     * In initListeners only the three password layouts get this activity as their element
     * listener; the email layout does not.
     */
    public RichEditTextLayout mEmailLayout, mCurPasswordLayout, mNewPasswordLayout, mConfirmPasswordLayout;

    public CommonTextView mTvEmailErrorTip, mTvCurPwdErrorTip, mTvNewPwdErrorTip, mTvConfirmPwdErrorTip;

    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this).statusBarColor(R.color.lib_res_color_white).fitsSystemWindows().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.activity_change_password_title_view);
        mTvChangePassword = findViewById(R.id.activity_change_password_tv_change_password);
        mSlChangePassword = findViewById(R.id.activity_change_password_sl_change_password);
        // The button stays disabled until onAfterTextChanged finds valid lengths.
        // submitPasswordChange also checks this flag.
        mSlChangePassword.setEnabled(false);
        mEmailLayout = findViewById(R.id.activity_change_password_ll_email_layout);
        mCurPasswordLayout = findViewById(R.id.activity_change_password_ll_cur_password_layout);
        mNewPasswordLayout = findViewById(R.id.activity_change_password_ll_new_password_layout);
        mConfirmPasswordLayout = findViewById(R.id.activity_change_password_ll_confirm_password_layout);
        mTvEmailErrorTip = findViewById(R.id.activity_change_password_ll_email_error_tip);
        mTvCurPwdErrorTip = findViewById(R.id.activity_change_password_tv_cur_pwd_error_tip);
        mTvNewPwdErrorTip = findViewById(R.id.activity_change_password_tv_new_pwd_error_tip);
        mTvConfirmPwdErrorTip = findViewById(R.id.activity_change_password_tv_confirm_pwd_error_tip);

        // Focus is requested at once, but the keyboard is posted 200 ms later on the main handler,
        // so it opens only after initView has returned.
        mEmailLayout.requestEditFocus();
        MainHandler.getInstance().postDelayed(this::showEmailKeyboard, 200);

    }

    @Override
    public void initListeners() {
        RxViewUtils.bindClick(mSlChangePassword, this);
        mCurPasswordLayout.setElementListener(this);
        mNewPasswordLayout.setElementListener(this);
        mConfirmPasswordLayout.setElementListener(this);
    }

    @Override
    public void initTitleListener() {
        mTvTitle.setOnTitleLeftBtnClickListener(this::closePage);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.activity_change_password_sl_change_password) {
            submitPasswordChange();
        }
    }


    /**
     * Hides the keyboard through the window token of the submit label before finishing, for the
     * title bar's back button.
     */
    private void closePage() {
        Helpers.hideKeyboard(this, mTvChangePassword.getWindowToken());
        finish();
    }


    private void showEmailKeyboard() {
        Helpers.showKeyboard(this, mEmailLayout.getEditView());
    }

    /**
     * Requires more than five characters. For example, "12345" fails and "123456" passes; null and
     * empty text fail.
     */
    public final boolean isValidPasswordLength(String content) {
        return !TextUtils.isEmpty(content) && content.length() > 5;
    }

    /**
     * This method is also reached from the keyboard's done action, which can fire while the button
     * is disabled. The isEnabled check applies the length rule on that path too.
     */
    public final void submitPasswordChange() {
        Helpers.hideKeyboard(this, mTvChangePassword.getWindowToken());
        if (!mSlChangePassword.isEnabled())
            return;

        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            activityComponent.getDialogManager().showCustomErrorDialog(
                    R.drawable.ic_settings_internet,
                    getString(R.string.network_error_title),
                    getString(R.string.network_error_content),
                    getString(R.string.ok_upper_case));
            return;
        }
        // A mismatch shows both the new and confirm tips and stops before any request. A match
        // hides every tip, including ones a previous failed request revealed.
        if (!mNewPasswordLayout.getEditContent().equals(mConfirmPasswordLayout.getEditContent())) {
            mTvNewPwdErrorTip.setVisibility(View.VISIBLE);
            mTvConfirmPwdErrorTip.setVisibility(View.VISIBLE);
            return;
        } else {
            //dismiss error tip
            mTvEmailErrorTip.setVisibility(View.INVISIBLE);
            mTvNewPwdErrorTip.setVisibility(View.INVISIBLE);
            mTvConfirmPwdErrorTip.setVisibility(View.INVISIBLE);
            mTvEmailErrorTip.setVisibility(View.INVISIBLE);
            mTvCurPwdErrorTip.setVisibility(View.INVISIBLE);
        }

        // The loading dialog opens before the request. Each callback closes it, except when the
        // activity is already finishing or destroyed.
        activityComponent.getDialogManager().showLoadingDialog();
        // The entity takes the current password, new password, email and the session user's id, in
        // that order.
        ApiClient.getInstance().create(CompanionAppUserApiService.class)
                .updateUserPassword(new UserPasswordEntity(mCurPasswordLayout.getEditContent(), mNewPasswordLayout.getEditContent(), mEmailLayout.getEditContent(), UserSession.getInstance().getSession().getUser().getId()))
                .observe(this, new ApiCallbackWrapper<>(new ResponseCallback() {
                    @Override
                    public void onResponse(String requestId, Object response) {
                        // Returns early once the activity is finishing or destroyed, so no dialog
                        // is built on a closing window.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        activityComponent.getDialogManager().dismissLoadingDialog();
                        Dialog dialog = new CommonDialog.Builder(ChangePasswordActivity.this)
                                .setIcon(R.drawable.lib_res_svg_black_border_placeholder_done)
                                .setTitle(getString(R.string.user_amount_password_has_been_changed))
                                .setContent(getString(R.string.user_amount_password_has_changed_re_login))
                                .setPositiveText(getString(R.string.ok_upper_case)).setPositiveClickListener(this::onDialogButtonClick).create();

                        // Logout is tied to dismissal and not to the OK button, whose handler is
                        // empty, so any way of closing the dialog leads to logout().
                        dialog.setOnDismissListener(this::logoutAfterDismiss);
                        dialog.show();
                    }

                    private void onDialogButtonClick(View view) {
                    }

                    private void logoutAfterDismiss(DialogInterface dialog) {
                        logout();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        if (!isFinishing() && !isDestroyed()) {
                            activityComponent.getDialogManager().dismissLoadingDialog();
                            // Status codes the client flags as unexpected get a generic toast.
                            // Every other failure reveals the email and current-password tips.
                            if (ApiClient.getInstance().isUnexpectedError(statusCode)) {
                                activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
                                return;
                            }
                            mTvEmailErrorTip.setVisibility(View.VISIBLE);
                            mTvCurPwdErrorTip.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }


    @Override
    public void onRightImgClickInvoke(ImageView rightImg, RichEditTextLayout customView) {
        // Copies the right image's selected state into the layout that owns it.
        customView.setRightImgSelectedState(rightImg.isSelected());
    }

    @Override
    public void onActionDoneInvoke(CommonEditText view, String titleKey) {
        submitPasswordChange();
    }

    @Override
    public void onActionNextInvoke(CommonEditText view, String titleKey) {
        // Moves focus down the form by matching the field's title key against the string
        // resources: email, then current, then new, then confirm. A key from the confirm field
        // matches none of these, so focus stays put there.
        if (getString(R.string.email_address).equals(titleKey)) {
            mEmailLayout.clearEditFocus();
            mCurPasswordLayout.requestEditFocus();
        } else if (getString(R.string.user_account_current_password).equals(titleKey)) {
            mCurPasswordLayout.clearEditFocus();
            mNewPasswordLayout.requestEditFocus();
        } else if (getString(R.string.user_account_new_password).equals(titleKey)) {
            mNewPasswordLayout.clearEditFocus();
            mConfirmPasswordLayout.requestEditFocus();
        }
    }


    @Override
    public void onAfterTextChanged(CommonEditText editText, Editable editable) {

        // All three password fields are checked on every text change, and the email field is not.
        // Clearing any one of them disables the button again.
        if (isValidPasswordLength(mCurPasswordLayout.getEditContent())
                && isValidPasswordLength(mNewPasswordLayout.getEditContent())
                && isValidPasswordLength(mConfirmPasswordLayout.getEditContent())) {
            mSlChangePassword.setEnabled(true);
        } else {
            mSlChangePassword.setEnabled(false);
        }
    }

}
