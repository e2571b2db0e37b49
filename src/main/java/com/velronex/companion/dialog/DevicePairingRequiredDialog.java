/*
 * Dialog asking the user to pair a device. Cancel dismisses it, and the upper-cased pair button
 * forwards its click to the listener given at construction without closing the dialog.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class DevicePairingRequiredDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private CommonTextView pairBtn;
    private View.OnClickListener unpairListener;

    public DevicePairingRequiredDialog(Context context, View.OnClickListener unpairListener) {
        super(context);
        this.unpairListener = unpairListener;
    }

    @Override
    protected void initViews() {

        imgClose = findViewById(R.id.lib_widget_dialog_device_required_cancel);
        pairBtn = findViewById(R.id.lib_widget_dialog_device_required_pair);
        // The label is a string resource upper-cased at runtime with the device's default locale.
        pairBtn.setText(context.getString(R.string.open_device_required_pair).toUpperCase());
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        pairBtn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.lib_widget_dialog_device_required_cancel:
                dismiss();
                break;
            case R.id.lib_widget_dialog_device_required_pair:
                // No dismiss here, so the dialog stays visible until the listener or the caller
                // closes it. The listener is called without a null check, so it has to be
                // provided.
                unpairListener.onClick(v);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_required;
    }
}
