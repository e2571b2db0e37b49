/*
 * Opens MyRecipeActivity for a signed-in user whose server holds two recipes of their own, and
 * checks the list, the detail screens it opens and its paging. Detail screens are built by hand
 * from the Intents that the list's clicks record. The rename test gives the adapter new copies of
 * its items, one of them renamed, and expects the new name on screen. The paging test lowers
 * pageSize before the activity is created so that the two recipes span two pages.
 */
package com.velronex.companion.activity.settings.myrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;
import static support.Screens.texts;

import android.content.Intent;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.RecipeViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.constants.RecipeKeys;
import app.util.JsonUtils;
import support.Standins;

/** My recipes (settings): the user's own recipes page by page, a private one and a public one opened. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipeActivityTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void myRecipesAreListedAndEachOpensWithItsIngredients() throws Exception {
        Standins.signIn();
        MyRecipeActivity screen = Robolectric.buildActivity(MyRecipeActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Two rows: the public lentil stew at position 0 and the private flatbread at position 1.
        idleUntil(() -> screen.adapter.getItemCount() == 2);
        // texts(root) is the failure message, so a failure prints everything on screen.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.List.of("My recipes", "Anna's lentil stew", "Anna's flatbread")));

        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Position 1 is the private recipe, passed on with the type private-publish.
        assertEquals("private-publish", opened.getStringExtra(RecipeKeys.typeKey));

        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, opened).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        // Waits for an ingredient amount, since the detail fills in after the screen is set up.
        idleUntil(() -> texts(detailRoot).contains("250 g"));
        assertTrue(texts(detailRoot).containsAll(java.util.List.of("Flour", "150 ml")));
        // A private recipe can't be a favourite, shared or rated.
        assertFalse(detail.findViewById(R.id.activity_recipe_detail_favorite_button_cb).isShown());
        assertFalse(detail.findViewById(R.id.activity_recipe_detail_rating_layout).isShown());

        // A public one of the user's own opens as any recipe does.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecipeDetailActivity stew = Robolectric.buildActivity(RecipeDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The stew's detail counts as loaded once an ingredient shows.
        idleUntil(() -> texts(stew.getWindow().getDecorView()).contains("Brown lentils"));
        assertTrue(texts(stew.getWindow().getDecorView()).contains("Anna's lentil stew"));
    }

    @Test
    public void aRecipeThatCameBackRenamedIsShownUnderItsNewName() throws Exception {
        Standins.signIn();
        MyRecipeActivity screen = Robolectric.buildActivity(MyRecipeActivity.class).setup().get();
        idleUntil(() -> screen.adapter.getItemCount() == 2);
        List<RecipeViewModel> reloaded = new ArrayList<>();
        for (RecipeViewModel recipe : screen.adapter.getCurrentList()) {
            // A round trip through JSON gives new objects with equal content, so the renamed one
            // differs from the adapter's current item only in its name.
            reloaded.add(JsonUtils.fromJson2(JsonUtils.toJson2(recipe), RecipeViewModel.class));
        }
        reloaded.get(0).setName("Anna's red lentil stew");

        // submitList diffs the new list against the current one, so the rename has to count as a
        // changed item for its row to rebind.
        screen.adapter.submitList(reloaded);

        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("Anna's red lentil stew"));
    }

    @Test
    public void theNextPageLoadsWhenTheListIsPulledUp() throws Exception {
        Standins.signIn();
        // Built but not yet set up, so pageSize can be changed before the first request is made.
        ActivityController<MyRecipeActivity> controller = Robolectric.buildActivity(MyRecipeActivity.class);
        // A page of one recipe, so that the user's two recipes make two pages.
        controller.get().pageSize = 1;
        MyRecipeActivity screen = controller.setup().get();
        idleUntil(() -> screen.adapter.getItemCount() == 1);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Anna's lentil stew"));

        // autoLoadMore returns true when it starts a load, which should bring the second recipe.
        assertTrue(screen.binding.refreshLayout.autoLoadMore());

        idleUntil(() -> screen.adapter.getItemCount() == 2);
        // The data model's page counter, 2 after one extra page.
        assertEquals(2, screen.dataModel.getCurrentPage());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Anna's flatbread"));
    }
}
