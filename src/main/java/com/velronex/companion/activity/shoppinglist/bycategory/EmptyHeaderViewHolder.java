/*
 * Builds the empty-state header row by filling a placeholder layout with a shared no-data view,
 * then adapting that view's text and height for the shopping list.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.WeeklyPlannerNotDataHolder;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.ScreenUtils;

public class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {
    private PlaceholderLayout placeholderLayout;
    public CommonTextView tvExplore;

    public PlaceholderLayout getPlaceholderLayout() {
        return placeholderLayout;
    }

    public CommonTextView getTvExplore() {
        return tvExplore;
    }

    public EmptyHeaderViewHolder(View itemView) {
        super(itemView);
        placeholderLayout = itemView.findViewById(R.id.item_shopping_list_empty_header_place);
        // The placeholder content must be installed before the button and text below are looked up
        // inside it.
        placeholderLayout.setPlaceholder(WeeklyPlannerNotDataHolder.class);

        tvExplore = placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_data_btn);
        CommonTextView tvContent = placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_data_tv_content);
        // The content view's default text is replaced with the shopping list message.
        tvContent.setText(itemView.getContext().getString(R.string.shopping_list_tip_empty_view));

        ViewGroup.LayoutParams v = placeholderLayout.getLayoutParams();
        // 510 - 185 evaluates to 325 dp, which is converted to pixels for the current screen.
        v.height = ScreenUtils.dp2px(itemView.getContext(), 510 - 185);
        placeholderLayout.setLayoutParams(v);
    }
}
