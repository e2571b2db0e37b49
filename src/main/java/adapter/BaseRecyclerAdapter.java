package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

import ui.holder.BaseViewHolder;

/**
 * Adapter for RecyclerView
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder>
        extends RecyclerView.Adapter<VH> {
        /**
         * Starts empty. The two-argument constructor replaces it with the caller's list object,
         * and setItems then clears and refills that same object.
         */
        public List<T> items = new ArrayList<>();

        public OnItemClickListener itemClickListener;
        public Context context;

    /**
     * the interface of RecycleView item click
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ItemModel item);
    }

    /**
     * @return when build viewHolder, need to return the layout id
     */
    public abstract int getLayoutId();
    /**
     * @param itemView: item's View
     * @param viewType: view type
     * @return the viewHolder
     */
    public abstract VH createViewHolder(ViewGroup parent, View itemView, int viewType);
    /**
     * Bind the data
     *
     * @param viewHolder the viewHolder object
     * @param itemModel  the data object
     * @param position   the data's index
     */
    public abstract void bindItem(VH viewHolder, T itemModel, int position);

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }
        public BaseRecyclerAdapter(Context context, List<T> list) {
            this.context = context;
            this.items = list;
        }
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the row gets layout params from it.
            View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            return createViewHolder(parent, view, viewType);
        }
        @Override
        public void onBindViewHolder(VH holder, int position) {
            T item = items.get(position);
            bindItem(holder, item, position);
        }
        public void setItems(List<T> items) {
            // The contents are replaced in place. No per-item diff is computed, so every row is
            // rebound.
            List<T> source = new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(source);
            notifyDataSetChanged();
        }
        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
        @Override
        public int getItemCount() {
            // A null list passed to the two-argument constructor reads as zero items.
            return items == null ? 0 : items.size();
        }
    }
