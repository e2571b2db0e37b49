/*
 * Backs a RecyclerView list of weekly-planner entries whose first row may be a date header, with
 * each later row holding one entry. Every mode change (reorder, more options, check boxes, normal
 * mode, select all) copies the current list, changes the shared entity objects' display fields,
 * then hands the copy to replaceEntities, which swaps the contents and redraws everything.
 * Check-box presses keep selectedEntities in step, report it through selectionListener, and set
 * the header's select-all box through updateHeaderCheck. Row clicks, action clicks and edit-pen
 * clicks reach the caller's listeners with the row's current adapter position.
 */
package app.weeklyplanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.entity.WeeklyPlannerHeaderEntity;

import app.databinding.BaseWeeklyPlannerBinding;

import ui.callback.IndexedItemListener;
import ui.callback.ListCallback;
import ui.callback.PositionListener;
import ui.callback.ViewHolderCallback;

import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

import app.util2.RxViewUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WeeklyPlannerAdapter extends RecyclerView.Adapter<WeeklyPlannerBaseHolder> {

    /**
     * These two view types tell the header row apart from entry rows in getItemViewType and
     * onCreateViewHolder.
     */
    public final int viewTypeHeader = 1;
    public final int viewTypeItem = 2;
    public List<WeeklyPlannerEntity> entities = new ArrayList<>();
    /**
     * Holds the entries the user has checked. The same list object is handed to selectionListener,
     * so a listener that keeps it will see later changes.
     */
    public List<WeeklyPlannerEntity> selectedEntities = new ArrayList<>();
    public View.OnClickListener editClickListener;
    public IndexedItemListener<WeeklyPlannerEntity> onItemClickListener;
    public IndexedItemListener<WeeklyPlannerEntity> onItemActionListener;
    public ListCallback<WeeklyPlannerEntity> selectionListener;
    public PositionListener headerEditListener;
    /**
     * Receives the holder when an entry row is long-pressed.
     */
    public ViewHolderCallback itemSource;

    /**
     * The constructor
     *
     * @param editClickListener listener
     */
    public WeeklyPlannerAdapter(ViewHolderCallback source, View.OnClickListener editClickListener) {
        itemSource = source;
        this.editClickListener = editClickListener;
    }

    /***
     * To change the drawableID to lib_res_svg_reorder
     */
    public void enterReorderMode() {
        // The copy holds the same entity objects, so the changes below also reach the rows
        // currently shown. The copy is needed because replaceEntities clears entities before
        // filling it again.
        List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            applyReorderOption(entity);
        });
        replaceEntities(list);
    }

    private static void applyReorderOption(WeeklyPlannerEntity entity) {
        if (!(entity instanceof WeeklyPlannerHeaderEntity)) {
            entity.setOptionDrawable(R.drawable.lib_res_svg_reorder);
        }
    }

    /***
     * To change checkbox to  hidden and option to visible for exiting  edit mode
     */
    public void exitEditMode() {
        List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            resetToNormalMode(entity);
        });
        // The selection is cleared and reported only when a selection listener is set.
        if (selectionListener != null) {
            selectedEntities.clear();
            selectionListener.onListLoaded(selectedEntities, false);
        }
        replaceEntities(list);
    }

    private static void resetToNormalMode(WeeklyPlannerEntity entity) {
        entity.setCheckBoxChecked(false);
        if (!(entity instanceof WeeklyPlannerHeaderEntity)) {
            entity.setCheckBoxVisibility(View.GONE);
            entity.setOptionVisibility(View.VISIBLE);
        }
    }

    public void showMoreOptions(boolean needToBeSorted) {
        // The header is taken out so that sorting and the drawable change touch only entries. It
        // goes back in at index 0 afterwards: the existing header object if there was one,
        // otherwise a new one. For example, entries with indexes 2 and 1 after a header come back
        // as header, index 1, index 2.
        List<WeeklyPlannerEntity> list = getEntitiesWithoutHeader();
        if (needToBeSorted) {
            CollectionUtils.sortList(list, Comparator.comparingInt(WeeklyPlannerEntity::getIndex));
        }
        CollectionUtils.forEachItem(list, entity -> {
            applyMoreOption(entity);
        });
        list.add(0, getOrCreateHeader());
        replaceEntities(list);
    }

    private static void applyMoreOption(WeeklyPlannerEntity entity) {
        if (!(entity instanceof WeeklyPlannerHeaderEntity)) {
            entity.setOptionDrawable(R.drawable.lib_res_svg_more);
        }
    }

    public List<WeeklyPlannerEntity> getEntities() {
        return entities;
    }

    /**
     * A header made here is not added to the list. The caller has to insert it, as showMoreOptions
     * and updateHeaderCheck (through addHeader) do.
     */
    public WeeklyPlannerHeaderEntity getOrCreateHeader() {
        if (entities.size() > 0 && entities.get(0) instanceof WeeklyPlannerHeaderEntity) {
            WeeklyPlannerHeaderEntity dataHeader = (WeeklyPlannerHeaderEntity) entities.get(0);
            return dataHeader;
        } else {
            WeeklyPlannerHeaderEntity entity = new WeeklyPlannerHeaderEntity();
            entity.setEditPenVisibility(View.GONE);
            entity.setCheckboxVisibility(View.GONE);
            entity.setDateTextViewVisibility(View.VISIBLE);
            return entity;
        }
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    public WeeklyPlannerEntity getEntityAt(int index) {
        if (index >= 0 && index < entities.size()) {
            return entities.get(index);
        }
        return null;
    }

    public List<WeeklyPlannerEntity> getEntitiesWithoutHeader() {
        List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
        if (!entities.isEmpty() && entities.get(0) instanceof WeeklyPlannerHeaderEntity) {
            list.remove(0);
        }
        return list;
    }

    public void showCheckBoxes() {
        List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            applyCheckBoxMode(entity);
        });
        replaceEntities(list);
    }

    private static void applyCheckBoxMode(WeeklyPlannerEntity entity) {
        if (!(entity instanceof WeeklyPlannerHeaderEntity)) {
            entity.setCheckBoxVisibility(View.VISIBLE);
            entity.setOptionVisibility(View.GONE);
        }
    }

    public List<WeeklyPlannerEntity> getSelectedEntities() {
        return selectedEntities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a header, and only when its entity is a header entity. A list
        // without a header shows every row as an entry.
        if (position == 0 && entities.get(0) instanceof WeeklyPlannerHeaderEntity) {
            return viewTypeHeader;
        } else {
            return viewTypeItem;
        }
    }

    /**
     * The parameter hides the field of the same name. Only the selection changes here, and the
     * shown rows stay as they are.
     */
    public void removeSelected(List<WeeklyPlannerEntity> entities) {
        selectedEntities.removeAll(entities);
        if (selectionListener != null) {
            selectionListener.onListLoaded(selectedEntities, false);
        }
    }

    /**
     * Changes the given entities in place without notifying the adapter. The rows redraw only
     * after the caller refreshes them.
     */
    public void hideCheckBoxesOf(List<WeeklyPlannerEntity> entities) {
        if (!entities.isEmpty()) {
            CollectionUtils.forEachItem(entities, entity -> {
                applyOptionMode(entity);
            });
        }
    }

    private static void applyOptionMode(WeeklyPlannerEntity entity) {
        if (!(entity instanceof WeeklyPlannerHeaderEntity)) {
            entity.setCheckBoxVisibility(View.GONE);
            entity.setOptionVisibility(View.VISIBLE);
        }
    }

    public void selectAll(boolean selectAll) {
        List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            // The header's checked flag is set as well, so the select-all box shows the new state
            // after the redraw.
            setEntityChecked(selectAll, entity);
        });
        // Everything but the first element is taken as the selection, on the understanding that
        // the header sits at index 0. For example, header, a, b gives a list of size 3, and
        // takeLast keeps the last 2, which are a and b.
        List<WeeklyPlannerEntity> list1 = CollectionUtils.takeLast(list, list.size() - 1);
        if (selectionListener != null) {
            selectedEntities.clear();
            // Deselecting leaves the selection empty. Selecting fills it with every entry below
            // the header.
            selectedEntities.addAll(!selectAll ? new ArrayList<>() : list1);
            selectionListener.onListLoaded(selectedEntities, false);
        }
        replaceEntities(list);
    }

    private static void setEntityChecked(boolean checked, WeeklyPlannerEntity entity) {
        entity.setCheckBoxChecked(checked);
    }

    /**
     * The argument is read only after entities is cleared, so callers must pass a separate list,
     * never entities itself.
     */
    public void replaceEntities(List<WeeklyPlannerEntity> toJSONArray) {
        entities.clear();
        entities.addAll(toJSONArray);
        notifyDataSetChanged();
    }

    @Override
    public WeeklyPlannerBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            return new WeeklyPlannerHeaderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_weekly_planner_list_date_header, parent, false));
        } else {
            BaseWeeklyPlannerBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_weekly_planner, parent, false);
            WeeklyPlannerItemHolder holder = new WeeklyPlannerItemHolder(binding.getRoot());
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(WeeklyPlannerBaseHolder genericHolder, int position) {
        if (genericHolder instanceof WeeklyPlannerHeaderHolder) {
            // The header box's listener is replaced only after setChecked, and it acts only on a
            // press. A check state set from code therefore never runs selectAll.
            WeeklyPlannerHeaderEntity entity = (WeeklyPlannerHeaderEntity) entities.get(position);
            WeeklyPlannerHeaderHolder holder = (WeeklyPlannerHeaderHolder) genericHolder;
            holder.dateTextView.setVisibility(entity.getDateTextViewVisibility());
            holder.editImageView.setVisibility(entity.getEditPenVisibility());
            holder.selectAllCheckBox.setVisibility(entity.getCheckboxVisibility());
            holder.selectAllCheckBox.setChecked(entity.isCheckBoxChecked());
            genericHolder.itemView.setTag(entity);
            bindHeaderDate(genericHolder, entity, holder);
            holder.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(buttonView.isPressed()) {
                        selectAll(isChecked);
                    }
                }
            });
            RxViewUtils.bindClick(holder.editImageView, editClickListener);
        } else if (genericHolder instanceof WeeklyPlannerItemHolder) {
            WeeklyPlannerItemHolder holder = (WeeklyPlannerItemHolder) genericHolder;
            // Binds to the view that onCreateViewHolder inflated with data binding. If no binding
            // is found, the row is left unbound.
            BaseWeeklyPlannerBinding binding = DataBindingUtil.bind(genericHolder.itemView);
            if (binding == null) return;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemSource != null) {
                        itemSource.onBindViewHolder(genericHolder);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // The entity is looked up by the holder's adapter position rather than the position
            // passed in.
            WeeklyPlannerEntity entity = entities.get(genericHolder.getAdapterPosition());
            holder.itemView.setTag(entity);
            // Marks the entity as unchanged each time its row is bound.
            entity.setHasChange(false);
            RxViewUtils.bindClick(binding.editView, view -> onEditClick(genericHolder, view));
            // The listener is set before setChecked, and onCheckChanged ignores changes that were
            // not pressed. Restoring the saved state therefore does not alter the selection.
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(entity, buttonView, isChecked));
            RxViewUtils.bindClick(binding.getRoot(), view -> onItemClick(genericHolder, entity, view));
            RxViewUtils.bindClick(binding.actionView, view -> onItemAction(genericHolder, entity, view));
            binding.checkBox.setChecked(entity.isCheckBoxChecked());
            binding.setPlanner(entity);
            binding.executePendingBindings();
        }
    }

    private void onEditClick(WeeklyPlannerBaseHolder genericHolder, View view) {
        if (headerEditListener != null) {
            // The position is read when the click happens, so it follows any moves since the row
            // was bound.
            int position = genericHolder.getBindingAdapterPosition();
            headerEditListener.onPositionSelected(position);
        }

    }

    private void onItemAction(WeeklyPlannerBaseHolder genericHolder, WeeklyPlannerEntity entity, View view) {
        if (onItemActionListener != null) {
            int position = genericHolder.getBindingAdapterPosition();
            onItemActionListener.onItemClick(position, entity);
        }
    }

    public final void bindHeaderDate(WeeklyPlannerBaseHolder genericHolder, WeeklyPlannerHeaderEntity entity, WeeklyPlannerHeaderHolder holder) {
        // Builds text of the form weekday, day, month abbreviation, year. The weekday becomes the
        // today or tomorrow string when either applies. Otherwise it is taken from the week-name
        // array at CalendarUtil's week index.
        String[] monthNames = genericHolder.itemView.getContext().getResources().getStringArray(R.array.month_abbreviation_string_array);
        String[] weekNames = genericHolder.itemView.getContext().getResources().getStringArray(R.array.week_all_string_array);
        CalendarDay calendarDay = entity.getCalendar();
        int weekindex = CalendarUtil.getWeekIndex(calendarDay);
        String weekName = CalendarUtil.isToday(calendarDay)
                ? genericHolder.itemView.getContext().getResources().getString(R.string.calendar_today)
                : (CalendarUtil.isTomorrow(calendarDay)
                ? genericHolder.itemView.getContext().getResources().getString(R.string.calendar_tomorrow)
                : weekNames[weekindex]);
        String dateText = String.format(Locale.getDefault(), "%s, %d %s %d",
                weekName, calendarDay.getDay(), monthNames[calendarDay.getMonth() - 1], calendarDay.getYear());

        holder.dateTextView.setText(dateText);
    }

    private void onCheckChanged(WeeklyPlannerEntity entity, CompoundButton buttonView, boolean isChecked) {
        // Only changes made by the user's press count. The entity's flag is saved so that the
        // state survives rebinding.
        if (buttonView.isPressed()) {
            if (isChecked) {
                selectedEntities.add(entity);
            } else {
                selectedEntities.remove(entity);
            }
            entity.setCheckBoxChecked(isChecked);
            // The header is updated before the listener hears of the new selection.
            updateHeaderCheck(isChecked);
            if (selectionListener != null) {
                selectionListener.onListLoaded(selectedEntities, buttonView.isPressed());
            }
        }
    }

    private void onItemClick(WeeklyPlannerBaseHolder genericHolder, WeeklyPlannerEntity entity, View view) {
        if (onItemClickListener != null) {
            int position = genericHolder.getBindingAdapterPosition();
            onItemClickListener.onItemClick(position, entity);
        }
    }

    public void setHeaderEditListener(PositionListener listener) {
        this.headerEditListener = listener;
    }

    public void setOnItemClickListener(IndexedItemListener<WeeklyPlannerEntity> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemActionListener(IndexedItemListener<WeeklyPlannerEntity> listener) {
        this.onItemActionListener = listener;
    }

    public void setSelectionListener(ListCallback<WeeklyPlannerEntity> listener) {
        this.selectionListener = listener;
    }

    public void addHeader(WeeklyPlannerHeaderEntity header) {
        // With no header at the top, this header is inserted and the whole list redrawn. With a
        // header already there, only row 0 is refreshed, with the header passed as payload.
        if (entities.isEmpty() || !(entities.get(0) instanceof WeeklyPlannerHeaderEntity)) {
            List<WeeklyPlannerEntity> list = new ArrayList<>(entities);
            list.add(0, header);
            replaceEntities(list);
        } else if (entities.get(0) instanceof WeeklyPlannerHeaderEntity) {
            notifyItemChanged(0, header);
        }
    }


    /**
     * Clearing any entry clears select-all. Checking an entry sets select-all only once every
     * entry below the header is selected. For example, with 3 entries and 2 already selected,
     * checking the third makes the counts 3 and 3, so the header box is checked.
     */
    public final void updateHeaderCheck(boolean isChecked) {
        WeeklyPlannerHeaderEntity header = getOrCreateHeader();
        if (!isChecked) {
            header.setCheckBoxChecked(false);
            addHeader(header);
        } else {
            // The header is refreshed only when its state actually changes from unchecked to
            // checked.
            if (!header.isCheckBoxChecked() && selectedEntities.size() == getEntitiesWithoutHeader().size()) {
                header.setCheckBoxChecked(true);
                addHeader(header);
            }
        }
    }

}
