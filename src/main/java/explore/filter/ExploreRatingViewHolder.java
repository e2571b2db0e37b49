/*
 * Shows a five-box rating picker and keeps it in step with a recipe filter model and the shared
 * filter state. bind reads a stored "from" value from the model's option list, builds boxes 1 to
 * 5, and ticks the boxes from that value upward through applyFromItemId. A tap, or a
 * non-interactive call, goes through updateSelection. That method redraws the boxes, moves
 * fromItemId, writes the range back as a "from" option plus a "to" option fixed at 5, and sets or
 * clears ratingSelected on the presenter's filter state. fromItemId is the state these methods
 * share, with -1 meaning no lower bound.
 */
package explore.filter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeFilterEntity;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.widget.checkbox.FilterCheckBox;

import java.util.ArrayList;
import java.util.List;

import app.recipe3.RecipeFilterPresenter;
import app.util.Logger;
import state.FilterState;
import filterbase.FilterViewHolder;
import resources.ResourceUtils;

public class ExploreRatingViewHolder extends FilterViewHolder {


    /**
     * Holds the five boxes bind adds; updateSelection reaches a box by index fromItemId - 1, so
     * box i must sit at position i - 1.
     */
    public LinearLayout ratingLayout;

    public List<RecipeFilterEntity> filterEntities = new ArrayList<>();

    /**
     * Lowest rating of the selected range, 1 to 5, or -1 when no rating is chosen; the upper end
     * written to the options is always 5.
     */
    public long fromItemId = -1;


    public ExploreRatingViewHolder(Context context, View itemView) {
        super(context, itemView);

        titleView = itemView.findViewById(R.id.item_explore_filter_rating_title);
        ratingLayout = itemView.findViewById(R.id.item_explore_filter_rating_ll_rating);
        // Zero padding and horizontal centre gravity place the boxes in the middle of the row.
        ratingLayout.setPadding(0,0,0,0);
        ratingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void onCheckBoxClicked(FilterCheckBox filterCheckBox, boolean selected) {
        updateSelection(selected,filterCheckBox.getItemId(),true);
    }

    @Override
    public void bind(RecipeFilterViewModel viewModel) {
        this.viewModel = viewModel;
        List<OptionViewModel> optionViewModels = viewModel.getOptionViewModelList().getValue();

        Logger.log("ExploreRatingViewHolder  optionViewModels=="+optionViewModels.size());
        // Only an option typed "from" sets the bound; when none is present, fromItemId keeps the
        // value it already had, and Long.parseLong throws NumberFormatException on a non-numeric
        // value.
        for (OptionViewModel or:optionViewModels ) {
            if ("from".equals(or.getFiledType())){
                fromItemId = Long.parseLong(or.getFieldValue());
            }
        }

        Logger.log("ExploreRatingViewHolder  optionViewModels=="+optionViewModels.size() + "  fromItemId=="+fromItemId);
        List<RecipeFilterEntity> list = new ArrayList<>();

        // Old boxes are removed first so a rebind does not stack a second set of five.
        ratingLayout.removeAllViews();
        // Ids run 1 to 5 in the same order as the child views, which the index lookups in
        // updateSelection rely on.
        for (int i = 1; i < 6; i++) {
            RecipeFilterEntity filterEntity = new RecipeFilterEntity();
            filterEntity.setId(i);
            filterEntity.setText("" + i);


            FilterCheckBox checkBox = new FilterCheckBox(context);
            checkBox.setItemId(filterEntity.getId());
            checkBox.setViewType(2);
            checkBox.setBackgroundAndTextColor(ResourceUtils.getDrawable(context, R.drawable.lib_res_rating_border_selector),
                    ContextCompat.getColorStateList(context, R.color.lib_res_rating_text_selector));

            // Each tap reports the box's new state and is handled as an interactive update.
            checkBox.setOnFilterCheckBoxClickListener(selected -> onCheckBoxClicked(checkBox, selected));
            filterEntities.add(filterEntity);
            checkBox.setTextString(filterEntity.getText());
            ratingLayout.addView(checkBox);

        }

        // Redraws the stored range; for example fromItemId 3 ticks boxes 3, 4 and 5, while -1
        // leaves the new boxes as created.
        applyFromItemId(fromItemId);
    }

    /**
     * With isInteraction true, itemId and selected come from the tapped box; with it false both
     * are ignored and the stored fromItemId is reapplied instead, raised to at least 1.
     */
    public void updateSelection(boolean selected,Long itemId,boolean isInteraction) {
        // Nothing to draw when neither a tapped box nor a stored bound is given.
        if(itemId  <= -1 && fromItemId  <= -1){
            return;
        }

        List<OptionViewModel> optionViewModels = viewModel.getOptionViewModelList().getValue();


        FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();


        // isActive stays false when the presenter has no filter state yet.
        boolean isActive = false;
        if(filterState != null && filterState.ratingSelected){
            isActive = true;
        }

        int count = ratingLayout.getChildCount();

        //当isInteraction = false 时 需要做以下操作  当fromItemId == -1 取1 当fromItemId = 5 时取5
        if(!isInteraction){
            itemId = getFromItemId();
            itemId = Math.max(itemId,1);
        }

        fromItemId = itemId;

        Logger.log("ExploreRatingViewHolder  optionViewModels=="+optionViewModels.size() + "   value=="+isActive+"  fromItemId=="+fromItemId);

        // Boxes below itemId are unticked and boxes above it are ticked. Example: ticking box 2
        // leaves 1 unticked and 2 to 5 ticked with fromItemId 2; unticking box 2 again moves
        // fromItemId to 3, so 3 to 5 stay ticked.
        for (int i = 0; i < count; i++) {
            View itemView = ratingLayout.getChildAt(i);
            if (itemView instanceof FilterCheckBox) {
                FilterCheckBox filterCheckBox = (FilterCheckBox) itemView;
                // A non-interactive call with the rating filter off unticks every box.
                if(!isInteraction && !isActive){
                    filterCheckBox.setSelectedState(false);
                }else{
                    if(filterCheckBox.getItemId() == itemId.longValue()){
                        // On a non-interactive call itemId equals fromItemId, so this box ends up
                        // ticked.
                        filterCheckBox.setSelectedState(isInteraction? selected: (filterCheckBox.getItemId() >= fromItemId));
                        if(!filterCheckBox.isSelected() && isInteraction){
                            // Unticking the bound moves it one step up so the range starts at the
                            // next ticked box; at 5 it stays 5 so the check below can clear the
                            // filter.
                            fromItemId = itemId == 5 ? itemId : (itemId+1);
                        }
                    }else{
                        filterCheckBox.setSelectedState(filterCheckBox.getItemId() > itemId);
                    }
                }
            }
        }

        // If only the last rating remains and it is deselected, clear the rating filter
        if (fromItemId != -1) {
            // Uses the bound as a child index. Unticking box 5 when it alone was ticked lands here
            // and clears the options and ratingSelected; a non-interactive call with the filter
            // off and a stored bound of 5 lands here too, since every box was just unticked.
            View itemView = ratingLayout.getChildAt((int) (fromItemId-1));
            FilterCheckBox filterCheckBox = (FilterCheckBox) itemView;


            FilterState filterState2 = RecipeFilterPresenter.getInstance().getFilterState().getValue();
            if (fromItemId == 5 && !filterCheckBox.isSelected()){
                this.fromItemId = -1;
                viewModel.getOptionViewModelList().setValue(new ArrayList<>());
                filterState2.ratingSelected = false;

                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState2);
                return;
            }
        }

        // With the filter off there is nothing to write, and the option list
        // is left untouched.
        if(!isInteraction && !isActive){
            fromItemId = -1;
            return;
        }

        // The same list instance is emptied and refilled, then passed back through setValue.
        optionViewModels.clear();

        OptionViewModel fromOptionViewModel = new OptionViewModel(viewModel.getIdentifier(), new RecipeFilterListEntity.OptionEntity());

        fromOptionViewModel.setSelected(true);
        fromOptionViewModel.setFiledType("from");
        // Example: fromItemId 3 writes from "3" and to "5", a rating range of 3 to 5.
        fromOptionViewModel.setFiledValue(fromItemId + "");

        OptionViewModel toOptionViewViewModel = new OptionViewModel(viewModel.getIdentifier(), new RecipeFilterListEntity.OptionEntity());
        toOptionViewViewModel.setSelected(true);
        toOptionViewViewModel.setFiledType("to");
        toOptionViewViewModel.setFiledValue("5");


        optionViewModels.add(fromOptionViewModel);
        optionViewModels.add(toOptionViewViewModel);
        viewModel.getOptionViewModelList().setValue(optionViewModels);

        //判断选中前一个按钮
        if (fromItemId != -1) {
            View itemView = ratingLayout.getChildAt((int) (fromItemId-1));
            FilterCheckBox filterCheckBox = (FilterCheckBox) itemView;

            FilterState filterState2 = RecipeFilterPresenter.getInstance().getFilterState().getValue();
            if (fromItemId == 5  && !filterCheckBox.isSelected()){
                return;
            }else{
                // A written range marks the rating filter as selected on the shared state and
                // publishes it.
                filterState2.ratingSelected = true;

                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState2);
            }

        }
    }

    public long getFromItemId() {
        return fromItemId;
    }

    /**
     * Unticks every box and forgets the bound, leaving the option list and the filter state as
     * they are.
     */
    public void clearSelection() {
        fromItemId = -1;
        int count = ratingLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = ratingLayout.getChildAt(i);
            if (itemView instanceof FilterCheckBox) {
                FilterCheckBox filterCheckBox = (FilterCheckBox) itemView;
                filterCheckBox.setSelectedState(false);
            }
        }
    }

    /**
     * Ticks each box whose id is at least fromId and unticks the rest, without changing fromItemId
     * itself; a negative bound changes nothing.
     */
    public void applyFromItemId(Long fromId) {
        if (fromId <= -1)
            return;

        List<OptionViewModel> optionViewModels = viewModel.getOptionViewModelList().getValue();

        int count = ratingLayout.getChildCount();

        Logger.log("ExploreRatingViewHolder  optionViewModels=="+optionViewModels.size() + "   count=="+count+"  fromItemId=="+fromId);

        for (int i = 0; i < count; i++) {
            View itemView = ratingLayout.getChildAt(i);
            if (itemView instanceof FilterCheckBox) {
                FilterCheckBox filterCheckBox = (FilterCheckBox) itemView;
                filterCheckBox.setSelectedState(filterCheckBox.getItemId() >= fromId);
            }
        }
    }
}
