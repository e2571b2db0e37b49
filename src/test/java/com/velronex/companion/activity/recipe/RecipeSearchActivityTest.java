/*
 * Tests the recipe search screen and the explore tab's result list under Robolectric, with the
 * search_history table emptied before each test. The screen is built either from the intent that
 * the explore tab's search field starts for a result or on its own. Typing goes through a real
 * half-second wait, because the screen searches only after the text has stood still. The submitted
 * keyword travels back to HomeActivity through receiveResult, and the explore tab's
 * SearchResultFragment lists the server's results. Past searches are read and written through
 * SearchHistoryDao, and SearchHelper trims them to the five newest.
 */
package com.velronex.companion.activity.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.SearchResultHeaderEntity;
import com.velronex.companion.model.RecipeViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.RecipeListAdapter;
import app.constants.RecipeKeys;
import app.dao.SearchHistoryDao;
import app.explore.ExploreRootFragment;
import app.explore.SearchResultFragment;
import app.explore2.ExploreFragment;
import app.recipe.CacheEntry;
import app.recipe2.SearchHelper;
import app.sync.CompanionDatabase;
import support.Screens;
import support.Standins;

/**
 * Recipe search against the server stand-in: the search screen that the explore tab opens finds
 * recipes as the text is typed, hands the submitted text back to the explore tab, which lists the
 * server's results for it, and keeps the past searches in the search_history table.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeSearchActivityTest {
    /**
     * Table of past searches; each test finds it empty.
     */
    private SearchHistoryDao history;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void startWithoutHistory() throws Exception {
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        // Blocks until Standins reports its server key, so no search goes out before it.
        Standins.awaitServerKey();
        history = CompanionDatabase.getInstance().getDatabase().searchHistoryDao();
        // blockingGet waits for the delete to finish, so no past search of an earlier test shows
        // up.
        history.deleteAll().blockingGet();
    }

    @Test
    public void aSearchFromTheExploreTabListsTheServersRecipesForTheText() throws Exception {
        Standins.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 1 is the explore tab; the idle lets its fragments attach before they are read.
        home.tabLayout.getTabAt(1).select();
        idle();
        ExploreRootFragment root = (ExploreRootFragment) home.pagerAdapter.getItem(1);
        // The first child fragment of the explore root is the ExploreFragment with the search
        // field.
        ExploreFragment explore = (ExploreFragment) root.getChildFragmentManager().getFragments().get(0);

        explore.searchEditText.performClick();
        // The tap on the field starts the search screen for a result; this intent is needed again
        // to hand the result back.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecipeSearchActivity.class.getName(), opened.intent.getComponent().getClassName());
        RecipeSearchActivity screen = Robolectric.buildActivity(RecipeSearchActivity.class, opened.intent).setup().get();
        type(screen, "soup");
        // Typing shows matching recipes, and no history header, while there is text.
        idleUntil(() -> names(screen.adapter.getItems()).equals(List.of("Carrot and ginger soup")));
        assertFalse(screen.adapter.hasHeader());

        // Enter submits the text: the screen finishes with RESULT_OK and the keyword under
        // RecipeKeys.searchKeywordKey.
        pressEnter(screen);
        assertTrue(screen.isFinishing());
        ShadowActivity shadowScreen = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadowScreen.getResultCode());
        assertEquals("soup", shadowScreen.getResultIntent().getStringExtra(RecipeKeys.searchKeywordKey));

        shadowOf(home).receiveResult(opened.intent, shadowScreen.getResultCode(), shadowScreen.getResultIntent());
        // Moves the main looper's clock forward by a quarter second so that delayed work queued by
        // the result can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        SearchResultFragment results = root.recipeFragment;
        // Two rows: a header row and the single matching recipe.
        idleUntil(() -> results.resultRecyclerView != null && results.resultRecyclerView.getAdapter().getItemCount() == 2);
        List<RecipeViewModel> shown = ((RecipeListAdapter) results.resultRecyclerView.getAdapter()).getCurrentList();
        // The header row sits in the same list of view models, with the keyword and the count of
        // recipes found.
        SearchResultHeaderEntity header = (SearchResultHeaderEntity) shown.get(0);
        assertEquals(1, header.getSize());
        assertEquals("soup", header.getKeyword());
        assertEquals("Carrot and ginger soup", shown.get(1).getName());
        // The submitted keyword is saved as a past search.
        idleUntil(() -> keys(history.getAll()).equals(List.of("soup")));
    }

    @Test
    public void pastSearchesAreShownNewestFirstAndCanBeDeletedOneByOneOrAll() throws Exception {
        // The second argument orders the entries: the higher one is shown first, so "cake" comes
        // before "soup".
        history.insert(new CacheEntry("soup", 1));
        history.insert(new CacheEntry("cake", 2));
        RecipeSearchActivity screen = open();
        idleUntil(() -> names(screen.adapter.getItems()).equals(List.of("cake", "soup")));
        // With no text, the list shows the past searches under a header.
        assertTrue(screen.adapter.hasHeader());

        // Row 0 is the header, so the delete of row 2 removes the second past search.
        row(screen, 2).findViewById(R.id.item_search_item_delete).performClick();
        // Deleting a row removes it from the table as well as from the list.
        idleUntil(() -> keys(history.getAll()).equals(List.of("cake")));
        assertEquals(List.of("cake"), names(screen.adapter.getItems()));

        // A tapped past search goes back into the field and is searched again.
        row(screen, 1).performClick();
        // The tapped row's key goes into the field and starts a new search for it.
        assertEquals("cake", screen.searchEditText.getText().toString());
        idleUntil(() -> names(screen.adapter.getItems()).equals(List.of("Chocolate cake")));

        screen.searchEditText.setText("");
        // Clearing the field shows the history again: the header row and the one remaining entry.
        idleUntil(() -> screen.adapter.hasHeader() && screen.adapter.getItemCount() == 2);
        row(screen, 0).findViewById(R.id.item_search_history_clear_all_text).performClick();
        // The header's clear-all empties the table, and the list then has no rows, not even the
        // header.
        idleUntil(() -> history.getAll().isEmpty());
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void blankTextIsNeitherSearchedNorReturned() throws Exception {
        RecipeSearchActivity screen = open();
        type(screen, "   ");
        // Blank text is dropped from the field.
        assertEquals("", screen.searchEditText.getText().toString());

        pressEnter(screen);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());
        // Gives more than the half-second pause; the list still shows the history header, and
        // nothing was saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.adapter.hasHeader());
        assertTrue(history.getAll().isEmpty());
    }

    @Test
    public void textThatFindsNothingShowsNoRecipesAndSaysSo() throws Exception {
        RecipeSearchActivity screen = open();
        type(screen, "zucchini");
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // A search with no match shows only this toast, and the list has neither rows nor header.
        assertEquals(List.of("No recipes found"), Screens.toast());
        assertFalse(screen.adapter.hasHeader());
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void aSearchWithoutResultsOnTheExploreTabSaysSoAndOffersPopularRecipes() throws Exception {
        Standins.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.searchKeywordKey, "zucchini");
        // Opens the explore tab straight from a bundle with a keyword, without the search screen.
        home.openTabWithBundle(bundle);
        idle();
        SearchResultFragment results = ((ExploreRootFragment) home.pagerAdapter.getItem(1)).recipeFragment;
        // Waits until the empty tip exists and the popular list has rows, then checks the tip text
        // and that no result rows are shown.
        idleUntil(() -> results.emptyTipText != null && results.popularRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals("No results for zucchini", results.emptyTipText.getText().toString());
        assertEquals(0, results.resultRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheFiveNewestSearchesAreKept() throws Exception {
        for (int i = 1; i <= 7; i++) {
            // Seven entries whose order values run 1 to 7, so "search 7" is the newest.
            history.insert(new CacheEntry("search " + i, i));
        }
        RecipeSearchActivity screen = open();
        idleUntil(() -> screen.adapter.getItems().size() == 5);
        // Only the five newest are shown, newest first, and the table holds five afterwards too.
        assertEquals(List.of("search 7", "search 6", "search 5", "search 4", "search 3"), names(screen.adapter.getItems()));
        assertEquals(5, history.getAll().size());

        // Saving a sixth drops the oldest one shown.
        SearchHelper.saveSearchHistory(screen.adapter.getItems(), "search 8");
        assertEquals(List.of("search 8", "search 7", "search 6", "search 5", "search 4"), keys(history.getAll()));
    }

    private static RecipeSearchActivity open() {
        // Built with no intent, so no result is expected by any caller.
        return Robolectric.buildActivity(RecipeSearchActivity.class).setup().get();
    }

    /** Types the text; the screen searches once it has stood for half a second. */
    private static void type(RecipeSearchActivity screen, String text) throws InterruptedException {
        // Thread.sleep spends the half second in real time before the looper is run, so the pause
        // works only if it is measured by the real clock; 600 ms leaves a margin over the 500.
        screen.searchEditText.setText(text);
        Thread.sleep(600);
        idle();
    }

    private static void pressEnter(RecipeSearchActivity screen) {
        // Only the key-down of Enter is sent; that alone submits the text.
        screen.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The list's row at the position, as laid out on the screen. */
    private static View row(RecipeSearchActivity screen, int position) {
        // The list is measured and laid out by hand so its view holders exist; without a layout,
        // findViewHolderForAdapterPosition finds none.
        screen.resultsRecyclerView.measure(1080, 1920);
        screen.resultsRecyclerView.layout(0, 0, 1080, 1920);
        return screen.resultsRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(List<RecipeViewModel> recipes) {
        List<String> names = new ArrayList<>();
        // Names in the adapter's order, so a comparison also checks the order.
        recipes.forEach(recipe -> names.add(recipe.getName()));
        return names;
    }

    private static List<String> keys(List<CacheEntry> entries) {
        List<String> keys = new ArrayList<>();
        // Keys in the order the DAO returns them, which the ordering checks rely on.
        entries.forEach(entry -> keys.add(entry.getKey()));
        return keys;
    }

    private static void idle() {
        // Runs every task already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
