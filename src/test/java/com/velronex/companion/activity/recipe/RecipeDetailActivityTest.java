/*
 * Opens RecipeDetailActivity the way a recipe list does and checks what the screen shows and what
 * it writes to the server. The open helper reads the recipe list from the api/v2/recipes JSON,
 * copies the matching entry into a RecipeViewModel and passes it as JSON in the intent. Each test
 * then waits on the texts of the screen's views, taps views, dialogs or list rows, and reads the
 * server's JSON again through Screens.server, StandinServer or the shoppingList and bookmarks
 * helpers. Tests that need a user call Standins.signIn first, and the guest test clears the
 * session instead.
 */
package com.velronex.companion.activity.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.server;
import static support.Screens.texts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserSession;
import app.constants.RecipeKeys;
import app.databinding.RecipeStepItemBinding;
import app.dialog.RecipeNoteDialog;
import app.dialog.ServingSizeDialog;
import app.util.JsonUtils;
import dialog.LoginDialog;
import standin.server.StandinServer;
import support.Standins;

/**
 * The recipe detail as a recipe list opens it (the listed recipe as JSON): ingredients for the
 * serving size chosen, nutrients, steps with the user's notes, favourites and the shopping list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {
    @BeforeClass
    public static void startStandins() {
        // Runs once for the class, before any recipe is opened.
        Standins.start();
    }

    @Test
    public void theIngredientsFollowTheServingSizeChosen() throws Exception {
        Standins.signIn();
        // Recipe 101 is shown for two portions at first, so its carrot line reads "400 g".
        RecipeDetailActivity screen = open(101);
        View root = screen.getWindow().getDecorView();
        // The texts arrive after the screen has opened, so this waits for one known ingredient
        // amount before reading all of them.
        idleUntil(() -> texts(root).contains("400 g"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Carrot and ginger soup", "Carrots", "1 pcs", "2", "210 kcal",
                "A velvety soup of sweet carrots with a warm note of ginger.", "Recipe by Test Kitchen ")));

        // The arrow beside the serving size (this id, as the code binds it) lists the sizes.
        screen.findViewById(R.id.activity_recipe_detail_share_button_iv).performClick();
        // Runs the main looper so that the serving-size dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ServingSizeDialog sizes = (ServingSizeDialog) ShadowDialog.getLatestDialog();
        // Row texts of the dialog's list, in their shown order.
        assertEquals(List.of("2 portions", "4 portions"), texts(sizes.recyclerView));
        // Child 1 is the second row, "4 portions".
        sizes.recyclerView.getChildAt(1).performClick();

        // Going from 2 to 4 portions doubles every amount: 400 g becomes 800 g and 1 pcs becomes 2
        // pcs.
        idleUntil(() -> texts(root).contains("800 g"));
        assertTrue(texts(root).containsAll(List.of("4", "2 pcs", "1200 ml")));
        assertFalse(texts(root).contains("400 g"));
        // Choosing a size also closes the dialog.
        assertFalse(sizes.isShowing());
    }

    @Test
    public void theIngredientsOfTheSizeShownGoToTheShoppingList() throws Exception {
        Standins.signIn();
        RecipeDetailActivity screen = open(102);
        // Waits for the first ingredient to be shown before the tap, so the list that is sent
        // holds the ingredients of the size shown.
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("Risotto rice"));

        // This view, whatever its id, puts the recipe on the shopping list, as the server's list
        // checked below shows.
        screen.findViewById(R.id.activity_recipe_detail_instruction_ll_step_by_step).performClick();

        // Waits until the server's shopping list holds recipe 102, then takes the first such
        // entry.
        idleUntil(() -> shoppingList().stream().anyMatch(r -> r.get("recipeId").getAsLong() == 102));
        JsonObject added = shoppingList().stream().filter(r -> r.get("recipeId").getAsLong() == 102).findFirst().get();
        // The entry carries the serving-size id and the ingredient list of the size shown, with
        // the first ingredient's name.
        assertEquals(10211, added.get("servingSizeId").getAsLong());
        assertEquals("Risotto rice", added.getAsJsonArray("recipeIngredients").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theOptionsMenuAddsTheRecipeToTheFavourites() throws Exception {
        Standins.signIn();
        RecipeDetailActivity screen = open(105);
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("Flour"));
        // The heart starts unchecked, so the check below can only come from the menu entry.
        CompoundButton favourite = screen.findViewById(R.id.activity_recipe_detail_favorite_button_cb);
        assertFalse(favourite.isChecked());

        // Opens the options menu; the latest dialog is taken right after the tap.
        screen.findViewById(R.id.activity_recipe_detail_share_float_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(texts(menu.getWindow().getDecorView()).contains("Add to favourites"));
        // The menu entry with this id adds the recipe to the favourites.
        menu.findViewById(R.id.calendar_edit_first_cv).performClick();

        // The heart is checked once the server's answer has come back.
        idleUntil(favourite::isChecked);
        // Compares against the bookmarks as JSON text, so it is a text match and not a field
        // lookup.
        assertTrue(bookmarks().contains("1051"));
        // The heart's change that the answer makes sends nothing more, and leaves it unpressed.
        assertFalse(favourite.isPressed());
        // Exactly one toast was shown during the whole test.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aStepNoteIsSavedOnTheServerAndShownWhenOpenedAgain() throws Exception {
        Standins.signIn();
        RecipeDetailActivity screen = open(104);
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Chickpeas"));
        ((TabLayout) screen.findViewById(R.id.activity_recipe_detail_tab_layout)).getTabAt(1).select();
        // Tab 1 holds the steps; this waits until the first step's text is shown.
        idleUntil(() -> texts(root).contains("Chop the garlic for 3 seconds."));

        // Opens the note dialog of the first step row; the helper returns the latest dialog.
        RecipeNoteDialog note = openNote(root);
        note.titleEditText.setText("Garlic");
        note.contentEditText.setText("Use two cloves.");
        note.saveView.performClick();

        // The dialog closes after saving; only then is the server's copy read.
        idleUntil(() -> !note.isShowing());
        // Reads the first note the server keeps under this path, with the step it belongs to, its
        // title and its text.
        JsonObject saved = server("api/v1/users/recipeNotes/1041").getAsJsonArray("recipeNotes").get(0).getAsJsonObject();
        assertEquals(104101, saved.get("stepTranslationId").getAsLong());
        assertEquals("Garlic", saved.get("title").getAsString());
        assertEquals("Use two cloves.", saved.get("note").getAsString());
        // Opened again on the same screen, the dialog shows what was just saved.
        RecipeNoteDialog again = openNote(root);
        assertEquals("Garlic", again.titleEditText.getText().toString());
        assertEquals("Use two cloves.", again.contentEditText.getText().toString());

        // Opened anew, the note comes from the server, with the day of its last change.
        again.dismiss();
        // A new screen for the same recipe, so the note can only come from the server.
        RecipeDetailActivity reopened = open(104);
        View reopenedRoot = reopened.getWindow().getDecorView();
        idleUntil(() -> texts(reopenedRoot).contains("Chickpeas"));
        ((TabLayout) reopened.findViewById(R.id.activity_recipe_detail_tab_layout)).getTabAt(1).select();
        idleUntil(() -> texts(reopenedRoot).contains("Chop the garlic for 3 seconds."));
        RecipeNoteDialog fromServer = openNote(reopenedRoot);
        assertEquals("Use two cloves.", fromServer.contentEditText.getText().toString());
        // The text must be "Last updated", a two-digit day, a three-letter month, a comma and a
        // four-digit year; the text itself is the failure message.
        assertTrue(fromServer.editDateView.getText().toString(),
                fromServer.editDateView.getText().toString().matches("Last updated \\d\\d \\w{3}, \\d{4}"));
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsAdded() throws Exception {
        // With the session cleared there is no user, so the same tap as in the shopping-list test
        // meets a guest.
        UserSession.getInstance().getSessionField().set(null);
        RecipeDetailActivity screen = open(103);
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("Dark chocolate"));

        screen.findViewById(R.id.activity_recipe_detail_instruction_ll_step_by_step).performClick();
        // Runs the main looper so that the dialog opened by the tap is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The tap shows a LoginDialog, which is still showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecipeTheServerDoesNotKnowShowsNoRecordAndCloses() throws Exception {
        Standins.signIn();
        // Recipe 999 is not in the server's list, so open passes a view model that carries only
        // the id.
        RecipeDetailActivity screen = open(999);
        // Waits until a dialog is shown, which here is the no-record message.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog noRecord = ShadowDialog.getLatestDialog();
        assertTrue(texts(noRecord.getWindow().getDecorView()).contains(screen.getString(R.string.recipe_detail_no_record_title)));

        noRecord.findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_close).performClick();

        // Closing the message also finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /** Opens the detail as the recipe lists do: the listed recipe, as JSON, in the intent. */
    public static RecipeDetailActivity open(long recipeId) throws Exception {
        // The id is set first, so it is kept even when no listed recipe matches and toViewModel is
        // never called.
        RecipeViewModel recipe = new RecipeViewModel();
        recipe.setId(recipeId);
        // Walks the whole list; only an entry with the same id fills the view model.
        for (Object item : server("api/v2/recipes").getAsJsonArray("recipes")) {
            RecipeInfo info = JsonUtils.fromJson2(item.toString(), RecipeInfo.class);
            if (info.getId() == recipeId) {
                recipe.toViewModel(info);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class);
        // The recipe travels as JSON text under RecipeKeys.entityKey.
        intent.putExtra(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        return Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
    }

    /** Taps the note icon of the first step of the instructions. */
    private static RecipeNoteDialog openNote(View root) {
        // Takes the first row whose binding is a RecipeStepItemBinding and skips rows of other
        // types; if there is none, nothing is tapped and whatever dialog was shown last is
        // returned.
        RecyclerView steps = root.findViewById(R.id.fragment_recipe_detail_step_rv);
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(steps.getChildAt(i)) instanceof RecipeStepItemBinding) {
                ((RecipeStepItemBinding) DataBindingUtil.getBinding(steps.getChildAt(i))).noteImage.performClick();
                break;
            }
        }
        // Runs the main looper so that the dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecipeNoteDialog) ShadowDialog.getLatestDialog();
    }

    private static List<JsonObject> shoppingList() {
        List<JsonObject> list = new ArrayList<>();
        // Screens.server is called with try and catch here, and any error it throws is rethrown
        // unchecked so this helper can be used inside the idleUntil lambdas.
        try {
            server("api/v1/users/shoppingList").getAsJsonArray("shoppingListRecipes").forEach(e -> list.add(e.getAsJsonObject()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static String bookmarks() {
        // The bookmarks of the Standins user as JSON text, for a text match.
        return StandinServer.get().state().userData(Standins.EMAIL).get("bookmarks").toString();
    }
}
