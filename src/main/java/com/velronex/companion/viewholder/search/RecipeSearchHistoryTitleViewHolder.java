/*
 * Holds the search-history header row and passes clicks on its clear-all text to the listener that
 * the adapter supplies.
 */
package com.velronex.companion.viewholder.search;

import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RecipeSearchHistoryTitleViewHolder extends BaseViewHolder {

    private CommonTextView clearAll;
    private View.OnClickListener clickListener;

    public RecipeSearchHistoryTitleViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
    }

    @Override
    protected void initViews() {
        clearAll = itemView.findViewById(R.id.item_search_history_clear_all_text);
        // clickListener is read only at click time, so this works whether initViews runs before or
        // after the constructor assigns it.
        clearAll.setOnClickListener(v -> {
            clickListener.onClick(v);
        });
    }
}
