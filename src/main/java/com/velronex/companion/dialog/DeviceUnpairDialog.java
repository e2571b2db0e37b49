/*
 * Dialog that shows a device name and offers cancel or unpair. Cancel dismisses, and unpair
 * forwards its click to a listener set through setClicklistener, leaving the dialog open.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class DeviceUnpairDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose, deviceName;
    private CommonTextView unpair;
    private String name;
    private View.OnClickListener unpairListener;

    public DeviceUnpairDialog(Context context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    protected void initViews() {

        imgClose = findViewById(R.id.lib_widget_dialog_device_unpaired_cancel);
        unpair = findViewById(R.id.lib_widget_dialog_device_unpaired_unpair);
        deviceName = findViewById(R.id.lib_widget_dialog_device_unpaired_device);
        // The name captured by the constructor is written into the view here, once the layout is
        // available.
        deviceName.setText(name);
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        unpair.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.lib_widget_dialog_device_unpaired_cancel:
                dismiss();
                break;
            case R.id.lib_widget_dialog_device_unpaired_unpair:
                unpairListener.onClick(v);
                break;

        }
    }

    /**
     * Updates both the stored name and the visible label, so it relies on initViews having already
     * found the view.
     */
    public void setName(String deviceName) {
        this.name = deviceName;
        this.deviceName.setText(deviceName);
    }

    /**
     * Must be called before the unpair button is tapped, since onClick calls the listener
     * directly.
     */
    public void setClicklistener(View.OnClickListener onClickListener) {
        this.unpairListener = onClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_unpaired;
    }
}
