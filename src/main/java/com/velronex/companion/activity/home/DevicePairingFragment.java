/*
 * Shows the pairing screen with an add-device button. Its back button returns to the parent
 * settings fragment. The add button opens the first pairing step, or shows the network error
 * dialog when offline.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.settings.PairedDeviceStepOneActivity;
import com.velronex.companion.widget.button.ButtonView;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.util.NetUtils;

public class DevicePairingFragment extends BaseFragment implements View.OnClickListener {

    // Define title view
    private TitleView titleView;

    // Adding device through button
    private ButtonView addDevice;

    @Override
    protected int getLayout() {
        return R.layout.fragment_device_pairing;
    }

    @Override
    protected void initUI(View view) {
        titleView = mRootView.findViewById(R.id.fragment_device_pairing_title_view);
        addDevice = mRootView.findViewById(R.id.fragment_device_pairing_add_device);
        // The cast requires the parent fragment to be a SettingRootFragment.
        titleView.setOnTitleLeftBtnClickListener(() -> {
            HomeActivity hActivity = (HomeActivity) getActivity();
            ((SettingRootFragment) getParentFragment()).backToSettingHomeFragment();
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        addDevice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_device_pairing_add_device:
                if (!NetUtils.isNetworkConnected(context)) {
                    showNoNetworkDialog();
                    return;
                }

                Intent intent = new Intent(context, PairedDeviceStepOneActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    private void showNoNetworkDialog() {
        fragmentComponent.getGeneralDialogPresenter().showNetworkErrorDialog(R.drawable.ic_settings_internet, context.getString(R.string.network_error_title),
                context.getString(R.string.network_error_content),
                context.getString(R.string.ok_upper_case));
    }
}
