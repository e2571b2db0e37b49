/*
 * Shows an icon-and-message toast on the application context, building a new MessageToast with
 * duration 0 on every call.
 */
package app.dialog2;

import com.velronex.companion.application.CompanionApplication;

import toast.MessageToast;

public class ToastHelper {
    public void showToastWithIcon(int iconResId, String title) {
        MessageToast toast = new MessageToast(CompanionApplication.getAppContext());
        toast.setIcon(iconResId);
        toast.setMessage(title);
        toast.setDuration(0);
        toast.show();
    }
}
