/*
 * Pages of the recipe detail screen: three fixed fragments that share one argument Bundle, and a
 * review page that addRecipeTab appends later. titleRes lists the tab titles in the same order,
 * and createTabView builds a tab label from it. containsRecipeFragment reports whether a review
 * page is already present. Because this is a state pager adapter, off-screen pages may have their
 * state saved and their fragments destroyed.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.recipedetail.RecipeDetailFragment;
import app.recipedetail.RecipeDetailIngredientFragment;
import app.recipedetail.RecipeNutrientFragment;
import app.recipedetail.RecipeReviewFragment;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The fourth title has a matching page only after addRecipeTab has run.
     */
    public static final int[] titleRes = new int[]{
            R.string.recipe_detail_ingredients,
            R.string.recipe_detail_instructions,
            R.string.recipe_detail_nutrients,
            R.string.reviews
    };

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * All three fragments receive the same Bundle object as their arguments.
     */
    public RecipeDetailPagerAdapter(@NonNull FragmentManager fm, Bundle bundle) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Fragment fragment1 = new RecipeDetailIngredientFragment();
        Fragment fragment2 = new RecipeDetailFragment();
        Fragment fragment3 = new RecipeNutrientFragment();
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends the review page as position 3, and notifyDataSetChanged makes the pager read the new
     * count of four. containsRecipeFragment can be checked first to see whether the page is
     * already there.
     */
    public void addRecipeTab(Bundle bundle) {
        Fragment fragment = new RecipeReviewFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public boolean containsRecipeFragment() {
        // The type is checked, not the position, so the result holds wherever a review fragment
        // sits in the list.
        for (Fragment fragment : fragments) {
            if (fragment instanceof RecipeReviewFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * The position must be 0 to 3 to index titleRes. The tab view is inflated without a parent.
     */
    public View createTabView(Context context, int position) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_tab, null);
        final CommonTextView textView = root.findViewById(R.id.item_fragment_recipe_tab_item_tv);
        textView.setText(context.getString(titleRes[position]));
        return root;
    }
}
