/*
 * Fills one home-feed row of popular recipes: a fixed title, a horizontal RecyclerView with a
 * scroll indicator and a RecipeAdapter with a snap helper. The constructor builds the adapter
 * before any bind, since setRecipes uses it. Each bind copies the section's recipes and caps them
 * at six plus a trailing view-all tile. It also resets the tap callback so taps go to the current
 * RecipeActionListener.
 */
package home.popular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.adapter2.RecipeAdapter;
import app.constants.RecipeKeys;
import app.home.HomeFeedAdapter;
import app.util.JsonUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.HomeRecipeViewAllEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.BetterRecyclerView;
import com.velronex.companion.widget.ScrollViewIndicator;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ViewHolderBase;

import section.SectionItem;

import resources.ResourceUtils;

import sso.SsoLoginPresenter;

public class PopularRecipesViewHolder extends ViewHolderBase<SectionItem> {
    public CommonTextView titleView;
    public BetterRecyclerView recyclerView;
    public ScrollViewIndicator scrollIndicator;
    public RecipeAdapter recipeAdapter;
    public Context context;

    public PopularRecipesViewHolder(Context context, @NonNull View itemView, LifecycleOwner lifecycleOwner, SsoLoginPresenter presenter) {
        super(itemView);
        this.context = context;
        titleView = itemView.findViewById(R.id.fragment_home_common_recipes_title_tv);
        titleView.setText(R.string.home_page_recipe_popular);
        recyclerView = itemView.findViewById(R.id.fragment_home_common_recipes_recyclerView);
        scrollIndicator = itemView.findViewById(R.id.fragment_home_common_recipes_scrollbar_indicator);
        scrollIndicator.bindRecyclerView(recyclerView);
        initAdapter(context, lifecycleOwner, presenter);
    }

    /**
     * Given to submitList as its commit callback, so the strip returns to the first tile each time
     * a new list is applied.
     */
    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * A view-all tile sends a bundle with filter type "popular" through onRecipeResult. Any other
     * item is serialized to JSON under entityKey in an Intent for RecipeDetailActivity and sent
     * through onRecipeAction. With a null listener a tap does nothing.
     */
    private void openRecipe(HomeFeedAdapter.RecipeActionListener recipeActionListener, int position, RecipeViewModel item) {
        if (item instanceof HomeRecipeViewAllEntity) {
            Bundle bundle = new Bundle();
            bundle.putString(RecipeKeys.filterTypeKey, "popular");
            if (recipeActionListener != null) {
                recipeActionListener.onRecipeResult(bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(item));
            Intent intent = new Intent(context, RecipeDetailActivity.class);
            intent.putExtras(bundle);
            if (recipeActionListener != null) {
                recipeActionListener.onRecipeAction(intent, item);
            }
        }
    }

    @Override
    public void bind(SectionItem dataModel, HomeFeedAdapter.RecipeActionListener recipeActionListener) {
        // The copy matters because setRecipes adds to a subList of it, which inserts into the
        // backing list; without the copy the section's own recipe list would change.
        ArrayList<RecipeViewModel> recipeEntities = new ArrayList<>(dataModel.recipeData.recipes);
        setRecipes(recipeEntities, recipeActionListener);
    }

    public final void setRecipes(List<RecipeViewModel> list, HomeFeedAdapter.RecipeActionListener recipeActionListener) {
        // Example: 10 recipes give a subList of the first 6, and the add makes 7 tiles, the last
        // one view-all. Exactly 6 recipes show 6 tiles and no view-all.
        boolean isMoreData = list.size() > 6;
        if (isMoreData) {
            list = list.subList(0, 6);
            list.add(new HomeRecipeViewAllEntity());
        }
        recipeAdapter.submitList(list, this::scrollToTop);
        // Replaced on every bind so a recycled holder never sends taps to a listener from an
        // earlier bind.
        recipeAdapter.setCallback(
                (position, item) -> openRecipe(recipeActionListener, position, item)
        );
    }

    public final void initAdapter(Context context, LifecycleOwner lifecycleOwner, SsoLoginPresenter presenter) {
        recipeAdapter = new RecipeAdapter(context, lifecycleOwner, presenter, true);
        recipeAdapter.setCategory(ResourceUtils.getString(context, R.string.recipe_list_view_all_popular));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recipeAdapter);
        attachSnapHelper();
    }

    public void attachSnapHelper() {
        //设置支持滚动居中
        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws IllegalStateException if a fling listener is already set, so
        // clearing it first lets this public method run more than once.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
    }
}
