/*
 * Shows weekly planner entries in a list whose rows switch between three modes kept in each
 * entity's flags: normal with the option icon, selection with a checkbox, and arrange with the
 * reorder icon. Each mode method copies the current list, changes the entities and resubmits the
 * copy. Checked entries collect in selectList, which is reported to the select listener. Clicks
 * and checkbox changes go out through listeners set from outside.
 */
package com.velronex.companion.adapter.palnner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.AbstractListAdapter;
import com.velronex.companion.databinding.ItemWeeklyPlannerBinding;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.interfaces.OnDragListener;
import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.interfaces.OnItemDeleteClickListener;
import com.velronex.companion.interfaces.OnItemSelectListener;
import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.utils.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPlannerAdapter extends AbstractListAdapter<WeeklyPlannerEntity, WeeklyPlannerViewHolder> {
    private OnItemSelectListener<WeeklyPlannerEntity> onItemSelectListener;
    private OnDragListener onDragListener;
    private OnItemDeleteClickListener deleteItemClickListener;
    private OnItemClickListener<WeeklyPlannerEntity> onItemClickListener;
    private OnItemClickListener<WeeklyPlannerEntity> onItemOperationClickListener;

    /**
     * Entries checked by the user or by selectAll. It is kept across resubmits, and unchecking,
     * cancelSelect, removeSelect and selectAll(false) shrink it.
     */
    private List<WeeklyPlannerEntity> selectList = new ArrayList<>();

    public WeeklyPlannerAdapter() {
        super(new DiffUtil.ItemCallback<WeeklyPlannerEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull WeeklyPlannerEntity oldItem, @NonNull WeeklyPlannerEntity newItem) {
                // Rows match when WeeklyPlannerEntity.equals holds for the old and new entry.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull WeeklyPlannerEntity oldItem, @NonNull WeeklyPlannerEntity newItem) {
                // A matched row redraws only while the old entity's hasChange flag is set, and
                // newItem is not read. The mode methods resubmit the same entity objects, so both
                // sides hold the same state anyway.
                return !oldItem.isHasChange();
            }
        });

    }

    @NonNull
    @Override
    public WeeklyPlannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil ties the binding to the root view, which lets
        // onBindViewHolder get it back with DataBindingUtil.bind.
        ItemWeeklyPlannerBinding itemWeeklyPlannerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_weekly_planner, parent, false);
        return new WeeklyPlannerViewHolder(itemWeeklyPlannerBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyPlannerViewHolder holder, int position) {
        ItemWeeklyPlannerBinding itemWeeklyPlannerBinding = DataBindingUtil.bind(holder.itemView);
        if (itemWeeklyPlannerBinding != null) {
            // Cleared on bind, so later diffs treat this row as unchanged until the flag is set
            // again.
            getItem(holder.getBindingAdapterPosition()).setHasChange(false);
            // Each listener reads the position when it fires, not at bind time, so it still finds
            // the right entry after the row has moved.
            RxHelper.preventRepeatedClick(itemWeeklyPlannerBinding.itemWeeklyPlannerDelete, v -> {
                if (deleteItemClickListener != null) {
                    deleteItemClickListener.onDelete(holder.getBindingAdapterPosition());
                }
            });

            itemWeeklyPlannerBinding.itemWeeklyPlannerCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
                // isPressed keeps out the setChecked call further down, which fires this listener
                // while binding. Without it, rebinding a recycled row would add or drop entries in
                // selectList.
                if (compoundButton.isPressed()) {
                    if (b) {
                        selectList.add(getItem(holder.getBindingAdapterPosition()));
                    } else {
                        selectList.remove(getItem(holder.getBindingAdapterPosition()));
                    }
                    // Kept on the entity so the check is restored when a recycled view binds this
                    // entry again.
                    getItem(holder.getBindingAdapterPosition()).setCheckBoxChecked(b);

                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(selectList, compoundButton.isPressed());
                    }
                }
            });

            RxHelper.preventRepeatedClick(itemWeeklyPlannerBinding.getRoot(), v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                }
            });

            RxHelper.preventRepeatedClick(itemWeeklyPlannerBinding.itemWeeklyPlannerOptionImg, v -> {
                if (onItemOperationClickListener != null) {
                    onItemOperationClickListener.onClick(holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                }
            });


            itemWeeklyPlannerBinding.itemWeeklyPlannerCheckBox.setChecked(getItem(holder.getBindingAdapterPosition()).isCheckBoxChecked());
            // executePendingBindings applies the new entity at once, so a recycled row does not
            // show the previous entry's data when drawn.
            itemWeeklyPlannerBinding.setWeeklyPlanner(getItem(holder.getBindingAdapterPosition()));
            itemWeeklyPlannerBinding.executePendingBindings();
        }
    }

    public void setOnDeleteItemListener(OnItemDeleteClickListener deleteItemClickListener) {
        this.deleteItemClickListener = deleteItemClickListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener<WeeklyPlannerEntity> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnItemClickListener(OnItemClickListener<WeeklyPlannerEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemOperationClickListener(OnItemClickListener<WeeklyPlannerEntity> onItemOperationClickListener) {
        this.onItemOperationClickListener = onItemOperationClickListener;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    /**
     * Returns the live list, so changes made by the caller change the adapter's selection.
     */
    public List<WeeklyPlannerEntity> getSelectList() {
        return selectList;
    }

    /**
     * Enters selection mode with the platform values View.VISIBLE (0) for the checkbox and
     * View.GONE (8) for the option icon. The copy is a new list of the same entity objects, so the
     * current list changes too.
     */
    public void selectToRemove() {
        List<WeeklyPlannerEntity> copyData = new ArrayList<>(getCurrentList());
        ListUtils.entityConvert(copyData, weeklyPlannerEntity -> {
            weeklyPlannerEntity.setCheckBoxVisibility(0);
            weeklyPlannerEntity.setOptionVisibility(8);
        });
        submitList(copyData);
    }

    /**
     * Checks or unchecks every entry. When a select listener is set, it also refills selectList
     * with all entries or none and reports it, passing false as the second argument.
     */
    public void selectAll(boolean isChecked) {
        List<WeeklyPlannerEntity> weeklyPlannerEntities = getCurrentList();
        List<WeeklyPlannerEntity> copyData = new ArrayList<>(weeklyPlannerEntities);
        ListUtils.entityConvert(copyData, weeklyPlannerEntity -> weeklyPlannerEntity.setCheckBoxChecked(isChecked));
        if (onItemSelectListener != null) {
            selectList.clear();
            selectList.addAll(isChecked ? copyData : new ArrayList<>());
            onItemSelectListener.onItemSelect(selectList, false);
        }
        submitList(copyData);
    }

    /**
     * Leaves selection mode: unchecks and hides every checkbox, shows the option icon and empties
     * the selection.
     */
    public void cancelSelect() {
        List<WeeklyPlannerEntity> weeklyPlannerEntities = getCurrentList();
        List<WeeklyPlannerEntity> copyData = new ArrayList<>(weeklyPlannerEntities);
        ListUtils.entityConvert(copyData, weeklyPlannerEntity -> {
            weeklyPlannerEntity.setCheckBoxChecked(false);
            weeklyPlannerEntity.setCheckBoxVisibility(8);
            weeklyPlannerEntity.setOptionVisibility(0);
        });
        if (onItemSelectListener != null) {
            selectList.clear();
            onItemSelectListener.onItemSelect(selectList, false);
        }
        submitList(copyData);
    }

    /**
     * Changes only the given entities and submits nothing, so the caller must redraw for the rows
     * to change.
     */
    public void revertUnEditStatus(List<WeeklyPlannerEntity> selectItems) {
        if (!selectItems.isEmpty()) {
            ListUtils.entityConvert(selectItems, weeklyPlannerEntity -> {
                weeklyPlannerEntity.setCheckBoxVisibility(8);
                weeklyPlannerEntity.setOptionVisibility(0);
            });
        }
    }

    /**
     * Enters arrange mode by giving every row the reorder icon.
     */
    public void arrange() {
        List<WeeklyPlannerEntity> weeklyPlannerEntities = getCurrentList();
        List<WeeklyPlannerEntity> copyData = new ArrayList<>(weeklyPlannerEntities);
        ListUtils.entityConvert(copyData, weeklyPlannerEntity -> weeklyPlannerEntity.setOptionDrawable(R.drawable.lib_res_svg_reorder));
        submitList(copyData);
    }

    public void doneArrange(boolean hasChange) {
        List<WeeklyPlannerEntity> weeklyPlannerEntities = getCurrentList();
        List<WeeklyPlannerEntity> copyData = new ArrayList<>(weeklyPlannerEntities);
        if (hasChange) {
            // Reorders by getIndex ascending: for indices 3 and 1 the comparator gives 3 − 1 = 2,
            // so index 1 goes first.
            ListUtils.reOrder(copyData, (weeklyPlannerEntity, t1) -> weeklyPlannerEntity.getIndex() - t1.getIndex());
        }
        // Puts the more icon back on every row, ending arrange mode.
        ListUtils.entityConvert(copyData, weeklyPlannerEntity -> weeklyPlannerEntity.setOptionDrawable(R.drawable.lib_res_svg_more));
        submitList(copyData);
    }

    /**
     * Drops the given entries from the selection and reports the smaller selection to the
     * listener.
     */
    public void removeSelect(List<WeeklyPlannerEntity> list) {
        selectList.removeAll(list);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(selectList, false);
        }
    }
}
