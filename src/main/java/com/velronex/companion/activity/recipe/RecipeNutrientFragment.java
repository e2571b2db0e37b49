/*
 * Shows the recipe's nutrients in a vertical RecyclerView with divider lines, fed by the nutrient
 * LiveData of the activity-shared view model. Each update gives the list to the adapter, then
 * shows either the list container or an empty placeholder. initIntent must run before initUI,
 * because the observer is registered inside initRecyclerView.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.adapter.recipe.RecipeDetailNutrientAdapter;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.NutrientInfo;

import java.util.List;

public class RecipeNutrientFragment extends BaseFragment {
    private ConstraintLayout clNutrientList, clEmptyPlaceholder;
    private RecyclerView rvNutrientList;

    private RecipeDetailNutrientAdapter recipeDetailNutrientAdapter;
    private RecipeDetailViewModelV2 recipeDetailViewModel;

    @Override
    protected void initUI(View v) {
        initRecyclerView(v);
    }

    private void initRecyclerView(View v) {
        clNutrientList = v.findViewById(R.id.fragment_recipe_detail_nutrient_cl);
        clEmptyPlaceholder = v.findViewById(R.id.fragment_recipe_detail_nutrient_empty_cl);
        rvNutrientList = v.findViewById(R.id.fragment_recipe_detail_nutrient_rv);

        // The list needs a layout manager before it can lay out any rows.
        rvNutrientList.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with the app's own line drawable.
        dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.lib_res_divider_line_194b4b4b));
        rvNutrientList.addItemDecoration(dividerItemDecoration);

        recipeDetailNutrientAdapter = new RecipeDetailNutrientAdapter();
        rvNutrientList.setAdapter(recipeDetailNutrientAdapter);

        // Bound to the view lifecycle, so LiveData stops delivering into views that have been
        // destroyed.
        recipeDetailViewModel.getNutrientsLiveData().observe(getViewLifecycleOwner(), nutrientViewObserver);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        // Same activity-scoped instance the other recipe tabs use.
        recipeDetailViewModel = new ViewModelProvider(getActivity()).get(RecipeDetailViewModelV2.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_detail_nutrient;
    }

    /**
     * The adapter is updated first, then exactly one of the two containers is made visible. An
     * empty list shows only the placeholder.
     */
    private Observer<List<NutrientInfo>> nutrientViewObserver = nutritionInfoList -> {
        recipeDetailNutrientAdapter.setNutrientList(nutritionInfoList);

        if(nutritionInfoList.isEmpty()) {
            clEmptyPlaceholder.setVisibility(View.VISIBLE);
            clNutrientList.setVisibility(View.GONE);
        } else {
            clEmptyPlaceholder.setVisibility(View.GONE);
            clNutrientList.setVisibility(View.VISIBLE);
        }
    };
}
