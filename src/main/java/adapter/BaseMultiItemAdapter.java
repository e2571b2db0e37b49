package adapter;

import android.content.Context;

import com.dalrodor.library.common.widget.recycler.expandable.ExpandableItem;
import com.dalrodor.library.common.widget.recycler.expandable.ExpandableRecyclerAdapter;

import java.util.List;

/**
 * The expandable list adapter under the names the shopping-list adapters use: groups and their
 * children in one flat list, children inserted below a group when it expands.
 */
public abstract class BaseMultiItemAdapter<T extends ExpandableItem> extends ExpandableRecyclerAdapter<T> {

    public BaseMultiItemAdapter(Context context, boolean isExpandAll, List<T> items) {
        super(context, isExpandAll, items);
    }

    public T getItemAt(int position) {
        return getChild(position);
    }

    public T getGroupAt(int position) {
        return getGroup(position);
    }

    /** The position of the row with this id, or -1. */
    public int findGroupPosition(long id) {
        return getCurrentPosition(id);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** Inserts a group's children at position. */
    @SuppressWarnings("unchecked")
    public void expandItems(List<? extends T> children, int position) {
        addAll((List<T>) children, position);
    }

    /** Removes count rows from position on. */
    public void collapseItems(int position, int count) {
        remove(position, count);
    }
}
