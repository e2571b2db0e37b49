/*
 * Supplies the three recipe detail tabs to a ViewPager: ingredients, instructions and nutrients.
 * Each fragment is built in the constructor with the same argument bundle. newTabInstance makes
 * the label view for a position from resTabText, whose order must follow the order in which the
 * fragments are added.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDescriptionRootFragment;
import com.velronex.companion.activity.recipe.RecipeIngredientFragment;
import com.velronex.companion.activity.recipe.RecipeNutrientFragment;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the recipe detail tabs.
 */
public class RecipeDetailPagerViewAdapter extends FragmentStatePagerAdapter {

    /**
     * Index 1 labels RecipeDescriptionRootFragment, the second fragment added in the constructor.
     */
    private static final int[] resTabText = {
            R.string.recipe_detail_ingredients,
            R.string.recipe_detail_instructions,
            R.string.recipe_detail_nutrients
    };

    private List<Fragment> recipeDetailFragments;

    public RecipeDetailPagerViewAdapter(FragmentManager fragmentManager, Bundle bundle) {
        // As a state adapter, it can destroy the fragments of off-screen pages and save their
        // state; only the current page's fragment is resumed.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        recipeDetailFragments = new ArrayList<>();
        RecipeIngredientFragment recipeIngredientFragment = new RecipeIngredientFragment();
        RecipeDescriptionRootFragment recipeDescriptionRootFragment = new RecipeDescriptionRootFragment();
        RecipeNutrientFragment recipeNutrientFragment = new RecipeNutrientFragment();
        // All three fragments receive the same Bundle object, so a fragment that modifies its
        // arguments changes them for the other two as well.
        recipeIngredientFragment.setArguments(bundle);
        recipeDescriptionRootFragment.setArguments(bundle);
        recipeNutrientFragment.setArguments(bundle);
        recipeDetailFragments.add(recipeIngredientFragment);
        recipeDetailFragments.add(recipeDescriptionRootFragment);
        recipeDetailFragments.add(recipeNutrientFragment);
    }

    @Override
    public int getCount() {
        return recipeDetailFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance made in the constructor; the adapter never creates fragments on
        // demand.
        return recipeDetailFragments.get(position);
    }

    /**
     * Creates a tab view.
     */
    public static View newTabInstance(Context context, int position) {
        // Inflated without a parent. A position outside 0 to 2 fails at the resTabText lookup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_tab, null);
        CommonTextView textView = view.findViewById(R.id.item_fragment_recipe_tab_item_tv);

        textView.setText(context.getString(resTabText[position]));
        return view;
    }

}
