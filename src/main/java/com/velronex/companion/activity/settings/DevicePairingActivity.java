/*
 * Offers a new user two choices: pair a device or skip for now. Skip opens HomeActivity through
 * the login-aware helper when the intent extra allows it, then always finishes. Add device first
 * checks connectivity, then starts PairedDeviceStepOneActivity with "loginIn" set through a result
 * launcher. A RESULT_OK result from that flow finishes this screen.
 */
package com.velronex.companion.activity.settings;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.button.ButtonView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import network.NetworkUtils;
import app.util2.AppNavigationUtils;

public class DevicePairingActivity extends BaseActivity implements View.OnClickListener {

    public CommonTextView mTvSkip;
    public ButtonView mBtnAddDevice;
    /**
     * Defaults to true; initListeners then overwrites it from the intent extra, which also
     * defaults to true.
     */
    public boolean mGoHomeActivityWhenClickSkip = true;

    public ActivityResultLauncher<Intent> pairingLauncher;

    /**
     * Any result code other than RESULT_OK, such as a cancel, leaves this screen open so the user
     * can try again or skip.
     */
    public ActivityResultCallback<ActivityResult> pairingResultCallback = result -> {
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_device_pairing;
    }

    @Override
    public void initView() {
        super.initView();

        mTvSkip = findViewById(R.id.activity_device_pairing_never_paired_skip);
        mBtnAddDevice = findViewById(R.id.activity_device_pairing_add_device);
        // Wrapping the text in <u> tags makes Html.fromHtml render the skip link underlined.
        mTvSkip.setText(Html.fromHtml("<u>" + getString(R.string.skip_for_now) + "</u>"));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mTvSkip.setOnClickListener(this);
        mBtnAddDevice.setOnClickListener(this);

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED. This registration therefore belongs in setup and cannot move into the click
        // handler.
        pairingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), pairingResultCallback);

        mGoHomeActivityWhenClickSkip = getIntent().getBooleanExtra("key_login_successful_call_back_go_home_activity", true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_device_pairing_never_paired_skip) {
            if (mGoHomeActivityWhenClickSkip) {
                AppNavigationUtils.startActivityWithLogin(this, HomeActivity.class);
            }
            finish();
        } else if (v.getId() == R.id.activity_device_pairing_add_device) {
            // Without a connection, the error dialog opens and the pairing flow is not started.
            if (!NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
                showNetworkError();
                return;
            }
            Intent intent = new Intent(this, PairedDeviceStepOneActivity.class);
            intent.putExtra("loginIn", true);
            pairingLauncher.launch(intent);

        }
    }

    /**
     * Shows the same network error dialog, with the same icon and texts, that the password screen
     * uses.
     */
    public final void showNetworkError() {
        activityComponent.getDialogManager().showCustomErrorDialog(
                R.drawable.ic_settings_internet,
                getString(R.string.network_error_title),
                getString(R.string.network_error_content),
                getString(R.string.ok_upper_case)
        );
    }

}
