package com.velronex.companion.interfaces;

import android.app.Dialog;

/**
 * Dialog callback receiving the dialog itself and data of type T.
 */
public interface OnDialogClickListener<T> {

    /**
     * To trigger the event for dialog click.
     *
     * @param dialog {@link Dialog}.
     * @param data   data related to event.
     */
    void onClick(Dialog dialog, T data);
}
