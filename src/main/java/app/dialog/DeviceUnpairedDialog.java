/*
 * Asks the user to confirm unpairing a named device. showDevice shows the dialog, or re-shows it,
 * and writes the name into its text view. Cancel only dismisses, while unpair dismisses and then
 * forwards the click to the listener set with setUnpairListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class DeviceUnpairedDialog extends BaseDialog implements View.OnClickListener {
    public View.OnClickListener unpairListener;
    public CommonTextView cancelButton;
    public CommonTextView unpairButton;
    public CommonTextView deviceText;
    public String deviceName;

    public DeviceUnpairedDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_unpaired;
    }

    @Override
    public void initViews() {
        cancelButton = findViewById(R.id.lib_widget_dialog_device_unpaired_cancel);
        unpairButton = findViewById(R.id.lib_widget_dialog_device_unpaired_unpair);
        deviceText = findViewById(R.id.lib_widget_dialog_device_unpaired_device);
    }

    @Override
    public void bindListeners() {
        cancelButton.setOnClickListener(this);
        unpairButton.setOnClickListener(this);
    }

    public void showDialog() {
        // Dismisses first when the dialog is already showing, so a repeat call re-shows it.
        if (isShowing()) {
            dismiss();
        }
        show();
    }

    public void showDevice(String deviceName) {
        showDialog();
        // The name is stored and written only after the dialog has been shown.
        this.deviceName = deviceName;
        deviceText.setText(deviceName);
    }

    public void setUnpairListener(View.OnClickListener listener) {
        this.unpairListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_unpaired_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.lib_widget_dialog_device_unpaired_unpair) {
            dismiss();
            // With no listener set, unpair acts like cancel. A set listener receives the unpair
            // button view after the dialog has already been dismissed.
            if (unpairListener != null) {
                unpairListener.onClick(v);
            }
        }
    }
}
