/*
 * Dialog with one close control whose click is forwarded to a listener that is set after
 * construction through setClickListener.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class DeviceNotPairedDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private View.OnClickListener clickListener;

    public DeviceNotPairedDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

        imgClose = findViewById(R.id.lib_widget_dialog_device_not_paired_close);
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lib_widget_dialog_device_not_paired_close:
                // Unlike the other close buttons, this does not dismiss; the listener decides what
                // happens. It must be set before the user can tap, since it is called without a
                // check.
                clickListener.onClick(v);
                break;
        }
    }

    /**
     * Can be called at any time before the tap, because the field is only read inside onClick.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_not_paired;
    }
}
