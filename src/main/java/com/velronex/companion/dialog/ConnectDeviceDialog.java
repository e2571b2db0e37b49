/*
 * Dialog with a cancel control and an upper-cased connect button. Cancel dismisses, while the
 * connect button only forwards the click to the listener passed in at construction.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ConnectDeviceDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private CommonTextView seeConnectBtn;
    private View.OnClickListener unpairListener;

    public ConnectDeviceDialog(Context context, View.OnClickListener unpairListener) {
        super(context);
        this.unpairListener = unpairListener;
    }

    @Override
    protected void initViews() {

        imgClose = findViewById(R.id.lib_widget_dialog_device_connect_cancel);
        seeConnectBtn = findViewById(R.id.lib_widget_dialog_device_connect);
        seeConnectBtn.setText(context.getString(R.string.open_device_connect_see).toUpperCase());
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        seeConnectBtn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both views share this handler and are told apart by their resource id.
        switch (v.getId()) {

            case R.id.lib_widget_dialog_device_connect_cancel:
                dismiss();
                break;
            case R.id.lib_widget_dialog_device_connect:
                // The dialog stays open after this, so dismissing is left to the listener. It is
                // called without a null check, so it must be supplied.
                unpairListener.onClick(v);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_connect;
    }
}
