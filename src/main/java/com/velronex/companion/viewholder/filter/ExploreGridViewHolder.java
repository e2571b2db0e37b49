/*
 * Filter row that shows its options in a three-column grid and switches between a collapsed and an
 * expanded list through a show-more row. The constructor binds the views and the toggle listener.
 * setDataList builds a new grid adapter on each bind, and reset returns the toggle label and icon
 * to their collapsed state.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.filter.ExploreGridAdapter;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.viewholder.base.BaseFilterViewHolder;

public class ExploreGridViewHolder extends BaseFilterViewHolder {

    private ExploreGridAdapter exploreGridAdapter;
    private ImageView ivShowMore;
    private LinearLayout llViewAll;
    private RecyclerView gvGridViewOption;
    private TextView tvShowMore;
    /**
     * Tracks which state the toggle row shows; it starts collapsed and flips on each click of the
     * show-more row.
     */
    private boolean isCollapse = true;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_explore_filter_grid_option_show_more_ll) {
                // The adapter is created in setDataList, so that must run before the toggle is
                // clicked. Expanding switches the text and icon to their show-less versions;
                // collapsing reverses both.
                if (isCollapse) {
                    isCollapse = false;
                    exploreGridAdapter.expand();
                    tvShowMore.setText(context.getString(R.string.recipe_list_show_less_ingredients_text));
                    ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_less));
                } else {
                    isCollapse = true;
                    exploreGridAdapter.collapse();
                    tvShowMore.setText(context.getString(R.string.recipe_list_show_more_ingredients_text));
                    ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
                }
            }
        }
    };

    public ExploreGridViewHolder(Context context, View itemView) {
        super(context, itemView);
        tvFilterTitle = itemView.findViewById(R.id.item_explore_filter_gird_title);
        gvGridViewOption = itemView.findViewById(R.id.item_explore_filter_gird_options_list);
        llViewAll = itemView.findViewById(R.id.item_explore_filter_grid_option_show_more_ll);
        tvShowMore = itemView.findViewById(R.id.item_explore_filter_grid_option_show_more_tv);
        ivShowMore = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_icon);
        llViewAll.setOnClickListener(onClickListener);
        gvGridViewOption.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public void setDataList(RecipeFilterViewModel data) {
        // A fresh adapter on each bind means a recycled holder gets the new options;
        // lifecycleOwner comes from the base class and is passed as it stands.
        exploreGridAdapter = new ExploreGridAdapter(context, lifecycleOwner);
        exploreGridAdapter.setFilterEntity(data);
        gvGridViewOption.setAdapter(exploreGridAdapter);
    }

    public void reset() {
        // Only the flag, text and icon change here; collapse is not called on the current adapter.
        if (!isCollapse) {
            isCollapse = true;
            tvShowMore.setText(context.getString(R.string.recipe_list_show_more_ingredients_text));
            ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
        }
    }
}
