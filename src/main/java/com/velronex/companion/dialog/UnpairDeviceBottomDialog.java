/*
 * Shows a bottom dialog with a close control and one action button whose text and leading icon
 * come from the constructor. Close dismisses the dialog. The action click goes only to the
 * listener set through setUnpairListener, and the dialog stays open.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class UnpairDeviceBottomDialog extends BaseDialog implements View.OnClickListener {

    private ImageView imgClose;
    private CommonTextView unpairBtn;
    private View.OnClickListener unpairListener;
    private String content;
    private int imgRes;

    public UnpairDeviceBottomDialog(Context context, int imgRes,  String content) {
        super(context);
        this.imgRes = imgRes;
        this.content = content;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_unpair;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_device_unpair_close);
        unpairBtn = findViewById(R.id.lib_widget_dialog_device_unpair_btn);
        unpairBtn.setText(content);
        Drawable drawable = ContextCompat.getDrawable(context, imgRes);
        // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum width
        // and height and sits on the left.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        unpairBtn.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        unpairBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_unpair_close) {
            dismiss();
        }
        if (v.getId() == R.id.lib_widget_dialog_device_unpair_btn) {
            // The listener must be set before the button is tapped; it is called without a null
            // check.
            unpairListener.onClick(v);
        }
    }

    /**
     * Replaces the action text and icon; unpairBtn is assigned only in initViews, so this works
     * only after the views are set up.
     */
    public void setUnpairBtn(String content, int drawable) {
        unpairBtn.setText(content);
        Drawable img = ContextCompat.getDrawable(context, drawable);
        img.setBounds(0,0, img.getMinimumWidth(), img.getMinimumHeight());
        unpairBtn.setCompoundDrawables(img,null,null,null);
    }

    public void setUnpairListener(View.OnClickListener unpairListener) {
        this.unpairListener = unpairListener;
    }
}
