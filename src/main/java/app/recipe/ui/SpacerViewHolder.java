package app.recipe.ui;

import android.view.View;

import ui.holder.BaseViewHolder;

/**
 * Placeholder row that only takes up space. It has no data to bind.
 */
public class SpacerViewHolder extends BaseViewHolder {
    /**
     * Constructs a placeholder view holder
     *
     * @param itemView item view to use
     */
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }
}
