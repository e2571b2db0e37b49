/*
 * Holds one row view for a RecyclerView adapter and adds no binding logic of its own.
 */
package app.recipe.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
