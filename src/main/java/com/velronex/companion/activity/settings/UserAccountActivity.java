/*
 * Shows the account settings list: a profile entry that opens EditProfileActivity and a
 * change-password entry that is visible only for users whose session reports an MC account. Both
 * entries share this activity as click listener, and onClick dispatches on the view id. Change
 * password is started through an ActivityLauncher with a result callback, and a RESULT_OK result
 * closes this screen as well.
 */
package com.velronex.companion.activity.settings;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.tab.SettingItem;
import com.velronex.companion.widget.titleView.TitleView;

import app.auth.UserSession;
import launcher.ActivityLauncher;
import app.util2.RxViewUtils;

public class UserAccountActivity extends BaseActivity implements View.OnClickListener {
    public TitleView titleView;
    public SettingItem profileItem, changePasswordItem;
    public ActivityLauncher resultLauncher;

    @Override
    public int getLayout() {
        return R.layout.activity_user_account;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_user_account_title_view);
        profileItem = findViewById(R.id.activity_user_account_profile);
        changePasswordItem = findViewById(R.id.activity_user_account_change_password);
        // GONE rather than INVISIBLE, so accounts that are not MC accounts get no empty gap where
        // the entry would be.
        changePasswordItem.setVisibility(UserSession.getInstance().getSession().getUser().isMcAccount() ? View.VISIBLE : View.GONE);
        UserSession.getInstance().getSession().getUser().isMcAccount();
        resultLauncher = new ActivityLauncher(this);
    }

    @Override
    public void initListeners() {
        // Registers this activity as the click handler for both items, routing taps to onClick.
        RxViewUtils.bindClicks(this, profileItem, changePasswordItem);
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(this::exitScreen);
    }

    private void exitScreen() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_user_account_profile) {
            // The profile screen is started without a result; only the password screen reports
            // back.
            startActivity(new Intent(UserAccountActivity.this, EditProfileActivity.class));
        } else if (v.getId() == R.id.activity_user_account_change_password) {
            resultLauncher.launchForResult(new Intent(UserAccountActivity.this,
                            ChangePasswordActivity.class),
                    this::onChangePasswordResult);
        }
    }

    private void onChangePasswordResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }
}
