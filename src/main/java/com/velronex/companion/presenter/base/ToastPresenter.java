/*
 * Shows two kinds of toast: a long favourite toast built on whatever context the caller passes in,
 * and a short image-and-text toast built on the context held since construction, which is skipped
 * once that context is gone.
 */
package com.velronex.companion.presenter.base;

import android.content.Context;
import android.widget.Toast;

import com.velronex.companion.widget.toast.FavouriteToast;

import java.lang.ref.WeakReference;

import toast.CustomToast;

public class ToastPresenter {

    /**
     * Held weakly so this presenter does not keep the context alive; isValidContext checks it
     * before each custom toast.
     */
    private WeakReference<Context> contextWeakReference;

    public ToastPresenter(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    public void showFavouriteToast(Context context, String text) {
        FavouriteToast toast = new FavouriteToast(context);
        toast.setContent(text);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private boolean isValidContext() {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return false;
        }
        return true;
    }

    public void showCustomToast(int imgRes, String text) {
        if (!isValidContext()) {
            return;
        }
        Context context = contextWeakReference.get();
        CustomToast toast = new CustomToast(context);
        toast.setImgRes(imgRes);
        toast.setContent(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
