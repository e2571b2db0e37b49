/*
 * Lists recipe ingredients in an expandable list grouped by ingredient group, and lets a logged-in
 * user add the recipe to the shopping list. The list, the empty placeholder and the add button are
 * all driven by the activity-shared serving-size LiveData. Each update refills the adapter,
 * expands every group and toggles the placeholder and button on the group count. A click either
 * shows a login dialog or posts the recipe over the network, showing a loading dialog and a toast,
 * and stores the returned items locally. initIntent must run before initUI, because
 * initExpandedView reads the view model.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velronex.companion.R;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.adapter.recipe.RecipeDetailIngredientAdapterV2;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.ShoppingListRootCommand;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.utils.NetShoppingList;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.utils.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeIngredientFragment extends BaseFragment {
    private NestedScrollView scrollView;
    private ConstraintLayout clEmptyPlaceholder;

    private ExpandableListView elIngredientList;

    private RecipeDetailIngredientAdapterV2 recipeDetailIngredientAdapter;
    private RecipeDetailViewModelV2 recipeDetailV2ViewModel;

    private CommonTextView tvAddToShoppingList;

    @Override
    protected void initIntent(Bundle bundle) {
        // Activity-scoped, so the description, step and nutrient tabs see the same serving-size
        // data.
        recipeDetailV2ViewModel = new ViewModelProvider(getActivity()).get(RecipeDetailViewModelV2.class);
    }

    @Override
    protected void initUI(View v) {
        tvAddToShoppingList = v.findViewById(R.id.fragment_recipe_detail_ingredient_tv_add_shoppinglist);
        scrollView = v.findViewById(R.id.fragment_recipe_detail_ingredient_scrollview);

        elIngredientList = (ExpandableListView) v.findViewById(R.id.fragment_recipe_ingredient_el);
        clEmptyPlaceholder = v.findViewById(R.id.fragment_recipe_detail_ingredients_empty_cl);

        initExpandedView();

        tvAddToShoppingList.setScaleClickListener(v1 -> onClickAddToShoppingList(v1));
    }
    
    private void initExpandedView() {
        // The observer is registered before setAdapter, which works because LiveData delivers only
        // once the view lifecycle is started, by which point the adapter is attached. Using the
        // view lifecycle owner drops the observer when the view is destroyed.
        recipeDetailIngredientAdapter = new RecipeDetailIngredientAdapterV2(context);
        recipeDetailV2ViewModel.getServingSizeLiveData().observe(getViewLifecycleOwner(), onRecipeServingSizeChange);

        elIngredientList.setAdapter(recipeDetailIngredientAdapter);
    }

    /**
     * On null the adapter is not touched, but the visibility below is still recomputed from
     * whatever groups the adapter already holds.
     */
    private Observer<RecipeServingSizes> onRecipeServingSizeChange = recipe -> {
        if (recipe != null) {
            recipeDetailIngredientAdapter.setIngredient(recipe.getSystemIngredientCount(), recipe.getIngredients(), recipe.getIngredientGroups());

            // Repeated on every update, because setIngredient can replace the groups and new
            // groups start collapsed.
            for (int i = 0; i < recipeDetailIngredientAdapter.getGroupCount(); i++) {
                elIngredientList.expandGroup(i);
            }
        }

        // Example: with 0 groups, the placeholder is visible and the add button is hidden. With 3
        // groups, the placeholder is gone and the button is shown.
        clEmptyPlaceholder.setVisibility(recipeDetailIngredientAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);

        if (recipeDetailIngredientAdapter.getGroupCount() == 0) {
            tvAddToShoppingList.setVisibility(View.GONE);
        } else {
            tvAddToShoppingList.setVisibility(View.VISIBLE);
        }
    };

    private void onClickAddToShoppingList(View v) {
        // Reads the LiveData's current value at click time rather than a copy held by the
        // fragment.
        RecipeServingSizes recipe = recipeDetailV2ViewModel.getServingSizeLiveData().getValue();

        // A logged-out user only sees a login dialog with the recipe's top image, and no request
        // is sent.
        if (!UserManager.getInstance().isLogin()) {
            fragmentComponent.getCustomDialogPresenter().showShoppingListLoginDialog(recipe.getTopImageUrl());
        } else {
            fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
            // Disabled while the request is in flight to prevent duplicate posts. Both callbacks
            // enable it again.
            tvAddToShoppingList.setEnabled(false);

            // Sends both the recipe id and the serving-size entry's own id.
            NetShoppingList.postToShoppingList(recipe.getRecipeId(), recipe.getId(), new Callback<ShoppingListRecipe.PostResponse>() {
                @Override
                public void onResponse(Call<ShoppingListRecipe.PostResponse> call, Response<ShoppingListRecipe.PostResponse> response) {
                    fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                    tvAddToShoppingList.setEnabled(true);

                    if (response.isSuccessful()) {
                        fragmentComponent.getGeneralDialogPresenter().showTopToastForSuccess(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_recipe_added));
                    } else {
                        fragmentComponent.getGeneralDialogPresenter().showTopToastForFail(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_recipe_add_fail));
                    }

                    // Retrofit returns a null body for unsuccessful responses, so the local insert
                    // only happens after a successful post.
                    ShoppingListRecipe.PostResponse responseBody = response.body();
                    if (responseBody != null) {
                        ShoppingListRootCommand.insertShoppingListItemByRecipe(responseBody.getData().getShoppingListRecipe());
                    }
                }

                @Override
                public void onFailure(Call<ShoppingListRecipe.PostResponse> call, Throwable t) {
                    fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                    tvAddToShoppingList.setEnabled(true);

                    fragmentComponent.getGeneralDialogPresenter().showTopToastForFail(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_recipe_add_fail));
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_detail_ingredient;
    }
}
