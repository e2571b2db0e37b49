package app.norvidor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.NorviDorEntity;
import com.velronex.companion.entity.NorviDorHeaderEntity;

import app.databinding.BaseNorviDorBinding;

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

/**
 * List whose entry 0 may be a NorviDorHeaderEntity (the date header); every other entry is an
 * item row. Mode switches change flags on each entity and then rebuild the list through
 * replaceEntities.
 */
public class NorviDorAdapter extends RecyclerView.Adapter<NorviDorBaseHolder> {

    public final int viewTypeHeader = 1;
    public final int viewTypeItem = 2;
    public List<NorviDorEntity> entities = new ArrayList<>();
    public List<NorviDorEntity> selectedEntities = new ArrayList<>();
    public View.OnClickListener editClickListener;
    public IndexedItemListener<NorviDorEntity> onItemClickListener;
    public IndexedItemListener<NorviDorEntity> onItemActionListener;
    public ListCallback<NorviDorEntity> selectionListener;
    public PositionListener headerEditListener;
    public ViewHolderCallback itemSource;

    /**
     * The constructor
     *
     * @param editClickListener listener
     */
    public NorviDorAdapter(ViewHolderCallback source, View.OnClickListener editClickListener) {
        itemSource = source;
        this.editClickListener = editClickListener;
    }

    /***
     * To change the drawableID to lib_res_svg_reorder
     */
    public void enterReorderMode() {
        List<NorviDorEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            applyReorderOption(entity);
        });
        replaceEntities(list);
    }

    private static void applyReorderOption(NorviDorEntity entity) {
        if (!(entity instanceof NorviDorHeaderEntity)) {
            entity.setOptionDrawable(R.drawable.lib_res_svg_reorder);
        }
    }

    /***
     * To change checkbox to  hidden and option to visible for exiting  edit mode
     */
    public void exitEditMode() {
        List<NorviDorEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            resetToNormalMode(entity);
        });
        if (selectionListener != null) {
            selectedEntities.clear();
            selectionListener.onListLoaded(selectedEntities, false);
        }
        replaceEntities(list);
    }

    private static void resetToNormalMode(NorviDorEntity entity) {
        // The header's check state is reset too, but its visibility flags are left unchanged.
        entity.setCheckBoxChecked(false);
        if (!(entity instanceof NorviDorHeaderEntity)) {
            entity.setCheckBoxVisibility(View.GONE);
            entity.setOptionVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the list as header followed by items, optionally ordered by getIndex. If no header
     * exists, a new one is created, so the result always starts with a header.
     */
    public void showMoreOptions(boolean needToBeSorted) {
        List<NorviDorEntity> list = getEntitiesWithoutHeader();
        if (needToBeSorted) {
            CollectionUtils.sortList(list, Comparator.comparingInt(NorviDorEntity::getIndex));
        }
        CollectionUtils.forEachItem(list, entity -> {
            applyMoreOption(entity);
        });
        list.add(0, getOrCreateHeader());
        replaceEntities(list);
    }

    private static void applyMoreOption(NorviDorEntity entity) {
        if (!(entity instanceof NorviDorHeaderEntity)) {
            entity.setOptionDrawable(R.drawable.lib_res_svg_more);
        }
    }

    public List<NorviDorEntity> getEntities() {
        return entities;
    }

    /**
     * A newly created header is not inserted here; the caller adds it to the list.
     */
    public NorviDorHeaderEntity getOrCreateHeader() {
        if (entities.size() > 0 && entities.get(0) instanceof NorviDorHeaderEntity) {
            NorviDorHeaderEntity dataHeader = (NorviDorHeaderEntity) entities.get(0);
            return dataHeader;
        } else {
            NorviDorHeaderEntity entity = new NorviDorHeaderEntity();
            entity.setEditPenVisibility(View.GONE);
            entity.setCheckboxVisibility(View.GONE);
            entity.setDateTextViewVisibility(View.VISIBLE);
            return entity;
        }
    }

    /**
     * Returns null for any index outside the list.
     */
    public NorviDorEntity getEntityAt(int index) {
        if (index >= 0 && index < entities.size()) {
            return entities.get(index);
        }
        return null;
    }

    /**
     * Returns a copy, so callers may change it without touching entities.
     */
    public List<NorviDorEntity> getEntitiesWithoutHeader() {
        List<NorviDorEntity> list = new ArrayList<>(entities);
        if (!entities.isEmpty() && entities.get(0) instanceof NorviDorHeaderEntity) {
            list.remove(0);
        }
        return list;
    }

    public void showCheckBoxes() {
        List<NorviDorEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            applyCheckBoxMode(entity);
        });
        replaceEntities(list);
    }

    private static void applyCheckBoxMode(NorviDorEntity entity) {
        if (!(entity instanceof NorviDorHeaderEntity)) {
            entity.setCheckBoxVisibility(View.VISIBLE);
            entity.setOptionVisibility(View.GONE);
        }
    }

    public List<NorviDorEntity> getSelectedEntities() {
        return selectedEntities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a header. entities.get(0) is evaluated only when position is 0.
        if (position == 0 && entities.get(0) instanceof NorviDorHeaderEntity) {
            return viewTypeHeader;
        } else {
            return viewTypeItem;
        }
    }

    /**
     * The parameter shadows the entities field. Only the selection changes; the displayed list is
     * left as it is.
     */
    public void removeSelected(List<NorviDorEntity> entities) {
        selectedEntities.removeAll(entities);
        if (selectionListener != null) {
            selectionListener.onListLoaded(selectedEntities, false);
        }
    }

    public void hideCheckBoxesOf(List<NorviDorEntity> entities) {
        if (!entities.isEmpty()) {
            CollectionUtils.forEachItem(entities, entity -> {
                applyOptionMode(entity);
            });
        }
    }

    private static void applyOptionMode(NorviDorEntity entity) {
        if (!(entity instanceof NorviDorHeaderEntity)) {
            entity.setCheckBoxVisibility(View.GONE);
            entity.setOptionVisibility(View.VISIBLE);
        }
    }

    /**
     * Every entry's check state is set, header included, so the select-all box matches. The
     * selection then gets all entries except the first. Example: header plus 3 items gives 3
     * selected.
     */
    public void selectAll(boolean selectAll) {
        List<NorviDorEntity> list = new ArrayList<>(entities);
        CollectionUtils.forEachItem(list, entity -> {
            setEntityChecked(selectAll, entity);
        });
        List<NorviDorEntity> list1 = CollectionUtils.takeLast(list, list.size() - 1);
        if (selectionListener != null) {
            selectedEntities.clear();
            selectedEntities.addAll(!selectAll ? new ArrayList<>() : list1);
            selectionListener.onListLoaded(selectedEntities, false);
        }
        replaceEntities(list);
    }

    private static void setEntityChecked(boolean checked, NorviDorEntity entity) {
        entity.setCheckBoxChecked(checked);
    }

    /**
     * The list is cleared before copying, so passing the entities list itself would leave it
     * empty. The methods here always pass a fresh copy. notifyDataSetChanged redraws every row.
     */
    public void replaceEntities(List<NorviDorEntity> toJSONArray) {
        entities.clear();
        entities.addAll(toJSONArray);
        notifyDataSetChanged();
    }

    @Override
    public NorviDorBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            return new NorviDorHeaderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_weekly_planner_list_date_header, parent, false));
        } else {
            BaseNorviDorBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_weekly_planner, parent, false);
            NorviDorItemHolder holder = new NorviDorItemHolder(binding.getRoot());
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(NorviDorBaseHolder genericHolder, int position) {
        if (genericHolder instanceof NorviDorHeaderHolder) {
            // The cast relies on getItemViewType returning viewTypeHeader only when entry 0 is a
            // header entity.
            NorviDorHeaderEntity entity = (NorviDorHeaderEntity) entities.get(position);
            NorviDorHeaderHolder holder = (NorviDorHeaderHolder) genericHolder;
            holder.dateTextView.setVisibility(entity.getDateTextViewVisibility());
            holder.editImageView.setVisibility(entity.getEditPenVisibility());
            holder.selectAllCheckBox.setVisibility(entity.getCheckboxVisibility());
            holder.selectAllCheckBox.setChecked(entity.isCheckBoxChecked());
            genericHolder.itemView.setTag(entity);
            bindHeaderDate(genericHolder, entity, holder);
            holder.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked during a rebind fires the listener left from the previous bind.
                    // The isPressed check limits selectAll to real taps.
                    if(buttonView.isPressed()) {
                        selectAll(isChecked);
                    }
                }
            });
            RxViewUtils.bindClick(holder.editImageView, editClickListener);
        } else if (genericHolder instanceof NorviDorItemHolder) {
            NorviDorItemHolder holder = (NorviDorItemHolder) genericHolder;
            // Reuses the binding attached in onCreateViewHolder. If the view has none, the bind is
            // skipped.
            BaseNorviDorBinding binding = DataBindingUtil.bind(genericHolder.itemView);
            if (binding == null) return;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemSource != null) {
                        itemSource.onBindViewHolder(genericHolder);
                    }
                    // Returns false so the long click is not consumed.
                    return false;
                }
            });
            NorviDorEntity entity = entities.get(genericHolder.getAdapterPosition());
            holder.itemView.setTag(entity);
            entity.setHasChange(false);
            RxViewUtils.bindClick(binding.editView, view -> onEditClick(genericHolder, view));
            // This listener is set before the setChecked call below, so the bind itself reaches
            // onCheckChanged. The isPressed check there ignores it.
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(entity, buttonView, isChecked));
            RxViewUtils.bindClick(binding.getRoot(), view -> onItemClick(genericHolder, entity, view));
            RxViewUtils.bindClick(binding.actionView, view -> onItemAction(genericHolder, entity, view));
            binding.checkBox.setChecked(entity.isCheckBoxChecked());
            binding.setPlanner(entity);
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show old content.
            binding.executePendingBindings();
        }
    }

    private void onEditClick(NorviDorBaseHolder genericHolder, View view) {
        if (headerEditListener != null) {
            int position = genericHolder.getBindingAdapterPosition();
            headerEditListener.onPositionSelected(position);
        }

    }

    private void onItemAction(NorviDorBaseHolder genericHolder, NorviDorEntity entity, View view) {
        if (onItemActionListener != null) {
            int position = genericHolder.getBindingAdapterPosition();
            onItemActionListener.onItemClick(position, entity);
        }
    }

    public final void bindHeaderDate(NorviDorBaseHolder genericHolder, NorviDorHeaderEntity entity, NorviDorHeaderHolder holder) {
        // Months are indexed with getMonth() - 1, so months are 1-based: month 3 reads index 2.
        String[] monthNames = genericHolder.itemView.getContext().getResources().getStringArray(R.array.month_abbreviation_string_array);
        String[] weekNames = genericHolder.itemView.getContext().getResources().getStringArray(R.array.week_all_string_array);
        CalendarDay calendarDay = entity.getCalendar();
        int weekindex = CalendarUtil.getWeekIndex(calendarDay);
        // Today or Tomorrow replaces the weekday name. The text is laid out as: name, day number,
        // month abbreviation, year.
        String weekName = CalendarUtil.isToday(calendarDay)
                ? genericHolder.itemView.getContext().getResources().getString(R.string.calendar_today)
                : (CalendarUtil.isTomorrow(calendarDay)
                ? genericHolder.itemView.getContext().getResources().getString(R.string.calendar_tomorrow)
                : weekNames[weekindex]);
        String dateText = String.format(Locale.getDefault(), "%s, %d %s %d",
                weekName, calendarDay.getDay(), monthNames[calendarDay.getMonth() - 1], calendarDay.getYear());

        holder.dateTextView.setText(dateText);
    }

    private void onCheckChanged(NorviDorEntity entity, CompoundButton buttonView, boolean isChecked) {
        // Only user taps change the selection. Programmatic setChecked calls during binding are
        // ignored.
        if (buttonView.isPressed()) {
            if (isChecked) {
                selectedEntities.add(entity);
            } else {
                selectedEntities.remove(entity);
            }
            entity.setCheckBoxChecked(isChecked);
            // Keeps the header's select-all box in line with the item boxes.
            updateHeaderCheck(isChecked);
            if (selectionListener != null) {
                // The second argument is true on this path.
                selectionListener.onListLoaded(selectedEntities, buttonView.isPressed());
            }
        }
    }

    private void onItemClick(NorviDorBaseHolder genericHolder, NorviDorEntity entity, View view) {
        if (onItemClickListener != null) {
            int position = genericHolder.getBindingAdapterPosition();
            onItemClickListener.onItemClick(position, entity);
        }
    }

    public void setHeaderEditListener(PositionListener listener) {
        this.headerEditListener = listener;
    }

    public void setOnItemClickListener(IndexedItemListener<NorviDorEntity> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemActionListener(IndexedItemListener<NorviDorEntity> listener) {
        this.onItemActionListener = listener;
    }

    public void setSelectionListener(ListCallback<NorviDorEntity> listener) {
        this.selectionListener = listener;
    }

    /**
     * A header is inserted only when entry 0 is not already one. Otherwise position 0 is just
     * refreshed, and the passed header is not stored in its place.
     */
    public void addHeader(NorviDorHeaderEntity header) {
        if (entities.isEmpty() || !(entities.get(0) instanceof NorviDorHeaderEntity)) {
            List<NorviDorEntity> list = new ArrayList<>(entities);
            list.add(0, header);
            replaceEntities(list);
        } else if (entities.get(0) instanceof NorviDorHeaderEntity) {
            notifyItemChanged(0, header);
        }
    }


    /**
     * Unchecking any item unchecks the header. Checking an item ticks the header only once every
     * non-header entry is selected. Example: 3 items with 3 selected ticks the header. The header
     * comes from getOrCreateHeader, so changes apply to the listed one.
     */
    public final void updateHeaderCheck(boolean isChecked) {
        NorviDorHeaderEntity header = getOrCreateHeader();
        if (!isChecked) {
            header.setCheckBoxChecked(false);
            addHeader(header);
        } else {
            if (!header.isCheckBoxChecked() && selectedEntities.size() == getEntitiesWithoutHeader().size()) {
                header.setCheckBoxChecked(true);
                addHeader(header);
            }
        }
    }

}
