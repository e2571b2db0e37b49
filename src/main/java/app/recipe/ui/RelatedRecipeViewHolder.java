/*
 * Shows a magazine's related recipes in a nested list and opens a recipe's detail screen when one
 * is tapped. The constructor builds the inner RecipeAdapter and routes its clicks here.
 * bindRelatedRecipes must run before any click, because it supplies the launcher that
 * openRecipeDetail uses. When the detail screen returns, its rating result is written back into
 * the same view model object.
 */
package app.recipe.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.RecipeAdapter;
import app.constants.RecipeKeys;
import app.databinding.MagazineRelatedBinding;
import launcher.ActivityLauncher;
import app.util.JsonUtils;

import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineRelatedRecipeUIEntity;
import com.velronex.companion.model.RecipeViewModel;

public class RelatedRecipeViewHolder extends RecyclerView.ViewHolder{

    public final MagazineRelatedBinding binding;

    public RecipeAdapter relatedAdapter;
    public ActivityLauncher launcher;

    public RelatedRecipeViewHolder(BaseActivity activity, MagazineRelatedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        relatedAdapter = new RecipeAdapter(activity, activity, null);
        relatedAdapter.setCallback((index, relatedRecipeUIEntity) -> onRecipeClicked(activity, index, relatedRecipeUIEntity));
        binding.recyclerView.setAdapter(relatedAdapter);
    }

    public void bindRelatedRecipes(ActivityLauncher launcher, MagazineRelatedRecipeUIEntity item) {
        this.launcher = launcher;
        relatedAdapter.submitList(item.recipeViewModelList);
    }

    /**
     * The adapter index is ignored; only the tapped model is used.
     */
    private void onRecipeClicked(BaseActivity activity, int index, RecipeViewModel model) {
        openRecipeDetail(activity, model);
    }

    public final void openRecipeDetail(BaseActivity activity, RecipeViewModel model) {
        Bundle bundle = new Bundle();
        // The detail screen gets the whole model as a JSON string under RecipeKeys.entityKey.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(model));

        Intent intent = new Intent(activity, RecipeDetailActivity.class);//打开菜谱详情页
        intent.putExtras(bundle);
        launcher.launch(intent, result -> onRatingResult(model, result));
    }

    /**
     * Copies ratings back only on RESULT_OK with result data. A missing total rating becomes 0 and
     * a missing rating string becomes null.
     */
    public static void onRatingResult(RecipeViewModel model, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) return;

            int totalRating = data.getIntExtra("key_total_rating", 0);
            String rating = data.getStringExtra("key_rating");
            model.setTotalRating(totalRating);
            model.setRating(rating);
        }
    }

}
