/*
 * Builds CookingHistoryActivity for a signed-in user, enters selection mode and ticks the first
 * row. It then stops StandinServer before tapping delete, so the delete request fails. The checks
 * are the error toast and that the list size, the selection, the row's check box, the delete
 * button and the title check box all stay as they were before the tap.
 */
package com.velronex.companion.activity.settings.cookinghistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.velronex.companion.application.CompanionApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding.RecipeItemBaseBinding;
import standin.server.StandinServer;
import support.Screens;
import support.Standins;

/**
 * A delete of the cooking history that does not reach the server: the entry stays listed and
 * chosen, so that it can be deleted again. A class of its own, as it stops the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CookingHistoryDeleteFailureTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aFailedDeleteKeepsTheEntryChosen() throws Exception {
        Standins.signIn();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        CookingHistoryActivity screen = Robolectric.buildActivity(CookingHistoryActivity.class).setup().get();
        // One deadline covers the whole test: 60 seconds for the list to appear, then up to 15
        // seconds more for the toast.
        long deadline = System.currentTimeMillis() + 60000;
        while (screen.recyclerView.getChildCount() == 0) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            // Advances the main looper's clock 100 ms per pass so that work posted to it runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The size before the delete, compared with the size after the failure.
        int shown = screen.adapter.getCurrentList().size();
        screen.checkBox.setPressed(true);
        screen.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt(0) is the first laid-out row, which matches getCurrentList().get(0) while the
        // list sits at its top.
        RecipeItemBaseBinding row = DataBindingUtil.getBinding(screen.recyclerView.getChildAt(0));
        row.getRoot().performClick();

        // Stopped only after the list loaded and the row was ticked, so only the delete meets the
        // stopped server.
        StandinServer.stop();
        screen.deleteLayout.performClick();
        // Waits for any toast at all; its text is checked afterwards.
        while (ShadowToast.getLatestToast() == null) {
            assertFalse("timed out", System.currentTimeMillis() > deadline + 15000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("An error occurred", Screens.toast().get(0));
        assertEquals(shown, screen.adapter.getCurrentList().size());
        assertTrue(screen.adapter.getSelectedItems().contains(screen.adapter.getCurrentList().get(0)));
        assertTrue(row.selectCheckBox.isChecked());
        assertTrue(screen.deleteLayout.isEnabled());
        assertTrue(screen.checkBox.isChecked());
    }
}
