package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import resources.ResourceUtils;

/**
 * DeviceUnpairDialog is a customized BottomDialog class that provides
 * an unpair functionality for devices. It has a close button and an
 * unpair button that allows the user to disconnect from a device.
 */
public class DeviceUnpairDialog extends BottomDialog implements View.OnClickListener {

    /**
     * UI components:
     * - closeButton: An ImageView component for closing the dialog.
     * - unpairButton: A CommonTextView component for unpairing the device.
     * - unpairListener: A listener for the unpair button's click event.
     */
    public ImageView closeButton;
    public CommonTextView unpairButton;
    public View.OnClickListener unpairListener;

    /**
     * The listener may be null, in which case the unpair button only closes the dialog.
     */
    public DeviceUnpairDialog(Context context, View.OnClickListener listener) {
        super(context);
        unpairListener = listener;
    }

    /**
     * Sets the layout ID for the dialog.
     *
     * @return The layout resource ID.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_unpair;
    }

    /**
     * Returns the gravity of the dialog, which is set to bottom.
     *
     * @return The gravity value.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Initializes the views for the dialog.
     */
    @Override
    public void initViews() {
        closeButton = findViewById(R.id.lib_widget_dialog_device_unpair_close);
        unpairButton = findViewById(R.id.lib_widget_dialog_device_unpair_btn);
    }

    /**
     * Binds the listeners for the close and unpair buttons.
     */
    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this);
        unpairButton.setOnClickListener(this);
    }

    /**
     * Shows the dialog, dismissing it first if it is already showing.
     */
    public void showDialog() {
        // Dismissing first restarts an open dialog instead of leaving the old one in place.
        if (isShowing()) dismiss();
        show();
    }

    /**
     * Shows the dialog with a message and icon.
     *
     * @param message The message to display.
     * @param iconRes The resource ID for the icon.
     */
    public void showWithMessage(final String message, final int iconRes) {
        // The message and icon are applied after showing, on the button found in initViews.
        showDialog();
        unpairButton.setText(message);
        final Drawable drawable = ResourceUtils.getDrawable(context, iconRes);
        // setCompoundDrawables draws nothing without bounds. A 48×48 minimum size gives bounds (0,
        // 0, 48, 48).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        unpairButton.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.lib_widget_dialog_device_unpair_close) {
            dismiss();
        }
        if (view.getId() == R.id.lib_widget_dialog_device_unpair_btn) {
            // The dialog is closed before the listener runs, so the listener may show other UI.
            dismiss();
            if (unpairListener != null) {
                unpairListener.onClick(view);
            }
        }
    }
}
