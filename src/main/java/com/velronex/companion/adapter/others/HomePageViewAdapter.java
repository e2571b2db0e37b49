/*
 * Supplies the five home-screen tabs to a ViewPager. The fragments are built once in the
 * constructor, and the static arrays hold each tab's icon and label in the same order.
 * newTabInstance builds the tab view for one position from those arrays. Positions 0 to 4
 * therefore line up with the recipe list, explore, weekly planner, shopping list and settings
 * fragments. getHomePageFragment exposes the list holding those same instances.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velronex.companion.R;
import com.velronex.companion.activity.home.ExploreRootFragment;
import com.velronex.companion.activity.home.RecipeListRootFragment;
import com.velronex.companion.activity.home.SettingRootFragment;
import com.velronex.companion.activity.home.ShoppingListRootFragment;
import com.velronex.companion.activity.home.planner.WeeklyPlannerFragment;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.SkinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the home page tabs.
 */
public class HomePageViewAdapter extends FragmentPagerAdapter {

    /**
     * Index i of this array, resSelected and resTabText must describe the fragment added at index
     * i in the constructor; reordering one without the others mislabels the tabs.
     */
    private static final int[] resNormal = {
            R.drawable.lib_res_svg_home_tab_recipe,
            R.drawable.lib_res_svg_home_tab_explore,
            R.drawable.lib_res_svg_home_tab_weekly_planner,
            R.drawable.lib_res_svg_home_tab_shopping_list,
            R.drawable.lib_res_svg_home_tab_setting
    };

    private static final int[] resSelected = {
            R.drawable.lib_res_svg_home_tab_recipe_selected,
            R.drawable.lib_res_svg_home_tab_explore_selected,
            R.drawable.lib_res_svg_home_tab_weekly_planner_selected,
            R.drawable.lib_res_svg_home_tab_shopping_list_selected,
            R.drawable.lib_res_svg_home_tab_setting_selected
    };

    private static final int[] resTabText = {
            R.string.home_page_recipe,
            R.string.home_page_explore,
            R.string.home_page_weekly_planner,
            R.string.home_page_shopping_list,
            R.string.home_page_setting
    };

    private List<Fragment> homePageFragment;

    public HomePageViewAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible tab's fragment reaches the resumed state; the
        // others stop at started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        homePageFragment = new ArrayList<>();
        // The order of these adds sets the tab positions that the icon and label arrays rely on.
        homePageFragment.add(new RecipeListRootFragment());
        homePageFragment.add(new ExploreRootFragment());
        homePageFragment.add(new WeeklyPlannerFragment());
        homePageFragment.add(new ShoppingListRootFragment());
        homePageFragment.add(new SettingRootFragment());
    }

    @Override
    public int getCount() {
        return homePageFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance instead of creating one, so the same fragment objects are
        // handed out for the adapter's whole lifetime.
        return homePageFragment.get(position);
    }

    /**
     * Creates a tab view with normal and selected icon states.
     */
    public static View newTabInstance(Context context, int position) {
        // Inflated without a parent, so layout parameters from the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_home_tab, null);
        ImageView imageView = view.findViewById(R.id.item_activity_main_tab_item_img);
        CommonTextView textView = view.findViewById(R.id.item_activity_main_tab_item_tv);

        textView.setText(context.getString(resTabText[position]));
        // The state list pairs the two vector drawables so the icon follows the tab's selected
        // state. A position outside 0 to 4 throws ArrayIndexOutOfBoundsException at the array
        // lookups.
        VectorDrawableCompat selectedDrawable = VectorDrawableCompat.create(context.getResources(), resSelected[position], null);
        imageView.setImageDrawable(SkinUtils.getStateListDrawable(VectorDrawableCompat.create(context.getResources(),
                resNormal[position], null), selectedDrawable));
        return view;
    }

    /**
     * Returns the backing list itself, so changes made by the caller also change what getItem and
     * getCount report.
     */
    public List<Fragment> getHomePageFragment() {
        return homePageFragment;
    }
}
