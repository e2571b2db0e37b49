package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.callback.RecipeItemListener;

/**
 * Base of the list rows. The constructor keeps the row view as contentView, runs initViews and
 * sends a tap on the row to onItemClicked with the row's position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public RecipeItemListener itemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        contentView = itemView;
        initViews();
        itemView.setOnClickListener(v -> onItemClicked(getItemPosition()));
    }

    /**
     * Looks up the row's views; runs inside the constructor, before the subclass' fields are set.
     */
    public void initViews() {
    }

    public void onItemClicked(int position) {
    }

    /**
     * Frees what the row holds when it is recycled.
     */
    public void release() {
    }

    public void setItemListener(RecipeItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }
}
