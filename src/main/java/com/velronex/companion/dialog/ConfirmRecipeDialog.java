/*
 * Single-button dialog whose only action closes it; the button text comes from a string resource
 * and is upper-cased at runtime.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ConfirmRecipeDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;

    public ConfirmRecipeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

        imgClose = findViewById(R.id.lib_widget_dialog_device_confirm_recipe_cancel);
        // Upper-casing uses the default locale, so the shown text follows the device's language
        // rules.
        imgClose.setText(context.getString(R.string.device_pairing_done).toUpperCase());
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this view is given the dialog as its listener, so this case is the sole path;
            // it just dismisses, with no callback.
            case R.id.lib_widget_dialog_device_confirm_recipe_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_confirm_recipe;
    }
}
