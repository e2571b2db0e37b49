/*
 * Filter row that lists options vertically and lets the user expand or collapse the list through a
 * show-more row whose visibility the owner controls. setDataList creates the adapter, tells it
 * whether the filter type is "multiple", feeds it the current value of the option-list LiveData
 * and adds the divider once. The click listener and reset keep the toggle text and icon in step
 * with isCollapse.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.filter.ExploreMultipleAdapter;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.viewholder.base.BaseFilterViewHolder;
import com.velronex.companion.widget.DividerPaddingItemDecoration;

import java.util.List;

public class ExploreMultipleViewHolder extends BaseFilterViewHolder {

    private ExploreMultipleAdapter exploreMultipleAdapter;
    private ImageView ivShowMore;
    private LinearLayout llViewAll;
    private RecyclerView rvOptionList;
    private TextView tvShowMore;
    /**
     * True while the list is shown collapsed; the toggle flips it, and reset forces it back to
     * true.
     */
    private boolean isCollapse = true;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_explore_filter_multiple_show_more_ll) {
                // exploreMultipleAdapter is assigned only in setDataList, so the toggle needs a
                // bind first; each branch updates the adapter, the label and the icon together.
                if (isCollapse) {
                    isCollapse = false;
                    exploreMultipleAdapter.expand();
                    tvShowMore.setText(context.getString(R.string.explore_page_filtering_show_less_meal_type));
                    ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_less));
            } else {
                    isCollapse = true;
                    exploreMultipleAdapter.collapse();
                    tvShowMore.setText(context.getString(R.string.explore_page_filtering_show_more_meal_type));
                    ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
                }
            }
        }
    };

    public ExploreMultipleViewHolder(Context context, View itemView) {
        super(context, itemView);
        tvFilterTitle = itemView.findViewById(R.id.item_explore_filter_multiple_title);
        rvOptionList = itemView.findViewById(R.id.item_explore_filter_multiple_options_list);
        llViewAll = itemView.findViewById(R.id.item_explore_filter_multiple_show_more_ll);
        tvShowMore = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_text);
        ivShowMore = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_icon);
        llViewAll.setOnClickListener(onClickListener);
        // Horizontal scrolling is switched off here and nested scrolling below, so the option list
        // does not take part in nested scrolling with its parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL,false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvOptionList.setNestedScrollingEnabled(false);
        rvOptionList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setDataList(RecipeFilterViewModel data) {
        // Any type other than the exact string "multiple", including null, gives false for the
        // adapter's flag. The option list is read once with getValue, so nothing here pushes later
        // LiveData changes to the adapter, and the raw List cast drops the element type.
        exploreMultipleAdapter = new ExploreMultipleAdapter(context, lifecycleOwner, TextUtils.equals(data.getType(), "multiple"));
        exploreMultipleAdapter.setDataList((List) data.getOptionViewModelList().getValue());
        rvOptionList.setAdapter(exploreMultipleAdapter);
        // A decoration is added only once, on the first call to setDataList.
        if (rvOptionList.getItemDecorationCount() == 0) {
            rvOptionList.addItemDecoration(new DividerPaddingItemDecoration(context, ContextCompat.getColor(context, R.color.lib_res_color_text_black_4b4b4b_alpha_60)));
        }
    }

    /**
     * The owner decides when the show-more row is needed; these two methods only change its
     * visibility.
     */
    public void setViewAllVisible() {
        llViewAll.setVisibility(View.VISIBLE);
    }

    public void setViewAllGone() {
        llViewAll.setVisibility(View.GONE);
    }

    public void reset() {
        // Restores the collapsed label and icon without calling collapse on the adapter.
        if (!isCollapse) {
            isCollapse = true;
            tvShowMore.setText(context.getString(R.string.explore_page_filtering_show_more_meal_type));
            ivShowMore.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
        }
    }
}
