/*
 * A two-button dialog. The top button opens the recipe settings screen with a boolean extra, and
 * the other button does not navigate. Both buttons store Boolean.FALSE under the same preference
 * key. Every click, including one on an unmatched view, ends by dismissing the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.settings.RecipeSettingActivity;
import com.velronex.companion.application.CompanionApplication;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

import app.util.PreferenceUtils;

import app.util2.AppNavigationUtils;

public class RecipeDeviceSettingDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept separately so the activity is started from the context the dialog was created with.
     */
    public Context hostContext;
    public CommonTextView okText, topButtonText;

    public RecipeDeviceSettingDialog(Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_recipe_device_setting;
    }

    @Override
    public void initViews() {
        topButtonText = contentView.findViewById(R.id.lib_widget_dialog_recipe_device_setting_tv_top_button);
        // The second button is looked up under an id from another naming group; onClick matches it
        // by that same id.
        okText = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_ok);
    }

    @Override
    public void bindListeners() {
        topButtonText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.lib_widget_dialog_recipe_device_setting_tv_top_button) {
            Bundle bundle = new Bundle();
            // Extra passed to the settings activity; only the top button sends it.
            bundle.putBoolean("key_back_recipe_setting", true);
            AppNavigationUtils.startActivityWithBundle(hostContext, RecipeSettingActivity.class, bundle);
            // The preference write happens after the activity is started; both branches write the
            // same key and value.
            PreferenceUtils.putValue(CompanionApplication.getAppContext(), "sp_recipe_device_setting_dialog", Boolean.FALSE);
        } else if (id == R.id.lib_widget_dialog_app_survey_tv_ok) {
            PreferenceUtils.putValue(CompanionApplication.getAppContext(), "sp_recipe_device_setting_dialog", Boolean.FALSE);
        }
        // Runs for any click, so an id matching neither branch only closes the dialog.
        dismiss();
    }
}
