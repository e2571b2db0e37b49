/*
 * Supplies BasePlaceholderLayout with the layout item_placeholder_weekly_planner_past_not_data
 * through getLayoutId; like the two holders above, it only passes the context on.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;

import com.velronex.companion.R;

public class WeeklyPlannerPastNotDataHolder extends BasePlaceholderLayout {
    public WeeklyPlannerPastNotDataHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_weekly_planner_past_not_data;
    }
}
