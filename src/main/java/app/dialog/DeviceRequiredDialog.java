/*
 * Shows a centred two-button dialog from the device-required layout; the pair label is replaced
 * with its upper-cased string. Cancel only dismisses. Pair dismisses and then calls the pair
 * listener if one was set. initViews must run before bindListeners, because the listeners are
 * attached to the views it looks up.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class DeviceRequiredDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; when null, pair behaves like cancel.
     */
    public View.OnClickListener pairListener;
    public CommonTextView cancelText, pairText;

    public DeviceRequiredDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_required;
    }

    /**
     * Centres the dialog instead of using whatever gravity the base class uses by default.
     */
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initViews() {
        cancelText = findViewById(R.id.lib_widget_dialog_device_required_cancel);
        pairText = findViewById(R.id.lib_widget_dialog_device_required_pair);
        // toUpperCase uses the default locale.
        pairText.setText(context.getString(R.string.open_device_required_pair).toUpperCase());
    }

    @Override
    public void bindListeners() {
        cancelText.setOnClickListener(this);
        pairText.setOnClickListener(this);
    }

    public void setPairListener(View.OnClickListener listener) {
        this.pairListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_required_cancel)
            dismiss();
        if (v.getId() == R.id.lib_widget_dialog_device_required_pair) {
            // The dialog closes before pairListener runs, so the listener sees it already
            // dismissed.
            dismiss();
            if (pairListener != null)
                pairListener.onClick(v);
        }
    }
}
