/*
 * Wires a RecommendRecipeAdapter into a horizontal list and a click on the search panel. bind
 * fills the list from the section and sends each tap to openRecipe. The static openRecipe is also
 * used by the latest recipes row for its ordinary cards, so both rows reach the detail screen the
 * same way.
 */
package holders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeSearchActivity;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;

import app.adapter.ViewHolderBase;
import app.adapter2.RecommendRecipeAdapter;
import app.constants.RecipeKeys;
import app.home.HomeFeedAdapter;
import app.util.JsonUtils;
import app.util2.RxViewUtils;
import section.SectionItem;
import sso.SsoLoginPresenter;

/**
 * Home feed row of the featured recipes: the search entry above a horizontal list of large
 * recipe cards. The search screen opens through the feed's result launcher.
 */
public class FeatureRecipesViewHolder extends ViewHolderBase<SectionItem> {
    public final Context context;
    public final RecyclerView recyclerView;
    public final RecommendRecipeAdapter recipeAdapter;

    public FeatureRecipesViewHolder(Context context, View itemView, LifecycleOwner lifecycleOwner,
                                    SsoLoginPresenter presenter, ActivityResultLauncher<Intent> launcher) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.fragment_home_feature_recipes_recyclerView);
        // Horizontal and not reversed, so the first recipe sits at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recipeAdapter = new RecommendRecipeAdapter(context, lifecycleOwner, presenter);
        recyclerView.setAdapter(recipeAdapter);
        RxViewUtils.bindClick(itemView.findViewById(R.id.fragment_home_feature_recipes_search_panel),
                v -> launcher.launch(new Intent(context, RecipeSearchActivity.class)));
    }

    @Override
    public void bind(SectionItem item, HomeFeedAdapter.RecipeActionListener listener) {
        // Unlike the latest row, every recipe is shown with no cap or view-all entry; a null
        // recipeData gives an empty list, and the copy keeps the adapter off the section's own
        // list.
        recipeAdapter.submitList(item.recipeData == null ? new ArrayList<>() : new ArrayList<>(item.recipeData.recipes));
        // Set again on every bind, so taps use the listener passed to the latest bind.
        recipeAdapter.setCallback((position, recipe) -> openRecipe(context, listener, recipe));
    }

    /**
     * Hands the detail screen's intent, with the recipe as JSON, to the listener.
     */
    public static void openRecipe(Context context, HomeFeedAdapter.RecipeActionListener listener, RecipeViewModel recipe) {
        Bundle bundle = new Bundle();
        // The whole recipe is put as a JSON string under entityKey.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtras(bundle);
        // The intent is built even when the listener is null, but then nobody receives it; nothing
        // is started by this method itself.
        if (listener != null) {
            listener.onRecipeAction(intent, recipe);
        }
    }
}
