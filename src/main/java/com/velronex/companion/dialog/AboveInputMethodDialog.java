package com.velronex.companion.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.KeyboardAwareDialog;

/**
 * The bottom dialog that stays above the keyboard, under the names its subclasses here override:
 * the layout comes from getContextViewResource, the views are bound in initView, and by default
 * the dialog follows the keyboard and closes when it goes away.
 */
public abstract class AboveInputMethodDialog extends KeyboardAwareDialog {

    public AboveInputMethodDialog(Context context) {
        super(context);
    }

    protected abstract int getContextViewResource();

    protected abstract void initView(View view);

    public boolean layoutFollowSoftInputStatus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return getContextViewResource();
    }

    @Override
    public void initViews(View view) {
        initView(view);
    }

    @Override
    public boolean shouldDismissOnKeyboardClose() {
        return layoutFollowSoftInputStatus();
    }
}
