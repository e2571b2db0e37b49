/*
 * Base for RecyclerView adapters built on ListAdapter, so DiffUtil decides which rows change when
 * a new list is submitted. Subclasses create and bind the view holders. The no-argument
 * constructor installs a default diff callback that is driven by each item's change flag.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ui.callback.IndexedItemListener;

import binding.ChangeableItem;

import app.adapter.ViewHolderBase;

public abstract class DiffListAdapter<T extends ChangeableItem, VH extends ViewHolderBase> extends ListAdapter<T, VH> {

    public IndexedItemListener<T> provider;

    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * Returns the item at the given position, or null if the position is out of range.
     */
    public T getItemOrNull(int position) {
        // Valid positions run from 0 to getItemCount() - 1. With an empty list the upper bound is
        // -1, so every position returns null; in a three-item list, position 3 fails the bound.
        if (position >= 0 && position <= getItemCount() - 1) {
            return getCurrentList().get(position);
        }
        return null;
    }

    public void setProvider(IndexedItemListener<T> provider) {
        this.provider = provider;
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int position);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    public DiffListAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                // Contents count as unchanged unless the old item's isHasChange() returns true;
                // the new item's flag is never read.
                return !oldItem.isHasChange();
            }

            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Identity comparison: two items match only if they are the same object, so an
                // equal but distinct object counts as a different item.
                return oldItem == newItem;
            }
        });
    }
}
