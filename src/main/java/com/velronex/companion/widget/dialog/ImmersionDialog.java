/*
 * Dialog whose show and dismiss also drive ImmersionBar. When extendParentStatus is true, which is
 * the default here, show applies transparent system bars after the dialog appears, and dismiss
 * releases that ImmersionBar state. In that case the context must be an Activity, since both calls
 * cast it.
 */
package com.velronex.companion.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionDialog extends Dialog {

    private Context context;

    public ImmersionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ImmersionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ImmersionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void show() {
        // super.show comes first so the dialog's window is created and onCreate has run before
        // ImmersionBar configures it.
        super.show();
        if (extendParentStatus()) {
            ImmersionBar.with((Activity) context, this)
                    .transparentBar()
                    .init();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (extendParentStatus()) {
            ImmersionBar.destroy((Activity) context, this);
        }
    }

    public boolean extendParentStatus() {
        return true;
    }

}
