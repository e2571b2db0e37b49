/*
 * Hosts the explore tab as a stack of child fragments in one frame. The home explore page is added
 * once, when the view is first built. showSearch, showCategory and showRecipe then add further
 * pages on top, passing the caller's bundle as arguments. showCategory and showRecipe keep at most
 * one live page of their own kind by removing the previous one in the same transaction. The show
 * methods other than showHomeExplore go through fragmentManager, so they need onViewCreated to
 * have run first.
 */
package app.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.ImmersiveFragment;

import app.explore2.ExploreFragment;

public class ExploreRootFragment extends ImmersiveFragment {

    public FrameLayout rootFrame;
    public FragmentManager fragmentManager;
    /**
     * Last page added by showCategory; the next showCategory call removes it and puts a new one in
     * its place.
     */
    public ExploreFilterResultFragment categoryFragment;
    public SearchResultFragment recipeFragment;
    /**
     * Reassigned on each showSearch call; earlier search pages are not removed, so repeated calls
     * stack them in the frame.
     */
    public RecipeViewAllFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_home_explore_root, container, false);
        // Calls getChildFragmentManager() directly because fragmentManager is assigned only in onViewCreated, which runs
        // after this method.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_home_explore_root_frame) == null) {
            // Skipped when a child restored from saved state already fills the frame, so the home
            // page is not added a second time after recreation.
            showHomeExplore();
        }
        return rootFrame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getChildFragmentManager();
    }

    /**
     * Goes through getChildFragmentManager() so it can run inside onCreateView; it only adds, so a
     * second call puts a second home page in the frame.
     */
    public final void showHomeExplore() {
        final ExploreFragment exploreFragment = new ExploreFragment();
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_home_explore_root_frame, exploreFragment);
        transaction.commit();
    }

    public void showSearch(Bundle bundle) {
        // Ignored unless isAdded() is true and getHost() is non-null.
        if (isAdded() && getHost() != null) {
            searchFragment = new RecipeViewAllFragment();
            // fragmentManager is still null before onViewCreated, so this path needs the view to
            // have been created.
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            searchFragment.setArguments(bundle);
            transaction.add(R.id.fragment_home_explore_root_frame, searchFragment);
            transaction.commit();
        }
    }

    public void showCategory(Bundle bundle) {
        if (isAdded() && getHost() != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Removal and add share one transaction, so the old and new category page swap in a
            // single commit; a previous page that is no longer added is simply replaced in the
            // field.
            if (categoryFragment != null && categoryFragment.isAdded()) {
                transaction.remove(categoryFragment);
                categoryFragment = null;
            }
            categoryFragment = new ExploreFilterResultFragment();
            categoryFragment.setArguments(bundle);
            transaction.add(R.id.fragment_home_explore_root_frame, categoryFragment);
            transaction.commit();
        }
    }

    public void showRecipe(Bundle bundle) {
        if (isAdded() && getHost() != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Same replace-in-one-commit rule as showCategory, applied to the recipe page.
            if (recipeFragment != null && recipeFragment.isAdded()) {
                transaction.remove(recipeFragment);
                recipeFragment = null;
            }

            recipeFragment = new SearchResultFragment();
            recipeFragment.setArguments(bundle);
            transaction.add(R.id.fragment_home_explore_root_frame, recipeFragment);
            transaction.commit();
        }
    }
}
