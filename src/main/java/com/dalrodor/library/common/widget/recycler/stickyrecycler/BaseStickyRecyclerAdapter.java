/*
 * Adapts a list of IRecyclerItem rows to a RecyclerView: each row's type comes from its item,
 * holders come from the subclass's onCreateItemViewHolder, and binding hands the row's item to any
 * holder implementing IRecyclerViewHolder.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;
import com.dalrodor.library.common.widget.recycler.base.IRecyclerViewHolder;

import java.util.List;

abstract class BaseStickyRecyclerAdapter extends RecyclerView.Adapter {

    protected Context mContext;
    private List<IRecyclerItem> mList;

    public BaseStickyRecyclerAdapter(Context context, List<IRecyclerItem> list) {
        this.mContext = context;
        setItemList(list);
    }

    public void setItemList(List<IRecyclerItem> list) {
        // Only swaps the reference and sends no notification, so callers must notify the adapter
        // after replacing the list.
        this.mList = list;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Final so every holder is created through onCreateItemViewHolder.
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null){
            return;
        }

        IRecyclerItem item = getItem(position);
        // Holders not implementing IRecyclerViewHolder, and positions with no item, are left
        // unbound.
        if(holder instanceof IRecyclerViewHolder && item != null){
            ((IRecyclerViewHolder)holder).bind(item,position);
        }
    }

    @Override
    public int getItemCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    public IRecyclerItem getItem(int position){
        // Returns null for a missing list or an index outside 0 to size-1, rather than throwing.
        if(mList == null || position < 0 || position >= getItemCount()){
            return null;
        }

        IRecyclerItem item = mList.get(position);
        return item;
    }

    /**
     * 需要实现加载对应布局viewholder
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        if(mList == null || position < 0 || position >= mList.size()){
            // Falls back to the default type, which is 0, for a bad position or null item.
            return super.getItemViewType(position);
        }

        IRecyclerItem item = mList.get(position);
        if(item != null){
            return item.getType();
        }
        return super.getItemViewType(position);
    }
}
