/*
 * Builds and binds one home feed row. The constructor finds the title, list and scroll indicator
 * views and wires a RecipeAdapter into the list. bind copies the section's recipes, caps them and
 * routes each tap to openRecipe. openRecipe either asks the listener for the latest filter or
 * hands the recipe to FeatureRecipesViewHolder.openRecipe, the same detail path the featured row
 * uses.
 */
package holders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dalrodor.library.common.widget.text.CommonTextView;
import com.velronex.companion.R;
import com.velronex.companion.model.HomeRecipeViewAllEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.BetterRecyclerView;
import com.velronex.companion.widget.ScrollViewIndicator;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ViewHolderBase;
import app.adapter2.RecipeAdapter;
import app.constants.RecipeKeys;
import app.home.HomeFeedAdapter;
import section.SectionItem;
import sso.SsoLoginPresenter;

/**
 * Home feed row of the latest recipes: a horizontal list of at most six cards and, when there
 * are more, a view-all card that opens the latest recipes list.
 */
public class CommonRecipesViewHolder extends ViewHolderBase<SectionItem> {
    public final Context context;
    public final BetterRecyclerView recyclerView;
    public final RecipeAdapter recipeAdapter;

    public CommonRecipesViewHolder(Context context, View itemView, LifecycleOwner lifecycleOwner, SsoLoginPresenter presenter) {
        super(itemView);
        this.context = context;
        CommonTextView titleView = itemView.findViewById(R.id.fragment_home_common_recipes_title_tv);
        titleView.setText(R.string.recipe_list_view_all_latest_title);
        recyclerView = itemView.findViewById(R.id.fragment_home_common_recipes_recyclerView);
        ScrollViewIndicator scrollIndicator = itemView.findViewById(R.id.fragment_home_common_recipes_scrollbar_indicator);
        // The indicator follows this list's scrolling.
        scrollIndicator.bindRecyclerView(recyclerView);
        recipeAdapter = new RecipeAdapter(context, lifecycleOwner, presenter, true);
        recipeAdapter.setCategory(context.getString(R.string.recipe_list_view_all_latest));
        // The RecyclerView's own size does not depend on its adapter's contents, so list updates
        // skip re-measuring it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recipeAdapter);
    }

    @Override
    public void bind(SectionItem item, HomeFeedAdapter.RecipeActionListener listener) {
        // A null recipeData gives an empty list; otherwise the recipes are copied, so trimming
        // below leaves the section's own list untouched.
        List<RecipeViewModel> recipes = item.recipeData == null ? new ArrayList<>() : new ArrayList<>(item.recipeData.recipes);
        // With eight recipes the list becomes the first six plus a view-all entry, seven cards in
        // all; with six or fewer nothing changes.
        if (recipes.size() > 6) {
            // subList is a view of the copy, so it is copied again before the view-all entry is
            // added.
            recipes = new ArrayList<>(recipes.subList(0, 6));
            recipes.add(new HomeRecipeViewAllEntity());
        }
        // Once the new list is applied, the row scrolls back to its first card.
        recipeAdapter.submitList(recipes, () -> recyclerView.scrollToPosition(0));
        // The callback is replaced on every bind, so taps reach the listener from the latest bind.
        recipeAdapter.setCallback((position, recipe) -> openRecipe(listener, recipe));
    }

    public final void openRecipe(HomeFeedAdapter.RecipeActionListener listener, RecipeViewModel recipe) {
        // The view-all entry asks for the latest filter instead of a detail screen; with a null
        // listener the tap does nothing.
        if (recipe instanceof HomeRecipeViewAllEntity) {
            Bundle bundle = new Bundle();
            bundle.putString(RecipeKeys.filterTypeKey, "latest");
            if (listener != null) {
                listener.onRecipeResult(bundle);
            }
        } else {
            FeatureRecipesViewHolder.openRecipe(context, listener, recipe);
        }
    }
}
