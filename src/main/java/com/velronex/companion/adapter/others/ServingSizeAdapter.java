/*
 * Lists serving sizes in a dialog and keeps one of them selected. setDataList stores the list as
 * given, together with the id of the current choice. Each bound row gets a click handler through
 * RxHelper.preventRepeatedClick. A click on a different size records its id, sets the selected
 * flag on that item alone, redraws every row and reports the item to the listener.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemDialogServingSizeBinding;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.viewholder.other.ServingSizeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServingSizeAdapter extends RecyclerView.Adapter<ServingSizeViewHolder> {

    private List<RecipeServingSizes> servingSizes = new ArrayList<>();
    private Context context;
    /**
     * Id of the selected size, or null when none is known; it decides whether a click counts as a
     * change.
     */
    private Long id;
    private OnItemClickListener<RecipeServingSizes> onItemClickListener;

    public ServingSizeAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(Long id, List<RecipeServingSizes> servingSizes) {
        this.id = id;
        // The caller's list is kept rather than copied, so the selected flags set on click are
        // written into the caller's objects.
        this.servingSizes = servingSizes;
        notifyDataSetChanged();
    }

    public void setOnServingSizeChangedListener(OnItemClickListener<RecipeServingSizes> listener) {
        onItemClickListener = listener;
    }

    @Override
    public ServingSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDialogServingSizeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_dialog_serving_size, parent, false);
        return new ServingSizeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServingSizeViewHolder holder, int position) {
        RecipeServingSizes item = servingSizes.get(position);
        holder.bind(item);
        RxHelper.preventRepeatedClick(holder.getRootView(), v -> {
            // A click acts only when no id is stored or the stored id differs from the item's;
            // otherwise nothing is changed or reported.
            if (id == null || id != item.getId()) {
                id = item.getId();
                // Example: with four sizes, a click at position 2 leaves only item 2 selected and
                // clears items 0, 1 and 3.
                for (int i = 0; i < servingSizes.size(); i++) {
                    servingSizes.get(i).setSelected(i == position);
                }
                // A full redraw updates both the old and the new selected rows, and rebinding
                // gives every click handler its current position.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return servingSizes.size();
    }
}
