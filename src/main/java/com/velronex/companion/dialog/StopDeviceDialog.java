/*
 * Shows a confirmation with a back control that simply dismisses and a stop button whose click is
 * forwarded to a listener the caller sets; the dialog does not close itself on stop.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class StopDeviceDialog extends BaseDialog implements View.OnClickListener {


    private CommonTextView imgClose;
    private CommonTextView stoprBtn;
    private View.OnClickListener clickrListener;

    public StopDeviceDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_stop;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_device_stop_cancel);
        stoprBtn = findViewById(R.id.lib_widget_dialog_device_stop_btn);
        // The back label is the localized back string in upper case, using the default locale's
        // rules.
        imgClose.setText(context.getString(R.string.back).toUpperCase());
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        stoprBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_stop_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.lib_widget_dialog_device_stop_btn) {
            // setClicklistener must be called before the stop button is tapped, because onClick
            // calls the listener without a null check.
            clickrListener.onClick(v);
        }
    }

    public void setClicklistener(View.OnClickListener clickrListener) {
        this.clickrListener = clickrListener;
    }
}
