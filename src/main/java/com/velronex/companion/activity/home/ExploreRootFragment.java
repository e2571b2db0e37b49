/*
 * Hosts the Explore tab as a stack of child fragments in one frame container. onCreateView
 * inflates the frame and adds the Explore home fragment, and the public load methods add
 * filter-result, search-result or meal-type fragments on top of it. Because they use add rather
 * than replace, the home fragment stays underneath. The fields keep the latest child of each kind
 * so backToExploreHomeFragment can remove them and uncover the home fragment again. Commits run
 * synchronously, so a child is attached by the time a load method returns.
 */
package com.velronex.companion.activity.home;

import android.content.Context;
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

/**
 * Explore Fragment including Explore Home and Explore Filter Sub-Fragments
 * 发现页一级目录
 */
public class ExploreRootFragment extends ImmersiveFragment {

    /**
     * Set from getActivity() in onCreate, so it is only filled once the fragment has been created.
     */
    protected Context context;

    private FrameLayout rootFrameLayout;
    private RecipeMealTypeFragment recipeMealTypeFragment;
    private FilterResultFragment filterResultFragment;
    private ExploreSearchResultFragment exploreSearchResultFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container only supplies layout params; attachToRoot is false because the fragment
        // framework attaches the returned view itself.
        rootFrameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_home_explore_root, container, false);
        loadExploreFragment();
        return rootFrameLayout;
    }

    /**
     * Initial: Add fragment --> explore fragment (main)
     */
    private void loadExploreFragment() {
        ExploreFragment exploreFragment = new ExploreFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_home_explore_root_frame, exploreFragment);
        // commitNowAllowingStateLoss runs the transaction at once and does not throw when the
        // state is already saved, but then the addition can be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 加载view all fragment
     * @param bundle bundle
     */
    public void loadRecipeViewAllFragment(Bundle bundle) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The previous filter result is removed in the same transaction that adds the new one, so
        // only one sits in the stack. A fresh instance is always built so the new bundle becomes
        // its arguments.
        if (filterResultFragment != null && filterResultFragment.isAdded()) {
            transaction.remove(filterResultFragment);
            filterResultFragment = null;
        }
        filterResultFragment = new FilterResultFragment();
        filterResultFragment.setArguments(bundle);
        transaction.add(R.id.fragment_home_explore_root_frame, filterResultFragment);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 加载搜索result fragment
     * @param bundle bundle
     */
    public void loadSearchResultFragment(Bundle bundle) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same replace-in-one-transaction pattern as loadRecipeViewAllFragment, so at most one
        // search result fragment is stacked.
        if (exploreSearchResultFragment != null && exploreSearchResultFragment.isAdded()) {
            transaction.remove(exploreSearchResultFragment);
            exploreSearchResultFragment = null;
        }
        exploreSearchResultFragment = new ExploreSearchResultFragment();
        exploreSearchResultFragment.setArguments(bundle);
        transaction.add(R.id.fragment_home_explore_root_frame, exploreSearchResultFragment);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 加载recipe meal type fragment
     * @param bundle bundle
     */
    public void loadRecipeMealTypeFragment(Bundle bundle) {
        // Each call stacks a new meal-type fragment over the frame. The field keeps only the
        // newest one, and that is the one backToExploreHomeFragment removes.
        recipeMealTypeFragment = new RecipeMealTypeFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        recipeMealTypeFragment.setArguments(bundle);
        transaction.add(R.id.fragment_home_explore_root_frame, recipeMealTypeFragment);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Back to explore home fragment
     */
    public void backToExploreHomeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each removal is committed immediately and a new transaction is begun, because a
        // committed FragmentTransaction cannot be committed again. The fields are not cleared
        // here, and the isAdded checks make a repeat call skip fragments already gone.
        if (filterResultFragment != null && filterResultFragment.isAdded()) {
            transaction.remove(filterResultFragment);
            transaction.commitNowAllowingStateLoss();
            transaction = fragmentManager.beginTransaction();
        }
        if (exploreSearchResultFragment != null && exploreSearchResultFragment.isAdded()) {
            transaction.remove(exploreSearchResultFragment);
            transaction.commitNowAllowingStateLoss();
            transaction = fragmentManager.beginTransaction();
        }
        if (recipeMealTypeFragment != null && recipeMealTypeFragment.isAdded()) {
            transaction.remove(recipeMealTypeFragment);
            // commitNow, unlike the earlier commits, throws IllegalStateException if the fragment
            // manager has already saved its state.
            transaction.commitNow();
        }
    }
}
