/*
 * Supplies BasePlaceholderLayout with the layout item_placeholder_weekly_planner_not_login through
 * getLayoutId; beyond that it only passes the context to its parent.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;

import com.velronex.companion.R;

public class WeeklyPlannerOfflineHolder extends BasePlaceholderLayout {
    public WeeklyPlannerOfflineHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_weekly_planner_not_login;
    }
}
