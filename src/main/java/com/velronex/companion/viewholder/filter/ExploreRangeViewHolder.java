/*
 * Maps a ten-step range seek bar onto a cook-time filter: steps 1 to 10 key into cookTimeHashMap,
 * whose entries give the label shown under each thumb and the id sent as the filter value.
 * setDataList must run before the first range change, because the range listener writes into the
 * option list that setDataList installs on recipeFilterViewModel. Each call of the listener, from
 * the seek bar or from setDefaultRange, refills that list with one "from" and one "to"
 * OptionViewModel and reposts it. It then flips the shared FilterBean.readyIn flag in the
 * FilterOptionList singleton when the range leaves or returns to the full 1–10 span.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.entity.RecipeFilterEntity;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.viewholder.base.BaseFilterViewHolder;
import com.dalrodor.library.common.widget.seekbar.RangeSeekBar;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreRangeViewHolder extends BaseFilterViewHolder {

    private RangeSeekBar sbRange;
    private TextView tvMinTime;
    private TextView tvMaxTime;
    //The data source
    private HashMap<Integer, RecipeFilterEntity> cookTimeHashMap;
    /**
     * Reads recipeFilterViewModel and cookTimeHashMap, so both must be set and the positions must
     * fall in 1 to 10, the only keys of the map.
     */
    private RangeSeekBar.OnRangeChangedListener onRangeChangedListener = new RangeSeekBar.OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float min, float max) {
            // The casts truncate, e.g. 3.8 becomes step 3, so a thumb between steps takes the
            // lower step's entry.
            int startPosition = (int) min;
            int endPosition = (int) max;
            tvMinTime.setText(cookTimeHashMap.get(startPosition).getText());
            tvMaxTime.setText(cookTimeHashMap.get(endPosition).getText());

            //Obtain the existing filter conditions
            List<OptionViewModel> optionViewModels = recipeFilterViewModel.getOptionViewModelList().getValue();
            // The list is cleared and refilled in place, so the LiveData is reposted with the same
            // list instance it already held, now holding exactly two options.
            optionViewModels.clear();
            RecipeFilterListEntity.OptionEntity optionEntity = new RecipeFilterListEntity.OptionEntity();
            optionEntity.setIdentifier(recipeFilterViewModel.getIdentifier());
            optionEntity.setName(recipeFilterViewModel.getName());

            // Both options share one OptionEntity carrying the filter's identifier and name; only
            // the type, value and remark set below tell them apart.
            OptionViewModel startOptionViewModel = new OptionViewModel(recipeFilterViewModel.getIdentifier(), optionEntity);
            OptionViewModel endOptionViewModel = new OptionViewModel(recipeFilterViewModel.getIdentifier(), optionEntity);
            //Start option. From key. Value is the entity ID
            startOptionViewModel.setFiledType("from");
            // Values are entity ids, not step numbers: step 2 sends "5", step 6 sends "60".
            startOptionViewModel.setFiledValue(cookTimeHashMap.get(startPosition).getId()+"");
            startOptionViewModel.setSelected(true);
            startOptionViewModel.setRemark(cookTimeHashMap.get(startPosition).getText());
            //End option
            endOptionViewModel.setFiledType("to");
            endOptionViewModel.setFiledValue(cookTimeHashMap.get(endPosition).getId()+"");
            endOptionViewModel.setRemark(cookTimeHashMap.get(endPosition).getText());
            endOptionViewModel.setSelected(true);

            optionViewModels.add(startOptionViewModel);
            optionViewModels.add(endOptionViewModel);
            recipeFilterViewModel.getOptionViewModelList().setValue(optionViewModels);
            //range只需要判断是否动过，即与初始状态有差异即可
            FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
            // The full span is start 1 and end 10. Each branch reposts FilterBean only when
            // readyIn changes, so moving within an already narrowed range posts nothing new here.
            if (filterBean.readyIn && startPosition == 1 && endPosition == 10) {
                //range拖动回初始位置
                filterBean.readyIn = false;
                FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
            }
            if (!filterBean.readyIn && (startPosition != 1 || endPosition != 10)) {
                //Range moved away from its initial position
                filterBean.readyIn = true;
                FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
            }
        }
    };

    /**
     * Installs a fresh empty option list; it stays empty until the range listener clears and fills
     * it.
     */
    @Override
    public void setDataList(RecipeFilterViewModel recipeFilterViewModel) {
        this.recipeFilterViewModel = recipeFilterViewModel;
        MutableLiveData<List<OptionViewModel>> liveData = new MutableLiveData<>(new ArrayList<>());
        this.recipeFilterViewModel.setOptionViewModelList(liveData);
    }

    public ExploreRangeViewHolder(Context context, View itemView) {
        super(context, itemView);

        tvFilterTitle = itemView.findViewById(R.id.item_explore_filter_range_title);
        sbRange = itemView.findViewById(R.id.item_explore_filter_range_seek_bar);
        tvMinTime = itemView.findViewById(R.id.item_explore_filter_range_tv_time_start);
        tvMaxTime = itemView.findViewById(R.id.item_explore_filter_range_tv_time_end);
        // The starting labels match steps 1 and 10, the full span the listener treats as
        // unchanged.
        tvMinTime.setText(context.getString(R.string.recipe_cooking_start_level_1));
        tvMaxTime.setText(context.getString(R.string.recipe_cooking_end_level_10));

        sbRange.setOnRangeChangedListener(onRangeChangedListener);
        // The end value is passed with getCellsPlaceHolder() added, the same offset
        // setDefaultRange applies to its max.
        sbRange.setValue(1, sbRange.getCellsPlaceHolder() + 10);
        initCookTimeHashMap();
    }

    /**
     * Ten entries keyed 1 to 10; each id is the value sent for that step and each text its label,
     * with only step 10 using an end-level string.
     */
    private void initCookTimeHashMap() {
        cookTimeHashMap = new HashMap<>();
        cookTimeHashMap.put(1, new RecipeFilterEntity(1L, context.getString(R.string.recipe_cooking_start_level_1)));
        cookTimeHashMap.put(2, new RecipeFilterEntity(5L, context.getString(R.string.recipe_cooking_start_level_2)));
        cookTimeHashMap.put(3, new RecipeFilterEntity(10L, context.getString(R.string.recipe_cooking_start_level_3)));
        cookTimeHashMap.put(4, new RecipeFilterEntity(15L, context.getString(R.string.recipe_cooking_start_level_4)));
        cookTimeHashMap.put(5, new RecipeFilterEntity(30L, context.getString(R.string.recipe_cooking_start_level_5)));
        cookTimeHashMap.put(6, new RecipeFilterEntity(60L, context.getString(R.string.recipe_cooking_start_level_6)));
        cookTimeHashMap.put(7, new RecipeFilterEntity(120L, context.getString(R.string.recipe_cooking_start_level_7)));
        cookTimeHashMap.put(8, new RecipeFilterEntity(180L, context.getString(R.string.recipe_cooking_start_level_8)));
        cookTimeHashMap.put(9, new RecipeFilterEntity(240L, context.getString(R.string.recipe_cooking_start_level_9)));
        cookTimeHashMap.put(10, new RecipeFilterEntity(5940L, context.getString(R.string.recipe_cooking_end_level_10)));
    }

    /**
     * Restores the full-span labels and the seek bar; this method itself writes neither the option
     * list nor readyIn.
     */
    public void reset() {
        tvMinTime.setText(context.getString(R.string.recipe_cooking_start_level_1));
        tvMaxTime.setText(context.getString(R.string.recipe_cooking_end_level_10));
        sbRange.reset();
    }

    //Set default Range
    public void setDefaultRange(float min, float max) {
        // Only 0 < min and max <= 10 pass both checks.
        if (min <= 0 || max <= 0) {
            //If either interval value is 0 or negative, the configuration is invalid
            return;
        }
        if (min > 10 || max > 10) {
            //If either interval value is greater than 10, the configuration is invalid
            return;
        }
        // The listener runs with the unshifted max, so labels and options come from steps min and
        // max: setDefaultRange(2, 5) shows the step 2 and step 5 labels, sends "5" and "30", and
        // sets readyIn. The seek bar then gets max plus the placeholder offset.
        onRangeChangedListener.onRangeChanged(sbRange, min, max);
        sbRange.setValue(min, max + sbRange.getCellsPlaceHolder());
    }

    public RangeSeekBar getSbRange() {
        return sbRange;
    }
}
