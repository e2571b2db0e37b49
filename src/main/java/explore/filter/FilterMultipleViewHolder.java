/*
 * Binds one list-style filter section. A MultipleFilterOptionAdapter stacks the options vertically
 * with divider lines, and a toggle control appears only when there are more than five options. The
 * expanded flag persists across binds and is applied through showMore or showLess, which call the
 * adapter and swap the toggle's text and icon. Re-expanding reports the adapter position to
 * RecipeFilterPresenter's page number.
 */
package explore.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;

import java.util.List;

import app.adapter.MultipleFilterOptionAdapter;
import app.recipe3.RecipeFilterPresenter;
import decoration.FilterDividerDecoration;
import filterbase.FilterViewHolder;
import resources.ResourceUtils;

public class FilterMultipleViewHolder extends FilterViewHolder {
    public RecyclerView optionsList;
    public LinearLayout showMoreLayout;
    public TextView showMoreText;
    public ImageView showMoreIcon;
    public boolean expanded = true;

    public View.OnClickListener toggleListener = v -> onShowMoreClicked(v);

    public MultipleFilterOptionAdapter optionAdapter;

    private void onShowMoreClicked(View v) {
        // The toggle layout is the only view given this listener; the id check keeps other views
        // from changing the state.
        if (v.getId() == R.id.item_explore_filter_multiple_show_more_ll) {
            if (expanded) {
                expanded = false;
                showLess();
            } else {
                expanded = true;
                showMore();
                // Only expanding publishes the position; collapsing leaves the page number alone.
                RecipeFilterPresenter.getInstance().getPageNumber().setValue(getAdapterPosition());
            }
        }
    }

    public FilterMultipleViewHolder(Context context, View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.item_explore_filter_multiple_title);
        optionsList = itemView.findViewById(R.id.item_explore_filter_multiple_options_list);
        showMoreLayout = itemView.findViewById(R.id.item_explore_filter_multiple_show_more_ll);
        showMoreText = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_text);
        showMoreIcon = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_icon);
        showMoreLayout.setOnClickListener(toggleListener);
        // Vertical scrolling and nested scrolling are both turned off, so the list does not scroll
        // by itself and its rows move with the enclosing scroll container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        optionsList.setNestedScrollingEnabled(false);
        optionsList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bind(RecipeFilterViewModel model) {
        // The last argument is true only when the section's type is exactly "multiple";
        // TextUtils.equals also accepts a null type and gives false.
        optionAdapter = new MultipleFilterOptionAdapter(context, optionCallback, TextUtils.equals(model.getType(), "multiple"));
        optionAdapter.setOptions(model.getOptionViewModelList().getValue(), expanded);
        optionsList.setAdapter(optionAdapter);
        // Keeps up to 100 off-screen rows as built views instead of rebinding them.
        optionsList.setItemViewCacheSize(100);
		// A holder is bound again each time it is reused, so the divider is added only while none
		// exists; otherwise each bind would stack one more divider.
		if (optionsList.getItemDecorationCount() == 0) {
			optionsList.addItemDecoration(new FilterDividerDecoration(context, ResourceUtils.getColor(context, R.color.lib_res_color_text_black_4b4b4b_alpha_60)));
		}
        List<OptionViewModel> sourceList = model.getOptionViewModelList().getValue();
        // Example: 5 options hide the toggle and 6 show it. The list value must be non-null here.
        if (sourceList.size() <= 5) {
            hideShowMore();
        } else {
            showShowMore();
        }
        // Applied after setAdapter so that expand or collapse reaches the adapter just built.
        if (expanded) {
            showMore();
        } else {
            showLess();
        }
    }

    public void showMore() {
        optionAdapter.expand();
        showMoreText.setText(context.getString(R.string.explore_page_filtering_show_more_meal_type));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_more));
    }

    public void showLess() {
        optionAdapter.collapse();
        showMoreText.setText(context.getString(R.string.explore_page_filtering_show_less_meal_type));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.lib_res_png_explore_filter_show_less));
    }

    /**
     * Only stores the flag; it takes effect at the next bind or click.
     */
    public void setExpanded(boolean state) {
        expanded = state;
    }

    public void hideShowMore() {
        showMoreLayout.setVisibility(View.GONE);
    }

    public void showShowMore() {
        showMoreLayout.setVisibility(View.VISIBLE);
    }
}
