/*
 * Drives the home screen under Robolectric and checks the recipe tab's feed rows, the latest row's
 * view-all list and the category lists that reach the Explore tab. Each test opens a HomeActivity
 * through the shared Activities helper and reaches the feed as the first child fragment of pager
 * page 0. It then polls with idleUntil until the rows' adapters hold the expected counts before
 * asserting on recipe names. The HomeFeedStore and RecipeFilterPresenter singletons outlive a
 * test, so freshStart empties their lists before each one, and closeScreens closes every opened
 * screen afterwards.
 */
package app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.HomeRecipeViewAllEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.button.FilterCornerButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.constants.RecipeKeys;
import app.recipe3.HomeFeedStore;
import app.recipe3.RecipeFilterPresenter;
import app.util.PreferenceUtils;
import holders.CommonRecipesViewHolder;
import holders.FeatureRecipesViewHolder;
import holders.IngredientCategoryViewHolder;
import support.Activities;
import support.Screens;
import support.Standins;

/**
 * The home screen's recipe tab: the feed rows the server answers (featured, latest, popular,
 * magazines, ingredient categories), the view-all lists with their paging, and a category's list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeFeedTest {
    /**
     * Records every activity opened through open(), so closeScreens can close them all after each
     * test.
     */
    private final Activities screens = new Activities();

    @BeforeClass
    public static void startStandins() {
        // Runs once for the class, so every test shares what it starts.
        Standins.start();
    }

    @Before
    public void freshStart() {
        // A new process starts with empty rows; the singletons outlive one test here.
        HomeFeedStore.getInstance().getRecipes().setValue(new ArrayList<>());
        HomeFeedStore.getInstance().getSecondaryRecipes().setValue(new ArrayList<>());
        HomeFeedStore.getInstance().getTertiaryRecipes().setValue(new ArrayList<>());
        HomeFeedStore.getInstance().getMagazines().setValue(new ArrayList<>());
        // The ingredient options sit in a different singleton from the feed rows, so they need
        // their own reset.
        RecipeFilterPresenter.getInstance().getIngredientOptions().setValue(new ArrayList<>());
        // As the splash screen does on a start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
    }

    @After
    public void closeScreens() {
        // JUnit runs this even when a test fails, so a failed test leaves no open screen behind
        // for the next one.
        screens.closeAll();
    }

    @Test
    public void theFeedShowsTheRowsOfTheServer() throws Exception {
        // A start after onboarding loads the feed in the application, before the home screen opens.
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_skip_onboarding", true);
        // Called only after the preference is written, so the check sees the skip flag set to
        // true.
        CompanionApplication.getInstance().checkSkipOnboarding();
        RecipeListFragment feed = feed(open());
        // The text check comes first, so the && short-circuits the holder lookups until the rows
        // are laid out. The expected counts are 3 featured, 5 latest and 5 popular recipes, and
        // all three must be submitted before the assertions read the lists.
        idleUntil(() -> Screens.texts(feed.recyclerView).containsAll(List.of("Dips for sharing", "Fruit and vegetables"))
                && rowHolder(feed, FeatureRecipesViewHolder.class).recipeAdapter.getItemCount() == 3
                && rowHolder(feed, CommonRecipesViewHolder.class).recipeAdapter.getItemCount() == 5
                && rowHolder(feed, home.popular.PopularRecipesViewHolder.class).recipeAdapter.getItemCount() == 5);

        // Read after the wait, so the texts reflect the settled rows.
        List<String> texts = Screens.texts(feed.recyclerView);
        assertTrue(texts.toString(), texts.containsAll(List.of("Latest recipes", "Popular recipes", "Magazine",
                "Dips for sharing", "Ingredients", "Fruit and vegetables")));
        // Featured in the server's order, latest by their last update, popular by popularity.
        assertEquals(List.of("Chocolate cake", "Carrot and ginger soup", "Hummus"),
                names(rowHolder(feed, FeatureRecipesViewHolder.class).recipeAdapter.getCurrentList()));
        // The lists are compared whole, so both the five members and their order are checked.
        assertEquals(List.of("Bread rolls", "Carrot and ginger soup", "Chocolate cake", "Hummus", "Mushroom risotto"),
                names(rowHolder(feed, CommonRecipesViewHolder.class).recipeAdapter.getCurrentList()));
        assertEquals(List.of("Chocolate cake", "Carrot and ginger soup", "Mushroom risotto", "Hummus", "Bread rolls"),
                names(rowHolder(feed, home.popular.PopularRecipesViewHolder.class).recipeAdapter.getCurrentList()));

        // An ingredient category's card opens the Explore tab's result list with its own chip.
        RecyclerView grid = rowHolder(feed, IngredientCategoryViewHolder.class).itemView
                .findViewById(R.id.fragment_home_ingredient_category_gridView);
        // Only children currently laid out in the grid are searched. Every matching card is
        // clicked, because the loop does not stop at the first match.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screens.texts(grid.getChildAt(i)).contains("Dairy and eggs")) {
                grid.getChildAt(i).performClick();
            }
        }
        // Pager index 1 holds the Explore tab's root fragment, the one that receives the category
        // from the card click.
        ExploreRootFragment tab = (ExploreRootFragment) ((HomeActivity) feed.requireActivity()).pagerAdapter.getItem(1);
        // The category fragment and its adapter appear only after the click is handled, so each is
        // checked for null before the count.
        idleUntil(() -> tab.categoryFragment != null && tab.categoryFragment.recipeAdapter != null
                && tab.categoryFragment.recipeAdapter.getItemCount() > 0);
        assertEquals("Dairy and eggs", ((FilterCornerButton) tab.categoryFragment.filterContainer.getChildAt(0)).getButtonText());
        assertEquals(List.of("Chocolate cake", "Carrot and ginger soup", "Mushroom risotto"),
                names(tab.categoryFragment.recipeAdapter.getCurrentList()));
    }

    @Test
    public void offlineTheFeedShowsTheRetryViewThatLoadsItOnceOnline() throws Exception {
        // Robolectric's ConnectivityManager shadow decides which network the app sees as active.
        ConnectivityManager network = (ConnectivityManager) CompanionApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline from the very first load.
        shadowOf(network).setActiveNetworkInfo(null);
        RecipeListFragment feed = feed(open());
        // A fixed idle is used instead of a poll, because the failed load is expected to have
        // shown the placeholder by then.
        idle();
        assertTrue(feed.placeholderLayout.isShown());

        // A connected Wi-Fi network is restored before the retry, so the reload that the button
        // starts can reach the server.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        feed.placeholderLayout.findViewById(R.id.view_stub_retry_button).performClick();
        // The rows arrive one by one: the first hides the retry view, the magazines come with the others.
        idleUntil(() -> !feed.placeholderLayout.isShown() && Screens.texts(feed.recyclerView).contains("Dips for sharing"));
    }

    @Test
    public void theLatestViewAllListsEveryPageOfTheLatestRecipes() throws Exception {
        HomeActivity home = open();
        RecipeListFragment feed = feed(home);
        // Waits for the latest row's holder, because openRecipe is called on it next.
        idleUntil(() -> rowHolder(feed, CommonRecipesViewHolder.class) != null);
        // The row's view-all card.
        rowHolder(feed, CommonRecipesViewHolder.class).openRecipe(feed.adapter.listener, new HomeRecipeViewAllEntity());
        // The view-all list opens inside the recipe tab at pager index 0 as its searchFragment,
        // not as a new screen.
        RecipeHomeFragment tab = (RecipeHomeFragment) home.pagerAdapter.getItem(0);
        idleUntil(() -> tab.searchFragment != null && tab.searchFragment.adapter != null
                && tab.searchFragment.adapter.getItemCount() > 0);
        RecipeListViewAllFragment all = tab.searchFragment;
        assertEquals("Latest recipes", all.titleView.getTvTitle().getText().toString());
        assertEquals(List.of("Bread rolls", "Carrot and ginger soup", "Chocolate cake", "Hummus", "Mushroom risotto"),
                names(all.adapter.getCurrentList()));
        // After the first load the index already points at the next page to request, which is 2.
        assertEquals(2, all.pageInfo.getCurrentPageIndex());

        // Scrolling to the end (the refresh layout's load-more) asks for page 2, which is empty:
        // the list and the page stay.
        all.loadRecipes();
        // Waiting for the page-2 answer to be handled confirms that the load finished, even though
        // it changed nothing.
        idleUntil(() -> all.pageIndexState.getValue() != null && all.pageIndexState.getValue() == 2);
        // The empty page leaves the 5 recipes and the index at 2, so another scroll would ask for
        // page 2 again.
        assertEquals(5, all.adapter.getItemCount());
        assertEquals(2, all.pageInfo.getCurrentPageIndex());

        // Back is expected to close the view-all list inside the tab while leaving the home screen
        // open.
        home.onBackPressed();
        idle();
        // With one child left and that child the feed, the view-all fragment was removed, not
        // merely hidden.
        assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof RecipeListFragment);
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aCategoryListsItsRecipesOnTheExploreTab() throws Exception {
        HomeActivity home = open();
        // What the explore tab's category card hands on.
        Bundle category = new Bundle();
        category.putString(RecipeKeys.filterTypeKey, "category");
        category.putString(RecipeKeys.categoryKey, "Baking");
        category.putString(RecipeKeys.categoryIdKey, "5");
        category.putString(RecipeKeys.filterModeKey, "popularity");
        // The bundle goes to the Explore tab at pager index 1, the same page that is read next.
        home.sendBundleToSecondTab(category);
        ExploreRootFragment tab = (ExploreRootFragment) home.pagerAdapter.getItem(1);
        idleUntil(() -> tab.searchFragment != null && tab.searchFragment.recipeAdapter != null
                && tab.searchFragment.recipeAdapter.getItemCount() > 0);

        assertEquals("Baking", tab.searchFragment.titleView.getTvTitle().getText().toString());
        // Only the two recipes of category 5 come back, with Chocolate cake ahead of Bread rolls.
        assertEquals(List.of("Chocolate cake", "Bread rolls"), names(tab.searchFragment.recipeAdapter.getCurrentList()));
    }

    /**
     * Opened through screens so that closeScreens can close it.
     */
    private HomeActivity open() {
        return screens.open(HomeActivity.class);
    }

    /**
     * The feed is the first child fragment of the recipe tab at pager index 0. Callers pass a
     * screen that open() has already set up.
     */
    private static RecipeListFragment feed(HomeActivity home) {
        return (RecipeListFragment) home.pagerAdapter.getItem(0).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Returns the holder of the first laid-out row of the given type, or null when none is
     * attached. Rows scrolled out of view are not found.
     */
    private static <T> T rowHolder(RecipeListFragment feed, Class<T> type) {
        RecyclerView rows = feed.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /**
     * Keeps the list order, so assertions check order as well as membership.
     */
    private static List<String> names(List<? extends RecipeViewModel> recipes) {
        List<String> names = new ArrayList<>();
        recipes.forEach(recipe -> names.add(recipe.getName()));
        return names;
    }

    /**
     * Advances the main looper by 100 ms twenty times, about 2000 ms of looper time in all. A 10
     * ms real sleep between steps gives background threads time to post their results back.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
