package com.velronex.companion.viewholder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.utils.RxHelper;

public abstract class AbstractViewHolder<T> extends RecyclerView.ViewHolder {

    protected OnItemClickListener<T> listener;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        // These run from the superclass constructor, before subclass fields are initialized.
        // Overrides must not rely on subclass state.
        initViews();
        setItemClickListener();
    }

    /*
       Init View Object
    */
    protected void initViews() {
    }

    /*
       Register itemView's click listener
     */
    private void setItemClickListener() {
        // getAdapterPosition can be NO_POSITION (-1) when the item is being removed, so callbacks
        // must handle -1.
        RxHelper.preventRepeatedClick(itemView, v -> onItemClickCallback(getAdapterPosition()));
    }

    /*
       Set the on recipe item click listener(from outside)
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // This only stores the listener. Subclasses decide when to call it.
        this.listener = listener;
    }


    /**
     * The callback that you implement to handle item click events.
     */
    protected void onItemClickCallback(int position) {
    }

}
