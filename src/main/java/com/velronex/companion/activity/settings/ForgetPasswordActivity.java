/*
 * Asks for an email address and opens ForgotPasswordActivity when confirmed. The confirm button is
 * enabled only while the field has text. Confirming happens through a click routed by
 * RxHelper.preventRepeatedClick, or through the keyboard done action when the field is not empty.
 * Both paths launch the next screen, and its result is ignored. Back reports RESULT_CANCELED and
 * closes.
 */
package com.velronex.companion.activity.settings;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.onboarding.ForgotPasswordActivity;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.utils.launcher.StartActivityResultLauncher;
import com.velronex.companion.widget.tab.RichEditTextLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonEditText;

public class ForgetPasswordActivity extends BaseActivity {

    private TitleView titleView;
    private RichEditTextLayout rtlEmailAddress;
    private ShadowLayout slConfirm;
    private StartActivityResultLauncher resultLauncher;

    @Override
    public boolean extendParentStatus() {
        ImmersionBar.with(this).statusBarColor(R.color.lib_res_color_white)
                .transparentNavigationBar().navigationBarDarkIcon(true).statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_forget_password_title_view);
        rtlEmailAddress = findViewById(R.id.activity_forget_password_email);
        slConfirm = findViewById(R.id.activity_forget_password_sl);
        initShadowLayout();
        resultLauncher = new StartActivityResultLauncher(this);
    }

    private void initShadowLayout() {
        // Starts disabled; onAfterTextChanged enables it once the field contains text.
        slConfirm.setEnabled(false);
    }


    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::backListener);
        RxHelper.preventRepeatedClick(slConfirm, this::confirmListener);
        rtlEmailAddress.setElementListener(new RichEditTextLayout.SimpleElementListener() {
            @Override
            public void onActionDoneInvoke(CommonEditText editText, String content) {
                // The done action calls confirmListener directly, without going through the
                // button, so it repeats the button's non-empty check here.
                if (!TextUtils.isEmpty(rtlEmailAddress.getEditContent())) {
                    confirmListener(slConfirm);
                }
            }

            @Override
            public void onAfterTextChanged(CommonEditText editText, Editable s) {
                // Runs on every edit, so clearing the field disables the button again.
                slConfirm.setEnabled(!TextUtils.isEmpty(rtlEmailAddress.getEditContent()));

            }
        });
    }

    private void confirmListener(View view) {
        // The launcher's result callback is empty, so nothing returned by ForgotPasswordActivity
        // is used.
        resultLauncher.launch(new Intent(this, ForgotPasswordActivity.class), r -> {
        });
    }

    private void backListener() {
        // Tells the caller that this screen closed without completing.
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
    }
}
