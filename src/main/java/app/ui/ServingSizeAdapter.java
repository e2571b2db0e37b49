/*
 * Single-choice list of serving sizes. setSizes takes a copy of the sizes along with the selected
 * id and redraws. Clicking a size other than the selected one stores its id, marks only that index
 * as selected, redraws every row, and then tells the listener after flagging the size as pressed.
 * Clicking the size that is already selected does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;

import app.databinding.ServingSizesBinding;
import app.util2.RxViewUtils;
import ui.callback.IndexedItemListener;
import ui.recipe.adapter.ServingSizeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServingSizeAdapter extends RecyclerView.Adapter<ServingSizeViewHolder> {

    /**
     * Null means no size is selected yet, so the first click always goes through.
     */
    public Long selectedId;
    public List<RecipeServingSizes> sizes = new ArrayList<>();
    public Context context;

    public IndexedItemListener<RecipeServingSizes> listener;

    public ServingSizeAdapter(Context context) {
        this.context = context;
    }

    private void onSizeClick(RecipeServingSizes size, int position, View view) {
        if (this.selectedId != null) {
            // When selectedId is 3 and the clicked size also has id 3, the method returns without
            // redrawing or calling the listener.
            if (this.selectedId.longValue() == size.getId()) return;
        }
        this.selectedId = size.getId();
        // With three sizes and position 1, the flags become false, true, false.
        for (int i = 0; i < sizes.size(); ++i) {
            if (i == position) {
                sizes.get(i).setSelected(true);
            } else {
                sizes.get(i).setSelected(false);
            }
        }
        // Every row is redrawn so that the previous selection loses its highlight.
        notifyDataSetChanged();
        if (listener != null) {
            // The size is marked pressed only when a listener is present, just before the listener
            // gets the click.
            size.setPressed(true);
            listener.onItemClick(position, size);
        }
    }

    @Override
    public void onBindViewHolder(ServingSizeViewHolder holder, int position) {
        RecipeServingSizes size = sizes.get(position);
        holder.bind(size);
        // The position captured here stays correct because every change in this adapter redraws
        // all rows through notifyDataSetChanged.
        RxViewUtils.bindClick(holder.getRootView(), v -> onSizeClick(size, position, v));
    }

    @Override
    public ServingSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ServingSizesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_dialog_serving_size, parent, false);
        return new ServingSizeViewHolder(binding);
    }

    public void setSizes(Long selectedId,  List<RecipeServingSizes> sizes) {
        this.selectedId = selectedId;
        // The sizes are copied, so the caller's list is not changed when onSizeClick sets the
        // selected flags.
        this.sizes = new ArrayList<>(sizes);
        notifyDataSetChanged();
    }

    public void setListener(IndexedItemListener<RecipeServingSizes> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }
}
