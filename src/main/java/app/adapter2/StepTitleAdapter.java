/*
 * Lists step titles and keeps one selected index in step with each StepTitleEntity's selected
 * flag. select unflags the previous entity and flags the new one, notifying both rows.
 * clearSelection unflags the current one and sets the index to -1. Tapping a row selects it first
 * and then forwards position and title to the IndexedItemListener. The list is held by reference,
 * so changes made to it elsewhere need a matching notify call.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStepTitleBinding;
import app.recipe.ui.StepTitleViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.entity.StepTitleEntity;

import ui.callback.IndexedItemListener;

import java.util.List;

public class StepTitleAdapter extends RecyclerView.Adapter<StepTitleViewHolder> {

    public Context context;
    public List<StepTitleEntity> titles;
    /**
     * Starts at 0 without flagging the first entity; -1 after clearSelection means nothing is
     * selected.
     */
    public int selectedPosition;
    public IndexedItemListener<StepTitleEntity> listener;

    public StepTitleAdapter(Context context,
                            List<StepTitleEntity> titles,
                            IndexedItemListener<StepTitleEntity> listener) {
        this.context = context;
        this.titles = titles;
        this.selectedPosition = 0;
        this.listener = listener;
    }

    @Override
    public StepTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStepTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_step_by_step_title,
                parent,
                false);
        return new StepTitleViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(StepTitleViewHolder holder, int position) {
        StepTitleEntity title = titles.get(position);
        // getBinding expects the view inflated through DataBindingUtil in onCreateViewHolder; a
        // plain view would give null here.
        ItemStepTitleBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setStepTitle(title);
        binding.executePendingBindings();

        // The last title has no divider below it.
        binding.divider.setVisibility((position == titles.size() - 1) ? View.GONE : View.VISIBLE);

        // The click uses the position captured at bind time, so rows must be rebound after titles
        // are inserted or removed.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return titles == null ? 0 : titles.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void clearSelection() {
        // The range check covers the -1 no-selection state and a list that shrank; the row is
        // notified only when its flag was actually set.
        if (titles != null && selectedPosition < titles.size() && selectedPosition >= 0) {
            StepTitleEntity selected = titles.get(selectedPosition);
            if (selected.isSelected()) {
                selected.setSelected(false);
                notifyItemChanged(selectedPosition);
            }
        }
        selectedPosition = -1;
    }

    public void select(int position) {
        // Example with six titles and 2 selected: select(5) unflags 2 and flags 5, notifying both;
        // select(2) while 2 is selected skips the unflag and re-flags it. An out-of-range position
        // is still stored, leaving nothing flagged.
        if (selectedPosition != position && selectedPosition >= 0 && selectedPosition < titles.size()) {
            StepTitleEntity currentSelected = titles.get(selectedPosition);
            currentSelected.setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        if (position >= 0 && position < titles.size()) {
            titles.get(position).setSelected(true);
            notifyItemChanged(position);
        }
        selectedPosition = position;
    }

    private void onItemClick(int position, View view) {
        // With no listener, taps neither change the selection nor report anything.
        if (listener == null) {
            return;
        }
        select(position);
        listener.onItemClick(position, titles.get(position));
    }
}
