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

/**
 * Hosts explore screens in one frame. Each show method adds a fragment on top of what the frame
 * already holds.
 */
public class ExploreRootFragment extends ImmersiveFragment {

    public FrameLayout rootFrame;
    public FragmentManager fragmentManager;
    public ExploreFilterResultFragment categoryFragment;
    public SearchResultFragment recipeFragment;
    public RecipeViewAllFragment searchFragment;

    @Override
    public void Y0(Bundle savedInstanceState) {
        super.Y0(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_home_explore_root, container, false);
        // Calls W() directly because fragmentManager is assigned only in onViewCreated, which runs
        // after this method.
        showHomeExplore();
        return rootFrame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = W();
    }

    public final void showHomeExplore() {
        final ExploreFragment exploreFragment = new ExploreFragment();
        final FragmentTransaction transaction = W().l();
        transaction.b(R.id.fragment_home_explore_root_frame, exploreFragment);
        transaction.k();
    }

    public void showSearch(Bundle bundle) {
        // Ignored unless G0() is true and f0() is non-null.
        if (G0() && f0() != null) {
            searchFragment = new RecipeViewAllFragment();
            final FragmentTransaction transaction = fragmentManager.l();
            searchFragment.i2(bundle);
            transaction.b(R.id.fragment_home_explore_root_frame, searchFragment);
            transaction.k();
        }
    }

    public void showCategory(Bundle bundle) {
        if (G0() && f0() != null) {
            final FragmentTransaction transaction = fragmentManager.l();
            // A previous category fragment is removed in the same transaction as the add, so at
            // most one stays in the frame. Search fragments are never removed here, so repeated
            // searches stack.
            if (categoryFragment != null && categoryFragment.G0()) {
                transaction.p(categoryFragment);
                categoryFragment = null;
            }
            categoryFragment = new ExploreFilterResultFragment();
            categoryFragment.i2(bundle);
            transaction.b(R.id.fragment_home_explore_root_frame, categoryFragment);
            transaction.k();
        }
    }

    public void showRecipe(Bundle bundle) {
        if (G0() && f0() != null) {
            final FragmentTransaction transaction = fragmentManager.l();
            // Same rule as for categories: at most one recipe fragment is kept.
            if (recipeFragment != null && recipeFragment.G0()) {
                transaction.p(recipeFragment);
                recipeFragment = null;
            }

            recipeFragment = new SearchResultFragment();
            recipeFragment.i2(bundle);
            transaction.b(R.id.fragment_home_explore_root_frame, recipeFragment);
            transaction.k();
        }
    }
}
