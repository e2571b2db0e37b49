/*
 * Drives the recipe screen in Robolectric against StandinServer and the kitchen device from
 * Standins, covering the step-by-step pager and each outcome of sending the recipe to the device.
 * Each test opens RecipeDetailActivity through openRecipe. Step tests then open
 * RecipeStepByStepActivity from the intent the detail screen started for a result. Device tests
 * call connect after openRecipe and read the dialogs through the screen's DialogManager. Every
 * screen goes through open so closeScreens can tear it down, and signIn resets the account, the
 * device and its link before each test.
 */
package com.velronex.companion.activity.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.velronex.companion.R;
import com.velronex.companion.activity.home.DevicePairedListActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.CustomVideoPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.constants.RecipeKeys;
import app.dialog.RatingDialog;
import app.dialog2.DialogManager;
import app.util.JsonUtils;
import app.util2.DeviceInfo;
import standin.device.KitchenDevice;
import standin.server.StandinServer;
import support.Screens;
import support.Standins;

/**
 * Cooking a recipe step by step, as the recipe screen opens it (its step-by-step button), and
 * sending the recipe to the kitchen device (its device button): iot/v1/sendCommand with the
 * recipe to open, and the dialogs of each outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeStepByStepActivityTest {
    /**
     * The serial the kitchen device connects under; connect waits until GrpcClient reports this
     * value as the connected device.
     */
    private static final String DEVICE = "KD3-000123";
    /**
     * Controllers of every activity opened through open, in opening order, so closeScreens can
     * reach each one after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Read in signIn after freshDevice, so it holds the device as freshDevice leaves it; tests
     * switch it offline or connect it.
     */
    private KitchenDevice device;
    /**
     * The app's own device id, which connect passes to the device when it connects.
     */
    private String appId;

    @BeforeClass
    public static void startStandins() {
        // Runs once per class, before any test signs in.
        Standins.start();
    }

    @Before
    public void signIn() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        // freshDevice comes before Standins.device(), so the field is read after the reset.
        Standins.freshDevice();
        device = Standins.device();
        appId = DeviceInfo.getDeviceId();
        // Resets the device link that connect later waits for with awaitDeviceLink.
        Standins.freshDeviceLink();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop, then destroy, in lifecycle order, so no screen is left running for the
            // next test.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theStepsMoveForwardAndBackToTheEndOfTheRecipe() throws Exception {
        RecipeDetailActivity detail = openRecipe();
        detail.findViewById(R.id.activity_recipe_detail_instruction_sl_step_by_step_mode).performClick();
        // The detail screen starts the steps screen for a result; this intent is handed back later
        // through receiveResult so the result matches the request.
        Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
        RecipeStepByStepActivity steps = open(RecipeStepByStepActivity.class, opened);
        // The title counts steps from one out of four, while the pager's pages count from zero.
        assertEquals("Step 1 of 4", steps.centerTitle.getText().toString());

        // Page 1 is the second step; the progress bar shows the step number, 2, not the page
        // index.
        turnTo(steps, 1);
        assertEquals("Step 2 of 4", steps.centerTitle.getText().toString());
        assertTrue(Screens.texts(steps.viewPager).contains("3 min"));
        assertEquals(2, steps.progressBar.getProgress());
        turnTo(steps, 0);
        assertEquals("Step 1 of 4", steps.centerTitle.getText().toString());
        assertEquals(1, steps.progressBar.getProgress());

        // The list of step titles jumps to a step and closes again.
        steps.centerTitle.performClick();
        assertEquals(View.VISIBLE, steps.titleRecyclerView.getVisibility());
        // Robolectric does no layout here on its own, so the list is measured and laid out at 320
        // by 400 to create its rows; without it getChildAt(2) would find no row to click.
        steps.titleRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        steps.titleRecyclerView.layout(0, 0, 320, 400);
        // The third row, so the title becomes Step 3 of 4 and the list hides again.
        steps.titleRecyclerView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Step 3 of 4", steps.centerTitle.getText().toString());
        assertEquals(View.GONE, steps.titleRecyclerView.getVisibility());

        // Page 4, one past the last of the four steps, is the end page, whose title is no step
        // count.
        turnTo(steps, 4);
        assertEquals("Enjoy your meal!", steps.centerTitle.getText().toString());
        // The end page's close button.
        View close = steps.viewPager.findViewById(R.id.item_step_by_step_ll_favorite);
        assertEquals(List.of("Close"), Screens.texts(close));
        close.performClick();
        assertTrue(steps.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        // The flag defaults to false here, so this only passes if the screen put it into its
        // result.
        assertTrue(shadowOf(steps).getResultIntent().getBooleanExtra("key_recipe_step_by_step_completed", false));

        // Back on the recipe, not yet reviewed by the user: the dialog asks for a first review.
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, shadowOf(steps).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(rating.getWindow().getDecorView()).contains("Tell others what you think"));
        rating.commentEdit.setText("Warming.");
        Screens.tap(rating.submitLayout);
        // Publishing waits on the server's reply, so the test idles until the toast appears
        // instead of asserting at once.
        idleUntil(() -> Screens.toast().contains("Your review has been published"));
        JsonObject mine = Screens.server("api/v1/auth/user/recipe-reviews/recipes/101/reviews/me").getAsJsonObject("review");
        assertEquals("Warming.", mine.get("message").getAsString());
        // Only the comment was typed, so 5 is the rating the dialog submits without a change.
        assertEquals(5, mine.get("rating").getAsInt());
    }

    @Test
    public void aStepsVideoPlaysFromTheRecipesVideoAddress() {
        RecipeDetailActivity detail = openRecipe();
        detail.findViewById(R.id.activity_recipe_detail_instruction_sl_step_by_step_mode).performClick();
        RecipeStepByStepActivity steps = open(RecipeStepByStepActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent);
        // Idling builds the pager's pages, and the player inside the first one, before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        CustomVideoPlayer player = steps.viewPager.findViewById(R.id.item_step_by_step_video_player);
        player.startIcon.performClick();

        // The server's base url plus the media path: the step's video came from the recipe's video
        // address.
        assertEquals(StandinServer.get().url() + "media/carrot-soup-chop.mp4", GSYVideoManager.instance().getUrl());

        // Full screen from the player's own button; its back arrow returns to the step.
        player.fullscreenButton.performClick();
        // Once full screen is up, getCurrentPlayer returns the full-screen player, a different
        // instance from the inline one.
        CustomVideoPlayer full = (CustomVideoPlayer) player.getCurrentPlayer();
        assertTrue(full != player && full.isIfCurrentIsFullscreen());
        full.findViewById(R.id.back).performClick();
        assertEquals(player, player.getCurrentPlayer());
        // After returning, the video manager's listener is the inline player again and playback
        // carries on.
        assertEquals(player, GSYVideoManager.instance().listener());
        assertEquals(CustomVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void aRecipeIsSentToTheConnectedDeviceAndOpensThere() throws Exception {
        RecipeDetailActivity detail = openRecipe();
        connect();
        // Its dialog fields stay null until that dialog is first shown, hence the null checks in
        // the waits.
        DialogManager dialogs = detail.activityComponent.getDialogManager();

        // The serving-size add view acts as the device button; what it opens depends on the state:
        // the bottom sheet when connected, popupLayer when only paired, sheetDialog without a
        // pairing.
        detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).performClick();
        idleUntil(() -> dialogs.bottomSheet != null && dialogs.bottomSheet.isShowing());
        dialogs.bottomSheet.openButton.performClick();

        // The server takes the command: the dialog that waits for the device's answer.
        idleUntil(() -> dialogs.loadingOverlay != null && dialogs.loadingOverlay.isShowing());
        // The bottom sheet closes as soon as the server has taken the command.
        assertFalse(dialogs.bottomSheet.isShowing());
        // The device's answer closes it; the device cooks the recipe, which enters the history.
        idleUntil(() -> !dialogs.loadingOverlay.isShowing());
        // The cooking is seen through the server's state: the first history entry of the signed-in
        // user.
        JsonObject cooked = StandinServer.get().state().userData(Standins.EMAIL).getAsJsonArray("history")
                .get(0).getAsJsonObject();
        assertEquals(101, cooked.get("recipeId").getAsLong());
        // No failure popup: it was either never created or is not showing.
        assertTrue(dialogs.positionPopup == null || !dialogs.positionPopup.isShowing());
    }

    @Test
    public void aCommandTheDeviceNeverAnswersEndsInTheCannotOpenDialog() {
        RecipeDetailActivity detail = openRecipe();
        connect();
        DialogManager dialogs = detail.activityComponent.getDialogManager();
        // The device's status stream is gone: no answer will come.
        GrpcClient.getInstance().stopGrpc();

        detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).performClick();
        idleUntil(() -> dialogs.bottomSheet != null && dialogs.bottomSheet.isShowing());
        dialogs.bottomSheet.openButton.performClick();
        idleUntil(() -> dialogs.loadingOverlay != null && dialogs.loadingOverlay.isShowing());

        // Five minutes and one second of main-looper time, past the overlay's wait, after which
        // the overlay gives way to the cannot-open popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));

        assertFalse(dialogs.loadingOverlay.isShowing());
        assertTrue(dialogs.positionPopup.isShowing());
        assertEquals("The recipe could not be opened", dialogs.positionPopup.titleView.getText().toString());
    }

    @Test
    public void anOfflineDeviceShowsTheDisconnectDialog() {
        RecipeDetailActivity detail = openRecipe();
        connect();
        DialogManager dialogs = detail.activityComponent.getDialogManager();
        // Taken offline before the send, so the server's answer to the command is the disconnected
        // outcome.
        device.setOnline(false);

        detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).performClick();
        idleUntil(() -> dialogs.bottomSheet != null && dialogs.bottomSheet.isShowing());
        dialogs.bottomSheet.openButton.performClick();

        // The server's answer closes the open dialog; the device's own offline status may come first.
        idleUntil(() -> dialogs.simpleDialog != null && dialogs.simpleDialog.isShowing() && !dialogs.bottomSheet.isShowing());
        assertEquals("Device disconnected", dialogs.simpleDialog.titleText.getText().toString());
    }

    @Test
    public void aPairedDeviceNotConnectedOffersToConnect() {
        // Paired only; connect is never called, so the device is not connected.
        Standins.pairDevice();
        RecipeDetailActivity detail = openRecipe();
        DialogManager dialogs = detail.activityComponent.getDialogManager();

        detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).performClick();
        // The popup shown for a paired device that is not connected; its confirm leads to the
        // paired-device list.
        idleUntil(() -> dialogs.popupLayer != null && dialogs.popupLayer.isShowing());
        dialogs.popupLayer.confirmText.performClick();

        assertEquals(DevicePairedListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPairedDeviceTheDeviceRequiredDialogOffersPairing() {
        RecipeDetailActivity detail = openRecipe();
        DialogManager dialogs = detail.activityComponent.getDialogManager();

        detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).performClick();
        // The dialog shown when no device is paired; its pair text leads to the paired-device
        // list.
        idleUntil(() -> dialogs.sheetDialog != null && dialogs.sheetDialog.isShowing());
        dialogs.sheetDialog.pairText.performClick();

        assertEquals(DevicePairedListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The recipe screen of the seed's carrot soup, as a recipe list opens it, with its steps loaded. */
    private RecipeDetailActivity openRecipe() {
        // Builds the view model a recipe list passes: recipe 101 with translation 1011 and two
        // device types.
        RecipeViewModel recipe = new RecipeViewModel();
        recipe.setId(101L);
        recipe.setTranslationId(1011L);
        recipe.setName("Carrot and ginger soup");
        recipe.setDeviceTypes(Arrays.asList("MC3.0", "MC2.0"));
        Bundle bundle = new Bundle();
        // Serialized with JsonUtils.toJson2 under RecipeKeys.entityKey, the key the detail screen
        // reads its recipe from.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        RecipeDetailActivity detail = open(RecipeDetailActivity.class, new Intent().putExtras(bundle));
        // The device button only turns visible once the screen has loaded, so waiting for it means
        // the recipe and its steps are there.
        idleUntil(() -> detail.findViewById(R.id.fragment_recipe_ingredient_serving_size_add_iv).getVisibility() == View.VISIBLE);
        return detail;
    }

    private void turnTo(RecipeStepByStepActivity steps, int page) {
        // false turns the page without a smooth scroll; the idle then runs the page-change
        // callbacks that set the title and progress.
        steps.viewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After the recipe screen's start, which brings the link to the device up. */
    private void connect() {
        // Waits for the link that the recipe screen's start brought up, so connect has to run
        // after openRecipe.
        Standins.awaitDeviceLink();
        Standins.pairDevice();
        device.connect(DEVICE, appId);
        // Sends from the tests rely on GrpcClient already seeing the device, so this blocks until
        // it is reported.
        idleUntil(() -> DEVICE.equals(GrpcClient.getInstance().getConnectedDevice("MC30")));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }
}
