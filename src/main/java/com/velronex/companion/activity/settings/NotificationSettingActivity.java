/*
 * Lets the user turn promotion notifications on or off, storing the choice in the
 * "sp_promotion_toggle_state" preference, which defaults to true. Turning it off also deletes
 * every stored promotion from the local database.
 */
package com.velronex.companion.activity.settings;

import app.sync.CompanionDatabase;
import app.util.PreferenceUtils;

import com.velronex.companion.R;
import com.suke.widget.SwitchButton;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.titleView.TitleView;

public class NotificationSettingActivity extends BaseActivity {

    public TitleView titleView;
    public SwitchButton toggleButton;

    @Override
    public int getLayout() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_notification_setting_title_view);
        toggleButton = findViewById(R.id.activity_notification_setting_toggle_button);
        toggleButton.setOnCheckedChangeListener(this::onToggleChanged);
    }

    @Override
    public void initData() {
        // With no saved value, the switch starts on.
        boolean isEnabled = (boolean) PreferenceUtils.get(getApplicationContext(), "sp_promotion_toggle_state", true);
        toggleButton.setChecked(isEnabled);
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(this::closeActivity);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Switching back on only saves the flag; promotions deleted when it was turned off are not
     * restored.
     */
    private void onToggleChanged(SwitchButton toggleButton, boolean isChecked) {
        if (isChecked) {
            PreferenceUtils.put(getApplicationContext(), "sp_promotion_toggle_state", true);
        } else {
            PreferenceUtils.put(getApplicationContext(), "sp_promotion_toggle_state", false);
            CompanionDatabase.getInstance().getDatabase().promotionDao().deleteAll();
        }
    }
}
