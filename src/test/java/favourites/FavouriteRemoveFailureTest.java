package favourites;

import static support.Screens.idleUntil;
import static favourites.FavouritesTest.position;
import static favourites.FavouritesTest.remove;

import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandinServer;
import support.Screens;
import support.Standins;

/**
 * A favourite whose removal the server refuses stays a favourite. A class of its own, as it
 * mounts a refusing handler on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteRemoveFailureTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aFailedRemovalKeepsItAFavourite() throws Exception {
        Standins.signIn();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        FavouriteActivity screen = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        FavouriteRecipeFragment recipes = (FavouriteRecipeFragment) ((FavouritePagerAdapter) screen.viewPager.getAdapter()).fragments.get(0);
        // The seed user's favourite.
        idleUntil(() -> position(recipes, 1031) >= 0);
        RecipeViewModel recipe = recipes.adapter.getCurrentList().get(position(recipes, 1031));

        // The server holds the removal until the card has left the list, then refuses it: the
        // list's bindings settle before the answer, as they do when a real server answers.
        CountDownLatch cardGone = new CountDownLatch(1);
        StandinServer.get().mount("api/v2/bookmarks/", exchange -> {
            try {
                cardGone.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        remove(recipes, position(recipes, 1031));
        // The card leaves the list at once; the failure marks the recipe a favourite again.
        idleUntil(() -> position(recipes, 1031) < 0);
        cardGone.countDown();
        idleUntil(() -> ShadowToast.getLatestToast() != null && Screens.toast().get(0).equals("Could not remove from favourites") && recipe.getIsFavourite());
    }
}
