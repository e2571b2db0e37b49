package holders;

import android.view.View;

import app.adapter.ViewHolderBase;

/**
 * A list row with nothing to bind.
 */
public class EmptyViewHolder<T> extends ViewHolderBase<T> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
