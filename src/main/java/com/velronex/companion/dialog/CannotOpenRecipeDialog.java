/*
 * Informational dialog with an icon, title, message and a single confirm button, all filled from
 * resource ids held by a nested Builder. The Builder captures the ids and an optional click
 * listener, and builder() hands itself to the dialog. initData then copies the resources into the
 * views looked up in initViews and takes over the listener. Pressing the confirm text runs that
 * listener, if any, and always dismisses.
 */
package com.velronex.companion.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CannotOpenRecipeDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private ImageView imgIcon;
    private CommonTextView titleView;
    private CommonTextView contentView;

    /**
     * Stays null when the one-argument constructor is used; initData then leaves the layout's own
     * texts and icon untouched and no listener is set.
     */
    private CannotOpenRecipeDialog.Builder builder = null;
    private View.OnClickListener listener;

    public CannotOpenRecipeDialog(Context context) {
        super(context);
    }

    public CannotOpenRecipeDialog(Context context, CannotOpenRecipeDialog.Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_close);
        imgIcon = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_icon);
        titleView = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_title);
        contentView = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_content);
    }

    @Override
    protected void initData() {
        if (builder != null) {
            // Writes into the views found in initViews, so those must already be looked up; each
            // id from the Builder has to name a real resource, as the Builder does no checks.
            imgIcon.setImageDrawable(ContextCompat.getDrawable(context, builder.resId));
            titleView.setText(builder.resTitle);
            contentView.setText(builder.resContent);
            imgClose.setText(builder.resConfirmContent);
            this.listener = builder.listener;
        }
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm text registers this dialog as its listener, so this is the sole
            // case; the optional listener runs before the dismiss.
            case R.id.lib_widget_dialog_device_connot_open_recipe_close:
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_connot_open_recipe;
    }

    public static class Builder {

        final Context context;
        final int resId;
        final int resTitle;
        final int resContent;
        final int resConfirmContent;
        View.OnClickListener listener;



        public Builder(Context context, int resId, int resTitle, int resContent, int resConfirmContent) {
            this.context = context;
            this.resId = resId;
            this.resTitle = resTitle;
            this.resContent = resContent;
            this.resConfirmContent = resConfirmContent;
        }

        public CannotOpenRecipeDialog.Builder setClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CannotOpenRecipeDialog builder() {

            return new CannotOpenRecipeDialog(context, this);
        }


    }
}
