/*
 * Shows or hides a floating ShadowLayout button depending on how far the recipe detail nested
 * scroll view sits from the top of the coordinator layout. layoutDependsOn ties the button to that
 * scroll view, so the coordinator calls onDependentViewChanged whenever the scroll view moves.
 * That method caches both views, converts the scroll view's top to dp, and keeps the button
 * visible only while that value is below MIN_PERCENT. A tag matching one of three strings keeps
 * the button invisible instead.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;

import app.util.DensityUtils;

/**
 * Manage RecipeDetailActivity Nested Scroll View and Add Shopping List Button
 */
public class AddShoppingListButtonBehavior extends CoordinatorLayout.Behavior<ShadowLayout> {

    /**
     * Compared with the scroll view's top in dp. On a density-3 screen, a top of 2 px gives about
     * 0.67 and shows the button, while 3 px gives 1.0 and hides it.
     */
    private final static float MIN_PERCENT = 0.7F;
    private ShadowLayout shadowLayout;
    private NestedScrollView nestedScrollView;

    public AddShoppingListButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each field is looked up only while it is still null, so later calls reuse the cached views.
     */
    private void initView(CoordinatorLayout parent) {
        if (shadowLayout == null) {
            this.shadowLayout = parent.findViewById(R.id.activity_recipe_detail_ingredient_sl_add_shoppinglist);
        }
        if (nestedScrollView == null) {
            this.nestedScrollView = parent.findViewById(R.id.activity_recipe_detail_nested_scroll_view);
        }
    }

    /**
     * True when the tag equals any of the three strings. equals is called on the literals, so a
     * null or other tag gives false.
     */
    private boolean isIngredients() {
        return "recipe_add_shopping_list_no_ingredients_behavior_tag"
                .equals(shadowLayout.getTag()) ||
                "recipe_add_shopping_list_empty_ingredients_behavior_tag"
                        .equals(shadowLayout.getTag()) ||
                "recipe_add_shopping_list_default_hide_behavior_tag"
                        .equals(shadowLayout.getTag());
    }

    /**
     * Visibility is only written when it differs from the target, and hiding uses INVISIBLE so the
     * button keeps its layout space.
     */
    private void setShadowLayoutVisibility(boolean isVisible) {
        if (isVisible && shadowLayout.getVisibility() != View.VISIBLE) {
            shadowLayout.setVisibility(View.VISIBLE);
        } else if (!isVisible && shadowLayout.getVisibility() != View.INVISIBLE) {
            shadowLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull ShadowLayout child, @NonNull View dependency) {
        return dependency.getId() == R.id.activity_recipe_detail_nested_scroll_view;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull ShadowLayout child, @NonNull View dependency) {
        initView(parent);
        float density = DensityUtils.getDensity(parent.getContext());
        float top = ((float) nestedScrollView.getTop()) / density;
        boolean notIngredientHidden = !isIngredients();
        if (notIngredientHidden) {
            setShadowLayoutVisibility(top < MIN_PERCENT);

        } else {
            setShadowLayoutVisibility(false);

        }
        // Reports true whenever scroll position governs the button, and false when a tag forces it
        // hidden.
        return notIngredientHidden;
    }

}
