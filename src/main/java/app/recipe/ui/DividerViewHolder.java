package app.recipe.ui;

import android.view.View;

import ui.holder.BaseViewHolder;

/**
 * Plain separator row with nothing to bind.
 */
public class DividerViewHolder extends BaseViewHolder {
    /**
     * Constructs a view holder
     *
     * @param itemView item view to use
     */
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
