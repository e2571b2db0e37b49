package ui.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the screen fill a row that its adapter has no data for.
 */
public interface ViewHolderCallback {
    void onBindViewHolder(RecyclerView.ViewHolder holder);
}
