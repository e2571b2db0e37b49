/*
 * Tests the shopping-list tab of the home screen under Robolectric with a signed-in user whose
 * server list is emptied before each test. Recipes are added through ShoppingListApi and custom
 * items through the API service. The test opens the fourth tab of the home screen and drives the
 * category and recipe pages' RecyclerViews by the joined texts of their rows, comparing them with
 * the list read back from the server. idleUntil polls each condition while advancing the main
 * looper and letting background threads run for real time. The last test skips the screen: it
 * feeds JSON parsed with Gson through ShoppingListSync into a ShoppingListPresenter to check
 * ordering and merging.
 */
package app.shoppinglist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.google.gson.Gson;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListRootModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import app.auth.ShoppingListApi;
import app.auth.UserSession;
import app.callback.ApiCallbackWrapper;
import app.dialog.CustomItemCreateDialog;
import app.explore.ShoppingListFragment;
import app.sync.ShoppingListSync;
import dialog.AppDialog;
import dialog.LoadingDialog;
import http.ResponseCallback;
import model.ShoppingItem;
import support.Screens;
import support.Standins;

/**
 * The shopping-list tab of the home screen against the server stand-in: the list by category and
 * by recipe, ticks, the user's own items, removing and clearing, and the changes made offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {
    /**
     * Kept so closeHome can take the activity down its lifecycle; stays null in tests that never
     * open the screen.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The tab's fragment, set by openTab or by the guest test.
     */
    private ShoppingListFragment list;

    @BeforeClass
    public static void start() {
        // Runs once for the class, before the sign-in of the first test.
        Standins.start();
    }

    @Before
    public void emptyList() throws Exception {
        // Sign-in comes first so the delete is made for the signed-in user; execute makes it
        // finish before the test goes on.
        Standins.signIn();
        server().deleteAllShoppingList().execute();
    }

    /** Closes the home screen, so that its tab no longer follows the session of the next test. */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void theTabListsTheRecipesByCategoryAndByRecipeAndTicksOnTheServer() throws Exception {
        // Each addRecipe returns only after the server's callback arrived, so both recipes are on
        // the list before the tab opens.
        addRecipe(1011, 10111);
        addRecipe(1021, 10211);
        openTab();

        // By category: categories in their order, the same ingredient of both recipes on one row.
        List<String> byCategory = rows(recycler(0));
        // groups keeps only rows without a digit, so this compares the group headers in the order
        // shown.
        assertEquals(List.of("Fruit and vegetables", "Dairy and eggs", "Pantry", "Herbs and spices", "My items", "Ticked"),
                groups(byCategory));
        // The onion row comes before the Dairy and eggs header, so it sits in the first category.
        assertTrue(byCategory.indexOf("Onion 2 pcs") < byCategory.indexOf("Dairy and eggs"));
        assertTrue(byCategory.contains("Vegetable stock 1100 ml"));

        check(row(recycler(0), "Carrots 400 g")).performClick();
        // Waits for the server to record the tick before the screen is checked.
        idleUntil(() -> isTicked(serverRecipe("Carrot and ginger soup"), "Carrots"));
        // Gives the main looper 300 ms more before the spinner is checked; the spinner may never
        // have been created, hence the null case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LoadingDialog spinner = list.component.getDialogManager().loadingDialog;
        assertTrue("spinner left", spinner == null || !spinner.isShowing());
        byCategory = rows(recycler(0));
        // A ticked item moves to the last row, below the Ticked header.
        assertEquals("Carrots 400 g", byCategory.get(byCategory.size() - 1));

        // By recipe: each recipe with its own items; unticking goes back to the server.
        list.tabLayout.getTabAt(1).select();
        // The recipe page fills after the tab switch, so its rows are waited for.
        idleUntil(() -> rows(recycler(1)).contains("Mushroom risotto 2 portions"));
        List<String> byRecipe = rows(recycler(1));
        assertTrue(byRecipe.contains("Carrot and ginger soup 2 portions"));
        assertTrue(byRecipe.contains("Onion 1 pcs"));
        check(row(recycler(1), "Carrots 400 g")).performClick();
        // Unticking on the recipe page sets the server's line back to not ticked.
        idleUntil(() -> !isTicked(serverRecipe("Carrot and ginger soup"), "Carrots"));
    }

    @Test
    public void aCustomItemNeedsANameAndIsKeptAndTickedOnTheServer() throws Exception {
        openTab();
        row(recycler(0), "Add an item").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomItemCreateDialog);
        CustomItemCreateDialog dialog = (CustomItemCreateDialog) ShadowDialog.getLatestDialog();
        // A new item's dialog labels its save button Add.
        assertEquals("Add", dialog.saveButton.getText().toString());

        // A name of blanks is no name: the save button stays hidden.
        dialog.nameInput.setText("   ");
        // setText runs the dialog's text listeners at once, so the visibility can be checked
        // without idling.
        assertEquals(View.INVISIBLE, dialog.saveButton.getVisibility());
        dialog.nameInput.setText("Milk");
        dialog.amountInput.setText("1 l");
        assertEquals(View.VISIBLE, dialog.saveButton.getVisibility());
        dialog.saveButton.performClick();
        idleUntil(() -> rows(recycler(0)).contains("Milk 1 l"));
        // The list was emptied in the setup, so the first custom item on the server is the one
        // just saved.
        assertEquals("Milk", serverList().getShoppingListCustomItems().get(0).getName());

        check(row(recycler(0), "Milk 1 l")).performClick();
        idleUntil(() -> serverList().getShoppingListCustomItems().get(0).isTicked());
    }

    @Test
    public void aCustomItemIsEditedAndDeletedFromItsMenu() throws Exception {
        // Created on the server before the screen opens, so the first load holds the item.
        server().postCustomItem(new ShoppingListCustom.PostRequest("Milk", "1 l")).execute();
        openTab();

        // Edit: the dialog holds the item; saving is offered only once something changed.
        row(recycler(0), "Milk 1 l").findViewById(R.id.item_shopping_list_category_child_multi_img_edit).performClick();
        // The item's menu options carry the view ids 0 and 1; this test uses 0 to edit and 1 to
        // delete.
        ShadowDialog.getLatestDialog().findViewById(0).performClick();
        CustomItemCreateDialog dialog = (CustomItemCreateDialog) ShadowDialog.getLatestDialog();
        assertEquals("Milk", dialog.nameInput.getText().toString());
        // The dialog opens holding the item unchanged, so save stays hidden until the name
        // changes.
        assertEquals(View.INVISIBLE, dialog.saveButton.getVisibility());
        dialog.nameInput.setText("Oat milk");
        dialog.saveButton.performClick();
        idleUntil(() -> rows(recycler(0)).contains("Oat milk 1 l"));
        assertEquals("Oat milk", serverList().getShoppingListCustomItems().get(0).getName());

        // Delete: the row goes, and the server no longer holds the item.
        row(recycler(0), "Oat milk 1 l").findViewById(R.id.item_shopping_list_category_child_multi_img_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(1).performClick();
        idleUntil(() -> serverList().getShoppingListCustomItems().isEmpty());
        idleUntil(() -> !rows(recycler(0)).contains("Oat milk 1 l"));
    }

    @Test
    public void aTickTheServerRefusesIsReportedAndTheListReloaded() throws Exception {
        // The server's id of the new item is kept for the delete below.
        long id = server().postCustomItem(new ShoppingListCustom.PostRequest("Bread", "1")).execute().body().getData()
                .getShoppingListCustomItem().getId();
        openTab();
        // Deleted after the screen loaded, so the row is still shown but the server refuses the
        // tick.
        server().deleteCustomItem(id).execute();

        check(row(recycler(0), "Bread 1")).performClick();
        // The refused tick makes the screen reload, and the reloaded list no longer has the row.
        idleUntil(() -> !rows(recycler(0)).contains("Bread 1"));
        // Exactly one toast shows, with this text.
        assertEquals(List.of("The item could not be ticked"), Screens.toast());
    }

    @Test
    public void removingARecipeAndClearingTheListReachTheServer() throws Exception {
        addRecipe(1011, 10111);
        addRecipe(1041, 10411);
        openTab();
        list.tabLayout.getTabAt(1).select();
        idleUntil(() -> rows(recycler(1)).contains("Hummus 4 portions"));

        // Cancel keeps the recipe; only the confirm button removes it.
        row(recycler(1), "Hummus 4 portions").findViewById(R.id.item_shopping_list_recipe_group_img_delete).performClick();
        // The negative button cancels; the recipe must stay on both the server and the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_widget_dialog_common_confirm_tv_negative).performClick();
        // Gives the main looper 300 ms, time in which a wrong removal would have shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(serverRecipe("Hummus") != null && rows(recycler(1)).contains("Hummus 4 portions"));
        row(recycler(1), "Hummus 4 portions").findViewById(R.id.item_shopping_list_recipe_group_img_delete).performClick();
        // The positive button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_widget_dialog_common_confirm_tv_positive).performClick();
        idleUntil(() -> serverRecipe("Hummus") == null);
        idleUntil(() -> !rows(recycler(1)).contains("Hummus 4 portions"));
        assertTrue(rows(recycler(1)).contains("Carrot and ginger soup 2 portions"));

        // Clearing goes through a confirmation whose top button confirms it.
        list.deleteAllButton.performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).topButton.performClick();
        // The server's recipe list empties before the screen is checked.
        idleUntil(() -> serverList().getShoppingListRecipes().isEmpty());
        idleUntil(() -> !rows(recycler(1)).contains("Carrot and ginger soup 2 portions"));
    }

    @Test
    public void aTickMadeOfflineIsReplayedWhenTheNetworkReturns() throws Exception {
        addRecipe(1011, 10111);
        openTab();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The network info in use, kept to restore the connection later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The threads that change the banner: Android lets only the main one change a shown screen.
        Set<Thread> bannerThreads = new HashSet<>();
        // Records every thread that changes the banner text, for the check at the end.
        list.offlineLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                bannerThreads.add(Thread.currentThread());
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        // No active network plus the connectivity broadcast makes the app see the device as
        // offline.
        network.setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> list.offlineLabel.isShown());
        assertEquals("You are offline. Changes are saved and sent later.", list.offlineLabel.getText().toString());

        check(row(recycler(0), "Onion 1 pcs")).performClick();
        // The tick is applied locally: the onion row moves below the Ticked header.
        idleUntil(() -> rows(recycler(0)).indexOf("Onion 1 pcs") > rows(recycler(0)).indexOf("Ticked"));
        // While offline the server still holds the onion unticked.
        assertFalse(isTicked(serverRecipe("Carrot and ginger soup"), "Onion"));

        // Restoring the kept network info and broadcasting again brings the app back online, which
        // replays the tick.
        network.setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> "You are back online".contentEquals(list.offlineLabel.getText()));
        idleUntil(() -> isTicked(serverRecipe("Carrot and ginger soup"), "Onion"));
        // Every change of the banner text ran on the main thread, across both the offline and the
        // online change.
        assertEquals(Set.of(Looper.getMainLooper().getThread()), bannerThreads);
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        // Logging out before the screen is built makes it open for a guest.
        UserSession.getInstance().logout();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().tabLayout.getTabAt(3).select();
        list = (ShoppingListFragment) home.get().pagerAdapter.getItem(3);
        idleUntil(() -> list.placeholderLayout != null && list.placeholderLayout.getVisibility() == View.VISIBLE);
        // A guest sees the placeholder instead of the pager.
        assertEquals(View.GONE, list.viewPager.getVisibility());
        TextView prompt = list.placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_login_tv_content);
        assertEquals("Log in to see your shopping list.", prompt.getText().toString());
        list.placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_login_btn_login).performClick();
        // The login button starts LoginHomeActivity.
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesKeepTheirOrderAndOnlyLikeAmountsMerge() throws Exception {
        // The same created and updated times for the custom item.
        String times = "\"createdTime\":\"2024-05-01 10:00:00\",\"lastUpdateTime\":\"2024-05-01 10:00:00\"";
        // Recipe 1 and recipe 2 share Rice in grams, which merges to 150.0. Milk comes in l and
        // ml, and Salt has a text amount, so these stay on separate rows. Water has category 0
        // with no category name.
        String json = "{\"shoppingListRecipes\":["
                + recipe(1, "[" + line(101, 1, 7, "Seven", 2, "Rice", "100", "g") + "," + line(102, 2, 8, "Eight", 0, "Milk", "1", "l")
                + "," + line(103, 3, 9, "Nine", -1, "Salt", "a pinch", "") + "," + line(104, 4, 0, null, 0, "Water", "1", "l")
                + "," + line(105, 5, 10, "Ten", -3, "Pepper", "1", "tsp") + "]")
                + "," + recipe(2, "[" + line(201, 1, 7, "Seven", 2, "Rice", "50", "g") + "," + line(202, 2, 8, "Eight", 0, "Milk", "200", "ml")
                + "," + line(203, 3, 9, "Nine", -1, "Salt", "a pinch", "") + "," + line(204, 0, 7, "Seven", 2, "Note", "", "") + "]")
                + "],\"shoppingListCustomItems\":[{\"id\":301,\"name\":\"Bread\",\"amount\":\"1\"," + times + "}]}";
        // Parsed into the same model the server's answer uses.
        ShoppingListRootModel.ShoppingList data = new Gson().fromJson(json, ShoppingListRootModel.ShoppingList.class);
        // The local store is cleared and then filled the way the sync fills it, so the presenter
        // reads only this data.
        ShoppingListSync.clearShoppingList();
        ShoppingListSync.saveRecipeGroups(data.getShoppingListRecipes());
        ShoppingListSync.saveCustomIngredients(data.getShoppingListCustomItems());

        // Built directly, without a screen; initialize calls back once its rows are loaded.
        shoppinglist.presenter.ShoppingListPresenter rows = new shoppinglist.presenter.ShoppingListPresenter();
        boolean[] loaded = new boolean[1];
        // The one-element array lets the lambda set the flag that idleUntil polls.
        rows.initialize(() -> loaded[0] = true);
        idleUntil(() -> loaded[0]);
        List<String> byCategory = new ArrayList<>();
        for (ShoppingItem row : rows.getShoppingRows()) {
            // Ingredient rows become name and amount, other rows their group name; the Add an item
            // row has a null amount, hence "Add an item null".
            byCategory.add(row instanceof IngredientItem ? ((IngredientItem) row).getName() + " " + ((IngredientItem) row).getAmount()
                    : ((BaseListGroup) row).getGroupName());
        }
        // Orders 0 and 2 first, rising; then -1 and -3, falling; then other, own and ticked items.
        // Within a category the latest change comes first.
        assertEquals(List.of("Eight", "Milk 200", "Milk 1", "Seven", "Rice 150.0", "Nine", "Salt a pinch", "Salt a pinch",
                "Ten", "Pepper 1", "Other", "Water 1", "My items", "Bread 1", "Add an item null", "Ticked"), byCategory);
    }

    /**
     * Builds one recipe group: recipeId is 10 + id, servingSizeId is 100 + id, and the name is R
     * followed by the id.
     */
    private static String recipe(long id, String lines) {
        return "{\"id\":" + id + ",\"recipeId\":" + (10 + id) + ",\"recipeName\":\"R" + id + "\",\"servingSizeId\":" + (100 + id)
                + ",\"createdTime\":\"2024-05-01 10:00:00\",\"lastUpdateTime\":\"2024-05-01 10:00:00\",\"recipe\":{\"id\":" + (10 + id)
                + ",\"copyrightWatermark\":{}},\"recipeIngredients\":" + lines + "}";
    }

    /**
     * Builds one ingredient line: its order is its id, and the category name is left out when
     * null. The seconds of lastUpdateTime join id / 100 and id % 10, so 102 gives 12 and 202 gives
     * 22, which puts Milk 200 before Milk 1 as the latest change.
     */
    private static String line(long id, long ingredient, long category, String categoryName, int order, String name, String amount, String unit) {
        return "{\"id\":" + id + ",\"systemIngredientId\":" + ingredient + ",\"order\":" + id + ",\"ingredientCategoryId\":" + category
                + (categoryName == null ? "" : ",\"ingredientCategoryName\":\"" + categoryName + "\"") + ",\"ingredientCategoryOrder\":" + order
                + ",\"name\":\"" + name + "\",\"amount\":\"" + amount + "\",\"unit\":\"" + unit
                + "\",\"createdTime\":\"2024-05-01 10:00:00\",\"lastUpdateTime\":\"2024-05-01 10:00:" + (id / 100) + (id % 10) + "\"}";
    }

    /** Adds a recipe with the call the recipe screen makes for its "add to shopping list". */
    private static void addRecipe(long recipeId, long servingSizeId) throws Exception {
        // Holds the callback's result; onFailure stores the message, so the wait ends on failure
        // too.
        final Object[] added = new Object[1];
        ShoppingListApi.addRecipe(recipeId, servingSizeId, new ApiCallbackWrapper<>(new ResponseCallback<Object>() {
            @Override
            public void onResponse(String message, Object item) {
                added[0] = item;
            }

            @Override
            public void onFailure(int code, String message) {
                added[0] = message;
            }
        }));
        idleUntil(() -> added[0] != null);
    }

    /** Opens the home screen and its shopping-list tab, and waits for the list. */
    private void openTab() throws Exception {
        // setup takes the activity through create, start and resume and makes it visible.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().tabLayout.getTabAt(3).select();
        list = (ShoppingListFragment) home.get().pagerAdapter.getItem(3);
        // Waits until both pages have views and the category page shows My items, which marks the
        // first load done.
        idleUntil(() -> list.viewPager != null && list.viewPager.getVisibility() == View.VISIBLE
                && list.fragments.get(0).getView() != null && list.fragments.get(1).getView() != null
                && rows(recycler(0)).contains("My items"));
    }

    private RecyclerView recycler(int page) {
        // Page 0 is the category list, page 1 the recipe list.
        RecyclerView recycler = list.fragments.get(page).getView().findViewById(page == 0
                ? R.id.fragment_home_shopping_list_category_recycler : R.id.fragment_home_shopping_list_recipe_recycler);
        // A fixed 1080 by 20000 layout lets every row of a list that fits that height be laid out
        // as a child, since rows and row read only children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    /** The texts of each row the list shows, one string a row. */
    private static List<String> rows(RecyclerView recycler) {
        // Each child's visible texts joined with spaces, giving rows such as "Carrots 400 g".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(recycler.getChildAt(i), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> out) {
        // Hidden subtrees are skipped, so their texts never join a row.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so they add no extra spaces to the joined row.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The group rows (those without an amount) in their order. */
    private static List<String> groups(List<String> rows) {
        List<String> groups = new ArrayList<>();
        for (String row : rows) {
            // "Add an item" and "Salt" are rows without a digit that are not headers, so they are
            // excluded by name.
            if (!row.matches(".*\\d.*") && !row.equals("Add an item") && !row.equals("Salt")) {
                groups.add(row);
            }
        }
        return groups;
    }

    /** The row that shows these texts. */
    private static View row(RecyclerView recycler, String texts) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            texts(recycler.getChildAt(i), shown);
            // The joined texts must match exactly, not just contain the given text.
            if (String.join(" ", shown).equals(texts)) {
                return recycler.getChildAt(i);
            }
        }
        // The failure message lists every row shown, to show what was there instead.
        throw new AssertionError("no row " + texts + " in " + rows(recycler));
    }

    /** The tick box of a row. */
    private static CompoundButton check(View view) {
        // Depth-first search that returns the first CompoundButton found, or null when the row has
        // none.
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = check(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ShoppingListRootModel.ShoppingList serverList() {
        try {
            // Runs synchronously; the IOException is wrapped because the BooleanSupplier lambdas
            // passed to idleUntil cannot throw checked exceptions.
            return server().getShoppingList().execute().body().getData();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first group with this recipe name, or null once the server no longer has it.
     */
    private static ShoppingListRootModel.ShoppingListGroup serverRecipe(String name) {
        for (ShoppingListRootModel.ShoppingListGroup group : serverList().getShoppingListRecipes()) {
            if (group.getRecipeName().equals(name)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Fails the test when the group has no line of that name.
     */
    private static boolean isTicked(ShoppingListRootModel.ShoppingListGroup group, String ingredient) {
        for (ShoppingListRootModel.Ingredient line : group.getRecipeIngredients()) {
            if (line.getName().equals(ingredient)) {
                return line.isTicked();
            }
        }
        throw new AssertionError("no " + ingredient);
    }

    private static CompanionAppUserApiService server() {
        return ApiClient.getInstance().create(CompanionAppUserApiService.class);
    }

    /**
     * The condition is checked first, so a true one returns at once. Each round then advances the
     * main looper 10 ms and sleeps 10 ms of real time so background threads progress. After 60
     * seconds of real time the test fails.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
