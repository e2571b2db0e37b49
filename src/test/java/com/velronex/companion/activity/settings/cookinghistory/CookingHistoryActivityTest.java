/*
 * Opens CookingHistoryActivity against a server started once per class and compares its list with
 * the history in StandinServer's state, read through ids(). Tests add entries with cooked(...)
 * before opening the screen. They then drive the list's normal mode (a tap opens
 * RecipeDetailActivity), its selection mode (entered from the title check box, left with cancel,
 * or ended by a delete) and its paging by load-more. Entries a test adds are removed by that test,
 * either through the screen's delete or through RecipeRepository in a finally block, so each test
 * meets the same history.
 */
package com.velronex.companion.activity.settings.cookinghistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;
import static support.Screens.texts;
import static support.Screens.toast;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.CookHistoryInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RecipeItemBaseBinding;
import repository.RecipeRepository;
import standin.server.StandinServer;
import support.Standins;

/**
 * The cooking history that settings opens: the recipes cooked, newest first, from
 * ars/v1/cooking-history, and the entries chosen in its selection mode deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CookingHistoryActivityTest {
    /** The screen's page size. */
    private static final int PAGE = 8;
    /**
     * Set by open(); row and enterSelection read it, so open() must run before either.
     */
    private CookingHistoryActivity screen;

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
    public void aCookedRecipeIsListedFirstAndDeletedFromTheServer() throws Exception {
        StandinServer.get().state().cooked(Standins.EMAIL, 102);
        // ids() lists newest first, so index 0 is the entry just added for recipe 102.
        long cooked = ids().get(0);
        open();
        // The first text in the row is the recipe's name.
        assertEquals("Mushroom risotto", texts(row(0).getRoot()).get(0));

        enterSelection();
        // In selection mode a tap ticks the row instead of opening the recipe.
        row(0).getRoot().performClick();
        assertTrue(row(0).selectCheckBox.isChecked());
        screen.deleteLayout.performClick();

        // Two conditions: the server no longer has the id, and the list has reloaded to the
        // server's new size, so the checks below see the refreshed list.
        idleUntil(() -> !ids().contains(cooked) && screen.adapter.getCurrentList().size() == ids().size());
        assertFalse(texts(screen.recyclerView).contains("Mushroom risotto"));
        assertEquals("Cooking history deleted", toast().get(0));
        // After the delete the screen leaves selection mode, with the title check box cleared and
        // the bottom bar hidden.
        assertFalse(screen.checkBox.isChecked());
        assertEquals(View.GONE, screen.bottomLayout.getVisibility());
    }

    @Test
    public void aTapOpensTheRecipeOnlyOutsideTheSelection() throws Exception {
        open();
        row(0).getRoot().performClick();
        assertEquals(RecipeDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        enterSelection();
        row(0).getRoot().performClick();
        // The earlier recorded start was consumed by the call above, so null here means the tap in
        // selection mode started nothing new.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(1, screen.adapter.getSelectedItems().size());
        assertTrue(screen.deleteLayout.isEnabled());

        // Cancel empties the selection; the idle lets the rows rebind and hide their check boxes
        // before they are checked.
        screen.cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.adapter.getSelectedItems().size());
        assertFalse(screen.deleteLayout.isEnabled());
        assertEquals(View.GONE, row(0).selectCheckBox.getVisibility());
    }

    @Test
    public void aLongHistoryLoadsItsNextPageOnLoadMore() throws Exception {
        // PAGE more entries on top of an existing history make it longer than one page, so a
        // second page is needed.
        for (int i = 0; i < PAGE; i++) {
            StandinServer.get().state().cooked(Standins.EMAIL, 101);
        }
        try {
            open();
            // The first load shows exactly one page, here 8 rows.
            assertEquals(PAGE, screen.adapter.getCurrentList().size());
            screen.refreshLayout.autoLoadMore();
            idleUntil(() -> screen.adapter.getCurrentList().size() == ids().size());
            assertEquals(2, screen.page);
        } finally {
            List<CookHistoryInfo> added = new ArrayList<>();
            // The PAGE newest ids are the ones this test added, as ids() is newest first.
            for (long id : ids().subList(0, PAGE)) {
                added.add(new CookHistoryInfo(id));
            }
            RecipeRepository repository = new RecipeRepository();
            repository.deleteCookHistory(added);
            // Waits for the repository to report the delete so the next test starts from the
            // earlier history.
            idleUntil(() -> repository.getDeleteResult().getValue() != null);
        }
    }

    private void open() throws InterruptedException {
        screen = Robolectric.buildActivity(CookingHistoryActivity.class).setup().get();
        // At most one page is shown: with 3 entries it waits for 3 rows, with 12 for PAGE, which
        // is 8.
        int shown = Math.min(ids().size(), PAGE);
        // Also waits for a laid-out child, so that row(0) finds a view holder.
        idleUntil(() -> screen.adapter.getCurrentList().size() == shown && screen.recyclerView.getChildCount() > 0);
    }

    /** A tap on the title's check box, which sets the list into its selection mode. */
    private void enterSelection() {
        assertTrue(screen.checkBox.isShown());
        screen.checkBox.setPressed(true);
        screen.checkBox.performClick();
        screen.checkBox.setPressed(false);
        // Idles so the rows rebind with their check boxes before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, row(0).selectCheckBox.getVisibility());
    }

    private RecipeItemBaseBinding row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the idle above
        // must settle pending layout first.
        return DataBindingUtil.getBinding(screen.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The server's cooking history of the user, newest first. */
    private static List<Long> ids() {
        // Reads the history directly from the server's state rather than through the API, taking
        // each entry's id field as a long.
        JsonArray history = StandinServer.get().state().userData(Standins.EMAIL).getAsJsonArray("history");
        List<Long> ids = new ArrayList<>();
        for (JsonElement entry : history) {
            ids.add(entry.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }
}
