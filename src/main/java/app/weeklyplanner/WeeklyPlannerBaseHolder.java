package app.weeklyplanner;

import android.view.View;

import app.adapter.ViewHolderBase;

/**
 * Shared base type so the adapter can hold header and item holders in one list.
 */
public class WeeklyPlannerBaseHolder<T> extends ViewHolderBase<T> {
    /**
     * The constructor
     *
     * @param itemView item view
     */
    public WeeklyPlannerBaseHolder(View itemView) {
        super(itemView);
    }
}
