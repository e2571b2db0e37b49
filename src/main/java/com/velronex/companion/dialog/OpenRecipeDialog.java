/*
 * Prompt with a cancel text and an open button. The cancel text dismisses; the open button only
 * forwards the click to the listener from setClickListener and leaves the dialog open, so the
 * caller can show progress with setLoadingImg and undo it with clearLoadingImag.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.button.ButtonView;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class OpenRecipeDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private ButtonView openBtn;
    private View.OnClickListener unpairListener;

    public OpenRecipeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_open_recipe;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_device_open_recipe_cancel);
        openBtn = findViewById(R.id.lib_widget_dialog_device_open_recipe_btn);
        // Uppercased with the default locale when the views are bound.
        openBtn.setTitleString(context.getString(R.string.open_recipe_on_device_open).toUpperCase());
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
        openBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_open_recipe_cancel) {
            this.dismiss();
        }
        if (v.getId() == R.id.lib_widget_dialog_device_open_recipe_btn) {
            unpairListener.onClick(v);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.unpairListener = listener;
    }

    public void setLoadingImg() {
        // The button shows the loading animation and stops taking clicks until clearLoadingImag
        // restores its title and clickability.
        openBtn.setLoadingImg(R.anim.button_img_loading);
        openBtn.setClickable(false);
    }

    public void clearLoadingImag() {
        openBtn.showTitle();
        openBtn.setClickable(true);
    }

}
