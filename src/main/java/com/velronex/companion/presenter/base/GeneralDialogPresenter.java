/*
 * Every public method other than the constructor and dismissLoadingDialog first checks that the
 * weakly held Context still exists, and otherwise returns without effect. The success and error
 * custom toasts and the no-argument network error dialog only pick a drawable or a default string
 * and delegate to the general overloads. The network error and error dialog overloads share one
 * sequence: rebuild unless showing, replace the top-button listener, then call onShow only when
 * not showing. So a request made while a dialog is visible changes only what its button does.
 */
package com.velronex.companion.presenter.base;

import android.content.Context;
import android.text.Spanned;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.AppDialog;
import com.velronex.companion.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

import toast.CommonTopToast;
import toast.ConnectToast;
import toast.CustomToast;

/**
 * Shows the app's toasts and its loading and error dialogs. The Context is held weakly. Each kind
 * of dialog or toast is kept as one reused instance, except the custom toast, which is created on
 * every call, and an error dialog, which is built anew with the call's content unless it is showing.
 */
public class GeneralDialogPresenter {
    /**
     * One instance serves all loading requests and is kept after dismissal.
     */
    private LoadingDialog loadingDialog;
    private AppDialog networkErrorDialog;
    private AppDialog errorDialog;
    /**
     * One top toast serves both fail and success messages. After the first build, each call
     * refreshes its icon and text instead of building another.
     */
    private CommonTopToast topToast;
    /**
     * Created on the first connect toast call and reused by both overloads.
     */
    private ConnectToast connectToast;
    private WeakReference<Context> contextWeakReference;

    public GeneralDialogPresenter(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    private boolean isValidContext(){
        return contextWeakReference != null && contextWeakReference.get() != null;
    }

    /**
     * A new CustomToast is created on every call, so each call shows its own toast object instead
     * of updating a shared one.
     */
    public void showCustomToast(@DrawableRes int imgRes, String msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CustomToast toast = new CustomToast(context);
        toast.setImgRes(imgRes);
        toast.setContent(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showConnectToast(@DrawableRes int imgRes, String msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();

        if (connectToast == null) {
            connectToast = new ConnectToast(context);
        }
        connectToast.setTitle(msg);
        connectToast.setIcon(imgRes);
        // The device name is blanked so the reused toast carries no value from an earlier call
        // into this one.
        connectToast.setDeviceName("");
        connectToast.setDuration(Toast.LENGTH_SHORT);
        connectToast.show();
    }

    public void showConnectToast(@DrawableRes int imgRes, Spanned msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (connectToast == null) {
            connectToast = new ConnectToast(context);
        }
        // The title is blanked, and the message goes into the device text field instead.
        connectToast.setTitle("");
        connectToast.setIcon(imgRes);
        connectToast.setDeviceText(msg);
        connectToast.setDuration(Toast.LENGTH_SHORT);
        connectToast.show();
    }

    /**
     * success toast
     * @param msg 提示信息
     */
    public void showSuccessCustomToast(String msg) {
        if(!isValidContext()){
            return;
        }
        showCustomToast(R.drawable.lib_res_svg_msg_placeholder_done, msg);
    }

    /**
     * error toast
     * @param msg 提示信息
     */
    public void showErrorCustomToast(String msg) {
        if(!isValidContext()){
            return;
        }
        showCustomToast(R.drawable.lib_res_svg_msg_error, msg);
    }

    public void showTopToastForFail(String msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();

        // The first fail call builds the toast with the fail icon. Later calls of either kind go
        // through refresh with their own icon.
        if (topToast == null) {
            topToast = new CommonTopToast.Builder(context, msg)
                    .setResIcon(R.drawable.lib_res_svg_toast_icon_fail_42x42)
                    .build();
            topToast.setDuration(Toast.LENGTH_SHORT);
        }else {
            topToast.refresh(R.drawable.lib_res_svg_toast_icon_fail_42x42,msg);
        }
        topToast.show();
    }

    /**
     * success top toast
     * @param msg 提示信息
     */
    public void showTopToastForSuccess(String msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (topToast == null) {
            topToast = new CommonTopToast.Builder(context, msg)
                    .build();
            topToast.setDuration(Toast.LENGTH_SHORT);
        }else {
            topToast.refresh(R.drawable.lib_res_svg_toast_icon_success_42x42,msg);
        }
        topToast.show();
    }

    /**
     * show Loading dialog
     */
    public void showLoadingDialog() {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        // Creating only when null and showing only when hidden means repeated calls leave a single
        // loading dialog up.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * dismiss Loading dialog
     */
    public GeneralDialogPresenter dismissLoadingDialog() {
        // Returns this so a caller can chain another call after dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        return this;
    }

    /**
     * show network error dialog
     */
    public void showNetworkErrorDialog() {
        if(!isValidContext()){
            return;
        }
        // Falls back to the default network error text.
        showNetworkErrorDialog(contextWeakReference.get().getString(R.string.network_error_content));
    }

    public void showNetworkErrorDialog(String msg) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        // A dialog that is still showing is kept with its old image, title and text. Otherwise a
        // new one is built from this call's content. For example, a second error message that
        // arrives while the first is visible is not displayed.
        if (networkErrorDialog == null || !networkErrorDialog.isShowing()) {
            networkErrorDialog = new AppDialog.Builder(context)
                    .setImgRes(R.drawable.lib_res_svg_wifi_error)
                    .setTitle(context.getString(R.string.network_error))
                    .setContent(msg)
                    .setTopBtnStr(context.getString(R.string.ok_got_it).toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        // The button listener is replaced on every call. A dialog still showing is reused as it is.
        networkErrorDialog.setOnTopButtonClickListener(new AppDialog.OnTopButtonClickListener() {
            @Override
            public void onClickTopButton() {
                networkErrorDialog.dismiss();
            }
        });
        // onShow is called only for a dialog that is not yet visible, so a repeated request does
        // not show it twice.
        if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            networkErrorDialog.onShow();
        }
    }

    /**
     * Same sequence with caller-supplied image, title, text and button label. The label is
     * upper-cased, so closeStr must not be null.
     */
    public void showNetworkErrorDialog(@DrawableRes int resId, String title, String  msg, String closeStr) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (networkErrorDialog == null || !networkErrorDialog.isShowing()) {
            networkErrorDialog = new AppDialog.Builder(context)
                    .setImgRes(resId)
                    .setTitle(title)
                    .setContent(msg)
                    .setTopBtnStr(closeStr.toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        networkErrorDialog.setOnTopButtonClickListener(new AppDialog.OnTopButtonClickListener() {
            @Override
            public void onClickTopButton() {
                networkErrorDialog.dismiss();
            }
        });
        if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            networkErrorDialog.onShow();
        }
    }

    /**
     * closeListener runs after the dialog is dismissed, and only when the top button is pressed.
     */
    public void showNetworkErrorDialog(@DrawableRes int resId, String title, String  msg, String  closeStr, AppDialog.OnTopButtonClickListener closeListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (networkErrorDialog == null || !networkErrorDialog.isShowing()) {
            networkErrorDialog = new AppDialog.Builder(context)
                    .setImgRes(resId)
                    .setTitle(title)
                    .setContent(msg)
                    .setTopBtnStr(closeStr.toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        networkErrorDialog.setOnTopButtonClickListener(new AppDialog.OnTopButtonClickListener() {
            @Override
            public void onClickTopButton() {
                networkErrorDialog.dismiss();
                closeListener.onClickTopButton();
            }
        });
        if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            networkErrorDialog.onShow();
        }
    }

    /**
     * show error dialog
     */
    public void showErrorDialog(@DrawableRes int resId, String title, String  msg, String  closeStr) {
        // errorDialog is a separate field from networkErrorDialog, so an error dialog is built and
        // shown regardless of any network error dialog.
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new AppDialog.Builder(context)
                    .setImgRes(resId)
                    .setTitle(title)
                    .setContent(msg)
                    .setTopBtnStr(closeStr.toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        errorDialog.setOnTopButtonClickListener(new AppDialog.OnTopButtonClickListener() {
            @Override
            public void onClickTopButton() {
                errorDialog.dismiss();
            }
        });
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.onShow();
        }
    }

    /**
     * As the overload above, but the top button also calls closeListener after dismissing.
     */
    public void showErrorDialog(@DrawableRes int resId, String title, String  msg, String  closeStr, AppDialog.OnTopButtonClickListener closeListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new AppDialog.Builder(context)
                    .setImgRes(resId)
                    .setTitle(title)
                    .setContent(msg)
                    .setTopBtnStr(closeStr.toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        errorDialog.setOnTopButtonClickListener(new AppDialog.OnTopButtonClickListener() {
            @Override
            public void onClickTopButton() {
                errorDialog.dismiss();
                closeListener.onClickTopButton();
            }
        });
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.onShow();
        }
    }

    public void showErrorDialog(@DrawableRes int resId, String title, String  msg, String  closeStr,
                                AppDialog.OnTopButtonClickListener closeListener, boolean isNeedShowMessageOnDismiss) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new AppDialog.Builder(context)
                    .setImgRes(resId)
                    .setTitle(title)
                    .setContent(msg)
                    .setTopBtnStr(closeStr.toUpperCase())
                    .setSingleButtonStyle(true)
                    .build();
        }
        // The button listener is replaced on every call, so it always invokes the latest
        // closeListener; with isNeedShowMessageOnDismiss the dismiss listener below calls it.
        errorDialog.setOnTopButtonClickListener(() -> {
            errorDialog.dismiss();
            // With the flag true this branch is skipped, and pressing the button calls
            // closeListener once, through the dismiss listener that the dismiss() call above
            // triggers.
            if (!isNeedShowMessageOnDismiss) {
                closeListener.onClickTopButton();
            }
        });
        // The dismiss listener is set on every call, also when the flag is false, so it carries
        // this call's flag and closeListener.
        errorDialog.setOnDismissListener(dialog -> {
            if (isNeedShowMessageOnDismiss) {
                closeListener.onClickTopButton();
            }
        });
        if (errorDialog != null && !errorDialog.isShowing()) {
            errorDialog.onShow();
        }
    }

}
