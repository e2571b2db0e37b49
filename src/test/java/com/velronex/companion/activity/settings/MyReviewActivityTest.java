/*
 * Checks MyReviewActivity against StandinServer. Each test starts from a signed-in user with no
 * reviews, writes reviews through the app's own API service, opens the screen and waits for the
 * list to show them. signInWithoutReviews deletes every review the server lists for the user, so
 * reviews from other tests cannot show up. group reads a row's data binding so that tests can
 * click the row's views.
 */
package com.velronex.companion.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.server;
import static support.Screens.texts;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.ReviewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import api.ApiClient;
import app.auth.UserSession;
import app.constants.RecipeKeys;
import app.databinding.MyReviewItemBinding;
import standin.server.StandinServer;
import support.Standins;

/** My reviews (settings): the user's current reviews by recipe, their earlier ones, and the recipe opened. */
@RunWith(RobolectricTestRunner.class)
public class MyReviewActivityTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void signInWithoutReviews() throws Exception {
        Standins.signIn();
        // Lists up to 100 of the user's reviews on page 1; each entry carries its review with the
        // recipe id and its own id.
        for (JsonElement entry : server("api/v1/auth/user/recipe-reviews/me?page=1&size=100").getAsJsonArray("recipeReviews")) {
            JsonObject review = entry.getAsJsonObject().getAsJsonObject("review");
            // Builds the delete path from the review's recipe id and id.
            HttpURLConnection call = (HttpURLConnection) new URL(StandinServer.get().url() + "api/v1/auth/user/recipe-reviews/recipes/"
                    + review.get("recipeId").getAsLong() + "/reviews/" + review.get("id").getAsLong()).openConnection();
            call.setRequestMethod("DELETE");
            // Uses the signed-in session's header, so the delete runs as the user the reviews
            // belong to.
            call.setRequestProperty("Authorization", UserSession.getInstance().getAuthorizationHeader());
            // Asserting 200 stops the test before it can run on leftover reviews.
            assertEquals(200, call.getResponseCode());
        }
    }

    @Test
    public void theReviewedRecipesAreListedAndOneOpens() throws Exception {
        write(103, 5, "Rich, I will bake it again.");
        // Opened with no intent, as the settings open it.
        MyReviewActivity screen = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // The list loads from the server, so the test waits for the comment before asserting.
        idleUntil(() -> texts(root).contains("Rich, I will bake it again."));
        assertTrue(texts(root).containsAll(List.of("My reviews", "Chocolate cake")));

        group(screen, 0).reviewItemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The recipe opens with source type RecipeKeys.fifthType and id 103; the -1 defaults make
        // a missing extra fail.
        assertEquals(RecipeKeys.fifthType, detail.getIntExtra(RecipeKeys.sourceKey, -1));
        assertEquals(103, detail.getLongExtra(RecipeKeys.recipeIdKey, -1));
    }

    @Test
    public void theEarlierReviewsOfARecipeOpenUnderIt() throws Exception {
        // Two reviews of recipe 101 in turn: the later one is the current review, the earlier one
        // moves among the earlier ones.
        write(101, 4, "Warming.");
        write(101, 5, "Even better the second time.");
        MyReviewActivity screen = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Even better the second time."));
        // The earlier review stays hidden until the group's archived button is pressed.
        assertTrue(!texts(root).contains("Warming."));

        group(screen, 0).archivedButton.performClick();

        idleUntil(() -> texts(root).contains("Warming."));
    }

    @Test
    public void withoutReviewsTheScreenSaysSo() throws Exception {
        MyReviewActivity screen = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // Compares against the resource strings, so the check follows the app's own wording.
        idleUntil(() -> texts(root).contains(screen.getString(com.velronex.companion.R.string.placeholder_not_data)));
        assertTrue(texts(root).contains(screen.getString(com.velronex.companion.R.string.placeholder_not_data_button)));
    }

    private static MyReviewItemBinding group(MyReviewActivity screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // The row's binding, taken from the item view at that position, which needs a view holder
        // there.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void write(long recipeId, int rating, String message) throws Exception {
        // Goes through ApiClient and addRecipeRating as the app does, run synchronously; a failed
        // call fails the test.
        assertTrue(ApiClient.getInstance().create(CompanionAppUserApiService.class)
                .addRecipeRating(recipeId, new ReviewModel.Request(rating, message)).execute().isSuccessful());
    }
}
