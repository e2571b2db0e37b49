/*
 * Shows the first step of device pairing: an HTML-formatted instruction text and a next button
 * that opens PairDeviceActivity, passing on the loginIn flag this screen received. The pairing
 * screen is started through an activity-result launcher registered during view setup. This step
 * closes itself only when pairing returns RESULT_OK, and the title bar's left button simply
 * finishes it.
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
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util2.RxViewUtils;

public class PairedDeviceStepOneActivity extends BaseActivity {


    /**
     * Read from the "loginIn" intent extra in initData, defaulting to false, and passed unchanged
     * to PairDeviceActivity.
     */
    public boolean loginIn = false;
    public CommonTextView nextButton;
    public TitleView titleView;
    public CommonTextView contentView;
    public ActivityResultLauncher<Intent> pairDeviceLauncher;
    public ActivityResultCallback<ActivityResult> pairResultCallback = this::onPairResult;

    @Override
    public int getLayout() {
        return R.layout.activity_paired_device_step_one;
    }

    @Override
    public void initView() {
        super.initView();
        nextButton = findViewById(R.id.fragment_pair_device_next);
        titleView = findViewById(R.id.fragment_pair_device_step_title_view);
        contentView = findViewById(R.id.fragment_pair_device_step_content);
        contentView.setText(Html.fromHtml(getString(R.string.device_pairing_step_content_1)));
        // registerForActivityResult is only allowed before the activity is started, so this
        // registration has to stay in the setup path rather than move into the click handler.
        pairDeviceLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                pairResultCallback
        );
    }

    @Override
    public void initData() {
        super.initData();
        loginIn = getIntent().getBooleanExtra("loginIn", false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleView.setOnTitleLeftBtnClickListener(this::closePage);
        // The next button uses pairDeviceLauncher at tap time, so it relies on the registration
        // made in initView.
        RxViewUtils.bindClick(nextButton, this::openPairDevice);
    }

    private void closePage() {
        finish();
    }
    private void openPairDevice(View v) {
        Intent intent = new Intent(this, PairDeviceActivity.class);
        intent.putExtra("loginIn", loginIn);
        pairDeviceLauncher.launch(intent);
    }

    private void onPairResult(ActivityResult result) {
        // Any other result code, such as cancelling pairing with back, keeps this step open.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }
}
