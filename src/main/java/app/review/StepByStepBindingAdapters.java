package app.review;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.StepTitleEntity;

import app.recipe.ui2.RecipeStepViews;

/**
 * Binding adapters of the step-by-step pages and of the list of step titles, whose selected row
 * is marked in red.
 */
public class StepByStepBindingAdapters {

    @BindingAdapter("step_title_selected_background")
    public static void bindSelectedBackground(View view, StepTitleEntity title) {
        boolean selected = title != null && title.isSelected();
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                selected ? R.color.lib_res_color_red_b61e39_alpha_20 : R.color.lib_res_color_white));
    }

    @BindingAdapter("step_title_selected_text_color")
    public static void bindSelectedTextColor(TextView view, StepTitleEntity title) {
        boolean selected = title != null && title.isSelected();
        view.setTextColor(ContextCompat.getColor(view.getContext(),
                selected ? R.color.lib_res_color_red_start : R.color.lib_res_color_text_black_4b4b4b));
    }

    /**
     * A step with a video keeps its content under the video at the top of the page; a step
     * without one has its content centred in the page.
     */
    @BindingAdapter("step_container_gravity")
    public static void bindContainerGravity(View container, RecipeServingSizes.Steps step) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            boolean hasVideo = step != null && RecipeStepViews.visibilityIfHasVideo(step) == View.VISIBLE;
            ((FrameLayout.LayoutParams) params).gravity = hasVideo ? Gravity.TOP : Gravity.CENTER_VERTICAL;
            container.setLayoutParams(params);
        }
    }
}
