/*
 * Ties a ConstraintLayout title bar to any sibling ConstraintLayout in the coordinator, and
 * provides two builders of check-box state drawables for the favourite button, one for the
 * scrolled look and one for the unscrolled look. Each builder loads two vector drawables through
 * the application context. It maps the checked and unchecked states, each only while enabled, onto
 * them.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

public class RecipeDetailTitleBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private ImageView ivBack;

    private CheckBox favoriteCb;

    private LinearLayout shareLayout;

    private LinearLayout titleLayout;

    private float tempHeight = 0;

    private float deltaY;

    private float headCountHeight;

    public RecipeDetailTitleBehavior() {

    }

    public RecipeDetailTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * StateListDrawable picks the first entry whose states match. An enabled unchecked box shows
     * the unselected vector, an enabled checked box the selected one, and a disabled box matches
     * neither entry.
     */
    private StateListDrawable getScrollDrawable() {

        StateListDrawable stateListDrawable = new StateListDrawable();

        // Resources come from the application-wide context, so no view or activity is needed.
        Context context = CompanionApplication.getAppContext();

        VectorDrawableCompat selected = VectorDrawableCompat.create(context.getResources(),
                R.drawable.lib_res_svg_recipe_detail_favourite_selected, null);
        VectorDrawableCompat unselected = VectorDrawableCompat.create(context.getResources(),
                R.drawable.lib_res_svg_recipe_detail_favourite, null);

        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled}, unselected);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, selected);

        return stateListDrawable;
    }

    /**
     * Same state mapping as the scrolled builder, with the unfavor vector for unchecked and the
     * favourite vector for checked.
     */
    private StateListDrawable getUnscrollDrawable() {

        StateListDrawable stateListDrawable = new StateListDrawable();

        Context context = CompanionApplication.getAppContext();

        VectorDrawableCompat selected = VectorDrawableCompat.create(context.getResources(),
                R.drawable.lib_res_svg_recipe_favourite, null);
        VectorDrawableCompat unselected = VectorDrawableCompat.create(context.getResources(),
                R.drawable.lib_res_svg_recipe_unfavor, null);

        stateListDrawable.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled}, unselected);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, selected);

        return stateListDrawable;
    }

    private void initView(ConstraintLayout parent) {

    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ConstraintLayout child, @NonNull View dependency) {


        return true;
    }


    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ConstraintLayout child, @NonNull View dependency) {

        // Matches by type, so every ConstraintLayout sibling in the coordinator counts as a
        // dependency.
        return dependency instanceof ConstraintLayout;
    }

}
