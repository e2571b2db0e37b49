/*
 * Shows the recipe's instruction text, taken from a view model shared with the hosting activity,
 * above two half-pill floating buttons. initIntent gets the activity-scoped
 * RecipeDetailViewModelV2 and observes its serving-size data. initUI finds the views, gives the
 * buttons mirrored shapes and attaches one click listener to both. Because LiveData delivers
 * values only once the fragment is started, the observer writes into a TextView that initUI has
 * already looked up.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.velronex.companion.R;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.RecipeDetailViewModelV2;

public class RecipeDescriptionFragment extends BaseFragment {
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the other recipe
     * tabs observe.
     */
    private RecipeDetailViewModelV2 viewModel;

    private TextView tvDescription;
    private ExtendedFloatingActionButton fabLeftText;
    private ExtendedFloatingActionButton fabRightStep;

    /**
     * Both buttons share this listener, but only the step button's id is matched. It then casts
     * the host to RecipeDetailActivity, so a different host activity would throw
     * ClassCastException.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getId() == R.id.fragment_recipe_detail_description_step_fab) {
            ((RecipeDetailActivity) getActivity()).setupWindowInsets();
        }
    };

    @Override
    protected void initUI(View v) {
        tvDescription = v.findViewById(R.id.fragment_recipe_detail_description_tv);
        fabLeftText = v.findViewById(R.id.fragment_recipe_detail_description_text_fab);
        fabRightStep = v.findViewById(R.id.fragment_recipe_detail_description_step_fab);

        // Family 0 is CornerFamily.ROUNDED. RelativeCornerSize(0.5f) gives a radius of half the
        // shorter side, so a 48dp-tall button gets 24dp rounded left ends and square right ends.
        // This mirrors the right button's shape.
        ShapeAppearanceModel leftFabShapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, new RelativeCornerSize(0.5f))
                .setBottomLeftCorner(0, new RelativeCornerSize(0.5f))
                .setTopRightCorner(0, 0)
                .setBottomRightCorner(0, 0)
                .build();
        MaterialShapeDrawable materialShapeDrawableLeft = new MaterialShapeDrawable(leftFabShapeAppearanceModel);
        // The plain MaterialShapeDrawable replaces the button's existing background, so the custom
        // corners are what gets drawn.
        ViewCompat.setBackground(fabLeftText, materialShapeDrawableLeft);

        // Mirror of the left shape: square left corners and half-height rounded right corners.
        ShapeAppearanceModel rightFabShapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, 0)
                .setBottomLeftCorner(0, 0)
                .setTopRightCorner(0, new RelativeCornerSize(0.5f))
                .setBottomRightCorner(0, new RelativeCornerSize(0.5f))
                .build();
        MaterialShapeDrawable materialShapeDrawableRight = new MaterialShapeDrawable(rightFabShapeAppearanceModel);
        ViewCompat.setBackground(fabRightStep, materialShapeDrawableRight);

        fabLeftText.setOnClickListener(onClickListener);
        fabRightStep.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_detail_description;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        // Requires the fragment to be attached, since the provider is keyed on getActivity().
        viewModel = new ViewModelProvider(getActivity()).get(RecipeDetailViewModelV2.class);
        viewModel.getServingSizeLiveData().observe(this, onRecipeServingSizeChange);
    }

    /**
     * A null value leaves the previously shown instruction text unchanged.
     */
    private Observer<RecipeServingSizes> onRecipeServingSizeChange = recipe -> {
        if (recipe != null) {
            tvDescription.setText(recipe.getInstruction());
        }
    };
}
