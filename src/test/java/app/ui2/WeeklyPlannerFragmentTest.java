/*
 * Robolectric tests that drive the planner tab through its real views and dialogs, then check both
 * the screen and the planner array held by StandinServer for the signed-in user. Before each test
 * the user is signed in and every server entry is removed, so each test seeds its own entries with
 * add or addToday before openPlanner loads the screen. Menus and calendars are reached as the
 * latest shown dialog, and list rows through view holders, with the main looper idled first so
 * posted work has run. Server state is read again on every planner() call, so idleUntil conditions
 * built on it see each change.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.texts;
import static support.Screens.toast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.WeeklyPlannerOperationEntity;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerNotDataHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerOfflineHolder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import api.ApiClient;
import app.auth.UserSession;
import app.databinding.BaseWeeklyPlannerBinding;
import app.databinding.ItemTwoColumnRecipeBinding;
import app.dialog.CalendarSelectDialog;
import app.dialog.WeeklyPlannerEditDialog;
import app.weeklyplanner.WeeklyPlannerHeaderHolder;
import favourites.FavouritePagerAdapter;
import favourites.FavouriteRecipeFragment;
import standin.server.StandinServer;
import support.Standins;
import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

/**
 * The meal planner tab (WeeklyPlannerFragment in HomeActivity): a recipe added to a day from its menu
 * shows on that day, and its own menu moves it to another day or removes it; the server keeps
 * each change.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyPlannerFragmentTest {
    /**
     * Computed once when the class loads; server plannedTime values for today start with this
     * text, followed by " 00:00:00".
     */
    private static final String TODAY = DayText.of(CalendarUtil.today());

    /**
     * Runs once for the whole class, before any per-test sign-in.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void signInWithAnEmptyPlanner() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start; without it a screen opened here restarts the app.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        // Turns every current server entry into a removal operation (false, its id, no time), so
        // each test starts from an empty planner.
        List<WeeklyPlannerOperationEntity> removals = new ArrayList<>();
        for (JsonElement entry : planner()) {
            removals.add(new WeeklyPlannerOperationEntity(false, entry.getAsJsonObject().get("id").getAsLong(), null));
        }
        // With nothing to remove, no request is sent; otherwise all removals go out in a single
        // batch.
        if (!removals.isEmpty()) {
            ApiClient.getInstance().createService(CompanionAppUserApiService.class).operationWeeklyPlannerList(removals).execute();
        }
    }

    @Test
    public void aRecipeAddedToTodayFromItsMenuShowsInThePlanner() throws Exception {
        // A recipe card's menu (here on the favourites screen, whose seed holds the chocolate cake).
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Page 0 of the favourites pager is taken to be the recipe list.
        FavouriteRecipeFragment recipes = (FavouriteRecipeFragment) ((FavouritePagerAdapter) favourites.viewPager.getAdapter()).fragments.get(0);
        // Exactly one card is expected, since the favourites seed holds a single recipe.
        idleUntil(() -> recipes.binding.recyclerView.getChildCount() == 1);
        ItemTwoColumnRecipeBinding card = DataBindingUtil.bind(recipes.binding.recyclerView.getChildAt(0));
        card.moreButton.performClick();
        // On a recipe card's menu the second action opens the calendar dialog; its title confirms
        // it is the add variant.
        menu().secondActionText.performClick();
        CalendarSelectDialog calendar = (CalendarSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add to planner", calendar.operationName.getText().toString());
        // Confirms without picking a day, so the dialog's preselected day is used, which the next
        // asserts require to be today at midnight.
        calendar.addLayout.performClick();
        idleUntil(() -> planner().size() == 1);
        assertEquals(TODAY + " 00:00:00", planner().get(0).getAsJsonObject().get("plannedTime").getAsString());
        // Recipe 103 is the chocolate cake whose name the planner must then show.
        assertEquals(103, planner().get(0).getAsJsonObject().get("recipeId").getAsInt());

        // Opened only after the server holds the entry, so the first load already includes it.
        WeeklyPlannerFragment screen = openPlanner();
        assertTrue(texts(screen.getView()).contains("Chocolate cake"));
    }

    @Test
    public void anEntryMovedToTomorrowLeavesTodayAndTheServerMovesIt() throws Exception {
        addToday(102);
        WeeklyPlannerFragment screen = openPlanner();
        // Position 1 is the first entry, because position 0 of the list is the day header.
        entry(screen, 1).actionView.performClick();
        // On an entry's menu the first action moves it and the second removes it.
        menu().firstActionText.performClick();
        CalendarSelectDialog calendar = (CalendarSelectDialog) ShadowDialog.getLatestDialog();
        CalendarDay tomorrow = CalendarUtil.addDays(CalendarUtil.today(), 1);
        calendar.calendarView.selectDate(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDay());
        calendar.addLayout.performClick();

        // The screen stays on today, so a successful move empties today's list.
        idleUntil(() -> screen.adapter.getEntitiesWithoutHeader().isEmpty());
        assertEquals(DayText.of(tomorrow) + " 00:00:00", planner().get(0).getAsJsonObject().get("plannedTime").getAsString());
        assertFalse(calendar.isShowing());
    }

    @Test
    public void anEntryRemovedFromItsMenuLeavesTheDayAndTheServer() throws Exception {
        addToday(102);
        WeeklyPlannerFragment screen = openPlanner();
        entry(screen, 1).actionView.performClick();
        menu().secondActionText.performClick();

        // Both the server array and the visible list must be empty before the toast is read.
        idleUntil(() -> planner().size() == 0 && screen.adapter.getEntitiesWithoutHeader().isEmpty());
        assertEquals("Recipe removed", toast().get(0));
    }

    @Test
    public void aRemovalTheServerRefusesKeepsTheEntryAndEndsTheLoading() throws Exception {
        addToday(102);
        WeeklyPlannerFragment screen = openPlanner();
        // The screen still shows the entry, but the server no longer has it, so the removal
        // request fails.
        removeOnTheServer();

        entry(screen, 1).actionView.performClick();
        menu().secondActionText.performClick();
        // The loading placeholder is set at once by the click, before the looper is idled.
        assertTrue(screen.binding.placeholderLayout.getCurPlaceholderLayout() instanceof LoadingHolder);
        // A null current placeholder means the failed request has ended the loading state.
        idleUntil(() -> screen.binding.placeholderLayout.getCurPlaceholderLayout() == null);
        assertEquals(1, screen.adapter.getEntitiesWithoutHeader().size());
        assertEquals("Could not remove the recipe", toast().get(0));
    }

    @Test
    public void aMoveTheServerRefusesKeepsTheEntryOnItsDay() throws Exception {
        addToday(102);
        WeeklyPlannerFragment screen = openPlanner();
        // As in the removal case, the entry exists only on screen, so the date change is refused.
        removeOnTheServer();

        entry(screen, 1).actionView.performClick();
        menu().firstActionText.performClick();
        CalendarSelectDialog calendar = (CalendarSelectDialog) ShadowDialog.getLatestDialog();
        CalendarDay tomorrow = CalendarUtil.addDays(CalendarUtil.today(), 1);
        calendar.calendarView.selectDate(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDay());
        calendar.addLayout.performClick();

        // The dialog closes even when the move fails.
        idleUntil(() -> !calendar.isShowing());
        assertEquals("Could not change the date", toast().get(0));
        assertEquals(1, screen.adapter.getEntitiesWithoutHeader().size());
        // The entry keeps its original plannedTime after the refusal.
        assertEquals(TODAY + " 00:00:00", screen.adapter.getEntitiesWithoutHeader().get(0).getPlannedTime());
    }

    @Test
    public void anArrangedOrderIsSavedOnTheServer() throws Exception {
        addToday(102);
        addToday(103);
        WeeklyPlannerFragment screen = openPlanner();
        // The header's edit icon opens the edit menu; its second action starts arrange mode.
        header(screen).editImageView.performClick();
        menu().secondActionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.bottomActionBinding.confirmButton.isShown());
        // Confirm is shown but stays disabled until the order actually changes.
        assertFalse(screen.binding.bottomActionBinding.confirmButton.isEnabled());

        // The drag of the first row onto the second, as the list's touch helper reports it.
        RecyclerView list = screen.binding.weeklyRecyclerView;
        // Calls the drag controller's onMove directly with the holders at positions 1 and 2,
        // swapping the first two entries without a real touch drag.
        screen.dragController.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        assertTrue(screen.binding.bottomActionBinding.confirmButton.isEnabled());
        screen.binding.bottomActionBinding.confirmButton.performClick();

        // With 102 added before 103, a swap must leave the server order as 103 then 102.
        idleUntil(() -> order().equals(Arrays.asList(103L, 102L)));
        // The bottom bar hides once the new order is saved.
        idleUntil(() -> !screen.binding.bottomActionBinding.confirmButton.isShown());
        assertEquals(Arrays.asList("Chocolate cake", "Mushroom risotto"), names(screen));
    }

    @Test
    public void theEntriesCheckedForRemovalAreRemovedTogether() throws Exception {
        addToday(101);
        addToday(102);
        addToday(103);
        WeeklyPlannerFragment screen = openPlanner();
        header(screen).editImageView.performClick();
        // The first action of the header menu starts checkbox removal mode.
        menu().firstActionText.performClick();
        tap(entry(screen, 1).checkBox);
        tap(entry(screen, 2).checkBox);
        // The label counts checked boxes: two taps give "Remove (2)".
        assertEquals("Remove (2)", screen.binding.bottomActionBinding.confirmText.getText().toString());
        screen.binding.bottomActionBinding.confirmButton.performClick();

        // Rows 1 and 2 hold recipes 101 and 102, so only 103 should remain on the server and on
        // screen.
        idleUntil(() -> order().equals(Arrays.asList(103L)) && screen.adapter.getEntitiesWithoutHeader().size() == 1);
        assertEquals("Recipes removed", toast().get(0));
        assertEquals(Arrays.asList("Chocolate cake"), names(screen));
    }

    @Test
    public void aFlingBackAWeekShowsThatPastDayWithoutMenusOrEditing() throws Exception {
        CalendarDay lastWeek = CalendarUtil.addDays(CalendarUtil.today(), -7);
        // An entry exactly seven days back, so today itself has no plans.
        add(lastWeek, 102);
        WeeklyPlannerFragment screen = openPlanner();
        assertTrue(texts(screen.getView()).contains("No recipes planned for this day."));

        // A finger drawn to the right across the week row shows the week before.
        View week = screen.binding.calendarView;
        // Four events 10 ms apart at y 60: x goes 40, 120, 200, 280, a 240 px rightward stroke in
        // 30 ms. The first is DOWN, the last UP, the middle two MOVE.
        long t = SystemClock.uptimeMillis();
        float[] xs = {40, 120, 200, 280};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            week.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, xs[i], 60, 0));
        }

        // Loading last week's day brings in its single entry.
        idleUntil(() -> screen.adapter.getEntitiesWithoutHeader().size() == 1);
        // The selected day must be the same weekday one week earlier.
        assertEquals(lastWeek, screen.binding.calendarView.getSelectedCalendar());
        assertEquals(Arrays.asList("Mushroom risotto"), names(screen));
        // A past day's entry has its action menu hidden, and the header hides its edit icon.
        assertEquals(View.GONE, entry(screen, 1).actionView.getVisibility());
        assertFalse(header(screen).editImageView.isShown());
    }

    @Test
    public void aGuestIsAskedToLogInFromThePlanner() throws Exception {
        // Logged out before the activity is built, so the tab opens in its guest state.
        UserSession.getInstance().logout();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabLayout.getTabAt(2).select();
        WeeklyPlannerFragment screen = (WeeklyPlannerFragment) home.pagerAdapter.getFragments().get(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.placeholderLayout.getCurPlaceholderLayout() instanceof WeeklyPlannerOfflineHolder);
        assertTrue(texts(screen.getView()).contains("Log in to plan your week."));
        // The login button lives inside the offline placeholder layout, so it is found through
        // that layout.
        screen.binding.placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_login_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must start the login screen as the activity's next started intent.
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Adds the recipe to today through the app's own call, as its recipe menus do. */
    private static void addToday(long recipeId) throws InterruptedException {
        add(CalendarUtil.today(), recipeId);
    }

    /**
     * Counts first, then waits for exactly one more server entry; the add callback is ignored.
     */
    private static void add(CalendarDay day, long recipeId) throws InterruptedException {
        int before = planner().size();
        // Uses the same call the app's recipe menus use, instead of writing to the server state
        // directly.
        WeeklyPlannerActions.addWeeklyPlanner2(day, recipeId, added -> { });
        idleUntil(() -> planner().size() == before + 1);
    }

    /** Removes the only entry on the server alone, as when removed on another phone. */
    private static void removeOnTheServer() throws Exception {
        // Uses entry 0, which callers rely on being the only one.
        long id = planner().get(0).getAsJsonObject().get("id").getAsLong();
        List<WeeklyPlannerOperationEntity> removal = new ArrayList<>();
        removal.add(new WeeklyPlannerOperationEntity(false, id, null));
        ApiClient.getInstance().createService(CompanionAppUserApiService.class).operationWeeklyPlannerList(removal).execute();
    }

    /** Opens the home screen on the planner tab and waits for today's plans. */
    private static WeeklyPlannerFragment openPlanner() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabLayout.getTabAt(2).select();
        WeeklyPlannerFragment screen = (WeeklyPlannerFragment) home.pagerAdapter.getFragments().get(2);
        // Counts the server entries whose plannedTime starts with TODAY, since the planner opens
        // on today.
        int today = 0;
        for (JsonElement entry : planner()) {
            today += entry.getAsJsonObject().get("plannedTime").getAsString().startsWith(TODAY) ? 1 : 0;
        }
        // A final copy so the lambda can capture it, because today is reassigned in the loop.
        int plans = today;
        // The load is done when the row count matches; with zero plans the no-data placeholder
        // must also be showing, otherwise no placeholder may be shown.
        idleUntil(() -> screen.adapter.getEntitiesWithoutHeader().size() == plans && (plans == 0
                ? screen.binding.placeholderLayout.getCurPlaceholderLayout() instanceof WeeklyPlannerNotDataHolder
                : screen.binding.placeholderLayout.getCurPlaceholderLayout() == null));
        return screen;
    }

    private static WeeklyPlannerHeaderHolder header(WeeklyPlannerFragment screen) {
        // Idling first lets pending layout bind the holder at position 0, the header.
        shadowOf(Looper.getMainLooper()).idle();
        return (WeeklyPlannerHeaderHolder) screen.binding.weeklyRecyclerView.findViewHolderForAdapterPosition(0);
    }

    /** A tap on a check box: pressed while it toggles, as a finger leaves it. */
    private static void tap(View box) {
        // The box is pressed only while performClick toggles it, and idling afterwards lets posted
        // updates such as the confirm label run before asserts.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recipes of the planned entries in the server's order (by plannedTime, then index). */
    private static List<Long> order() {
        // Sorting by plannedTime text is chronological because the zero-padded date-time compares
        // character by character. Ties break on index: on one day, index 0 with recipe 103 and
        // index 1 with 102 give [103, 102].
        List<JsonObject> entries = new ArrayList<>();
        planner().forEach(entry -> entries.add(entry.getAsJsonObject()));
        entries.sort(Comparator.comparing((JsonObject e) -> e.get("plannedTime").getAsString())
                .thenComparingInt(e -> e.get("index").getAsInt()));
        List<Long> recipes = new ArrayList<>();
        entries.forEach(entry -> recipes.add(entry.get("recipeId").getAsLong()));
        return recipes;
    }

    private static List<String> names(WeeklyPlannerFragment screen) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header row and reads each entry's bound name text in list order.
        for (int i = 1; i < screen.adapter.getItemCount(); i++) {
            names.add(entry(screen, i).nameText.getText().toString());
        }
        return names;
    }

    private static BaseWeeklyPlannerBinding entry(WeeklyPlannerFragment screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the binding already attached to the holder's item view at that adapter position.
        return DataBindingUtil.getBinding(screen.binding.weeklyRecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    private static WeeklyPlannerEditDialog menu() {
        shadowOf(Looper.getMainLooper()).idle();
        // Treats the latest shown dialog as the entry or header edit menu.
        return (WeeklyPlannerEditDialog) ShadowDialog.getLatestDialog();
    }

    private static JsonArray planner() {
        // Reads the live server user data for the signed-in test account each time it is called.
        return StandinServer.get().state().userData(Standins.EMAIL).getAsJsonArray("planner");
    }

    /** A day as the planner sends it: yyyy-MM-dd. */
    private static final class DayText {
        static String of(CalendarDay day) {
            // Locale.ROOT keeps ASCII digits whatever the default locale; year 5, month 3, day 9
            // would give "0005-03-09".
            return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
        }
    }
}
