/*
 * Provides the five home-screen tabs. Three parallel arrays, each indexed by tab position, give
 * the normal icon, the selected icon and the title. createTabView builds a tab view from them, and
 * the constructor creates the fragments in the same order, so an index in the arrays must match
 * the fragment at that position. Fragments are created once and kept in a list, and the
 * resume-only-current behaviour means that only the visible page is resumed.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

import app.explore.ExploreRootFragment;
import app.explore.RecipeHomeFragment;
import app.explore.SettingsRootFragment;
import app.explore.ShoppingListFragment;
import app.ui2.WeeklyPlannerFragment;
import app.res.DrawableUtils;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Entry i belongs to fragment i in the constructor's list, as do the entries in
     * selectedIconRes and titleRes.
     */
    public final static int[] iconRes = new int[]{
            R.drawable.lib_res_svg_home_tab_recipe,
            R.drawable.lib_res_svg_home_tab_explore,
            R.drawable.lib_res_svg_home_tab_weekly_planner,
            R.drawable.lib_res_svg_home_tab_shopping_list,
            R.drawable.lib_res_svg_home_tab_setting
    };

    public final static int[] selectedIconRes = new int[]{
            R.drawable.lib_res_svg_home_tab_recipe_selected,
            R.drawable.lib_res_svg_home_tab_explore_selected,
            R.drawable.lib_res_svg_home_tab_weekly_planner_selected,
            R.drawable.lib_res_svg_home_tab_shopping_list_selected,
            R.drawable.lib_res_svg_home_tab_setting_selected
    };

    public final static int[] titleRes = new int[]{
            R.string.home_page_recipe,
            R.string.home_page_explore,
            R.string.home_page_weekly_planner,
            R.string.home_page_shopping_list,
            R.string.home_page_setting
    };

    /**
     * The position must be 0 to 4 to index all three arrays. The view is inflated without a
     * parent, so no layout parameters come from a container. Both vector drawables are combined by
     * DrawableUtils.createSelector, so the image can switch between the normal and selected icons.
     */
    public static View createTabView(Context context, int position) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_activity_home_tab, null);
        final ImageView imageView = root.findViewById(R.id.item_activity_main_tab_item_img);
        final CommonTextView textView = root.findViewById(R.id.item_activity_main_tab_item_tv);
        textView.setText(context.getString(titleRes[position]));
        final VectorDrawableCompat selectedDrawable = VectorDrawableCompat.create(context.getResources(), selectedIconRes[position], null);
        final VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), iconRes[position], null);
        imageView.setImageDrawable(DrawableUtils.createSelector(drawable, selectedDrawable));
        return root;
    }

    public List<Fragment> fragments;

    /**
     * Returns the adapter's own list of the five fragment instances.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }


    public HomePagerAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the current page reaches the resumed state; the other pages
        // stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The fragments are created at once and kept, so getItem returns the same instance for a
        // position every time.
        fragments = new ArrayList<>();
        fragments.add(new RecipeHomeFragment());
        fragments.add(new ExploreRootFragment());
        fragments.add(new WeeklyPlannerFragment());
        fragments.add(new ShoppingListFragment());
        fragments.add(new SettingsRootFragment());
    }

    @Override
    public int getCount() {
        // This is five, the size of the list filled in the constructor.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
