package app.ui2;

import android.view.View;

import androidx.databinding.BindingAdapter;

import state.PlannerItemState;
import state.ReadOnlyState;
import pagestate.RemoveState;
import pagestate.SaveState;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.ExtendCommonTextView;
import com.velronex.companion.widget.SlideRecyclerView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.auth.UserSession;
import resources.ResourceUtils;

/**
 * A class for registering {@link BindingAdapter} of Weekly planner
 */
public class WeeklyPlannerBindingAdapters {

    /**
     * bind the text and drawable of confirm textview
     *
     * @param textView ExtendCommonTextView
     * @param state {@link PlannerItemState} the current state of recipe item
     */
    @BindingAdapter(value = "weekly_planner_list_bottom_confirm_view")
    public static void bindConfirmView(final ExtendCommonTextView textView, final PlannerItemState state) {
        // Any other state, including ReadOnlyState or null, leaves the text and drawable
        // untouched, so the view keeps whatever a previous binding set.
        if (state instanceof RemoveState) {
            textView.setText(R.string.calendar_weekly_planner_remove);
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable(CompanionApplication.getInstance(), R.drawable.lib_res_svg_remove), null, null, null);
        } else if (state instanceof SaveState) {
            textView.setText(CompanionApplication.getInstance().getString(R.string.calendar_save));
            textView.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(CompanionApplication.getInstance(),
                            R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10), null, null, null);
        }
    }


    /**
     * apply the operation mode: arrow and enabled state of a text view, refresh of a refresh layout,
     * scrolling of a recycler view
     * @param view CommonTextView, SmartRefreshLayout or SlideRecyclerView
     * @param state {@link PlannerItemState} the current state of recipe item
     */
    @BindingAdapter(value = "weekly_planner_list_operation_mode")
    public static void bindOperationMode(final View view, final PlannerItemState state) {
        // Views of any other type are ignored. A null state is not a ReadOnlyState, so it counts
        // as editable in every branch.
        if (view instanceof CommonTextView) {
            CommonTextView textView = (CommonTextView)view;
            // The grey arrow takes the end slot only outside ReadOnlyState. In read-only mode all
            // four slots are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    state instanceof ReadOnlyState ? null : ResourceUtils.getDrawable(CompanionApplication.getInstance(), R.drawable.lib_res_svg_arrow_grey_down), null);
            // A logged-out user gets a disabled view even in an editable state, although the arrow
            // above still shows.
            view.setEnabled(UserSession.getInstance().isLoggedIn() && !(state instanceof ReadOnlyState));
        } else if (view instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout)view).setEnableRefresh(!(state instanceof ReadOnlyState));
        } else if (view instanceof SlideRecyclerView) {
            ((SlideRecyclerView)view).setCanScroll(!(state instanceof ReadOnlyState));
        }
    }

    /**
     * control whether the view is gone
     * @param view the bound view
     * @param state {@link PlannerItemState} the current state of recipe item
     */
    @BindingAdapter(value = "weekly_planner_list_operation_gone")
    public static void bindOperationGone(final View view, final PlannerItemState state) {
        // This is the inverse of bindOperationVisible. Binding both to the same state shows
        // exactly one of the two views, and a null state counts as not read-only.
        view.setVisibility(state instanceof ReadOnlyState ? View.GONE : View.VISIBLE);
    }

    /**
     * control whether the view is visible
     * @param view the bound view
     * @param state {@link PlannerItemState} the current state of recipe item
     */
    @BindingAdapter(value = "weekly_planner_list_operation_visible")
    public static void bindOperationVisible(final View view, final PlannerItemState state) {
        view.setVisibility(state instanceof ReadOnlyState ? View.VISIBLE : View.GONE);
    }
}
