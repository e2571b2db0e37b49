/*
 * Base for RecyclerView ListAdapters, which diff each submitted list on their own. Subclasses
 * supply view holder creation and binding, and may pass their own diff rule. The no-argument
 * constructor brings a default rule driven by each item's change flag.
 */
package com.velronex.companion.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.velronex.companion.bean.ListAdapterBaseItem;
import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.viewholder.base.AbstractViewHolder;

public abstract class AbstractListAdapter<T extends ListAdapterBaseItem, VH extends AbstractViewHolder> extends ListAdapter<T, VH> {

    public OnItemClickListener<T> listener;

    protected AbstractListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected AbstractListAdapter() {
        // Items match only when they are the same object. An old item counts as unchanged unless
        // its change flag is set, so setting the flag on a reused object makes the diff rebind
        // that row.
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return !oldItem.isHasChange();
            }

        });
    }

    public void setOnItemListener(OnItemClickListener<T> onItemClickListener) {
        listener = onItemClickListener;
    }

    public T getItemData(int position) {
        // Returns null instead of throwing for positions outside the current list; with three
        // items, positions 0 to 2 return items and 3 returns null.
        if (position < 0 || position > getItemCount() - 1) {
            return null;
        }
        return getCurrentList().get(position);
    }

    @NonNull
    @Override
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull VH holder, int position);

}
