/*
 * Header row of the explore recipe list whose only job is to forward taps on the search field to
 * the given listener, with repeated taps suppressed by RxHelper.
 */
package com.velronex.companion.viewholder.recipe;

import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public class ExploreRecipeHeaderViewHolder extends BaseViewHolder {

    private View searchView;

    public ExploreRecipeHeaderViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        searchView = view.findViewById(R.id.fragment_explore_search_edit);
        RxHelper.preventRepeatedClick(searchView, onClickListener);
    }
}
