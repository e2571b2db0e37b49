/*
 * Shows a two-button dialog built from the device-connect layout, with a confirm label upper-cased
 * at runtime. Both buttons close the dialog. Only the confirm button then passes the click on to
 * the listener the caller set. bindListeners relies on initViews having already looked up both
 * text views.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class DeviceConnectDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May stay null, in which case confirm only dismisses the dialog.
     */
    public View.OnClickListener confirmListener;
    public CommonTextView cancelText, confirmText;

    public DeviceConnectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_connect;
    }

    @Override
    public void initViews() {
        cancelText = findViewById(R.id.lib_widget_dialog_device_connect_cancel);
        confirmText = findViewById(R.id.lib_widget_dialog_device_connect);
        // Replaces the layout's label with the upper-cased string resource; toUpperCase uses the
        // default locale.
        confirmText.setText(context.getString(R.string.open_device_connect_see).toUpperCase());
    }

    @Override
    public void bindListeners() {
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    /**
     * Dismissing first means show() always starts again from a hidden dialog, even if it is
     * already visible.
     */
    public void reshow(){
        if (isShowing()) dismiss();
        show();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_connect_cancel) {
            dismiss();
        }

        if (v.getId() == R.id.lib_widget_dialog_device_connect) {
            // Dismiss runs before the callback, so the listener sees an already closed dialog and
            // receives the confirm view.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
    }
}
