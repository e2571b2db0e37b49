/*
 * Shows two push-notification toggles under a title bar whose back button finishes the screen.
 * initView switches both toggles on without animation, and no stored value is read here.
 * initListeners then attaches a static state-change handler to each toggle, so the initial setting
 * happens before any handler is attached.
 */
package com.velronex.companion.activity.settings;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.titleView.TitleView;
import com.velronex.companion.widget.togglebutton.MCToggleButton;

import app.slide.SlideState;

public class PushNotificationSettingActivity extends BaseActivity {

    public TitleView titleView;
    public MCToggleButton newRecipesToggle;
    public MCToggleButton updatesAvailableToggle;

    @Override
    public int getLayout() {
        return R.layout.activity_push_notification_setting;
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(this::finish);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_notification_setting_title_view);
        newRecipesToggle = findViewById(R.id.activity_notification_new_recipes_toggle_button);
        updatesAvailableToggle = findViewById(R.id.activity_notification_updates_available_toggle_button);
        // Both toggles start on every time the screen opens, since this runs before initListeners
        // attaches the handlers.
        newRecipesToggle.setCheckedImmediately(true);
        updatesAvailableToggle.setCheckedImmediately(true);
    }

    @Override
    public void initListeners() {
        newRecipesToggle.setOnStateChangeListener(PushNotificationSettingActivity::onNewRecipesStateChanged);
        updatesAvailableToggle.setOnStateChangeListener(PushNotificationSettingActivity::onUpdatesAvailableStateChanged);
    }

    public static void onNewRecipesStateChanged(float v, SlideState slideState, MCToggleButton mcToggleButton) {
    }

    public static void onUpdatesAvailableStateChanged(float v, SlideState slideState, MCToggleButton mcToggleButton) {
    }

}
