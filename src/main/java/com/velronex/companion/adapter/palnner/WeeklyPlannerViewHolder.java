package com.velronex.companion.adapter.palnner;

import android.view.View;

import androidx.annotation.NonNull;

import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.viewholder.base.AbstractViewHolder;

/**
 * Holds the inflated row root. The adapter gets the data binding again with DataBindingUtil.bind.
 */
public class WeeklyPlannerViewHolder extends AbstractViewHolder<WeeklyPlannerEntity> {
    /**
     * This is the constructor for the ViewHolder class.
     *
     * @param itemView The view to be held by the ViewHolder.
     */
    public WeeklyPlannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
