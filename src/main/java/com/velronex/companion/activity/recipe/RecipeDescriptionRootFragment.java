/*
 * Hosts a single frame whose child fragment is swapped between the text description and the step
 * list through the child fragment manager. Every new view starts on the description. Back presses
 * are passed to the step fragment only while it is the visible child, so it can leave full-screen
 * video.
 */
package com.velronex.companion.activity.recipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

public class RecipeDescriptionRootFragment extends Fragment {
    private FrameLayout rootFrameLayout;

    private RecipeDescriptionFragment recipeDescriptionFragment;
    private RecipeStepFragment recipeStepFragment;

    protected Context context;
    private RecipeViewModel recipeViewModel;
    private Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootFrameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_recipe_detail_description_root, container, false);

        // This runs on every view creation, so a recreated view always shows the description, even
        // if the step list was showing before.
        loadRecipeTextDescriptionFragment();
        return rootFrameLayout;
    }

    /**
     * Each call builds a fresh child. replace removes whatever fragment currently sits in the
     * frame.
     */
    public void loadRecipeTextDescriptionFragment() {
        recipeDescriptionFragment = new RecipeDescriptionFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        recipeDescriptionFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_recipe_detail_root_frame, recipeDescriptionFragment);
        // The commit runs synchronously, so the child is attached before this returns. It also
        // does not throw if state was already saved, but a transaction made after saving can be
        // lost on restore.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Same swap as the description load, using a new RecipeStepFragment. The field keeps the
     * reference even after that fragment is later replaced.
     */
    public void loadRecipeStepFragment() {
        recipeStepFragment = new RecipeStepFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        recipeStepFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_recipe_detail_root_frame, recipeStepFragment);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * The isVisible check matters because the field may still point to a step fragment that was
     * replaced. The method returns true only when that fragment handled the press. False tells the
     * caller to handle back itself.
     */
    public boolean onBackPressed() {
        if (recipeStepFragment != null && recipeStepFragment.isVisible()) {
            return recipeStepFragment.onBackPressed();
        }

        return false;
    }
}
