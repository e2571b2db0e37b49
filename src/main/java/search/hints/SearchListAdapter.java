/*
 * Shows search hints, optionally after one header row that uses the history layout and the
 * clear-all click listener. With showHeader on and at least one item, position 0 is the header and
 * data index is position minus one; otherwise rows map straight to items. Listeners are read when
 * holders are created, so they should be set before the RecyclerView first creates holders.
 */
package search.hints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ClearAllHistoryViewHolder;
import app.search.SearchItemViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import ui.callback.PositionListener;
import ui.callback.RecipeItemListener;

import java.util.ArrayList;
import java.util.List;

import ui.holder.BaseViewHolder;

public class SearchListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public String keyword = null;
    public boolean showHeader = false;
    public final List<RecipeViewModel> items = new ArrayList<>();
    public RecipeItemListener itemListener;
    public View.OnClickListener clickListener;
    public PositionListener hintListener;
    public List<RecipeViewModel> getItems() {
        return items;
    }
    /**
     * Example: with showHeader true, position 3 maps to items index 2 and position 0 maps to -1.
     */
    public final int toDataPosition(int position) {
        return showHeader ? position - 1 : position;
    }
    public boolean hasHeader() {
        return showHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only hint rows are bound, and any position whose data index falls outside items is
        // skipped.
        if (getItemViewType(position) == 1) {
            int dataPosition = toDataPosition(position);
            if (dataPosition >= 0 && dataPosition < items.size()) {
                RecipeViewModel item = items.get(dataPosition);
                ((SearchItemViewHolder) holder).bindSearchItem(item, keyword, showHeader);
                holder.setItemListener(itemListener);
            }
        }
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 inflates the hint layout with hintListener; type 0 inflates the history layout
        // with clickListener.
        View itemView = inflater.inflate(viewType == 1 ? R.layout.item_search_hints : R.layout.item_search_history, parent, false);
        return viewType == 1 ? new SearchItemViewHolder(itemView, hintListener) : new ClearAllHistoryViewHolder(itemView, clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Items are cleared because the header offset changes what each position maps to; data has to
     * be supplied again through setItems.
     */
    public void setShowHeader(boolean show) {
        this.showHeader = show;
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public void setHintListener(PositionListener hintListener) {
        this.hintListener = hintListener;
    }

    public void setItemListener(RecipeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter; every call
     * redraws the whole list.
     */
    public void setItems(List<RecipeViewModel> data) {
        this.items.clear();
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new keyword shows only when rows are bound again, for example after
     * setItems.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        // Example: 5 items with the header give 6 rows; 0 items give 0 rows, so a header never
        // shows alone.
        return showHeader && count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount() > 1 holds exactly when showHeader is on and items is non-empty, which
        // matches the row count above.
        boolean headerMode = showHeader && getItemCount() > 1;
        return headerMode && position == 0 ? 0 : 1;
    }
}
