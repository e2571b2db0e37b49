/*
 * Tests the reviews tab of the recipe detail screen under Robolectric with a signed-in user. Each
 * test opens a recipe by id and selects the tab at index 3, then finds the RecipeReviewFragment.
 * It works through dialogs taken from ShadowDialog after idling the main looper. Results are
 * checked in three places: the texts the list shows, toasts, and JSON read back from the server's
 * review paths for the recipe. Helpers write a review through the API before the screen opens, tap
 * a star with a synthetic touch event, and find a list row by scrolling the RecyclerView until a
 * bound row shows a text.
 */
package app.recipedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.server;
import static support.Screens.tap;
import static support.Screens.texts;
import static support.Screens.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeStepByStepActivity;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.LoginOutModel;
import com.velronex.companion.net.model.ReviewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import app.auth.UserSession;
import app.databinding.ItemReviewBindingImpl;
import app.dialog.RatingDialog;
import app.dialog.ReportReviewDialog;
import support.Standins;

import static com.velronex.companion.activity.recipe.RecipeDetailActivityTest.open;

/**
 * The reviews tab of the recipe detail: the recipe's reviews, and the user's own written, edited
 * after cooking the recipe step by step, and deleted; other users' reviews reported.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeReviewTest {
    /**
     * Runs once for the class, before any test signs in or opens a screen.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aReviewWrittenOnTheReviewsTabReachesTheServerAndTheList() throws Exception {
        // Signing in before open means the screen loads as the signed-in user.
        Standins.signIn();
        RecipeDetailActivity screen = open(102);
        RecipeReviewFragment reviews = reviewsTab(screen);
        // An existing review's text appearing shows the list has loaded before the entrance is
        // used.
        idleUntil(() -> texts(reviews.getView()).contains("Creamy without cream."));

        View entrance = screen.findViewById(R.id.activity_recipe_detail_rl_comment_entrance);
        // The entrance is shown because the user has no review of recipe 102 yet.
        assertTrue(entrance.isShown());
        entrance.performClick();
        // The cast assumes the entrance click's dialog is the latest one shown.
        RatingDialog rating = (RatingDialog) latestDialog();
        // tapStar also asserts the dialog's rating became 4.
        tapStar(rating, 4);
        rating.commentEdit.setText("Rich and savoury.");
        tap(rating.submitLayout);

        // The list shows the new text only after the server answered.
        idleUntil(() -> texts(reviews.getView()).contains("Rich and savoury."));
        // Read back from the server's reviews/me path, so the rating and message checked are those
        // the server stored.
        JsonObject mine = myReview(102);
        assertEquals(4, mine.get("rating").getAsInt());
        assertEquals("Rich and savoury.", mine.get("message").getAsString());
        // The entrance is hidden once the user has a review of this recipe.
        assertFalse(entrance.isShown());
        assertTrue(toast().contains(screen.getString(R.string.Your_review_has_been_published)));
        // The loading dialog must be gone after the response, not just the review listed.
        assertFalse(screen.activityComponent.getDialogManager().loadingDialog.isShowing());
    }

    @Test
    public void aReviewIsEditedAfterTheRecipeWasCookedStepByStep() throws Exception {
        Standins.signIn();
        // Written before the screen opens, so the screen loads with the user's review present.
        write(105, 3, "Too salty for me.");
        RecipeDetailActivity screen = open(105);
        RecipeReviewFragment reviews = reviewsTab(screen);
        idleUntil(() -> texts(reviews.getView()).contains("Too salty for me."));

        // The step-by-step screen ends with the recipe completed: the rating dialog asks to update.
        screen.findViewById(R.id.activity_recipe_detail_instruction_sl_step_by_step_mode).performClick();
        // The shadow holds the started-for-result intent, which receiveResult below needs to route
        // the answer back to the screen.
        Intent stepByStep = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecipeStepByStepActivity.class.getName(), stepByStep.getComponent().getClassName());
        // A RESULT_OK answer with the completed flag makes the screen open the rating dialog,
        // filled with the user's existing review.
        shadowOf(screen).receiveResult(stepByStep, Activity.RESULT_OK,
                new Intent().putExtra("key_recipe_step_by_step_completed", true));
        RatingDialog rating = (RatingDialog) latestDialog();
        // The dialog is prefilled with the message and the 3 stars written above.
        assertEquals("Too salty for me.", rating.commentEdit.getText().toString());
        assertEquals(3, rating.rating);
        assertTrue(texts(rating.getWindow().getDecorView()).contains(screen.getString(R.string.would_you_like_to_update_your_review)));
        tapStar(rating, 5);
        rating.commentEdit.setText("Better with less salt.");
        rating.submitLayout.performClick();

        idleUntil(() -> texts(reviews.getView()).contains("Better with less salt."));
        assertEquals(5, myReview(105).get("rating").getAsInt());
        // The first archived review keeps the old message, so the server archived the previous
        // text when it stored the update.
        assertEquals("Too salty for me.", server("api/v1/auth/user/recipe-reviews/recipes/105/reviews/archived")
                .getAsJsonArray("archivedReviews").get(0).getAsJsonObject().get("message").getAsString());
        assertTrue(toast().contains(screen.getString(R.string.review_updated)));
    }

    @Test
    public void theUserDeletesTheirReviewThenReportsTheOneBelow() throws Exception {
        Standins.signIn();
        write(101, 2, "Not for me.");
        RecipeDetailActivity screen = open(101);
        RecipeReviewFragment reviews = reviewsTab(screen);
        idleUntil(() -> texts(reviews.getView()).contains("Not for me."));

        // For the user's own review, the "⋯" opens a confirmation to delete it.
        row(reviews, "Not for me.").optionImage.performClick();
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(screen.getString(R.string.delete_review)));
        // The top button of the confirmation performs the delete.
        confirm.findViewById(R.id.lib_widget_dialog_app_btn_top).performClick();

        idleUntil(() -> !texts(reviews.getView()).contains("Not for me."));
        // After deletion, the server's reviews/me answer holds a JSON null review.
        assertTrue(server("api/v1/auth/user/recipe-reviews/recipes/101/reviews/me").get("review").isJsonNull());
        // With the review gone, the entrance to write one shows again.
        idleUntil(() -> screen.findViewById(R.id.activity_recipe_detail_rl_comment_entrance).isShown());

        // The rows below moved up: "⋯" on the next review reports that one.
        report(screen, reviews, "Good, I added a little more stock.", "Chiara");
    }

    @Test
    public void anotherUsersReviewIsReportedOnce() throws Exception {
        Standins.signIn();
        RecipeDetailActivity screen = open(101);
        RecipeReviewFragment reviews = reviewsTab(screen);
        // Checks the adapter's data, not the views, so it is true even while the row is scrolled
        // out of sight.
        idleUntil(() -> listed(reviews, "Quick and lovely, the ginger makes it."));

        // The first report goes through and the server marks the review reported.
        report(screen, reviews, "Quick and lovely, the ginger makes it.", "Ben");
        row(reviews, "Quick and lovely, the ginger makes it.").optionImage.performClick();
        latestDialog().findViewById(R.id.widget_dialog_recipe_options_tv_report).performClick();
        // Runs the click's queued work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A second report of the same review gives the already-being-reviewed toast instead of the
        // report dialog.
        assertTrue(toast().contains(screen.getString(R.string.review_is_already_being_reviewed)));
    }

    @Test
    public void aRatingIsNotSubmittedWithoutStarsNorAfterTheSessionEnded() throws Exception {
        Standins.signIn();
        RecipeDetailActivity screen = open(103);
        reviewsTab(screen);
        idleUntil(() -> screen.findViewById(R.id.activity_recipe_detail_rl_comment_entrance).isShown());
        screen.findViewById(R.id.activity_recipe_detail_rl_comment_entrance).performClick();
        RatingDialog rating = (RatingDialog) latestDialog();
        // A fresh dialog offers submit before any star is set.
        assertTrue(rating.submitLayout.isEnabled());

        // The star bar reports no stars: the dialog takes the submit button away.
        rating.ratingBar.onRatingChangeListener.onRatingChange(0);

        // Zero stars through the bar's listener disables submit.
        assertFalse(rating.submitLayout.isEnabled());

        // Sent after the user signed out on another device: the error shows, the spinner goes.
        tapStar(rating, 4);
        // Signs the current session out on the server with the session's own header, so the submit
        // below is refused.
        ApiClient.getInstance().create(CompanionAppUserApiService.class).userLoginOut(
                UserSession.getInstance().getAuthorizationHeader(), new LoginOutModel.Request("other")).execute();
        rating.submitLayout.performClick();
        // Waits for the error toast that the refused request produces.
        idleUntil(() -> toast().contains(screen.getString(R.string.an_error_occured)));
        // The loading dialog must also close on failure.
        assertFalse(screen.activityComponent.getDialogManager().loadingDialog.isShowing());
    }

    /**
     * Waits for the tab layout to hold four tabs, selects the one at index 3, and finds the
     * reviews fragment by type among the activity's fragments, not by pager position.
     */
    private static RecipeReviewFragment reviewsTab(RecipeDetailActivity screen) throws InterruptedException {
        idleUntil(() -> ((TabLayout) screen.findViewById(R.id.activity_recipe_detail_tab_layout)).getTabCount() == 4);
        ((TabLayout) screen.findViewById(R.id.activity_recipe_detail_tab_layout)).getTabAt(3).select();
        // Runs the selection's work so the reviews fragment is attached before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecipeReviewFragment) {
                return (RecipeReviewFragment) fragment;
            }
        }
        // Fails the test when no RecipeReviewFragment is attached.
        throw new AssertionError("no reviews tab");
    }

    /** Whether the list holds the review with this text. */
    private static boolean listed(RecipeReviewFragment reviews, String message) {
        // Entries whose getReviewEntity is null are skipped, so only entries with a review can
        // match the message.
        return reviews.reviewAdapter.getReviews().stream()
                .anyMatch(model -> model.getReviewEntity() != null && message.equals(model.getReviewEntity().getMessage()));
    }

    /** The list row of the review with this text, scrolled to. */
    private static ItemReviewBindingImpl row(RecipeReviewFragment reviews, String message) {
        // The RecyclerView holds views only for rows in its layout, so each position is scrolled
        // to and the main looper idled before the children are searched.
        for (int position = 0; position < reviews.reviewAdapter.getItemCount(); position++) {
            reviews.binding.reviewList.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < reviews.binding.reviewList.getChildCount(); i++) {
                View child = reviews.binding.reviewList.getChildAt(i);
                // Only children bound as ItemReviewBindingImpl count, so rows of other types that
                // contain the text are passed over.
                if (DataBindingUtil.getBinding(child) instanceof ItemReviewBindingImpl && texts(child).contains(message)) {
                    return DataBindingUtil.getBinding(child);
                }
            }
        }
        // Reached when no position shows the text.
        throw new AssertionError("no row " + message);
    }

    /**
     * Reports recipe 101's review with this text, by this author, as spam through its "⋯" (Submit shows once
     * a reason is chosen); the server keeps it reported.
     */
    private static void report(RecipeDetailActivity screen, RecipeReviewFragment reviews, String message, String author)
            throws Exception {
        // The "⋯" menu's report item opens the ReportReviewDialog, which names the review's
        // author.
        row(reviews, message).optionImage.performClick();
        latestDialog().findViewById(R.id.widget_dialog_recipe_options_tv_report).performClick();
        ReportReviewDialog report = (ReportReviewDialog) latestDialog();
        assertTrue(texts(report.getWindow().getDecorView()).contains(author));
        // Submit is hidden until a reason is chosen; choosing spam shows it.
        assertFalse(report.submitLayout.isShown());
        report.findViewById(R.id.widget_dialog_report_review_tv_spam).performClick();
        report.submitLayout.performClick();
        idleUntil(() -> toast().contains(screen.getString(R.string.report_sent)));
        // Always reads recipe 101's reviews, so the helper serves only that recipe.
        assertTrue(review(101, message).get("isReported").getAsBoolean());
    }

    /** A tap on a star of the dialog's star bar. */
    private static void tapStar(RatingDialog rating, int star) {
        // Aims at the middle of the chosen fifth of the bar: on a 500-pixel bar, star 4 gives 500
        // × 3.5 / 5 = 350.
        float x = rating.ratingBar.getWidth() * (star - 0.5f) / 5;
        // Only an ACTION_UP event is sent, at y 1, and the bar turns it into a rating.
        rating.ratingBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // Confirms the bar's result reached the dialog's rating field.
        assertEquals(star, rating.rating);
    }

    private static Dialog latestDialog() {
        // Runs the queued work so a dialog posted by a click is shown before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Writes the signed-in user's review as the app's own call does, before the screen opens. */
    private static void write(long recipeId, int rating, String message) throws Exception {
        // The call runs synchronously, and a refused write fails the test here, not later on the
        // screen.
        assertTrue(ApiClient.getInstance().create(CompanionAppUserApiService.class)
                .addRecipeRating(recipeId, new ReviewModel.Request(rating, message)).execute().isSuccessful());
    }

    private static JsonObject myReview(long recipeId) throws Exception {
        // getAsJsonObject expects an object; the deleted case is checked with isJsonNull on the
        // member directly, not through this helper.
        return server("api/v1/auth/user/recipe-reviews/recipes/" + recipeId + "/reviews/me").getAsJsonObject("review");
    }

    private static JsonObject review(long recipeId, String message) throws Exception {
        // Returns the first review on recipe's list with this exact message, and fails the test if
        // none has it.
        for (JsonElement review : server("api/v1/auth/user/recipe-reviews/recipes/" + recipeId + "/reviews").getAsJsonArray("reviews")) {
            if (review.getAsJsonObject().get("message").getAsString().equals(message)) {
                return review.getAsJsonObject();
            }
        }
        throw new AssertionError("no review " + message);
    }
}
