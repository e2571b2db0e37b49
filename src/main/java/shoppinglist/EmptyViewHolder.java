/*
 * Empty-state row for the shopping list: it fills a placeholder layout with the weekly planner
 * empty view, sets the shopping list tip text and fixes its height; the caller attaches behaviour
 * to the exposed action button.
 */
package shoppinglist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.WeeklyPlannerNotDataHolder;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;

/**
 * Shopping list empty ViewHolder
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderLayout placeholderLayout;
    public CommonTextView actionButton;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        placeholderLayout =itemView.findViewById(R.id.item_shopping_list_empty_header_place);
        // The button and content lookups come after setPlaceholder and search inside
        // placeholderLayout, so they depend on this call having filled it.
        placeholderLayout.setPlaceholder(WeeklyPlannerNotDataHolder.class);

        actionButton = (CommonTextView)placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_data_btn);
        CommonTextView contentView =(CommonTextView)placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_data_tv_content);
        contentView.setText(itemView.getContext().getString(R.string.shopping_list_tip_empty_view));

        // Changing the existing layout params requires the placeholder to already have them from
        // the row's layout; the height becomes 325 dp converted to pixels.
        ViewGroup.LayoutParams layoutParams=placeholderLayout.getLayoutParams();
        layoutParams.height= DensityUtils.dpToPx(itemView.getContext(),325.0F);
        placeholderLayout.setLayoutParams(layoutParams);


    }

    public PlaceholderLayout getPlaceholderLayout() {
        return placeholderLayout;
    }

    /**
     * Returned so the adapter can set the click action; this holder sets no listener on it.
     */
    public CommonTextView getActionButton() {
        return actionButton;
    }
}
