package ui.callback;

import android.app.Dialog;

/**
 * Hands the value a dialog was closed with to its opener, together with the dialog.
 */
public interface DialogCallback<T> {
    void onDialogResult(Dialog dialog, T result);
}
