/*
 * Keeps the dialogs, toasts and panels for one screen, tied to a context that is held weakly. Most
 * show methods first call isContextAlive, which needs a non-finishing Activity. They build a
 * dialog into its field on the first call and reuse it on later calls. Some AppDialog fields are
 * set back to null on dismiss, so the next call builds a new dialog with fresh text. Toasts use
 * the application context and do not need a live activity. Three error methods share
 * networkErrorDialog, so whichever one builds it first decides its text until the field is
 * cleared.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.AppPromotionEntity;

import app.dialog.AppPromotionDialog;
import app.dialog.AppRatingManager;
import app.dialog.AppSurveyDialog;
import app.dialog.DeviceCannotOpenRecipeDialog;
import app.dialog.DeviceConfirmDialog;
import app.dialog.DeviceConnectDialog;
import app.dialog.DeviceOpenRecipeDialog;
import app.dialog.DeviceRequiredDialog;
import app.dialog.DeviceUnpairDialog;
import app.dialog.DeviceUnpairedDialog;
import app.dialog.RecipeCompletedDialog;
import app.dialog.RecipeDeviceSettingDialog;

import app.recipe.RecipeEntry;

import app.util.PreferenceUtils;

import dialog.AppDialog;
import dialog.LoadingDialog;

import java.lang.ref.WeakReference;

import network.NetworkUtils;

import panel.BottomPanel;

import toast.ConnectToast;
import toast.MessageToast;
import toast.TextToast;

public class DialogManager {
    public AppPromotionDialog promotionDialog;
    public AppDialog unavailableDialog;
    public RecipeDeviceSettingDialog deviceSettingDialog;
    public LoadingDialog loadingDialog;
    public AppDialog networkErrorDialog;
    /**
     * Shared by showChoiceDialog, showDismissDialog and showConfirmDialog, which each overwrite
     * its settings before build; a setting one method never touches, such as the bottom button
     * text set by showConfirmDialog, carries over into the next build.
     */
    public AppDialog.AppDialogBuilder builder;
    public ConnectToast toast;
    public TextToast iconToast;
    public BottomPanel bottomPanel;
    public DeviceUnpairDialog snackbar;
    public AppDialog optionDialog;
    public DeviceUnpairedDialog textPopup;
    public RecipeCompletedDialog messagePopup;
    public DeviceConnectDialog popupLayer;
    public DeviceRequiredDialog sheetDialog;
    public DeviceOpenRecipeDialog bottomSheet;
    public DeviceCannotOpenRecipeDialog positionPopup;
    public DeviceConfirmDialog loadingOverlay;
    public AppDialog choiceDialog;
    public AppDialog simpleDialog;
    public AppDialog offlineDialog;
    public AppDialog notifyDialog;
    public AppDialog upgradeDialog;
    public AppDialog clearListDialog;
    public AppRatingManager sideMenu;
    public AppDialog exitDialog;
    public AppDialog deleteDialog;
    public AppSurveyDialog promptPanel;
    /**
     * Weak, so this manager does not keep the screen alive; get() can return null once the context
     * is collected, and isContextAlive treats that as not alive.
     */
    public WeakReference<Context> contextRef;

    /**
     * Most show methods do nothing unless the context passed here is an Activity, because
     * isContextAlive requires one.
     */
    public DialogManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Static accessors that let the anonymous button listeners read and clear the dialog fields;
     * each setter returns the value it stored.
     */
    public static AppDialog getUpgradeDialog(DialogManager manager) {
        return manager.upgradeDialog;
    }

    public static AppDialog setUpgradeDialog(DialogManager manager, AppDialog dialog) {
        manager.upgradeDialog = dialog;
        return dialog;
    }

    public static AppDialog getClearListDialog(DialogManager manager) {
        return manager.clearListDialog;
    }

    public static AppDialog setClearListDialog(DialogManager manager, AppDialog dialog) {
        manager.clearListDialog = dialog;
        return dialog;
    }

    public static AppDialog getExitDialog(DialogManager manager) {
        return manager.exitDialog;
    }

    public static AppDialog getDeleteDialog(DialogManager manager) {
        return manager.deleteDialog;
    }

    public static AppDialog setDeleteDialog(DialogManager manager, AppDialog dialog) {
        manager.deleteDialog = dialog;
        return dialog;
    }

    /**
     * True only when the dialog has been built and is currently visible.
     */
    public boolean isUpgradeDialogShowing() {
        return upgradeDialog != null && upgradeDialog.isShowing();
    }

    /**
     * The first call builds the toast without withIcon; later calls reuse it and swap in the
     * success icon and new text. iconToast is shared with showFailToast, so each call sets the
     * icon it needs on the reused instance.
     */
    public void showSuccessToast(String content) {
        if (iconToast == null) {
            iconToast = new TextToast.Builder(CompanionApplication.getAppContext(), content)
                    .build();
            iconToast.setDuration(0);
        } else {
            iconToast.update(R.drawable.lib_res_svg_toast_icon_success_42x42, content);
        }
        iconToast.show();
    }

    public boolean isPromotionDialogShowing() {
        return promotionDialog != null && promotionDialog.isShowing();
    }

    /**
     * Builds a new DeviceUnpairDialog on every call and replaces the field; the previous instance
     * is not dismissed here.
     */
    public void showBanner(String devices, int state, View.OnClickListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();
        snackbar = new DeviceUnpairDialog(context, listener);
        snackbar.showWithMessage(devices, state);
    }

    public void showOfflineUploadDialog() {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();

        // Built once; the field is cleared by dismissOfflineDialog, so the dialog after a
        // dismissal is a new instance.
        if (offlineDialog == null) {
            offlineDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(R.drawable.lib_res_svg_msg_error)
                    .setTitle(context.getString(R.string.shoppinglist_offline_upload_dialog_title))
                    .setContent(context.getString(R.string.shoppinglist_offline_upload_dialog_content))
                    .setTopText(context.getString(R.string.ok_upper_case).toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        // Set on every call because the listener refers to the current field through
        // dismissOfflineDialog.
        offlineDialog.setTopListener(this::dismissOfflineDialog);
        if (offlineDialog != null && !offlineDialog.isShowing()) {
            offlineDialog.reshow();
        }
    }

    /**
     * Dismisses the dialog and drops the instance, so the next showOfflineUploadDialog builds a
     * new one.
     */
    private void dismissOfflineDialog() {
        offlineDialog.dismiss();
        offlineDialog = null;
    }

    /**
     * Shows only a dialog that bindPromotion has already created and filled; if bindPromotion has
     * not run, the field is null and nothing happens. Both network and a live context are
     * required. The wrapper lets callers pass a null listener.
     */
    public void showPromotionDialog(DialogInterface.OnDismissListener onDismissListener) {
        if (!NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext())) return;
        if (!isContextAlive()) return;
        if (promotionDialog == null) return;

        promotionDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        });

        // The context is checked again right before show.
        if (!promotionDialog.isShowing() && isContextAlive()) {
            promotionDialog.show();
        }
    }

    /**
     * Needs network and a live context; the rating manager is created once and gets the weak
     * reference itself, not the resolved context.
     */
    public void showSideMenu() {
        if (!NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext())) return;
        if (!isContextAlive()) return;

        if (sideMenu == null) {
            sideMenu = new AppRatingManager();
        }

        sideMenu.showFeedbackDialog(contextRef);
    }

    public void showPromptPanel(RecipeEntry item) {
        if (!NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext())) return;
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Created once, but setSurvey runs on every call, so the survey content follows the latest
        // item even while the panel is visible.
        if (promptPanel == null) {
            promptPanel = new AppSurveyDialog(context);
        }
        promptPanel.setSurvey(item);

        if (!promptPanel.isShowing() && isContextAlive()) {
            promptPanel.show();
        }
    }

    public void showUnavailableDialog(AppDialog.TopListener topListener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Text is fixed when the dialog is first built; the dialog is only dismissed later, not
        // cleared, so later calls reuse the same instance.
        if (unavailableDialog == null) {
            AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(context);
            builder.setImageRes(R.drawable.lib_res_svg_msg_error)
                    .setTitle(context.getString(R.string.app_unavailable))
                    .setContent(context.getString(R.string.we_are_sorry_but_this_app_is_currently_unavailable_on_your_device))
                    .setBottomButtonHidden(true)
                    .setTopText(context.getString(R.string.close))
                    .setCancelable(true);
            unavailableDialog = builder.build();
        }
        // Replaced on each call, so only the latest topListener runs.
        unavailableDialog.setTopListener(() -> onUnavailableConfirm(topListener));

        if (!unavailableDialog.isShowing()) {
            unavailableDialog.show();
        }
    }

    /**
     * Runs the caller's action before dismissing; a null listener only dismisses.
     */
    private void onUnavailableConfirm(AppDialog.TopListener topListener) {
        if (topListener != null) {
            topListener.onTopAction();
        }
        unavailableDialog.dismiss();
    }

    public void showUpgradeDialog(boolean rupdate, AppDialog.ButtonListener buttonListener) {
        // Falls back to the application's top activity when this manager's own context is not
        // alive; isContextFinishing returns true for a null or non-Activity context, so that case
        // returns.
        Context tmContext = isContextAlive() ? contextRef.get() : CompanionApplication.getInstance().getTopActivity();
        if (isContextFinishing(tmContext)) {
            return;
        }
        // Title, content and whether the bottom button is hidden come from rupdate only at first
        // build. For example, a first call with rupdate true builds the required variant with the
        // later button hidden, and a later call with false reuses it unchanged until the field is
        // cleared.
        if (upgradeDialog == null) {
            AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(tmContext);
            builder.setImageRes(R.drawable.lib_res_svg_app_upgrade)
                    .setTitle(tmContext.getString(rupdate ? R.string.app_update_required : R.string.app_update_available))
                    .setContent(tmContext.getString(rupdate ? R.string.app_update_force_content : R.string.app_update_available_content))
                    .setTopText(tmContext.getString(R.string.app_update_now).toUpperCase())
                    .setBottomButtonText(tmContext.getString(R.string.app_update_later).toUpperCase())
                    .setBottomButtonHidden(rupdate);

            upgradeDialog = builder.build();
        }

        // buttonListener must be non-null. A top click leaves the dialog open. A bottom click
        // dismisses it and clears the field, so the next call rebuilds it.
        upgradeDialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                buttonListener.onTopClick();
            }

            @Override
            public void onBottomClick() {
                buttonListener.onBottomClick();
                getUpgradeDialog(DialogManager.this).dismiss();
                setUpgradeDialog(DialogManager.this, null);
            }
        });

        // Returning true for the back key consumes it, so back cannot close the dialog; every
        // other key is passed on.
        upgradeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        if (upgradeDialog != null && !upgradeDialog.isShowing()) {
            upgradeDialog.reshow();
        }
    }

    public void showPositionPopup(int type, int tinyIcon, int chooseTip, int name, DeviceCannotOpenRecipeDialog.OnCloseListener onCloseListener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // The close listener goes into the constructor only when the popup is first created; the
        // dismiss listener below is replaced on each call with the current one.
        if (positionPopup == null) {
            positionPopup = new DeviceCannotOpenRecipeDialog(context, onCloseListener);
        }

        positionPopup.setOnDismissListener(dialog -> onPositionPopupDismiss(onCloseListener, dialog));
        // The cast holds because isContextAlive already required an Activity. setContent is the
        // only call made on the popup here; there is no separate show call.
        if (!((Activity) context).isFinishing()) {
            positionPopup.setContent(type, tinyIcon, chooseTip, name);
        }
    }

    /**
     * Ignores the dialog argument; onCloseListener must be non-null by the time the popup is
     * dismissed.
     */
    public static void onPositionPopupDismiss(DeviceCannotOpenRecipeDialog.OnCloseListener onCloseListener, DialogInterface dialog) {
        onCloseListener.onClose();
    }

    /**
     * Returns the shared overlay after calling showAgain, or null when the context is not alive,
     * so callers must check for null.
     */
    public DeviceConfirmDialog showLoadingOverlay() {
        if (!isContextAlive()) return null;
        Context context = contextRef.get();

        if (loadingOverlay == null) {
            loadingOverlay = new DeviceConfirmDialog(context);
        }

        if (loadingOverlay != null) {
            loadingOverlay.showAgain();
        }
        return loadingOverlay;
    }

    public void showPopupLayer(View.OnClickListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // The confirm listener is bound only when the layer is first created; listeners passed on
        // later calls are not used.
        if (popupLayer == null) {
            popupLayer = new DeviceConnectDialog(context);
            popupLayer.setConfirmListener(listener);
        }

        if (popupLayer != null) {
            popupLayer.reshow();
        }
    }

    /**
     * Shares the toast with showToastWithDuration: this path clears the title and sets spanned
     * device text, while that one sets the title and clears the device name, so each call resets
     * what the other set.
     */
    public void showSpannedToast(int icon, Spanned text) {
        if (toast == null) {
            toast = new ConnectToast(CompanionApplication.getAppContext());
        }
        toast.setTitle("");
        toast.setIcon(icon);
        toast.setDeviceText(text);
        toast.setDuration(0);
        toast.show();
    }

    /**
     * Uses a fixed duration of 0.
     */
    public void showToast(int icon, String text) {
        this.showToastWithDuration(icon, text, 0);
    }

    /**
     * Builds a new MessageToast on every call instead of caching one.
     */
    public void showIconToast(int icon, String text) {
        MessageToast toast = new MessageToast(CompanionApplication.getAppContext());
        toast.setIcon(icon);
        toast.setMessage(text);
        toast.setDuration(0);
        toast.show();
    }

    public void showDeleteReviewDialog(AppDialog.TopListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Built on first use; both buttons dismiss the dialog and clear the field, so every later
        // call builds a new dialog.
        if (deleteDialog == null) {
            AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(context);
            builder.setImageRes(R.drawable.lib_res_svg_msg_error)
                    .setTitle(context.getString(R.string.delete_review))
                    .setContent(context.getString(R.string.the_review_cannot_be_restored))
                    .setTopText(context.getString(R.string.item_cooking_history_bottom_delete))
                    .setBottomButtonText(context.getString(R.string.widget_dialog_lidl_account_settings_cancel));
            deleteDialog = builder.build();
        }

        deleteDialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                // Dismisses and clears before running the listener, so the listener can call
                // showDeleteReviewDialog again and get a new dialog.
                getDeleteDialog(DialogManager.this).dismiss();
                setDeleteDialog(DialogManager.this, null);
                if (listener != null) {
                    listener.onTopAction();
                }
            }

            @Override
            public void onBottomClick() {
                getDeleteDialog(DialogManager.this).dismiss();
                setDeleteDialog(DialogManager.this, null);
            }
        });

        if (deleteDialog != null && !deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    public void showSimpleDialog(int imageRes, String title, String content, String text) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // The arguments are used only when the dialog is built. dismissSimpleDialog keeps the
        // instance, so later calls reshow it with the text from the first build. For example, a
        // second call with title "B" after "A" still shows "A".
        if (simpleDialog == null) {
            simpleDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(imageRes)
                    .setTitle(title)
                    .setContent(content)
                    .setTopText(text.toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        simpleDialog.setTopListener(this::dismissSimpleDialog);

        if (simpleDialog != null) {
            // reshow is called even if the dialog is already showing.
            simpleDialog.reshow();
        }
    }

    private void dismissSimpleDialog() {
        simpleDialog.dismiss();
    }

    /**
     * A dialog display device name.
     *
     * @param device   all the device nick name
     * @param listener unpair listener
     */
    public void showTextPopup(String device, View.OnClickListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // The unpair listener is replaced on each call, and showDevice passes in the current
        // device text.
        if (textPopup == null) {
            textPopup = new DeviceUnpairedDialog(context);
        }

        textPopup.setUnpairListener(listener);
        if (textPopup != null) {
            textPopup.showDevice(device);
        }
    }

    public void showErrorToast(String content) {
        showIconToast(R.drawable.lib_res_svg_msg_error, content);
    }

    public void showChoiceDialog(int count, int imageRes, String title, String content, String text, AppDialog.TopListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (builder == null) {
            builder = new AppDialog.AppDialogBuilder(context);
        }
        // Adds the count in brackets after the title: "Items" with count 3 becomes "Items(3)"; a
        // count of zero or less leaves the title unchanged.
        if (count > 0) {
            title += "(" + count + ")";
        }
        builder.setImageRes(imageRes);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setTopText(text.toUpperCase());
        builder.setBottomButtonHidden(true);

        // Only the first build uses the builder settings; later changes to title or text do not
        // reach the existing choiceDialog.
        if (choiceDialog == null) {
            choiceDialog = builder.build();
        }

        choiceDialog.setTopListener(() -> onChoiceConfirm(listener));
        // Also calls listener.onTopAction on dismissal, so the listener runs on any dismissal, not
        // only through the top button.
        choiceDialog.setOnDismissListener(dialog -> onChoiceDismiss(listener, dialog));
        if (choiceDialog != null && !choiceDialog.isShowing()) {
            choiceDialog.reshow();
        }
    }

    /**
     * listener must be non-null; the dialog is dismissed before the listener runs, and the
     * instance is kept.
     */
    private void onChoiceConfirm(AppDialog.TopListener listener) {
        choiceDialog.dismiss();
        listener.onTopAction();
    }

    public static void onChoiceDismiss(AppDialog.TopListener listener, DialogInterface dialog) {
        listener.onTopAction();
    }

    public void showDismissDialog(int imageRes, String title, String content, String text) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (builder == null) {
            builder = new AppDialog.AppDialogBuilder(context);
        }
        builder.setImageRes(imageRes);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setTopText(text.toUpperCase());
        builder.setBottomButtonHidden(true);

        // Each call builds a new dialog from the shared builder and does not store it; the top
        // button only dismisses it.
        AppDialog dialog = builder.build();
        dialog.setTopListener(() -> dialog.dismiss());
        if (isContextAlive()) {
            dialog.reshow();
        }
    }

    public void showConfirmDialog(int imageRes, String title, String content, String text, String cance, AppDialog.ButtonListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (builder == null) {
            builder = new AppDialog.AppDialogBuilder(context);
        }
        builder.setImageRes(imageRes);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setTopText(text.toUpperCase());
        builder.setBottomButtonText(cance);
        builder.setBottomButtonHidden(false);

        // Builds a new dialog on each call with the bottom button shown and labelled with cance.
        // Both buttons dismiss before calling listener, which must be non-null.
        AppDialog dialog = builder.build();
        dialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                dialog.dismiss();
                listener.onTopClick();
            }

            @Override
            public void onBottomClick() {
                dialog.dismiss();
                listener.onBottomClick();
            }
        });
        dialog.reshow();
    }

    public void showNotifyDialog(int count, int imageRes, String title, String content, String text) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Count suffix works as in showChoiceDialog, but it only takes effect on the build that
        // creates notifyDialog.
        if (count > 0) {
            title += "(" + count + ")";
        }

        if (notifyDialog == null) {
            notifyDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(imageRes)
                    .setTitle(title)
                    .setContent(content)
                    .setTopText(text.toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        // dismissNotifyDialog keeps the instance, so later calls reuse the text from the first
        // build.
        notifyDialog.setTopListener(this::dismissNotifyDialog);
        if (notifyDialog != null && !notifyDialog.isShowing()) {
            notifyDialog.reshow();
        }
    }

    private void dismissNotifyDialog() {
        notifyDialog.dismiss();
    }

    public void showExitDialog(AppDialog.TopListener topListener, AppDialog.BottomListener bottomListener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (exitDialog == null) {
            AppDialog.AppDialogBuilder exitBuilder = new AppDialog.AppDialogBuilder(context);
            exitBuilder.setImageRes(R.drawable.lib_res_svg_msg_error)
                    .setTitle(context.getString(R.string.do_you_want_to_leave_this_page))
                    .setContent(context.getString(R.string.your_review_will_not_be_saved))
                    .setTopText(context.getString(R.string.leave_page))
                    .setBottomButtonText(context.getString(R.string.widget_dialog_lidl_account_settings_cancel));
            exitDialog = exitBuilder.build();
        }

        // Replaced on each call; either listener may be null. The callback runs before dismiss,
        // and the instance is kept for reuse.
        exitDialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                if (topListener != null) {
                    topListener.onTopAction();
                }
                getExitDialog(DialogManager.this).dismiss();
            }

            @Override
            public void onBottomClick() {
                if (bottomListener != null) {
                    bottomListener.onBottomAction();
                }
                getExitDialog(DialogManager.this).dismiss();
            }
        });

        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    public void showLoadingDialog() {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // The loading dialog is created once and shown only when the activity is not finishing and
        // the dialog is not already visible.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }

            if (!((Activity) context).isFinishing()
                    && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Same as showNetworkError.
     */
    public void showNoNetworkDialog() {
        showNetworkError();
    }

    public void showNetworkError() {
        // Checks only for a null context here; showNetworkErrorDialog does the full live-activity
        // check.
        Context context = contextRef.get();
        if (context == null) return;
        this.showNetworkErrorDialog(context.getString(R.string.network_error_content));
    }

    public void showCustomErrorDialog(int imageRes, String title, String content, String type) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Shares networkErrorDialog with showActivityErrorDialog and showNetworkErrorDialog; if
        // another of them built it first, its text stays and only the top listener changes.
        if (networkErrorDialog == null) {
            networkErrorDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(imageRes)
                    .setTitle(title)
                    .setContent(content)
                    .setTopText(type.toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        networkErrorDialog.setTopListener(this::dismissErrorDialog);
        if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            networkErrorDialog.reshow();
        }
    }

    /**
     * Clearing the field lets the next caller of any of the three error methods build a dialog
     * with its own text.
     */
    private void dismissErrorDialog() {
        networkErrorDialog.dismiss();
        networkErrorDialog = null;
    }

    public void showActivityErrorDialog(int imageRes, String title, String content, String type, AppDialog.TopListener listener) {
        if (!isContextAlive()) return;
        // The cast holds because isContextAlive already required an Activity.
        Activity activity = (Activity) contextRef.get();

        if (networkErrorDialog == null) {
            networkErrorDialog = new AppDialog.AppDialogBuilder(activity)
                    .setImageRes(imageRes)
                    .setTitle(title)
                    .setContent(content)
                    .setTopText(type.toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        networkErrorDialog.setTopListener(() -> onNetworkErrorConfirm(listener));
        if (!activity.isFinishing()) {
            if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
                networkErrorDialog.reshow();
            }
        }
    }

    /**
     * listener must be non-null; it runs after dismiss and before the field is cleared.
     */
    private void onNetworkErrorConfirm(AppDialog.TopListener listener) {
        networkErrorDialog.dismiss();
        listener.onTopAction();
        networkErrorDialog = null;
    }

    /**
     * Uses the fixed network error title and image; content applies only when this call builds the
     * shared dialog.
     */
    public void showNetworkErrorDialog(String content) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (networkErrorDialog == null) {
            networkErrorDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(R.drawable.ic_settings_internet)
                    .setTitle(context.getString(R.string.network_error_title))
                    .setContent(content)
                    .setTopText(context.getString(R.string.ok_upper_case).toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        networkErrorDialog.setTopListener(this::dismissNetworkErrorDialog);
        if (networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            networkErrorDialog.reshow();
        }
    }

    private void dismissNetworkErrorDialog() {
        networkErrorDialog.dismiss();
        networkErrorDialog = null;
    }

    public DeviceOpenRecipeDialog showBottomSheet(View.OnClickListener listener) {
        if (!isContextAlive()) return null;
        Context context = contextRef.get();

        // The open listener is bound only at creation. The same instance is returned, or null when
        // the context is not alive.
        if (bottomSheet == null) {
            bottomSheet = new DeviceOpenRecipeDialog(context);
            bottomSheet.setOpenListener(listener);
        }

        if (bottomSheet != null && !bottomSheet.isShowing()) {
            bottomSheet.show();
        }

        return bottomSheet;
    }

    public void showPanelMode(int mode, int title, View.OnClickListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Returns early when the context is a BaseActivity that is finishing.
        if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) return;

        if (bottomPanel == null) {
            bottomPanel = new BottomPanel(context);
        }

        // The listener is updated on every call; only modes 1, 2 and 3 change the panel, and any
        // other value sets only the listener.
        bottomPanel.setListener(listener);
        if (bottomPanel != null) {
            switch (mode) {
                case 1:
                    bottomPanel.setModeOne(title);
                    break;
                case 2:
                    bottomPanel.setModeTwo(title);
                    break;
                case 3:
                    bottomPanel.setModeThree(title);
                    break;
            }
        }
    }

    public void showMessagePopup(String msg) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (messagePopup == null) {
            messagePopup = new RecipeCompletedDialog(context);
        }

        // The cast holds because isContextAlive already required an Activity; the instance is
        // reused and gets the new message on each call.
        if (!((Activity) context).isFinishing()) {
            messagePopup.showRecipeImage(msg);
        }
    }

    public void showDeviceSettingDialog(DialogInterface.OnDismissListener onDismissListener) {
        // Stored preference that defaults to true when absent; once it is stored as false, the
        // dialog is never shown.
        boolean isShowDeviceSettingDialog = (Boolean) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_recipe_device_setting_dialog", true);
        if (!isShowDeviceSettingDialog) return;
        if (!isContextAlive()) return;

        Context context = contextRef.get();

        if (deviceSettingDialog == null) {
            deviceSettingDialog = new RecipeDeviceSettingDialog(context);
        }

        // Replaced on each call, so only the latest listener is notified; a null listener is
        // allowed.
        deviceSettingDialog.setOnDismissListener(dialog -> dispatchDismissDeviceSetting(onDismissListener, dialog));
        if (!deviceSettingDialog.isShowing() && isContextAlive()) {
            deviceSettingDialog.show();
        }
    }

    public static void dispatchDismissDeviceSetting(DialogInterface.OnDismissListener onDismissListener, DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Like showChoiceDialog without the count: cance labels the only button, and the text is fixed
     * at first build.
     */
    public void showOptionDialog(int imageRes, String title, String content, String cance, AppDialog.TopListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        if (optionDialog == null) {
            optionDialog = new AppDialog.AppDialogBuilder(context)
                    .setImageRes(imageRes)
                    .setTitle(title)
                    .setContent(content)
                    .setTopText(cance.toUpperCase())
                    .setBottomButtonHidden(true)
                    .build();
        }

        optionDialog.setTopListener(() -> onOptionConfirm(listener));
        // Runs listener.onTopAction on any dismissal, in addition to the top button path.
        optionDialog.setOnDismissListener(dialog -> onOptionDismiss(listener, dialog));
        if (optionDialog != null && !optionDialog.isShowing()) {
            optionDialog.reshow();
        }
    }

    /**
     * listener must be non-null; the instance is kept for reuse.
     */
    private void onOptionConfirm(AppDialog.TopListener listener) {
        optionDialog.dismiss();
        listener.onTopAction();
    }

    public static void onOptionDismiss(AppDialog.TopListener listener, DialogInterface dialog) {
        listener.onTopAction();
    }

    /**
     * check context is an activity that is not finishing.
     *
     * @return true if the context is an activity and it is not finishing.
     */
    public final boolean isContextAlive() {
        // get() is read twice; a null result fails the instanceof check, so a collected context
        // counts as not alive.
        return contextRef != null
                && contextRef.get() instanceof Activity
                && !((Activity) contextRef.get()).isFinishing();
    }

    /**
     * A null or non-Activity context counts as finishing, so callers stop instead of showing on
     * it.
     */
    public final boolean isContextFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        } else {
            return true;
        }
    }

    public void showSheetDialog(View.OnClickListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Created once; the pair listener is replaced on every call.
        if (sheetDialog == null) {
            sheetDialog = new DeviceRequiredDialog(context);
        }
        sheetDialog.setPairListener(listener);

        if (sheetDialog != null && !sheetDialog.isShowing()) {
            sheetDialog.show();
        }
    }


    /**
     * Clears the field only when the dialog is visible; a built but hidden dialog stays and is
     * reused by showUpgradeDialog.
     */
    public void dismissUpgradeDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    public void showClearListDialog(AppDialog.TopListener listener) {
        if (!isContextAlive()) return;
        Context context = contextRef.get();

        // Both buttons dismiss and clear the field, so each call after a dismissal builds a new
        // dialog; the top button runs the listener after clearing.
        if (clearListDialog == null) {
            AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(context);
            builder.setImageRes(R.drawable.lib_res_svg_msg_error)
                    .setTitle(context.getString(R.string.shopping_list_delete_all_title))
                    .setContent(context.getString(R.string.shopping_list_delete_all_content))
                    .setTopText(context.getString(R.string.shopping_list_delete_all).toUpperCase())
                    .setBottomButtonText(context.getString(R.string.cancel_up_case).toUpperCase());
            clearListDialog = builder.build();
        }

        clearListDialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                getClearListDialog(DialogManager.this).dismiss();
                setClearListDialog(DialogManager.this, null);
                if (listener != null) {
                    listener.onTopAction();
                }
            }

            @Override
            public void onBottomClick() {
                getClearListDialog(DialogManager.this).dismiss();
                setClearListDialog(DialogManager.this, null);
            }
        });

        if (clearListDialog != null && !clearListDialog.isShowing()) {
            clearListDialog.show();
        }
    }


    /**
     * Keeps the instance for the next showLoadingDialog and returns this so calls can be chained.
     */
    public DialogManager dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        return this;
    }

    public void showDoneToast(String content) {
        showIconToast(R.drawable.lib_res_svg_msg_placeholder_done, content);
    }


    /**
     * Calls dismiss whenever the dialog exists, without checking isShowing, and keeps the
     * instance.
     */
    public void dismissNotifyIfShowing() {
        if (notifyDialog != null) {
            notifyDialog.dismiss();
        }
    }

    /**
     * text goes to the title and the device name is cleared; duration is passed straight to the
     * toast.
     */
    public void showToastWithDuration(int icon, String text, int duration) {
        if (toast == null) {
            toast = new ConnectToast(CompanionApplication.getAppContext());
        }
        toast.setTitle(text);
        toast.setIcon(icon);
        toast.setDeviceName("");
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Needs network and a live context; creates the promotion dialog once and refills it. It must
     * run before showPromotionDialog, which never creates the dialog.
     */
    public void bindPromotion(AppPromotionEntity entity, Drawable background) {
        if (!NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext())) return;
        if (!isContextAlive()) return;

        Context context = contextRef.get();
        if (promotionDialog == null) {
            promotionDialog = new AppPromotionDialog(context);
        }

        promotionDialog.setPromotion(entity, background);
    }


    public void showFailToast(String content) {
        // Unlike showSuccessToast, the first build already sets the fail icon; later calls update
        // the shared iconToast.
        if (iconToast == null) {
            iconToast = new TextToast.Builder(CompanionApplication.getAppContext(), content)
                    .withIcon(R.drawable.lib_res_svg_toast_icon_fail_42x42)
                    .build();
            iconToast.setDuration(0);
        } else {
            iconToast.update(R.drawable.lib_res_svg_toast_icon_fail_42x42, content);
        }
        iconToast.show();
    }
}
