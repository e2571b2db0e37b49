package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFeedAdapter;
import ui.callback.IndexedItemListener;

/**
 * Base of the list holders: initViews runs once the item view is set, so subclasses look up
 * their views there; a click reported through onItemAction goes to the item listener.
 */
public class ViewHolderBase<T> extends RecyclerView.ViewHolder {

    public IndexedItemListener<T> itemListener;

    public ViewHolderBase(View itemView) {
        super(itemView);
        initViews();
    }

    public void initViews() {
    }

    public void setItemListener(IndexedItemListener<T> itemListener) {
        this.itemListener = itemListener;
    }

    public void onItemAction(int position) {
    }

    /**
     * Binds a home feed row; the rows that open recipes report them to the listener.
     */
    public void bind(T item, HomeFeedAdapter.RecipeActionListener listener) {
    }
}
