/*
 * Holds the header row of the weekly planner list: a select-all checkbox, the date text and an
 * edit icon. The views are looked up once, when the holder is built. WeeklyPlannerTouchCallback
 * refuses any move whose target is a holder of this type.
 */
package app.weeklyplanner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.entity.WeeklyPlannerHeaderEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class WeeklyPlannerHeaderHolder extends WeeklyPlannerBaseHolder<WeeklyPlannerHeaderEntity> {
    public CheckBox selectAllCheckBox;
    public CommonTextView dateTextView;
    public ImageView editImageView;

    /**
     * The constructor
     *
     * @param itemView itemView
     */
    public WeeklyPlannerHeaderHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated row has no view with that id, so a field can
        // be null with another layout.
        selectAllCheckBox = itemView.findViewById(R.id.fragment_weekly_planner_select_all);
        dateTextView = itemView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_view_date_name);
        editImageView = itemView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_edit);
    }
}
