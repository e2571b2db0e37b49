/*
 * Shows a fixed device-pairing notice. Its single button, labelled with the upper-cased
 * pairing-done string, only dismisses it. showAgain restarts the dialog even when it is already
 * visible.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class DeviceConfirmDialog extends BaseDialog implements View.OnClickListener {
    private CommonTextView doneView;

    public DeviceConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_confirm_recipe;
    }

    @Override
    public void initViews() {
        doneView = findViewById(R.id.lib_widget_dialog_device_confirm_recipe_cancel);
        doneView.setText(context.getString(R.string.device_pairing_done).toUpperCase());
    }

    @Override
    public void bindListeners() {
        doneView.setOnClickListener(this);
    }

    /**
     * Dismissing first means a call while the dialog is open restarts it rather than leaving the
     * current display untouched. When it is closed, this is a plain show().
     */
    public void showAgain() {
        if (isShowing()) {
            dismiss();
        }
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_confirm_recipe_cancel) {
            dismiss();
        }
    }
}
