/*
 * Binds one grid-style filter section. A FilterOptionAdapter lays out the options three per row,
 * and a toggle control appears only when there are more than six options. The expanded flag
 * survives rebinding of the holder, and both bind and the click handler push it to the adapter
 * through showMore or showLess, which also swap the toggle's text and icon. Re-expanding a section
 * reports its adapter position to RecipeFilterPresenter's page number.
 */
package explore.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;

import java.util.List;

import app.adapter.FilterOptionAdapter;
import app.recipe3.RecipeFilterPresenter;
import filterbase.FilterViewHolder;
import resources.ResourceUtils;

public class FilterGridViewHolder extends FilterViewHolder {
    public RecyclerView optionsList;
    public LinearLayout showMoreLayout;
    public TextView showMoreText;
    public ImageView showMoreIcon;
    /**
     * Starts true, so a freshly created holder binds its options expanded.
     */
    public boolean expanded = true;
    public View.OnClickListener toggleListener = v -> onShowMoreClicked(v);
    public FilterOptionAdapter optionAdapter;
    private void onShowMoreClicked(View v) {
        // The listener is set only on the toggle layout; the id check keeps any other view from
        // flipping the state.
        if (v.getId() == R.id.item_explore_filter_grid_option_show_more_ll) {
            if (expanded) {
                expanded = false;
                showLess();
            } else {
                expanded = true;
                showMore();
                // Only the expand direction publishes the position; collapsing leaves the page
                // number as it was.
                RecipeFilterPresenter.getInstance().getPageNumber().setValue(getAdapterPosition());
            }
        }
    }

    public FilterGridViewHolder(Context context, View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.item_explore_filter_gird_title);
        optionsList = itemView.findViewById(R.id.item_explore_filter_gird_options_list);
        showMoreLayout = itemView.findViewById(R.id.item_explore_filter_grid_option_show_more_ll);
        showMoreText = itemView.findViewById(R.id.item_explore_filter_grid_option_show_more_tv);
        showMoreIcon = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_icon);
        showMoreLayout.setOnClickListener(toggleListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        optionsList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void bind(RecipeFilterViewModel model) {
        // A new adapter is built on every bind with the current expanded flag, so a recycled
        // holder does not keep the previous section's options.
        optionAdapter = new FilterOptionAdapter(context, optionCallback);
        optionAdapter.setOptions(model, expanded);
        optionsList.setAdapter(optionAdapter);
        List<OptionViewModel> sourceList = model.getOptionViewModelList().getValue();
        // With three columns, six options fill two rows, so 6 options hide the toggle and 7 show
        // it. The list value must be non-null here.
        if (sourceList.size() <= 6) {
            showMoreLayout.setVisibility(View.GONE);
        } else {
            showMoreLayout.setVisibility(View.VISIBLE);
        }
        // Applied after the new adapter is set, since expand and collapse act on that adapter.
        if (expanded) {
            showMore();
        } else {
            showLess();
        }
    }

    public void showMore() {
        optionAdapter.expand();
        showMoreText.setText(context.getString(R.string.recipe_list_show_more_ingredients_text));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
    }

    public void showLess() {
        optionAdapter.collapse();
        showMoreText.setText(context.getString(R.string.recipe_list_show_less_ingredients_text));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_less));
    }

    /**
     * Only stores the flag; the views change at the next bind or click.
     */
    public void setExpanded(boolean state) {
        expanded = state;
    }
}
