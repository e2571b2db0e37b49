/*
 * Hosts the recipe tab inside one FrameLayout container whose child fragment manager holds the
 * home list and, when requested, a view-all list stacked on top of it. Fragments are added rather
 * than replaced, so the home list stays underneath and is uncovered again when the view-all
 * fragment is removed. Every transaction commits synchronously.
 */
package com.velronex.companion.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.ImmersiveFragment;

public class RecipeListRootFragment extends ImmersiveFragment {
    private FrameLayout rootFrameLayout;

    protected Context context;

    private RecipeListViewAllFragment recipeListViewAllFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the hosting activity as the context, captured once the fragment is created.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_home_recipe_root, container, false);
        // Adds the home list only when the container is empty, so fragments that the child manager
        // already restored are not added a second time.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_home_recipe_root_frame) == null) {
            loadRecipeListFragment();
        }
        return rootFrameLayout;
    }

    private void loadRecipeListFragment() {
        RecipeListFragment recipeListFragment = new RecipeListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_home_recipe_root_frame, recipeListFragment);
        // Commits immediately and tolerates a saved instance state, so the child exists when
        // onCreateView returns even late in the lifecycle.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Adds a new view-all fragment over the home list in the same container, passing the bundle
     * with the filter type as its arguments; the newest instance replaces the stored reference.
     */
    public void loadRecipeViewAllFragment(Bundle bundle) {
        recipeListViewAllFragment = new RecipeListViewAllFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        recipeListViewAllFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_home_recipe_root_frame, recipeListViewAllFragment);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    public void backToRecipeHomeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removes only the most recently loaded view-all fragment and only if it is still
        // attached; otherwise the call does nothing.
        if (recipeListViewAllFragment != null && recipeListViewAllFragment.isAdded()) {
            fragmentTransaction.remove(recipeListViewAllFragment);
            fragmentTransaction.commitNow();
        }
    }
}
