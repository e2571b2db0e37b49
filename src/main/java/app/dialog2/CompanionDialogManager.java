/*
 * Creates, caches and shows the dialogs a recipe or weekly planner screen needs: login prompts,
 * message and option pickers, rating and report forms, edit menus, and date pickers for adding a
 * recipe to the planner. Each dialog lives in its own field. Many show methods first use
 * isContextAlive to confirm that the weakly held context still exists. Most dialogs are built only
 * while their field is null and are shown only when not already on screen. The message,
 * multi-choice, selection and login dialogs null their field on dismiss, so the next call builds
 * them afresh. The other dialogs stay cached and get new listeners, or are replaced by their show
 * method. Login prompts go through showLoginDialog, whose root click calls openLogin.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.model.RecipeViewModel;

import app.auth.UserSession;
import app.callback.SyncCallback;
import app.dialog.CalendarSelectDialog;
import app.dialog.CommonDialog;
import app.dialog.CustomItemCreateDialog;
import app.dialog.OptionSelectDialog;
import app.dialog.RatingDialog;
import app.dialog.RecipeNoteDialog;
import app.dialog.RecipeOptionsDialog;
import app.dialog.ReportReviewDialog;
import app.dialog.WeeklyPlannerEditDialog;
import app.dialog.WeeklyPlannerEditDialog2;
import app.ui2.WeeklyPlannerActions;
import app.util2.AppNavigationUtils;
import app.util2.ImageLoader;
import sso.SsoLoginPresenter;
import ui.callback.DialogCallback;
import ui.widget.CalendarDay;
import dialog.LoginDialog;
import resources.ResourceUtils;

import java.lang.ref.WeakReference;

public class CompanionDialogManager {
    /**
     * Held weakly so the manager does not keep its screen alive. contextRef.get() returns null
     * once the context is collected, and most show methods return early in that case.
     */
    public WeakReference<Context> contextRef;
    public CustomItemCreateDialog selectionDialog;
    public CommonDialog messageDialog;
    public OptionSelectDialog multiChoiceDialog;
    /**
     * Built once and reused; each RecipeViewModel passed in decides which actions the menu offers.
     */
    public WeeklyPlannerEditDialog2 recipeMenuDialog;
    public LoginDialog loginDialog;
    public RatingDialog reviewDialog;
    public RecipeOptionsDialog optionsDialog;
    public ReportReviewDialog promptDialog;
    public RecipeNoteDialog progressDialog;
    /**
     * Replaced on every showRecipeItemOperations call, and any previous menu that is still open is
     * dismissed first.
     */
    public WeeklyPlannerEditDialog recipeItemMenu;
    public WeeklyPlannerEditDialog editMenu;
    public WeeklyPlannerEditDialog arrangeMenu;
    /**
     * Built by showSaveDialog but not shown in this class; callers reach it through getSaveDialog
     * and end its loading state through enableSaveDialog.
     */
    public CalendarSelectDialog saveDateDialog;
    /**
     * Separate from saveDateDialog; its callback is updateSaveDialog, which adds the recipe to the
     * weekly planner.
     */
    public CalendarSelectDialog addToPlannerDialog;

    // Loads the recipe image into the login dialog once it is shown.
    private void showTipOnShow(String imageUrl, DialogInterface dialogInterface) {
        // Reads the image view from the loginDialog field, which showLoginDialog sets before
        // calling show(), so it is non-null when this show listener runs.
        ImageLoader.getInstance().loadCircular(loginDialog.getRecipeImage().getContext(), loginDialog.getRecipeImage(), imageUrl, R.drawable.lib_res_layer_list_lazy_load_background_downward_circle);
    }

    private void clearLoginDialog(DialogInterface dialogInterface) {
        // Runs on dismiss so the next showLoginDialog builds a fresh dialog instead of calling
        // updateContent on a closed one.
        loginDialog = null;
    }

    /**
     * Prompts routed through here always pass forceShowImage as false; only
     * showMagazineFavouriteLogin calls showLoginDialog directly with true.
     */
    public final void showLoginPrompt(SsoLoginPresenter ssoLoginPresenter, Context context, String title, String content, String imageUrl, View.OnClickListener onClickListener) {
        showLoginDialog(context, title, content, imageUrl, false, onClickListener);
    }

    // Adds the recipe to the weekly planner, or hands over to the callback when no user is logged in.
    private void favouriteOrLogin(AppNavigationUtils.Callback2 callback2, Long recipeId, View view) {
        // hasValidUser picks the branch: without a valid user the caller's onNotLoggedIn runs and
        // no planner dialog opens; with one, the date picker opens for recipeId. recipeId is
        // unboxed for showAddToPlanner, and showRecipeItemOperations only wires this up for a
        // non-null id.
        if (!UserSession.getInstance().hasValidUser()) {
            callback2.onNotLoggedIn();
            return;
        }

        showAddToPlanner(recipeId);
    }

    /**
     * The four static click handlers (weekly planner, shopping list, magazine favourite, recipe
     * favourite) all ask the application to refresh its top activity; they are handed to login
     * prompts as close listeners.
     */
    public static void onClickWeeklyPlanner(View view) {
        CompanionApplication.getInstance().refreshTopActivity();
    }

    private void clearSelectionDialog(DialogInterface dialogInterface) {
        selectionDialog = null;
    }

    public static void onClickShoppingList(View view) {
        CompanionApplication.getInstance().refreshTopActivity();
    }

    public static void applyDialogState(Dialog dialog, Boolean added) {
        // Runs when the planner add returns a result; if the dialog was dismissed before then,
        // nothing is updated. The cast assumes the dialog is a CalendarSelectDialog, as the
        // dialogs built in showAddToPlanner are.
        if (dialog.isShowing()) {
            ((CalendarSelectDialog) dialog).finishLoading(added);
        }
    }

    public static void updateSaveDialog(Dialog dialog, Pair<CalendarDay, Long> pair) {
        CalendarSelectDialog calendarSelectDialog = (CalendarSelectDialog) dialog;

        // The spinner starts and the add button is disabled so the layout cannot be tapped again
        // while the add is pending. The pair's day and Long go to addWeeklyPlanner2 in that order,
        // and its boolean result reaches finishLoading through applyDialogState.
        calendarSelectDialog.getLoadingView().startLoading();
        calendarSelectDialog.getAddLayout().setEnabled(false);
        WeeklyPlannerActions.addWeeklyPlanner2(pair.first, pair.second, b -> applyDialogState(dialog, b));
    }

    private void clearMessageDialog(DialogInterface dialogInterface) {
        messageDialog = null;
    }

    private void clearMultiChoiceDialog(DialogInterface dialogInterface) {
        multiChoiceDialog = null;
    }

    public static void onClickMagazineFavourite(View view) {
        CompanionApplication.getInstance().refreshTopActivity();
    }

    public static void onClickRecipeFavourite(View view) {
        CompanionApplication.getInstance().refreshTopActivity();
    }

    /**
     * Root click of the login dialog: starts the login screen when the context allows it and
     * closes the dialog.
     */
    private void onClickLogin(View view) {
        openLogin();
    }

    public CompanionDialogManager(Context context) {
        // Only a weak reference is kept, so once the screen is gone the guarded show methods
        // return without doing anything.
        contextRef = new WeakReference<>(context);
    }

    public void showAddToPlanner(long recipeId) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        // Built once, so the footer choice follows the context at first build: a manager made for
        // a RecipeDetailActivity shows the footer for its whole life. showAt runs on every call,
        // with no check for whether the dialog is already on screen.
        if (addToPlannerDialog == null) {
            addToPlannerDialog = new CalendarSelectDialog.Builder(context, context.getString(R.string.calendar_add), ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_add_to_ic_weekly_planner)).setEnabled(true).setShowFooter(context instanceof RecipeDetailActivity).setCallback((dialog, pair) -> updateSaveDialog(dialog, pair)).build();
        }
        addToPlannerDialog.showAt(recipeId);
    }

    public void showMessageDialog(String title, String content, String positiveText, String negativeText, View.OnClickListener buttonListener) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // The builder is filled on every call but built only while messageDialog is null, so a
        // call made while a message is still cached keeps the earlier texts and listener.
        builder.setTitle(title).setContent(content).setButtonText(positiveText).setSecondButtonText(negativeText).setButtonListener(buttonListener);
        if (messageDialog == null) {
            messageDialog = builder.build();
            // Clearing the field on dismiss lets the next call build the dialog with its own
            // texts.
            messageDialog.setOnDismissListener(dialogInterface -> clearMessageDialog(dialogInterface));
        }
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    public void showMultiChoiceDialog(String title, String[] items, int[] icons, DialogInterface.OnMultiChoiceClickListener listener) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        OptionSelectDialog.Builder builder = new OptionSelectDialog.Builder(context);
        // Same pattern as showMessageDialog: a call's title, items, icons and listener take effect
        // only when no multi-choice dialog is cached.
        builder.setTitle(title).setItems(items).setIconIds(icons).setListener(listener);
        if (multiChoiceDialog == null) {
            multiChoiceDialog = builder.build();
            multiChoiceDialog.setOnDismissListener(dialogInterface -> clearMultiChoiceDialog(dialogInterface));
        }
        if (!multiChoiceDialog.isShowing()) {
            multiChoiceDialog.show();
        }
    }

    public void showFavouriteLoginPrompt(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginPrompt(ssoLoginPresenter, context, context.getString(R.string.add_to_favourite_uppercase), context.getString(R.string.add_to_favourite_login_tips), imageUrl, view -> onClickRecipeFavourite(view));
    }

    public final void showLoginDialogDefault(SsoLoginPresenter ssoLoginPresenter, Context context, String title, String content, String imageUrl) {
        showLoginPrompt(ssoLoginPresenter, context, title, content, imageUrl, null);
    }

    public final void showLoginDialog(Context context, String title, String content, String imageUrl, boolean forceShowImage, View.OnClickListener onClickListener) {
        LoginDialog.LoginDialogBuilder loginDialogBuilder = new LoginDialog.LoginDialogBuilder(context);
        loginDialogBuilder.setTitle(title);
        loginDialogBuilder.setContent(content);
        // The dialog is clickable only inside RecipeDetailActivity. This method does not check
        // isContextAlive and uses the context it is given; the wrappers in this class pass
        // contextRef.get() after that check.
        loginDialogBuilder.setClickable(context instanceof RecipeDetailActivity);
        loginDialogBuilder.setImageUrl(imageUrl);
        loginDialogBuilder.setForceShowImage(forceShowImage);
        // A dialog that is still cached, not yet dismissed, is refilled through updateContent, so
        // one dialog object serves consecutive prompts.
        if (loginDialog == null) {
            loginDialog = loginDialogBuilder.build();
        } else {
            loginDialog.updateContent(loginDialogBuilder);
        }
        // All four listeners are set on every call so they match the latest prompt.
        // showLoginDialogDefault passes null here, which sets a null close listener.
        loginDialog.setCloseClickListener(onClickListener);
        loginDialog.setRootClickListener(view -> onClickLogin(view));
        // The image loads on show with this call's imageUrl, through showTipOnShow.
        loginDialog.setOnShowListener(dialogInterface -> showTipOnShow(imageUrl, dialogInterface));
        loginDialog.setOnDismissListener(dialogInterface -> clearLoginDialog(dialogInterface));
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    public void showMagazineFavouriteLogin(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginDialog(context, context.getString(R.string.add_to_favourite_uppercase), context.getString(R.string.become_a_member_now_to_add_magazine_to_favourite), imageUrl, true, view -> onClickMagazineFavourite(view));
    }

    public void showRecipeMenu(RecipeViewModel recipeViewModel, View.OnClickListener deleteListener, View.OnClickListener addListener) {
        if (isContextAlive()) {
            if (recipeViewModel != null) {
                if (recipeMenuDialog == null) {
                    Context context = contextRef.get();
                    recipeMenuDialog = new WeeklyPlannerEditDialog2(context);
                }

                // A recipe whose status is "private-publish" gets only the weekly-planner action;
                // any other status also offers the favourite action, with its state taken from
                // getIsFavourite.
                if (recipeViewModel.getStatus().equals("private-publish")) {
                    recipeMenuDialog.showWeeklyPlannerOnly(addListener);
                } else {
                    recipeMenuDialog.showWithFavourite(deleteListener, addListener, recipeViewModel.getIsFavourite());
                }
            }
        }
    }

    public void showOpenRecipePrompt(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginDialogDefault(ssoLoginPresenter, context, context.getString(R.string.recipe_detail_detail_open_recipe_title).toUpperCase(), context.getString(R.string.recipe_detail_detail_open_recipe_content), imageUrl);
    }

    public void showRecipeItemOperations(Long recipeId, String firstActionText, View.OnClickListener firstListener, AppNavigationUtils.Callback2 loginAction, boolean fullWidth) {
        // Keeps the first action visible.
        showRecipeItemOperations(recipeId, false, firstActionText, firstListener, loginAction, fullWidth);
    }

    public void showRecipeItemOperations(Long recipeId, boolean hideFirstAction, String firstActionText, View.OnClickListener firstListener, AppNavigationUtils.Callback2 loginAction, boolean fullWidth) {
        if (isContextAlive()) {
            if (recipeId != null) {
                // An open menu is closed first because the field is about to be replaced;
                // otherwise the old dialog would stay on screen with no reference left to dismiss
                // it.
                if (recipeItemMenu != null && recipeItemMenu.isShowing()) {
                    recipeItemMenu.dismiss();
                }
                Context context = contextRef.get();
                // The first action is labelled add-to-favourites and runs firstListener. The
                // second is labelled add-to-weekly-planner and runs favouriteOrLogin, so a
                // logged-out user reaches loginAction instead of the date picker.
                WeeklyPlannerEditDialog.WeeklyPlannerEditBuilder builder = new WeeklyPlannerEditDialog.WeeklyPlannerEditBuilder(contextRef.get(), context.getString(R.string.dialog_recipe_item_operation_add_to_favourites), R.drawable.lib_res_svg_fav, context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner), R.drawable.lib_res_svg_date);
                // The menu is rebuilt on every call, so the listeners, the hidden first action and
                // the width follow this call's recipeId and callbacks.
                recipeItemMenu = builder.setEditTitle(context.getString(R.string.dialog_recipe_item_operation_title)).setFirstActionListener(firstListener).setSecondActionListener(view -> favouriteOrLogin(loginAction, recipeId, view)).setHideFirstAction(hideFirstAction).buildHideFirstAction(fullWidth);
                recipeItemMenu.show();
                // The caller's text for the first action is applied after show().
                recipeItemMenu.setFirstActionText(firstActionText);
            }
        }
    }

    public void showWeeklyPlannerLoginPrompt(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginPrompt(ssoLoginPresenter, context, context.getString(R.string.dialog_recipe_item_operation_dialog_title_add_weekly_planner).toUpperCase(), context.getString(R.string.dialog_recipe_item_operation_dialog_content_add_weekly_planner), imageUrl, view -> onClickWeeklyPlanner(view));
    }

    public void showRatingLoginPrompt(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginDialogDefault(ssoLoginPresenter, context, context.getString(R.string.recipe_detail_detail_rating_recipe), context.getString(R.string.recipe_detail_detail_rating_login_tips), imageUrl);
    }

    public void showProgressDialog(RecipeNoteDialog.Builder builder) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        // A new dialog is built unless one is already showing; in that case this call's builder is
        // dropped and the open dialog stays as it is.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = builder.setContext(context).build();
            progressDialog.show();
        }
    }

    public void showNoteLoginPrompt(SsoLoginPresenter ssoLoginPresenter, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        showLoginDialogDefault(ssoLoginPresenter, context, context.getString(R.string.recipe_detail_note_login_dialog_title), context.getString(R.string.recipe_detail_note_login_dialog_tips), imageUrl);
    }

    public void showPrompt(String avatar, String poster, String uniqueName, View.OnClickListener submitListener) {
        if (!isContextAlive()) {
            return;
        }

        if (promptDialog == null) {
            Context context = contextRef.get();
            promptDialog = new ReportReviewDialog(context);
        }
        // The submit listener is rebound on each call because the dialog object is reused. The
        // reporter details are bound after show(), on every call, even if the dialog was already
        // open.
        promptDialog.setSubmitListener(submitListener);
        if (!promptDialog.isShowing()) {
            promptDialog.show();
        }
        promptDialog.bindReporter(avatar, poster, uniqueName);
    }

    public void showReviewDialog(ReviewEntity reviewEntity, RatingDialog.SubmitListener onSubmitListener, View.OnClickListener onCloseListener, String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        // A new review starts at five stars with an empty message. An entity supplies the message,
        // and the star count unless its rating casts to 0: a rating of 0 keeps five stars, while 3
        // gives three.
        int star = 5;
        String message = "";
        if (reviewEntity != null) {
            int rating = (int) reviewEntity.getRating();
            if (rating != 0) {
                star = rating;
            }
            message = reviewEntity.getMessage();
        }
        Context context = contextRef.get();
        // Listeners go in through the builder on first build and through setters afterwards, so
        // each call's listeners are the ones in effect.
        if (reviewDialog == null) {
            RatingDialog.RatingDialogBuilder ratingDialogBuilder = new RatingDialog.RatingDialogBuilder(context);
            ratingDialogBuilder.setOnSubmitListener(onSubmitListener);
            ratingDialogBuilder.setOnCloseListener(onCloseListener);
            reviewDialog = ratingDialogBuilder.build();
        } else {
            reviewDialog.setOnSubmitListener(onSubmitListener);
            reviewDialog.setOnCloseListener(onCloseListener);
        }
        // Stars, message and image are applied only when the dialog is newly shown; a call made
        // while it is open only rebinds the listeners.
        if (!reviewDialog.isShowing()) {
            reviewDialog.show();
            reviewDialog.update(star, message);
            reviewDialog.loadImage(imageUrl);
        }
    }

    public void showOptionsDialog(View.OnClickListener reportListener) {
        if (!isContextAlive()) {
            return;
        }

        if (optionsDialog == null) {
            Context context = contextRef.get();
            optionsDialog = new RecipeOptionsDialog(context);
        }
        // Rebound on every call since the same dialog object is reused.
        optionsDialog.setReportListener(reportListener);
        if (!optionsDialog.isShowing()) {
            optionsDialog.show();
        }
    }

    public void showSelectionDialog(int position, long itemId, String name, String amount, SyncCallback syncCallback) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        CustomItemCreateDialog.Builder builder = new CustomItemCreateDialog.Builder(context);
        // Item id, position, name, amount and repository apply only when no selection dialog is
        // cached; dismissal clears the field through clearSelectionDialog.
        builder.setItemId(itemId).setPosition(position).setName(name).setAmount(amount);
        builder.setRepository(syncCallback);
        if (selectionDialog == null) {
            selectionDialog = builder.build();
            selectionDialog.setOnDismissListener(dialogInterface -> clearSelectionDialog(dialogInterface));
        }
        if (!selectionDialog.isShowing()) {
            selectionDialog.show();
        }
    }

    public void showShoppingListLoginPrompt(String imageUrl) {
        if (!isContextAlive()) {
            return;
        }

        Context context = contextRef.get();
        // Passes a null presenter, and onClickShoppingList as the close listener.
        showLoginPrompt(null, context, context.getString(R.string.shopping_list_add_button).toUpperCase(), context.getString(R.string.shopping_list_tip_unlogin), imageUrl, view -> onClickShoppingList(view));
    }

    public void showEditMenu(Context context, View.OnClickListener listener, View.OnClickListener cancel) {
        // Uses the given context and skips isContextAlive. The menu is built once, so only the
        // first call's listeners are kept.
        if (editMenu == null) {
            editMenu = new WeeklyPlannerEditDialog.WeeklyPlannerEditBuilder(context, context.getString(R.string.calendar_edit_select_to_remove), R.drawable.lib_res_svg_select, context.getString(R.string.calendar_edit_arrange), R.drawable.lib_res_svg_arrange).setFirstActionListener(listener).setSecondActionListener(cancel).build();
        }
        if (!editMenu.isShowing()) {
            editMenu.show();
        }
    }

    public void showArrangeMenu(Context context, View.OnClickListener save, View.OnClickListener arrange) {
        if (arrangeMenu == null) {
            // Built once like editMenu, so later save and arrange listeners are not applied.
            arrangeMenu = new WeeklyPlannerEditDialog.WeeklyPlannerEditBuilder(context).setFirstActionListener(save).setSecondActionListener(arrange).build();
        }
        if (!arrangeMenu.isShowing()) {
            arrangeMenu.show();
        }
    }

    public void openLogin() {
        Context context = contextRef.get();
        // Only an Activity context starts LoginHomeActivity, with the extra set to false; a
        // collected or non-activity context skips it. Either way, a showing login dialog is
        // dismissed afterwards.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginHomeActivity.class);
            intent.putExtra("key_login_successful_call_back_go_home_activity", false);
            context.startActivity(intent);
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    public void enableSaveDialog() {
        // Passes true to finishLoading, but only while the save dialog is on screen.
        if (saveDateDialog != null && saveDateDialog.isShowing()) {
            saveDateDialog.finishLoading(true);
        }
    }

    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    public void dismissSelectionDialog() {
        if (selectionDialog != null && selectionDialog.isShowing()) {
            selectionDialog.dismiss();
        }
    }

    public RatingDialog getReviewDialog() {
        return reviewDialog;
    }

    public CalendarSelectDialog getSaveDialog() {
        return saveDateDialog;
    }

    public void showSaveDialog(Context context, DialogCallback<Pair<CalendarDay, Long>> dialogCallback) {
        // Only builds the dialog and does not show it. The first call's context and callback stay
        // for the dialog's whole life.
        if (saveDateDialog == null) {
            saveDateDialog = new CalendarSelectDialog.Builder(context, context.getString(R.string.calendar_save), null).setTitle(context.getString(R.string.calendar_edit_change_date)).setCallback(dialogCallback).build();
        }
    }

    public final boolean isContextAlive() {
        // False when the reference was never set or its context has been garbage collected.
        return contextRef != null && contextRef.get() != null;
    }
}
