/*
 * Base holder for a filter-list row: it forwards item clicks to an overridable callback along with
 * the adapter position. It gives subclasses shared fields for context, title view, view model and
 * lifecycle owner, which the subclasses fill before use.
 */
package com.velronex.companion.viewholder.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.RecipeFilterViewModel;

public abstract class BaseFilterViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected TextView tvFilterTitle;
    protected RecipeFilterViewModel recipeFilterViewModel;
    protected LifecycleOwner lifecycleOwner;

    /**
     * This constructor leaves context null, so subclasses that read context need the two-argument
     * form.
     */
    public BaseFilterViewHolder(View itemView) {
        super(itemView);
        setItemClickListener();
    }

    public BaseFilterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        setItemClickListener();
    }

    /*
      Register itemView's click listener
    */
    private void setItemClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCallback(getAdapterPosition());
            }
        });
    }

    /**
     * The callback that you implement to handle item click events.
     */
    protected void onItemClickCallback(int position) {
    }

    /**
     * Set data to the ViewHolder
     *
     * @param data
     */
    public abstract void setDataList(RecipeFilterViewModel data);

    /**
     * Set filter title's text
     */
    public void setTitle(String title) {
        // tvFilterTitle is set only by subclasses, so calling this before one assigns it throws a
        // NullPointerException.
        tvFilterTitle.setText(title);
    }
}
