/*
 * Signs in the seed user before each test, adds favourites as the app's own buttons do, and waits
 * until the server's user data lists them. Then it opens FavouriteActivity and drives its recipe
 * and magazine pages through their cards. Helpers find a card's adapter position by id, fetch the
 * card's data binding after idling, and read the server's bookmark arrays directly, so each check
 * covers both the screen and the server. The screen field is set by openRecipes or by the magazine
 * test, and pages and tabTitle read it, so they only work after one of those has run.
 */
package favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.texts;
import static support.Screens.toast;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.settings.cookinghistory.CookingHistoryActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.MagazineViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.BookmarkListEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.auth.BookmarkApi;
import app.databinding.ItemTwoColumnRecipeBinding;
import app.dialog.WeeklyPlannerEditDialog;
import app.databinding.MagazineItemBinding;
import app.explore.SettingsRootFragment;
import app.recipe2.FavouriteActions;
import http.ResponseCallback;
import standin.server.StandinServer;
import support.Standins;

/**
 * The favourites screen that settings opens (FavouriteActivity with its recipe and magazine
 * pages): what the recipe's and the magazine's own favourite buttons add is listed there, and
 * removing it from its card removes it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Null until a test builds the activity; pages() and tabTitle() dereference it.
     */
    private FavouriteActivity screen;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void signIn() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start; without it a screen opened here restarts the app.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
    }

    @Test
    public void aFavouriteRecipeIsListedOpenedByItsCardAndRemovedByItsMenu() throws Exception {
        RecipeViewModel risotto = new RecipeViewModel();
        risotto.setId(102L);
        risotto.setTranslationId(1021L);
        // As the recipe's own favourite button adds it.
        FavouriteActions.addFavourite(risotto, null);
        // The add request answers asynchronously, so this polls the server. The bookmarks array
        // holds the translation id (1021), not the recipe id (102).
        idleUntil(() -> bookmarks().contains(new JsonPrimitive(1021)));

        FavouriteRecipeFragment recipes = openRecipes();
        // The page loads its list after setup; position returns -1 until the adapter holds the
        // recipe.
        idleUntil(() -> position(recipes, 1021) >= 0);
        assertTrue(texts(recipes.getView()).contains("Mushroom risotto"));
        // Compared with the server's count rather than a fixed number, so the title must show
        // exactly as many recipes as the server holds, e.g. three bookmarks give "Recipes (3)".
        assertEquals("Recipes (" + bookmarks().size() + ")", tabTitle(0));

        card(recipes, position(recipes, 1021)).cardView.performClick();
        // Robolectric records the started activity instead of launching it; getNextStartedActivity
        // reads the record and consumes it.
        assertEquals(RecipeDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        remove(recipes, position(recipes, 1021));
        // The server removal, the list update and the title refresh arrive at different times, so
        // all three are polled together until every one holds.
        idleUntil(() -> !bookmarks().contains(new JsonPrimitive(1021)) && position(recipes, 1021) < 0
                && tabTitle(0).equals("Recipes (" + bookmarks().size() + ")"));
    }

    @Test
    public void aFavouriteMagazineIsListedAndItsCardRemovesIt() throws Exception {
        // As the magazine's own favourite button adds it.
        new MagazineViewModel().addMagazineBookmark(Collections.singletonList(202L), null);
        idleUntil(() -> magazineBookmarks().contains(new JsonPrimitive(202)));

        screen = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        screen.tabIndicator.getTabAt(1).select();
        // Selecting the tab only queues the page switch; idling a second lets the magazine
        // fragment be created before it is read from the adapter's list at index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FavouriteMagazineFragment magazines = (FavouriteMagazineFragment) pages().fragments.get(1);
        // This test does not add 201, so it must already be on the server; together with 202 that
        // gives the count of two checked below.
        idleUntil(() -> magazinePosition(magazines, 202) >= 0 && magazinePosition(magazines, 201) >= 0);
        assertTrue(texts(magazineCard(magazines, magazinePosition(magazines, 202)).getRoot()).contains("Baking basics"));
        assertEquals("Magazine (2)", tabTitle(1));

        // The card's own favourite toggle removes it, and the count drops from two to one.
        magazineCard(magazines, magazinePosition(magazines, 202)).favoriteLayout.performClick();
        // The title's count is asked for again once the card is gone.
        idleUntil(() -> !magazineBookmarks().contains(new JsonPrimitive(202)) && magazinePosition(magazines, 202) < 0
                && tabTitle(1).equals("Magazine (1)"));
        assertEquals("Magazine removed from favourites", toast().get(0));
    }

    @Test
    public void aRecipeRemovedElsewhereLeavesTheListAsRemoved() throws Exception {
        RecipeViewModel hummus = new RecipeViewModel();
        hummus.setId(104L);
        hummus.setTranslationId(1041L);
        FavouriteActions.addFavourite(hummus, null);
        idleUntil(() -> bookmarks().contains(new JsonPrimitive(1041)));
        FavouriteRecipeFragment recipes = openRecipes();
        idleUntil(() -> position(recipes, 1041) >= 0);
        // Removed on another phone: the server answers that it is no favourite (20202).
        boolean[] removed = new boolean[1];
        // Removes the bookmark on the server behind the screen's back, so the card stays listed
        // with stale data. The one-element array lets the callback set a flag that the polling
        // lambda can read. Both callbacks set it, because the test only needs the call to have
        // finished, whatever it answered.
        BookmarkApi.deleteBookmark2(1041L, new ResponseCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String message, BookmarkListEntity data) {
                removed[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
                removed[0] = true;
            }
        });
        idleUntil(() -> removed[0]);

        // The removal now goes to a server that no longer holds the bookmark.
        remove(recipes, position(recipes, 1041));
        // The card leaves at once; the toast follows the server's answer.
        idleUntil(() -> position(recipes, 1041) < 0 && toast().get(0).equals("Removed from favourites"));
    }

    @Test
    public void theSettingsTabOpensTheFavouritesAndTheCookingHistory() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            home.get().tabLayout.getTabAt(4).select();
            // Tab 4 is settings; its root fragment creates settingsFragment and that fragment's
            // view later, so both are polled for before use.
            SettingsRootFragment root = (SettingsRootFragment) home.get().pagerAdapter.getItem(4);
            idleUntil(() -> root.settingsFragment != null && root.settingsFragment.getView() != null);
            assertEquals(FavouriteActivity.class.getName(), opened(root.settingsFragment.favouritesItem, "Favourites"));
            assertEquals(CookingHistoryActivity.class.getName(), opened(root.settingsFragment.cookingHistoryItem, "Cooking history"));
        } finally {
            // Runs even when an assertion fails, so the home screen is always torn down.
            home.pause().stop().destroy();
        }
    }

    /** Taps the row that shows the label and returns the screen that it started. */
    private static String opened(View row, String label) throws Exception {
        assertTrue(texts(row).contains(label));
        row.performClick();
        // peekNextStartedActivity does not consume the record, so the get call below still finds
        // it. Consuming it there means the next call to opened sees only the activity started by
        // its own tap.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private FavouriteRecipeFragment openRecipes() {
        screen = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Page 0 of the pager is the recipe list.
        return (FavouriteRecipeFragment) pages().fragments.get(0);
    }

    private FavouritePagerAdapter pages() {
        return (FavouritePagerAdapter) screen.viewPager.getAdapter();
    }

    private String tabTitle(int position) {
        // Each tab's custom view is expected to be a TextView; any other view fails the cast.
        return ((TextView) screen.tabIndicator.getTabAt(position).getCustomView()).getText().toString();
    }

    /**
     * Scans the adapter's current list for the translation id and returns the first matching
     * index, or -1 when it is absent. FavouriteRemoveFailureTest shares this helper.
     */
    static int position(FavouriteRecipeFragment recipes, long translationId) {
        // A null adapter, before the fragment has created it, counts as an empty list, so polls
        // return -1 instead of throwing.
        List<RecipeViewModel> list = recipes.adapter == null ? new ArrayList<>() : recipes.adapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTranslationId() == translationId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as position, matching the magazine entity's id.
     */
    private static int magazinePosition(FavouriteMagazineFragment magazines, long id) {
        List<MagazineEntity> list = magazines.magazineAdapter == null ? new ArrayList<>() : magazines.magazineAdapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    static ItemTwoColumnRecipeBinding card(FavouriteRecipeFragment recipes, int position) {
        // Idling lets the RecyclerView lay out first. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the chained call would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(recipes.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the card's more button, then the first action of the menu that it opens (remove). */
    static void remove(FavouriteRecipeFragment recipes, int position) {
        // The cast assumes that the more button's menu is the latest dialog shown.
        card(recipes, position).moreButton.performClick();
        ((WeeklyPlannerEditDialog) ShadowDialog.getLatestDialog()).firstActionText.performClick();
    }

    private static MagazineItemBinding magazineCard(FavouriteMagazineFragment magazines, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(magazines.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    private static JsonArray bookmarks() {
        // Reads the user's data straight from the server's state, keyed by the seed email. Ids are
        // matched as JsonPrimitive numbers, so 1021 matches only a numeric entry.
        return StandinServer.get().state().userData(Standins.EMAIL).getAsJsonArray("bookmarks");
    }

    private static JsonArray magazineBookmarks() {
        // The magazine favourites, kept apart from the recipe bookmarks and holding magazine ids.
        return StandinServer.get().state().userData(Standins.EMAIL).getAsJsonArray("magazineBookmarks");
    }
}
