/*
 * Help screen with two entries. One opens a WebLinkDialog for the web service portal host. The
 * other opens WebPageActivity on a helpdesk page localised by the stored app language. The title's
 * back button closes the screen.
 */
package com.velronex.companion.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.titleView.TitleView;

import app.dialog.WebLinkDialog;

import app.util.PreferenceUtils;

/**
 * @Description:帮助
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public void initView() {
        TitleView titleView = findViewById(R.id.activity_help_center_title_view);
        titleView.setOnTitleLeftBtnClickListener(this::finish);
        findViewById(R.id.fragment_setting_mc_web_service).setOnClickListener(this::showWebServiceDialog);
        findViewById(R.id.fragment_setting_mc_web_help_desk).setOnClickListener(this::openHelpDesk);
    }

    private void showWebServiceDialog(View v) {
        WebLinkDialog webLinkDialog = new WebLinkDialog(this, "kitchen-portal.example");
        webLinkDialog.show();
    }

    private void openHelpDesk(View v) {
        Intent intent = new Intent(this, WebPageActivity.class);
        // Reads the saved language code, defaulting to "en" when none is stored; the cast needs
        // the stored value to be a String.
        String language = (String) PreferenceUtils.get(this, "sp_locale_language", "en");
        // the help desk expects "ce" instead of "cs" for Czech
        String country = TextUtils.equals(language, "cs") ? "ce" : language;
        // The country code fills the {} slot, so "de" gives .../support/control/de and "cs" gives
        // .../support/control/ce.
        String url = "https://helpdesk-portal.example/support/control/{}".replace("{}", country);
        intent.putExtra("key_web_page_title", CompanionApplication.getAppContext().getString(R.string.helpdesk));
        intent.putExtra("key_web_page_link", url);
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help_center;
    }
}
