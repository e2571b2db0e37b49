/*
 * Builds and shows the app's feature dialogs against a weakly held Context: rating, login prompts,
 * recipe notes, shopping list input, option pickers, confirmations and weekly planner pickers. The
 * show methods first check that the Context still exists. They then fill a builder from their
 * arguments, build the dialog only if its field is empty, and show it only if it is not already
 * showing. The login prompts all go through one private method that keeps a single login dialog
 * and routes its login button to startMCConnectLogin, which opens LoginHomeActivity. The operation
 * dialog's second option checks the user's login state, then either calls back or opens the weekly
 * planner calendar for the recipe.
 */
package com.velronex.companion.presenter.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.home.planner.WeeklyPlannerGlobalRepository;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.shoppinglist.bycategory.OnCustomItemCallback;
import com.velronex.companion.dialog.CommonConfirmDialog;
import com.velronex.companion.dialog.CommonOptionSelectDialog;
import com.velronex.companion.dialog.RecipeNoteDialog;
import com.velronex.companion.dialog.ShoppingListInputDialog;
import com.velronex.companion.dialog.WeeklyPlannerCalendarSelectDialog;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.widget.dialog.LoginDialog;
import com.velronex.companion.widget.dialog.RatingDialog;
import com.dalrodor.library.net.utils.UserManager;

import java.lang.ref.WeakReference;

public class CustomDialogPresenter {
    /**
     * Each dialog field holds at most one instance. All but ratingDialog and
     * weeklyPlannerCalendarSelectDialog are set back to null by their own dismiss listener, so the
     * next call after a dismissal builds from its own arguments.
     */
    private LoginDialog loginDialog;
    private CommonOptionSelectDialog optionSelectDialog;
    private ShoppingListInputDialog shoppingListInputDialog;
    private CommonConfirmDialog commonConfirmDialog;
    private WeeklyPlannerCalendarSelectDialog weeklyPlannerCalendarSelectDialog;
    /**
     * Only a weak reference is kept. Once the Context is collected, isValidContext is false and
     * the show methods return without doing anything.
     */
    private WeakReference<Context> contextWeakReference;
    private RatingDialog ratingDialog;
    private RecipeNoteDialog recipeStepDialog;
    private WeeklyPlannerEditDialog weeklyPlannerEditDialog;

    public CustomDialogPresenter(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    private boolean isValidContext(){
        return contextWeakReference != null && contextWeakReference.get() != null;
    }

    /**
     * The listener is applied only when the dialog is first built. Nothing clears ratingDialog, so
     * later calls reuse that instance and their listener argument is not applied to it. The image
     * URL is set after show() each time the dialog is brought up, and not at all while it is
     * already showing.
     */
    public void showRatingDialog(@NonNull RatingDialog.OnRatingSubmitListener listener,String imageUrl) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (ratingDialog == null) {
            RatingDialog.Builder builder = new RatingDialog.Builder(context);
            builder.setOnRatingSubmitListener(listener);
            ratingDialog = builder.build();
        }
        if (!ratingDialog.isShowing()) {
            ratingDialog.show();
            ratingDialog.setImageViewUrl(imageUrl);
        }
    }

    /**
     * Shared by all login prompts. A builder is filled on every call. The first call builds the
     * dialog, while a call made while the dialog still exists passes the new builder to
     * refreshView, so the existing dialog takes the new title, text and thumbnail.
     */
    private void showLoginDialog(AuthorizationPresenter authorizationPresenter, Context context, String title, String bodyText,String thumbnailUrl){
        LoginDialog.Builder builder = new LoginDialog.Builder(context);
        builder.setTitle(title);
        builder.setBodyText(bodyText);
        // The adapt flag is true only when the prompt is shown from RecipeDetailActivity.
        builder.setIsAdapt(context instanceof RecipeDetailActivity);
        builder.setImageThumbnailUrl(thumbnailUrl);
        if (loginDialog == null) {
            loginDialog = builder.build();
        }else {
            loginDialog.refreshView(builder);
        }
        loginDialog.setOnLoginListener(v -> {
            startMCConnectLogin();
        });
        // The thumbnail is loaded into the dialog's circular image view each time it is shown,
        // using this call's context and URL.
        loginDialog.setOnShowListener(dialog -> RecipeImageUtils.loadCircleImage(context, loginDialog.getIvThumbnail(), thumbnailUrl));
        // Clearing the field on dismiss makes the next prompt build a fresh dialog instead of
        // refreshing a dismissed one.
        loginDialog.setOnDismissListener(dialog -> loginDialog = null);
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    /**
     * Opens LoginHomeActivity only when the Context is an Activity. A collected reference gives
     * null, which fails instanceof, so nothing starts. The login dialog is dismissed either way,
     * which also clears loginDialog through the dismiss listener set in showLoginDialog.
     */
    public void startMCConnectLogin(){
        Context context = contextWeakReference.get();
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginHomeActivity.class);
            intent.putExtra("key_login_successful_call_back_go_home_activity", false);
            context.startActivity(intent);
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    public void showRatingLoginDialog(AuthorizationPresenter authorizationPresenter,String imageUrl) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        String dialogTitle = context.getString(R.string.recipe_detail_detail_rating_recipe);
        String dialogBodyText = context.getString(R.string.recipe_detail_detail_rating_login_tips);
        showLoginDialog(authorizationPresenter,context,dialogTitle,dialogBodyText,imageUrl);
    }

    public void showFavouriteLoginDialog(AuthorizationPresenter authorizationPresenter,String imageUrl) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        String dialogTitle = context.getString(R.string.add_to_favourite_uppercase);
        String dialogBodyText = context.getString(R.string.add_to_favourite_login_tips);
        showLoginDialog(authorizationPresenter,context,dialogTitle,dialogBodyText,imageUrl);
    }

    public void showOperationRecipeLoginDialog(AuthorizationPresenter authorizationPresenter,String imageUrl ) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        // Title and body are upper-cased here (in the default locale), unlike the rating,
        // favourite and note prompts, which use their strings as they are.
        String dialogTitle = context.getString(R.string.dialog_recipe_item_operation_dialog_title_add_weekly_planner).toUpperCase();
        String dialogBodyText = context.getString(R.string.dialog_recipe_item_operation_dialog_content_add_weekly_planner).toUpperCase();
        showLoginDialog(authorizationPresenter,context,dialogTitle,dialogBodyText,imageUrl);
    }

    public void showRecipeNoteLoginDialog(AuthorizationPresenter authorizationPresenter,String imageUrl ){
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        String dialogTitle = context.getString(R.string.recipe_detail_note_login_dialog_title);
        String dialogBodyText = context.getString(R.string.recipe_detail_note_login_dialog_tips);
        showLoginDialog(authorizationPresenter,context,dialogTitle,dialogBodyText,imageUrl);
    }

    public void showShoppingListLoginDialog(String imageUrl ){
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        // Only the title is upper-cased, and null is passed as the authorization presenter for
        // this prompt.
        String dialogTitle = context.getString(R.string.shopping_list_add_button).toUpperCase();
        String dialogBodyText = context.getString(R.string.shopping_list_tip_unlogin);
        showLoginDialog(null,context,dialogTitle,dialogBodyText,imageUrl);
    }

    public void showOpenRecipeLoginDialog(AuthorizationPresenter authorizationPresenter, String imageUrl) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        String dialogTitle = context.getString(R.string.dialog_recipe_item_operation_add_to_shopping_list).toUpperCase();
        String dialogBodyText = context.getString(R.string.recipe_detail_detail_open_recipe_content);
        showLoginDialog(authorizationPresenter,context,dialogTitle,dialogBodyText,imageUrl);
    }

    /**
     * The builder is filled on every call but built only when no note dialog exists. While one is
     * open, a second call leaves the visible dialog with its first title, note and listener,
     * because the field is cleared only on dismiss.
     */
    public void showRecipeNoteDialog(String title, String lastUpdateTime,  String stepNote, RecipeNoteDialog.OnStepNoteSaveListener listener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        RecipeNoteDialog.Builder builder = new RecipeNoteDialog.Builder(context);
        builder.setLastUpdateTime(lastUpdateTime);
        builder.setStepNote(stepNote);
        builder.setTitle(title);
        builder.setOnStepNoteSaveListener(listener);
        if (recipeStepDialog == null) {
            recipeStepDialog = builder.build();
            recipeStepDialog.setOnDismissListener(dialog -> recipeStepDialog = null);
        }
        if (!recipeStepDialog.isShowing()) {
            recipeStepDialog.show();
        }
    }
    /**
     * Same reuse rule. For example, a call for the item at position 2 while the dialog for
     * position 0 is open builds nothing new, so the dialog keeps showing position 0.
     */
    public void showShoppingListItemDialog(int position, long id, String oldTitle, String quantity, OnCustomItemCallback onCustomItemCallback) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        ShoppingListInputDialog.Builder builder = new ShoppingListInputDialog.Builder(context);
        builder.setId(id).setPosition(position).setName(oldTitle).setValue(quantity);
        builder.setCustomItemListener(onCustomItemCallback);
        if (shoppingListInputDialog == null) {
            shoppingListInputDialog = builder.build();
            shoppingListInputDialog.setOnDismissListener(dialog -> shoppingListInputDialog = null);
        }
        if (!shoppingListInputDialog.isShowing()) {
            shoppingListInputDialog.show();
        }
    }

    /**
     * Title, options, icons and listener take effect only when no option dialog exists. A request
     * made while one is open is dropped.
     */
    public void showCommonOptionSelectDialog(String title, String[] singleChoice, int[] iconResources, DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CommonOptionSelectDialog.Builder builder = new CommonOptionSelectDialog.Builder(context);
        builder.setTvTitle(title).setOptions(singleChoice).setIcons(iconResources).setChoiceClickListener(multiChoiceClickListener);
        if (optionSelectDialog == null) {
            optionSelectDialog = builder.build();
            optionSelectDialog.setOnDismissListener(dialog -> optionSelectDialog = null);
        }
        if (!optionSelectDialog.isShowing()) {
            optionSelectDialog.show();
        }
    }

    /**
     * All four confirm overloads share commonConfirmDialog, so a confirm request from any overload
     * made while one is open is dropped. After dismissal the field is null and the next call
     * builds from its own arguments.
     */
    public void showCommonConfirmDialog(String title, String content, String positive, String negative, DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder(context);
        builder.setTitle(title).setContent(content).setPositive(positive).setNegative(negative).setOnMultiChoiceClickListener(multiChoiceClickListener);
        if (commonConfirmDialog == null) {
            commonConfirmDialog = builder.build();
            commonConfirmDialog.setOnDismissListener(dialog -> commonConfirmDialog = null);
        }
        if (!commonConfirmDialog.isShowing()) {
            commonConfirmDialog.show();
        }
    }

    /**
     * Sets a click listener on the positive button in place of the multi-choice listener used by
     * the overload above.
     */
    public void showCommonConfirmDialog(String title, String content, String positive, String negative, View.OnClickListener positiveClickListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder(context);
        builder.setTitle(title).setContent(content).setPositive(positive).setNegative(negative).setPositiveClickListener(positiveClickListener);
        if (commonConfirmDialog == null) {
            commonConfirmDialog = builder.build();
            commonConfirmDialog.setOnDismissListener(dialog -> commonConfirmDialog = null);
        }
        if (!commonConfirmDialog.isShowing()) {
            commonConfirmDialog.show();
        }
    }

    public void showCommonConfirmDialog(@DrawableRes int resId, String title, String content, String positive, String negative, DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder(context);
        builder.setResId(resId).setTitle(title).setContent(content).setPositive(positive).setNegative(negative).setOnMultiChoiceClickListener(multiChoiceClickListener);
        if (commonConfirmDialog == null) {
            commonConfirmDialog = builder.build();
            commonConfirmDialog.setOnDismissListener(dialog -> commonConfirmDialog = null);
        }
        if (!commonConfirmDialog.isShowing()) {
            commonConfirmDialog.show();
        }
    }

    /**
     * Sets no negative label, unlike the other three confirm overloads.
     */
    public void showCommonConfirmDialog(@DrawableRes int resId, String title, String content, String positive, View.OnClickListener positiveClickListener) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder(context);
        builder.setResId(resId).setTitle(title).setContent(content).setPositive(positive).setPositiveClickListener(positiveClickListener);
        if (commonConfirmDialog == null) {
            commonConfirmDialog = builder.build();
            commonConfirmDialog.setOnDismissListener(dialog -> commonConfirmDialog = null);
        }
        if (!commonConfirmDialog.isShowing()) {
            commonConfirmDialog.show();
        }
    }



    /**
     * Dismissing also sets loginDialog to null through the dismiss listener set in
     * showLoginDialog.
     */
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * Dismissing also clears shoppingListInputDialog through its dismiss listener.
     */
    public void dismissShoppingListInputDialog() {
        if (shoppingListInputDialog != null && shoppingListInputDialog.isShowing()) {
            shoppingListInputDialog.dismiss();
        }

    }

    /**
     * The calendar dialog is built once and not cleared here. Its context, label, icon and click
     * handler therefore come from the first call, while the recipe id is passed to show() on every
     * call.
     */
    public void showAddWeeklyPlannerDialog(long recipeId) {
        if(!isValidContext()){
            return;
        }
        Context context = contextWeakReference.get();
        if (weeklyPlannerCalendarSelectDialog == null) {
            weeklyPlannerCalendarSelectDialog = new WeeklyPlannerCalendarSelectDialog.Builder(
                    context,
                    context.getString(R.string.calendar_add),
                    ContextCompat.getDrawable(context, R.drawable.lib_res_svg_add_to_ic_weekly_planner))
                    .setClickEnable(true)
                    .setExtendParentStatus(context instanceof RecipeDetailActivity)
                    .setOnClickListener((dialog, dateTimestampPair) -> {
                        WeeklyPlannerCalendarSelectDialog calendarSelectDialog = (WeeklyPlannerCalendarSelectDialog) dialog;
                        // start loading
                        calendarSelectDialog.getLoadingPlaceholderView().startLoading();
                        // The shadow layout stays disabled while the add request runs, alongside
                        // the loading placeholder.
                        calendarSelectDialog.getShadowLayout().setEnabled(false);
                        // add
                        WeeklyPlannerGlobalRepository.addToWeeklyPlanner(dateTimestampPair.first, dateTimestampPair.second, success -> {
                            // The result arrives later. The dialog is dismissed with the success
                            // flag only if it is still showing, so a dialog already closed is left
                            // alone.
                            if (dialog.isShowing()) {
                                ((WeeklyPlannerCalendarSelectDialog) dialog).dismiss(success);
                            }
                        });
                    }).builder();
        }
        weeklyPlannerCalendarSelectDialog.show(recipeId);
    }

    public void showOperationDialog(Long recipeId, String status, View.OnClickListener addToFavoritesClickListener, AppRouterUtil.Callback callback) {
        // Defaults showCloseButton to true.
        showOperationDialog(recipeId, true, status, addToFavoritesClickListener, callback);
    }

    /**
     * A null recipe id shows nothing. The listeners, the recipe id and the close-button flag are
     * captured only when the dialog is built. The field is cleared on dismiss, so a call after
     * dismissal uses its own arguments, while a call made while the dialog is open keeps the old
     * ones.
     */
    public void showOperationDialog(Long recipeId, boolean showCloseButton, String status, View.OnClickListener addToFavoritesClickListener, AppRouterUtil.Callback callback) {
        if(!isValidContext() || recipeId == null){
            return;
        }
        if (weeklyPlannerEditDialog == null) {
            Context context = contextWeakReference.get();
            // The first option uses the favourites label and icon, the second the weekly planner
            // label and icon.
            weeklyPlannerEditDialog = new WeeklyPlannerEditDialog.Builder(
                    contextWeakReference.get(),
                    context.getString(R.string.dialog_recipe_item_operation_add_to_favourites),
                    R.drawable.lib_res_svg_fav,
                    context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner),
                    R.drawable.lib_res_svg_date
                    ).setTitle(context.getString(R.string.dialog_recipe_item_operation_title))
                    .setFirstClickListener(addToFavoritesClickListener)
                    .setSecondClickListener(v -> {
                        // Login state is checked at click time, not at build time. Logged-out
                        // users get the callback instead of the calendar.
                        if (!UserManager.getInstance().isLogin()){
                            callback.callback();
                            return;
                        }
                        showAddWeeklyPlannerDialog(recipeId);
                    })
                    .setExtendParentStatus(showCloseButton)
                    .builder();
            weeklyPlannerEditDialog.setOnDismissListener(dialog -> weeklyPlannerEditDialog = null);
        }
        weeklyPlannerEditDialog.show();
        // The first option's content is set after show() on every call, so even a reused dialog
        // gets the current status.
        weeklyPlannerEditDialog.setFirstContent(status);
    }

}
