package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.AppRatingEntity;

import java.lang.ref.WeakReference;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import app.constants.StatusCodes;
import app.recipe3.MainHandler;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.PreferenceUtils;
import app.util2.AppNavigationUtils;
import app.util2.DateTypeAdapter;

import dialog.AppDialog;

/**
 * The AppRatingManager class is a utility class that manages the app rating process.
 * Handles showing and managing different dialogs for prompting users to rate the app.
 * It also provides methods for saving and checking the app rating status in the preferences.
 */
public class AppRatingManager {

    /**
     * Each dialog is cached while open. The dismiss methods null their field so the next show
     * builds or rebinds it.
     */
    public AppDialog promptDialog;
    public AppDialog ratingDialog;
    public AppDialog feedbackDialog;


    /**
     * Uses the millisecond timestamp when present, else the older Date field. Days are compared in
     * UTC, so "today" ends at UTC midnight. For example, an entry saved at 23:30 UTC no longer
     * counts as today at 00:10 UTC.
     */
    public static boolean isShownToday(AppRatingEntity entity) {
        // Get the Date when the rating dialog is shown
        Date when = entity.isDateTimeExist() ? new Date(entity.getDateTime()) : entity.getDate();

        // Convert the Date to LocalDate in the UTC time zone
        return when.toInstant().atZone(ZoneId.of("UTC")).toLocalDate()
                .isEqual(ZonedDateTime.now(ZoneId.of("UTC")).toLocalDate());
    }

    /**
     * Check the app rating state stored in the preferences.
     * If there is no data stored, show the prompt dialog.
     * If the app rating data exists, determine whether to show a prompt dialog or rating dialog
     * based on the stored entity and its properties.
     */
    private void checkRatingState(final WeakReference<Context> contextWeakReference) {
        if (isContextInvalid(contextWeakReference)) {
            return;
        }
        AppRatingEntity appRatingEntity;
        // An empty value means nothing has been recorded yet, so the prompt is shown first.
        final String entityJsonString = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_app_rating_data", "");
        if (TextUtils.isEmpty(entityJsonString)) {
            showPromptDialog(contextWeakReference);
            return;
        }
        try {
            // Date, number or syntax failures are retried with the date adapter. Any other
            // exception leaves the entity null and no dialog is shown.
            appRatingEntity = JsonUtils.fromJson2(entityJsonString, AppRatingEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ParseException ||
                    e instanceof NumberFormatException ||
                    e instanceof JsonSyntaxException
            ) {
                // Retry with a Gson instance that has the date adapter registered
                appRatingEntity = parseEntityWithGson(contextWeakReference, entityJsonString);
            } else {
                appRatingEntity = null;
            }
        }
        // A failed retry has already cleared the stored data and shown the prompt, so stopping
        // here avoids showing it twice.
        if (appRatingEntity == null) {
            return;
        }
        // Order matters: "do not show again" wins over everything else. The rating type is
        // consulted only when no flag is set.
        if (appRatingEntity.isDoNotShowAgain()) {
            return;
        }
        if (appRatingEntity.isShowAtNewVersion()) {
            // Only a higher version code re-prompts. With 120 saved, version 120 shows nothing and
            // 121 shows the prompt.
            if (AppUtils.getVersionCode(CompanionApplication.getAppContext()) <= appRatingEntity.getAppVersionCode()) {
                return;
            }
            showPromptDialog(contextWeakReference);
            return;
        }
        // A next-day entry always reopens the prompt dialog, even when the saved type is RATE.
        if (appRatingEntity.isShowNextDay()) {
            if (!isShownToday(appRatingEntity)) {
                showPromptDialog(contextWeakReference);
            }
            return;
        }
        if (appRatingEntity.getAppRatingType() == StatusCodes.RATING_TYPE_PROMPT) {
            showPromptDialog(contextWeakReference);
            return;
        }
        if (appRatingEntity.getAppRatingType() == StatusCodes.RATING_TYPE_RATE) {
            showRatingDialog(contextWeakReference);
        }
    }

    /**
     * Handle the "like" event of the app.
     * When the user clicks the "like" button, this method is called.
     */
    private void onLikeApp(final WeakReference<Context> contextWeakReference) {
        // Nothing is saved here. Leaving the rating dialog without using its buttons keeps the
        // earlier stored state.
        dismissPromptDialog();
        showRatingDialog(contextWeakReference);
    }

    /**
     * Handle the "dislike" event of the app.
     * When the user clicks the "dislike" button, this method is called.
     */
    private void onDislikeApp(final WeakReference<Context> contextWeakReference) {
        // After a dislike, the prompt returns only once the version code increases.
        dismissPromptDialog();
        saveShowAtNewVersion();
        showFeedbackDialog(contextWeakReference);
    }

    /**
     * Handle the remind me later event of the app.
     * When the user closes the prompt dialog, this method is called.
     */
    private void onRemindLater() {
        saveShowNextDay(StatusCodes.RATING_TYPE_PROMPT);
        dismissPromptDialog();
    }

    /**
     * Handle the "rate now" event of the app.
     * When the user clicks the "rate now" button, this method is called.
     */
    private void onRateNowClicked(final Context context) {
        // The whole entry is replaced with "do not show again" set, so the user is never asked
        // again. It is saved before the store opens.
        final AppRatingEntity appRatingEntity = new AppRatingEntity();
        appRatingEntity.setAppRatingType(StatusCodes.RATING_TYPE_RATE);
        appRatingEntity.setRatingLinkClicked(true);
        appRatingEntity.setDoNotShowAgain(true);
        appRatingEntity.setAppVersionCode(AppUtils.getVersionCode(CompanionApplication.getAppContext()));
        appRatingEntity.setDateTime((new Date()).getTime());
        final String result = JsonUtils.toJson2(appRatingEntity);
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_app_rating_data", result);
        dismissRatingDialog();
        AppNavigationUtils.openAppStore(context);
    }

    /**
     * Handle the "never show" event of the app.
     * When the user clicks the "never show" button, this method is called.
     */
    private void onNeverShowAgain() {
        saveDoNotShowAgain();
        dismissRatingDialog();
    }

    /**
     * Handle rating later event of the app.
     * When the user closes the rating dialog, this method is called.
     */
    private void onRatingLater() {
        saveShowNextDay(StatusCodes.RATING_TYPE_RATE);
        dismissRatingDialog();
    }

    /**
     * Must only run while the feedback dialog exists. Clearing the field makes the next show build
     * a new dialog.
     */
    private void dismissFeedbackDialog() {
        feedbackDialog.dismiss();
        feedbackDialog = null;
    }


    /**
     * Displays a dialog to prompt the user to rate the app.
     * The dialog options include "Rate now", "Never show again", and "Rate later".
     */
    public final void showRatingDialog(
            final WeakReference<Context> contextWeakReference
    ) {
        if (isContextInvalid(contextWeakReference)) {
            return;
        }
        final Context context = contextWeakReference.get();
        final AppDialog.AppDialogBuilder appDialogBuilder = new AppDialog.AppDialogBuilder(context);
        appDialogBuilder
                .setImageRes(R.drawable.lib_res_svg_heart)
                .setTitle(context.getString(R.string.we_are_glad_you_like_our_app))
                .setContent(context.getString(R.string.would_you_like_to_share_your_positive_experience_with_others))
                .setTopText(context.getString(R.string.rate_now))
                .setBottomTipText(context.getString(R.string.don_not_show_again))
                .setImageSize(DensityUtils.dpToPx(context, 68.0F))
                .setRatingVisible(true)
                .setBottomButtonHidden(true)
                .setBottomTipVisible(true)
                .setCloseVisible(true);
        // An existing dialog is reused with the new builder's content. Listeners are reassigned
        // because they capture the current context.
        if (ratingDialog == null) {
            ratingDialog = appDialogBuilder.build();
        } else {
            ratingDialog = ratingDialog.withBuilder(appDialogBuilder);
        }
        ratingDialog.setTopListener(() -> onRateNowClicked(context));
        ratingDialog.setTipListener(this::onNeverShowAgain);
        ratingDialog.setCloseListener(this::onRatingLater);
        // The cast holds because isContextInvalid only passes Activity contexts.
        boolean isActivityFinishing = ((Activity) context).isFinishing();
        if (!isActivityFinishing) {
            Dialog dialog = ratingDialog;
            // Showing only when hidden keeps repeated calls from stacking dialogs.
            if (dialog != null && !dialog.isShowing()) {
                ratingDialog.reshow();
            }
        }
    }

    public final void showFeedbackDialog(
            final WeakReference<Context> contextWeakReference
    ) {
        if (isContextInvalid(contextWeakReference)) {
            return;
        }
        final Context context = contextWeakReference.get();
        final AppDialog.AppDialogBuilder appDialogBuilder = new AppDialog.AppDialogBuilder(context);
        appDialogBuilder
                .setImageRes(R.drawable.lib_res_svg_heart)
                .setTitle(context.getString(R.string.thank_you_for_your_feedback))
                .setTopText(context.getString(R.string.ok_upper_case))
                .setImageSize(DensityUtils.dpToPx(context, 68.0F))
                .setRatingVisible(false)
                .setBottomButtonHidden(true)
                .setBottomTipVisible(false)
                .setCloseVisible(false);
        if (feedbackDialog == null) {
            feedbackDialog = appDialogBuilder.build();
        } else {
            feedbackDialog = feedbackDialog.withBuilder(appDialogBuilder);
        }
        feedbackDialog.setTopListener(this::dismissFeedbackDialog);
        boolean isActivityFinishing = ((Activity) context).isFinishing();
        if (!isActivityFinishing) {
            Dialog dialog = feedbackDialog;
            if (dialog != null && !dialog.isShowing()) {
                feedbackDialog.reshow();
            }
        }
    }

    /**
     * Returns true unless the reference holds an Activity that is not finishing.
     */
    public final boolean isContextInvalid(final WeakReference<Context> contextWeakReference) {
        // A null reference, a cleared reference or a non-Activity context all count as invalid.
        if (contextWeakReference != null && contextWeakReference.get() instanceof Activity) {
            return ((Activity) contextWeakReference.get()).isFinishing();
        }
        return true;
    }

    /**
     * Callers must ensure the prompt dialog exists.
     */
    public final void dismissPromptDialog() {
        promptDialog.dismiss();
        promptDialog = null;
    }

    public final void dismissRatingDialog() {
        ratingDialog.dismiss();
        ratingDialog = null;
    }

    /**
     * Saves the app rating entity to the preferences with the flag for not showing the rating dialog again.
     */
    public final void saveDoNotShowAgain() {
        // Every save method writes a fresh entity, so flags from earlier saves are dropped.
        final AppRatingEntity appRatingEntity = new AppRatingEntity();
        appRatingEntity.setAppRatingType(StatusCodes.RATING_TYPE_RATE);
        appRatingEntity.setDoNotShowAgain(true);
        appRatingEntity.setAppVersionCode(AppUtils.getVersionCode(CompanionApplication.getAppContext()));
        appRatingEntity.setDateTime((new Date()).getTime());
        final String result = JsonUtils.toJson2(appRatingEntity);
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_app_rating_data", result);
    }

    /**
     * Parses the app rating entity from a JSON string using Gson.
     * On failure the stored data is cleared and the prompt dialog is shown.
     *
     * @param entityJsonString The JSON string to parse.
     */
    public final AppRatingEntity parseEntityWithGson(final WeakReference<Context> contextWeakReference, final String entityJsonString) {
        AppRatingEntity appRatingEntity = null;
        try {
            final Gson gson = new GsonBuilder().registerTypeAdapter(
                    Date.class,
                    new DateTypeAdapter()
            ).create();
            appRatingEntity = gson.fromJson(entityJsonString, AppRatingEntity.class);
        } catch (Exception e) {
            // Clearing the value means later checks also see no data and start from the prompt.
            PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_app_rating_data", "");
            showPromptDialog(contextWeakReference);
        }
        return appRatingEntity;
    }

    /**
     * Schedules a check for the app rating state.
     */
    public void scheduleCheck(final WeakReference<Context> contextWeakReference) {
        // Runs 2000 ms later. The weak reference keeps the pending task from holding the Activity,
        // and the context is checked again when it runs.
        MainHandler.getInstance().postDelayed(() -> checkRatingState(contextWeakReference), 2000L);
    }

    /**
     * Saves the app rating entity to the preferences with the flag for showing the rating dialog again on new app versions.
     */
    public final void saveShowAtNewVersion() {
        final int version = AppUtils.getVersionCode(CompanionApplication.getAppContext());
        final AppRatingEntity appRatingEntity = new AppRatingEntity();
        appRatingEntity.setAppRatingType(StatusCodes.RATING_TYPE_PROMPT);
        appRatingEntity.setShowAtNewVersion(true);
        appRatingEntity.setAppVersionCode(version);
        appRatingEntity.setDateTime((new Date()).getTime());
        final String result = JsonUtils.toJson2(appRatingEntity);
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_app_rating_data", result);
    }

    /**
     * Display a prompt dialog asking the user if they like the app.
     */
    public final void showPromptDialog(final WeakReference<Context> contextWeakReference) {
        if (isContextInvalid(contextWeakReference)) {
            return;
        }
        final Context context = contextWeakReference.get();
        // Unlike the other dialogs, the prompt is built once while cached and its content is not
        // rebuilt. Only its listeners are reassigned.
        if (promptDialog == null) {
            final AppDialog.AppDialogBuilder appDialogBuilder = new AppDialog.AppDialogBuilder(context);
            appDialogBuilder
                    .setImageRes(R.drawable.lib_res_png_app_icon)
                    .setTitle(context.getString(R.string.do_you_like_our_app))
                    .setTopText(context.getString(R.string.yes_i_think_it_is_great))
                    .setBottomTipText(context.getString(R.string.could_be_better))
                    .setImageSize(DensityUtils.dpToPx(context, 88.0F))
                    .setBottomButtonHidden(true)
                    .setCloseVisible(true)
                    .setBottomTipVisible(true);
            promptDialog = appDialogBuilder.build();
        }
        promptDialog.setTopListener(() -> onLikeApp(contextWeakReference));
        promptDialog.setTipListener(() -> onDislikeApp(contextWeakReference));
        promptDialog.setCloseListener(this::onRemindLater);
        boolean isActivityFinishing = ((Activity) context).isFinishing();
        if (!isActivityFinishing) {
            Dialog dialog = promptDialog;
            if (dialog != null && !dialog.isShowing()) {
                promptDialog.reshow();
            }
        }
    }

    /**
     * Saves the user's preference to show the dialog again the next day.
     */
    public final void saveShowNextDay(int type) {
        // The type is recorded, but the next-day check shows the prompt regardless of it.
        final AppRatingEntity appRatingEntity = new AppRatingEntity();
        appRatingEntity.setAppRatingType(type);
        appRatingEntity.setShowNextDay(true);
        appRatingEntity.setAppVersionCode(AppUtils.getVersionCode(CompanionApplication.getAppContext()));
        appRatingEntity.setDateTime((new Date()).getTime());
        String result = JsonUtils.toJson2(appRatingEntity);
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_app_rating_data", result);
    }

}
