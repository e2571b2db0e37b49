/*
 * Offers a minimum-rating filter as a row of five FilterCheckBox views with ids 1 to 5.
 * setDataList builds the row and installs an empty option list on recipeFilterViewModel. Each box
 * click goes to checkRating, which selects every box above the clicked one, works out the lowest
 * kept rating in fromItemId and writes a "from" fromItemId, "to" 5 pair into that list. It also
 * sets or clears the shared FilterBean.rating flag in the FilterOptionList singleton.
 * resetFromItemId clears the boxes and fromItemId but leaves the option list and the flag as they
 * are.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.entity.RecipeFilterEntity;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.viewholder.base.BaseFilterViewHolder;
import com.velronex.companion.widget.checkbox.FilterCheckBox;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.List;

public class ExploreRatingViewHolder extends BaseFilterViewHolder {

    private LinearLayout llRatingContainer;
    /**
     * Gains five entries on each setDataList call; the click handling reads the views, not this
     * list.
     */
    private List<RecipeFilterEntity> ratingEntityList = new ArrayList<>();
    /**
     * Lowest selected rating, 1 to 5, or -1 when no rating is chosen.
     */
    private long fromItemId = -1l;

    public ExploreRatingViewHolder(Context context, View itemView) {
        super(context, itemView);
        tvFilterTitle = itemView.findViewById(R.id.item_explore_filter_rating_title);
        llRatingContainer = itemView.findViewById(R.id.item_explore_filter_rating_ll_rating);
        llRatingContainer.setPadding(0, 0, 0, 0);
        llRatingContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Rebuilds the row from scratch: box i is added as child i-1 with id i, the order checkRating
     * relies on when it looks up a box by fromItemId.
     */
    @Override
    public void setDataList(RecipeFilterViewModel recipeFilterViewModel) {
        this.recipeFilterViewModel = recipeFilterViewModel;
        List<OptionViewModel> optionViewModels = new ArrayList<>();
        llRatingContainer.removeAllViews();
        for (int i = 1; i < 6; i++) {
            RecipeFilterEntity ratingEntity = new RecipeFilterEntity();
            ratingEntity.setId(i);
            ratingEntity.setText(i + "");
            FilterCheckBox ratingView = new FilterCheckBox(context);
            ratingView.setItemId(ratingEntity.getId());
            ratingView.setViewType(2);
            ratingView.setBackgroundAndTextColor(ContextCompat.getDrawable(context, R.drawable.lib_res_rating_border_selector), ContextCompat.getColorStateList(context, R.color.lib_res_rating_text_selector));
            // Passes the box's own item id, so checkRating can find the clicked box among the
            // container's children.
            ratingView.setOnFilterCheckBoxClickListener(isSelected -> checkRating(isSelected, ratingView.getItemId()));
            ratingEntityList.add(ratingEntity);
            ratingView.setTextString(ratingEntity.getText());
            llRatingContainer.addView(ratingView);
        }
        MutableLiveData<List<OptionViewModel>> liveData = new MutableLiveData<>( optionViewModels );
        this.recipeFilterViewModel.setOptionViewModelList(liveData);
    }

    /**
     * Rating control: selects the clicked star and every star above it
     *
     * @param isSelected selection state reported by the clicked box
     * @param index      item id of the clicked box
     */
    public void checkRating(boolean isSelected, Long index) {
        // Ids start at 1, so a negative id returns before any state changes.
        if (index <= -1) {
            return;
        }
        int ratingCount = llRatingContainer.getChildCount();
        fromItemId = index;
        // Other boxes are selected exactly when their id is above the clicked one, so clicking 3
        // selects 4 and 5 and clears 1 and 2; the clicked box keeps its state, read through
        // isSelected() rather than the isSelected parameter.
        for (int i = 0; i < ratingCount; i++) {
            View ratingView = llRatingContainer.getChildAt(i);
            if (!(ratingView instanceof FilterCheckBox)) {
                continue;
            }
            FilterCheckBox filterCheckBox = (FilterCheckBox) ratingView;
            if (filterCheckBox.getItemId() == index.longValue()) {
                // If the clicked box ended up unselected, the range starts one above it: clicking
                // 3 off gives from 4; for box 5 it stays 5 and the check below decides.
                fromItemId = filterCheckBox.isSelected() ? index : (index != 5l ? index + 1 : 5l);
            } else {
                filterCheckBox.setSelectedState(filterCheckBox.getItemId() > index);
            }
        }
        if (fromItemId != -1l) {
            // Looks up the box at position fromItemId - 1, which matches its id only because
            // setDataList adds boxes in id order.
            FilterCheckBox filterCheckBox = (FilterCheckBox) llRatingContainer.getChildAt((int) (fromItemId - 1));
            FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
            // Box 5 off leaves no selected box, so there is no rating: the list is replaced by an
            // empty one, the flag is cleared and no options are written.
            if (fromItemId == 5 && !filterCheckBox.isSelected()) {
                fromItemId = -1l;
                recipeFilterViewModel.getOptionViewModelList().setValue(new ArrayList<>());
                filterBean.rating = false;
                FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
                return;
            }
            filterBean.rating = true;
            FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
        }
        // Reuses the current list and clears it, so it always ends with exactly the from and to
        // pair.
        List<OptionViewModel> optionViewModels = recipeFilterViewModel.getOptionViewModelList().getValue();
        optionViewModels.clear();
        OptionViewModel startOptionViewModel = new OptionViewModel(recipeFilterViewModel.getIdentifier(), new RecipeFilterListEntity.OptionEntity());
        startOptionViewModel.setSelected(true);
        startOptionViewModel.setFiledType("from");
        startOptionViewModel.setFiledValue(fromItemId + "");

        OptionViewModel endOptionViewModel = new OptionViewModel(recipeFilterViewModel.getIdentifier(), new RecipeFilterListEntity.OptionEntity());
        endOptionViewModel.setSelected(true);
        endOptionViewModel.setFiledType("to");
        // The upper bound is always 5, the top box.
        endOptionViewModel.setFiledValue("5");

        optionViewModels.add(startOptionViewModel);
        optionViewModels.add(endOptionViewModel);
        recipeFilterViewModel.getOptionViewModelList().setValue(optionViewModels);
    }

    public long getFromItemId() {
        return fromItemId;
    }

    /**
     * Reset the status
     */
    public void resetFromItemId() {
        // Only the view state and fromItemId are reset; the option list and FilterBean.rating keep
        // their last values until checkRating runs again.
        fromItemId = -1l;
        int ratingCount = llRatingContainer.getChildCount();
        for (int i = 0; i < ratingCount; i++) {
            View ratingView = llRatingContainer.getChildAt(i);
            if (!(ratingView instanceof FilterCheckBox)) {
                continue;
            }
            FilterCheckBox filterCheckBox = (FilterCheckBox) ratingView;
            filterCheckBox.setSelectedState(false);
        }

    }
}
