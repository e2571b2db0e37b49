package app.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

/**
 * A Dialog class for confirming whether to stop the current device operation.
 */
public class DeviceStopDialog extends BaseDialog implements View.OnClickListener {

    public CommonTextView cancelButton;
    public CommonTextView confirmButton;
    public View.OnClickListener confirmListener;

    /**
     * Constructor.
     *
     * @param context The context in which the dialog is created.
     */
    public DeviceStopDialog(Context context) {
        super(context);
    }

    /**
     * Returns the layout resource ID for the dialog's content view.
     *
     * @return The layout resource ID.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_stop;
    }

    /**
     * Initializes the views in the dialog's content view.
     */
    @Override
    public void initViews() {
        cancelButton = findViewById(R.id.lib_widget_dialog_device_stop_cancel);
        confirmButton = findViewById(R.id.lib_widget_dialog_device_stop_btn);
        // Uses the default locale's upper-case rules.
        cancelButton.setText(context.getString(R.string.back).toUpperCase());
    }

    @Override
    public void bindListeners() {
        // Binds the click listeners for the cancel and confirm buttons.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Sets the listener for the confirm button.
     *
     * @param confirmListener The listener for the confirm button.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        // Must be set before the confirm button can be clicked, because onClick calls it without a
        // null check.
        this.confirmListener = confirmListener;
    }

    /**
     * Handles click events for the cancel and confirm buttons.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // If the cancel button is clicked, dismiss the dialog.
        if (v.getId() == R.id.lib_widget_dialog_device_stop_cancel) {
            dismiss();
        }

        // If the confirm button is clicked, invoke the confirm listener's onClick method.
        if (v.getId() == R.id.lib_widget_dialog_device_stop_btn) {
            // Confirm does not dismiss the dialog. The listener decides whether to close it.
            confirmListener.onClick(v);
        }
    }
}
