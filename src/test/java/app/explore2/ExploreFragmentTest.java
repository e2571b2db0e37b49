/*
 * Opens the home screen on its Explore tab and checks several features: the category rows, the
 * filter dialog's live recipe count, the filtered result list with its chips, paging and sorting,
 * and the collapsible category options. openExploreTab resets the shared sort order and restore
 * flag, signs in, selects tab 1 and waits for five category titles. It then keeps idling so the
 * tab's other loads settle. Tests act on views reached through the fragments' public fields, tap
 * rows found by their text, and poll with idleUntil until the server's answer is shown. The
 * controller is destroyed after each test.
 */
package app.explore2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.texts;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.widget.button.FilterCornerButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dalrodor.library.common.widget.seekbar.RangeSeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.RecipeFilterDialog;
import app.dialog.SortingDialog;
import app.explore.ExploreFilterResultFragment;
import app.explore.ExploreRootFragment;
import app.model.RecipeGroup2;
import app.recipe3.RecipeFilterPresenter;
import explore.filter.FilterMultipleViewHolder;
import support.Standins;

/**
 * The explore tab of the home screen against the server stand-in: its categories with their
 * recipes, the filter dialog with the count the server gives for the chosen filters, the filtered
 * result list with its paging, and the sorting of both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {
    /**
     * Kept so that closeHomeScreen can run the activity down after each test.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * The Explore tab's root fragment; the filtered results open inside it as its
     * categoryFragment.
     */
    private ExploreRootFragment root;
    /**
     * The first child of the root, which holds the filter and sorting icons, the filter dialog and
     * the category data.
     */
    private ExploreFragment explore;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void openExploreTab() throws Exception {
        // Cleared before the activity is built, together with the sort order, because both live in
        // objects that outlive a test.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        // The sort order is kept by a process-wide presenter; a fresh start begins by popularity.
        RecipeFilterPresenter.getInstance().getSortOrder().setValue("popularity");
        Standins.signIn();
        // Built after the sort order and sign-in are set, so the first loads already use them.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Tab 1 is the Explore tab, and selecting it makes the pager create its root fragment.
        home.tabLayout.getTabAt(1).select();
        idle();
        root = (ExploreRootFragment) home.pagerAdapter.getItem(1);
        // Read after the idle, so the root's child transaction has run and the overview exists.
        explore = (ExploreFragment) root.getChildFragmentManager().getFragments().get(0);
        // titles drops null entries. In these tests the data holds six entries, so five titles
        // means every category has arrived.
        idleUntil(() -> titles(explore.exploreAdapter.getData()).size() == 5);
        // The tab starts more than one load; the others still answer, as a user waits for them.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @After
    public void closeHomeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theChosenFiltersShowTheServersMatchingRecipes() throws Exception {
        assertEquals(List.of("Soups", "Main dishes", "Desserts", "Starters", "Baking"),
                titles(explore.exploreAdapter.getData()));
        // Index 5 holds Baking, the last category, because one earlier entry in the data is not a
        // group.
        assertEquals(List.of("Chocolate cake", "Bread rolls"), names(explore.exploreAdapter.getData().get(5).getRecipes()));
        // The first category row shows its recipe's card.
        assertTrue(texts(explore.getView()).contains("Carrot and ginger soup"));

        RecipeFilterDialog dialog = openFilterDialog();
        // Each tapped option asks the server for a count, and the button text changes only when
        // that answer arrives, which is why the next line waits.
        click(explore.filterHelper.multipleHolder.optionsList, "Baking");
        idleUntil(() -> "Show 2 recipes".equals(dialog.loadingText.showRecipeText.getText().toString()));

        // The button applies the filters, closes the dialog and opens the results as the root's
        // categoryFragment.
        dialog.loadingText.performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The fragment exists by now, but its adapter may still be null, which the wait checks.
        ExploreFilterResultFragment results = root.categoryFragment;
        idleUntil(() -> results.recipeAdapter != null && results.recipeAdapter.getItemCount() > 0);
        assertEquals(List.of("Chocolate cake", "Bread rolls"), names(results.recipeAdapter.getCurrentList()));
    }

    @Test
    public void sortingTheResultsAsksTheServerAgainInTheNewOrder() throws Exception {
        RecipeFilterDialog dialog = openFilterDialog();
        click(explore.filterHelper.multipleHolder.optionsList, "Baking");
        dialog.loadingText.performClick();
        // Read straight after the click with no idle, so the fragment must already be assigned by
        // the click's own handling.
        ExploreFilterResultFragment results = root.categoryFragment;
        idleUntil(() -> results.recipeAdapter != null && results.recipeAdapter.getItemCount() == 2);

        results.searchPanel.sortButton.performClick();
        // The sort button's dialog is the last one shown, so getLatestDialog returns it.
        SortingDialog sorting = (SortingDialog) ShadowDialog.getLatestDialog();
        sorting.contentView.findViewById(R.id.lib_widget_dialog_sorting_option_latest).performClick();
        // Latest order puts Bread rolls ahead of Chocolate cake, the reverse of the popularity
        // order seen earlier.
        idleUntil(() -> names(results.recipeAdapter.getCurrentList()).equals(List.of("Bread rolls", "Chocolate cake")));
        assertFalse(sorting.isShowing());
        // The choice is also stored in the app component, under the value lastUpdated.
        assertEquals("lastUpdated", CompanionApplication.getInstance().getAppComponent().getSortOption());
    }

    @Test
    public void theResultListsFiltersCanBeWidenedAndEachChipTakesItsFilterOff() throws Exception {
        RecipeFilterDialog dialog = openFilterDialog();
        click(explore.filterHelper.multipleHolder.optionsList, "Baking");
        dialog.loadingText.performClick();
        ExploreFilterResultFragment results = root.categoryFragment;
        idleUntil(() -> results.recipeAdapter != null && results.recipeAdapter.getItemCount() == 2);

        // The result list has its own filter sheet and filter adapter, separate from the
        // overview's dialog.
        results.searchPanel.filterButton.performClick();
        RecipeFilterDialog sheet = results.filterSheet;
        idleUntil(() -> results.filterListAdapter.multipleHolder != null
                && results.filterListAdapter.multipleHolder.optionsList.getChildCount() > 0);
        click(results.filterListAdapter.multipleHolder.optionsList, "Soups");
        // Adding Soups widens the set: 2 Baking recipes plus 1 soup gives 3.
        idleUntil(() -> "Show 3 recipes".equals(sheet.loadingText.showRecipeText.getText().toString()));
        sheet.loadingText.performClick();
        idleUntil(() -> names(results.recipeAdapter.getCurrentList()).equals(List.of("Chocolate cake", "Carrot and ginger soup", "Bread rolls")));
        // The device types chosen in the settings may follow as chips of their own.
        assertEquals(List.of("Soups", "Baking"), chips(results).subList(0, 2));

        // Chip 0 is Soups, and tapping it drops that filter, so the list returns to the two Baking
        // recipes.
        results.filterContainer.getChildAt(0).performClick();
        idleUntil(() -> names(results.recipeAdapter.getCurrentList()).equals(List.of("Chocolate cake", "Bread rolls")));
        assertEquals("Baking", chips(results).get(0));
        assertFalse(chips(results).contains("Soups"));
    }

    @Test
    public void sortingTheExploreTabReordersEachCategory() throws Exception {
        explore.sortingIcon.performClick();
        // The sorting dialog is created by the icon's click and is read back from the fragment's
        // field.
        SortingDialog sorting = explore.sortingDialog;
        assertTrue(sorting.isShowing());
        sorting.contentView.findViewById(R.id.lib_widget_dialog_sorting_option_latest).performClick();

        // Waits for all six entries again, because the re-sort reloads the data, and Baking at
        // index 5 is now newest first.
        idleUntil(() -> explore.exploreAdapter.getData().size() == 6
                && names(explore.exploreAdapter.getData().get(5).getRecipes()).equals(List.of("Bread rolls", "Chocolate cake")));
    }

    @Test
    public void filtersThatMatchNothingShowTheEmptyPlaceholder() throws Exception {
        RecipeFilterDialog dialog = openFilterDialog();
        click(explore.filterHelper.multipleHolder.optionsList, "Baking");
        // filterRow scrolls the complexity group into view first, because click can only search
        // laid-out rows.
        click(filterRow("complexity"), "Easy");
        // Baking combined with Easy matches none of the recipes.
        idleUntil(() -> "Show 0 recipes".equals(dialog.loadingText.showRecipeText.getText().toString()));
        dialog.loadingText.performClick();
        ExploreFilterResultFragment results = root.categoryFragment;
        // The placeholder can be null before the results view is built, so it is checked before
        // its state.
        idleUntil(() -> results.placeholderLayout != null && results.placeholderLayout.getPlaceholderState() == 4);
        assertEquals(0, results.recipeAdapter.getItemCount());
    }

    @Test
    public void aRatingKeepsTheRecipesRatedAtLeastThatAndTappingItAgainRaisesIt() throws Exception {
        RecipeFilterDialog dialog = openFilterDialog();
        // A rating of 4 leaves three recipes.
        click(filterRow("rating"), "4");
        idleUntil(() -> "Show 3 recipes".equals(dialog.loadingText.showRecipeText.getText().toString()));
        // Taking the 4 off leaves 5 and up, which no recipe reaches.
        click(filterRow("rating"), "4");
        idleUntil(() -> "Show 0 recipes".equals(dialog.loadingText.showRecipeText.getText().toString()));
    }

    @Test
    public void draggingTheTimeRangeKeepsTheRecipesThatTakeNoLonger() throws Exception {
        RecipeFilterDialog dialog = openFilterDialog();
        ViewGroup row = filterRow("duration");
        RangeSeekBar seekBar = row.findViewById(R.id.item_explore_filter_range_seek_bar);
        // Both touch events land at the bar's vertical middle.
        float y = seekBar.getHeight() / 2f;
        // A DOWN at xOf(10) followed by an UP at xOf(5) makes one drag, and after the release the
        // end label reads 30 min.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seekBar.xOf(10), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, seekBar.xOf(5), y, 0));
        assertEquals("30 min", ((TextView) row.findViewById(R.id.item_explore_filter_range_tv_time_end)).getText().toString());
        // Of the seed's recipes only the hummus takes 30 minutes or less.
        idleUntil(() -> "Show 1 recipes".equals(dialog.loadingText.showRecipeText.getText().toString()));
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndKeepsThePageWhenTheServerHasNoMore() throws Exception {
        // Applying with no option chosen returns all five recipes.
        RecipeFilterDialog dialog = openFilterDialog();
        dialog.loadingText.performClick();
        ExploreFilterResultFragment results = root.categoryFragment;
        idleUntil(() -> results.recipeAdapter != null && results.recipeAdapter.getItemCount() == 5);
        List<String> all = names(results.recipeAdapter.getCurrentList());

        // With pageSize lowered to 3, the reload shows only the first three recipes.
        results.pageSize = 3;
        results.reloadRecipes();
        idleUntil(() -> results.recipeAdapter.getItemCount() == 3);
        // autoLoadMore returns true when it starts a load; the next page adds the remaining 2, and
        // 3 + 2 = 5 matches the single full page in the same order.
        assertTrue(results.refreshLayout.autoLoadMore());
        idleUntil(() -> results.recipeAdapter.getItemCount() == 5);
        assertEquals(all, names(results.recipeAdapter.getCurrentList()));
        assertEquals(2, results.currentPage);

        // One second of looper time lets the first load-more finish before the next one is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(results.refreshLayout.autoLoadMore());
        // A further page has nothing to add, and the view model reports this as LOAD_MORE_FAIL
        // while the page and the five rows stay.
        idleUntil(() -> results.filterRecipeViewModel.getRecipesLiveData().getValue().state == LoadState.LOAD_MORE_FAIL);
        assertEquals(2, results.currentPage);
        assertEquals(5, results.recipeAdapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the failed load settles, the refresh layout is back to None and not left loading.
        assertEquals(RefreshState.None, results.refreshLayout.getState());
    }

    @Test
    public void aLongCategoryListShowsFiveUntilAllAreAskedFor() throws Exception {
        openFilterDialog();
        int row = 0;
        // Finds the position of the category group, which notifyItemChanged needs below.
        while (!"category".equals(explore.filterHelper.filters.get(row).getIdentifier())) {
            row++;
        }
        // The options list is changed in place, so the LiveData keeps the same list object and the
        // adapter has to be told with notifyItemChanged.
        List<OptionViewModel> options = explore.filterHelper.filters.get(row).getOptionViewModelList().getValue();
        for (String name : List.of("Salads", "Drinks", "Snacks")) {
            RecipeFilterListEntity.OptionEntity option = new RecipeFilterListEntity.OptionEntity();
            option.setName(name);
            // Three added options on top of the five categories make eight.
            options.add(new OptionViewModel("category", option));
        }
        explore.filterHelper.notifyItemChanged(row);
        idle();
        FilterMultipleViewHolder categories = explore.filterHelper.multipleHolder;
        // While collapsed, the list lays out only five of the eight options.
        assertEquals(5, shownOptions(categories));

        // showMoreLayout toggles: the first click shows all eight options and the second collapses
        // the list back to five.
        categories.showMoreLayout.performClick();
        assertEquals(8, shownOptions(categories));
        assertTrue(texts(categories.optionsList).contains("Snacks"));
        categories.showMoreLayout.performClick();
        assertEquals(5, shownOptions(categories));
    }

    /** The option rows that the category list lays out. */
    private static int shownOptions(FilterMultipleViewHolder holder) {
        // Idles so pending updates reach the list, then measures it at a width of 1080 px with
        // free height and lays it out. The child count is then the number of rows actually placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        holder.optionsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.optionsList.layout(0, 0, 1080, holder.optionsList.getMeasuredHeight());
        return holder.optionsList.getChildCount();
    }

    /** Taps the filter icon; with no filters loaded yet, taps the dialog's retry to fetch them. */
    private RecipeFilterDialog openFilterDialog() throws InterruptedException {
        explore.filterIcon.performClick();
        idle();
        RecipeFilterDialog dialog = explore.filterDialog;
        assertTrue(dialog.isShowing());
        // The filter groups may not have loaded when the dialog opens, and an empty adapter means
        // the placeholder shows, whose click retries the load.
        if (dialog.adapter.getItemCount() == 0) {
            dialog.placeholderLayout.performClick();
        }
        // Waits until the category group's holder is bound and lists its options, which every
        // caller relies on.
        idleUntil(() -> explore.filterHelper.multipleHolder != null
                && explore.filterHelper.multipleHolder.optionsList.getChildCount() > 0);
        return dialog;
    }

    /** The dialog's row of a filter group, scrolled into view. */
    private ViewGroup filterRow(String identifier) {
        for (int i = 0; i < explore.filterHelper.filters.size(); i++) {
            RecipeFilterViewModel filter = explore.filterHelper.filters.get(i);
            if (identifier.equals(filter.getIdentifier())) {
                // Scrolls to the group and idles so the recycler binds it;
                // findViewHolderForAdapterPosition returns only bound holders.
                explore.filterDialog.recyclerView.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (ViewGroup) explore.filterDialog.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // An unknown identifier fails the test and names that identifier.
        throw new AssertionError("no filter " + identifier);
    }

    /** Clicks the row of a list that shows the text. */
    private static void click(ViewGroup list, String text) {
        View row = find(list, text);
        // The text is usually in a child view, so the loop climbs through the parents to the first
        // view with a click listener and clicks that one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string.
     * contentEquals compares against the CharSequence, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the chip texts in container order, so index 0 is the first chip shown.
     */
    private static List<String> chips(ExploreFilterResultFragment results) {
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < results.filterContainer.getChildCount(); i++) {
            chips.add(((FilterCornerButton) results.filterContainer.getChildAt(i)).getButtonText());
        }
        return chips;
    }

    private static List<String> titles(List<RecipeGroup2> groups) {
        List<String> titles = new ArrayList<>();
        for (RecipeGroup2 group : groups) {
            if (group != null) {
                titles.add(group.getTitle());
            }
        }
        return titles;
    }

    private static List<String> names(List<RecipeViewModel> recipes) {
        List<String> names = new ArrayList<>();
        for (RecipeViewModel recipe : recipes) {
            names.add(recipe.getName());
        }
        return names;
    }

    private static void idle() {
        // Runs everything already due on the main looper without moving its clock, unlike the
        // timed idles elsewhere in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
