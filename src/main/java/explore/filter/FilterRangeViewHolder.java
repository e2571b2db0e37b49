/*
 * Binds a cooking-time range filter. A RangeSeekBar spans levels 1 to 10, and entriesByLevel turns
 * each level into a minute value and a label. Moving the thumbs rewrites the bound model's option
 * list as exactly two options, a "from" and a "to" carrying minute values. It also records in the
 * shared FilterState whether the range is narrower than the full span, and republishes that state
 * when a label changed. Binding goes the other way: it reads any saved "from" and "to" minutes,
 * maps them back to levels with minutesToLevel, and moves the seek bar only if the resulting pair
 * is valid.
 */
package explore.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeFilterEntity;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.common.widget.seekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.recipe3.RecipeFilterPresenter;
import state.FilterState;
import filterbase.FilterViewHolder;

public class FilterRangeViewHolder extends FilterViewHolder {
    public RangeSeekBar seekBar;
    public TextView startText, endText;
    /**
     * Keys are levels 1 to 10; each value holds the minute count as its id and the label shown for
     * that level.
     */
    public HashMap<Integer, RecipeFilterEntity> entriesByLevel;

    public FilterRangeViewHolder(Context context, View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.item_explore_filter_range_title);
        seekBar = itemView.findViewById(R.id.item_explore_filter_range_seek_bar);
        startText = itemView.findViewById(R.id.item_explore_filter_range_tv_time_start);
        endText = itemView.findViewById(R.id.item_explore_filter_range_tv_time_end);
        startText.setText(context.getString(R.string.recipe_cooking_start_level_1));
        endText.setText(context.getString(R.string.recipe_cooking_end_level_10));
        seekBar.setOnRangeChangedListener(rangeChangeListener);
        // The right value is offset by getCellsPlaceHolder both here and in setRangeValues, so
        // level 10 is placed the same way in each.
        seekBar.setValue(1, 10 + seekBar.getCellsPlaceHolder());
        buildLevelEntries();
    }

    public RangeSeekBar.OnRangeChangedListener rangeChangeListener = new RangeSeekBar.OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
            // Casting truncates, so a thumb at 3.7 reads as level 3. Each level read here must
            // have an entry in entriesByLevel, or the get below yields null.
            int leftInt = (int) leftValue;
            int rightInt = (int) rightValue;
            // The labels are saved first so the end of the method can tell whether the move
            // changed a level.
            CharSequence tempStart = startText.getText();
            CharSequence tempEnd = endText.getText();
            startText.setText(entriesByLevel.get(leftInt).getText());
            endText.setText(entriesByLevel.get(rightInt).getText());
            List<OptionViewModel> tempList = filterViewModel.getOptionViewModelList().getValue();
            // The list is cleared and refilled in place, then set again so LiveData observers are
            // notified. Any earlier options of this filter are dropped.
            tempList.clear();
            RecipeFilterListEntity.OptionEntity entity = new RecipeFilterListEntity.OptionEntity();
            entity.setIdentifier(filterViewModel.getIdentifier());
            entity.setName(filterViewModel.getName());
            //Add "From"
            OptionViewModel fromModel = new OptionViewModel(filterViewModel.getIdentifier(), entity);
            //Add "To"
            OptionViewModel toModel = new OptionViewModel(filterViewModel.getIdentifier(), entity);
            // Both options wrap the same entity object; they differ only in field type, value,
            // remark and selection.
            fromModel.setFiledType("from");
            // Values are minutes, not levels: levels 3 and 6 give a "from" of "10" and a "to" of
            // "60".
            fromModel.setFiledValue("" + entriesByLevel.get(leftInt).getId());
            fromModel.setSelected(true);
            fromModel.setRemark(entriesByLevel.get(leftInt).getText());
            toModel.setFiledType("to");
            toModel.setFiledValue("" + entriesByLevel.get(rightInt).getId());
            toModel.setRemark(entriesByLevel.get(rightInt).getText());
            toModel.setSelected(true);
            //To List
            tempList.add(fromModel);
            tempList.add(toModel);
            filterViewModel.getOptionViewModelList().setValue(tempList);
            // The state object is changed in place and must already be non-null.
            FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();

            // rangeSelected ends up true exactly when the range differs from the full 1..10.
            if (filterState.rangeSelected && leftInt == 1 && rightInt == 10) {
                filterState.rangeSelected = false;
            }

            if (!filterState.rangeSelected && !(leftInt == 1 && rightInt == 10)) {
                filterState.rangeSelected = true;
            }

            // A drag that stays within one level leaves both labels equal, so the filter state is
            // not republished for it.
            if (!tempStart.equals(startText.getText()) || !tempEnd.equals(endText.getText())) {
                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
            }
        }
    };

    @Override
    public void bind(RecipeFilterViewModel model) {
        // Stored in the inherited field so the range listener writes into the most recently bound
        // model.
        filterViewModel = model;
        List<OptionViewModel> optionViewModels = model.getOptionViewModelList().getValue();
        // A missing or empty list is replaced by a new MutableLiveData holding an empty list, so
        // the restore step and later range moves have a list to use.
        if (optionViewModels == null || optionViewModels.size() <= 0) {
            filterViewModel.setOptionViewModelList(new MutableLiveData<>(new ArrayList<OptionViewModel>()));
        }
        restoreRangeFromFilters();
    }

    // Maps a cooking time in minutes to its seek bar level, or -1 if it has none.
    public int minutesToLevel(int minutes) {
        // Must mirror the ids set in buildLevelEntries; otherwise a saved range restores to the
        // wrong level.
        switch (minutes) {
            case 1:
                return 1;
            case 5:
                return 2;
            case 10:
                return 3;
            case 15:
                return 4;
            case 30:
                return 5;
            case 60:
                return 6;
            case 120:
                return 7;
            case 180:
                return 8;
            case 240:
                return 9;
            case 5940:
                return 10;
            default:
                return -1;
        }
    }

    public RangeSeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Each level's id is the minute value that minutesToLevel maps back, e.g. level 5 holds 30 and
     * 30 maps to 5. Levels 1 and 10 reuse the start and end labels that the constructor and
     * resetRange show.
     */
    public final void buildLevelEntries() {
        entriesByLevel = new HashMap<>();
        entriesByLevel.put(1, new RecipeFilterEntity(1, context.getString(R.string.recipe_cooking_start_level_1)));
        entriesByLevel.put(2, new RecipeFilterEntity(5, context.getString(R.string.recipe_cooking_start_level_2)));
        entriesByLevel.put(3, new RecipeFilterEntity(10, context.getString(R.string.recipe_cooking_start_level_3)));
        entriesByLevel.put(4, new RecipeFilterEntity(15, context.getString(R.string.recipe_cooking_start_level_4)));
        entriesByLevel.put(5, new RecipeFilterEntity(30, context.getString(R.string.recipe_cooking_start_level_5)));
        entriesByLevel.put(6, new RecipeFilterEntity(60, context.getString(R.string.recipe_cooking_start_level_6)));
        entriesByLevel.put(7, new RecipeFilterEntity(120, context.getString(R.string.recipe_cooking_start_level_7)));
        entriesByLevel.put(8, new RecipeFilterEntity(180, context.getString(R.string.recipe_cooking_start_level_8)));
        entriesByLevel.put(9, new RecipeFilterEntity(240, context.getString(R.string.recipe_cooking_start_level_9)));
        entriesByLevel.put(10, new RecipeFilterEntity(5940, context.getString(R.string.recipe_cooking_end_level_10)));
    }

    public void resetRange() {
        startText.setText(context.getString(R.string.recipe_cooking_start_level_1));
        endText.setText(context.getString(R.string.recipe_cooking_end_level_10));
        // Only the labels and the seek bar are reset here; the option list and FilterState keep
        // their values.
        seekBar.reset();
    }

    public void applyRangeIfValid(float leftValue, float rightValue) {
        // Both ends must lie in 1 to 10, with the start strictly below the end, so (4, 4) or (6,
        // 2) leave the seek bar untouched.
        if (leftValue > 0 && leftValue <= 10
                && rightValue > 0 && rightValue <= 10 && leftValue < rightValue) {
            setRangeValues(leftValue, rightValue);
        }
    }

    public void restoreRangeFromFilters() {
        List<OptionViewModel> optionValues = filterViewModel.getOptionViewModelList().getValue();
        int leftValue = 1;
        int rightValue = 10;
        // When several "from" or "to" entries exist, the last one wins. An empty list keeps the
        // defaults and applies the full 1 to 10 span. Field values must be numeric, or
        // Integer.parseInt throws.
        for (int i = 0; i < optionValues.size(); i++) {
            OptionViewModel item = optionValues.get(i);
            if (item.getFiledType().equals("from")) {
                leftValue = minutesToLevel(Integer.parseInt(item.getFieldValue()));
            }
            if (item.getFiledType().equals("to")) {
                rightValue = minutesToLevel(Integer.parseInt(item.getFieldValue()));
            }
        }
        // An unknown minute value maps to -1 and then to 1 on either end. For example, a "to" of
        // 45 minutes becomes level 1, the pair then fails applyRangeIfValid, and the seek bar
        // keeps its previous position.
        leftValue = leftValue == -1 ? 1 : leftValue;
        rightValue = rightValue == -1 ? 1 : rightValue;
        applyRangeIfValid(leftValue, rightValue);
    }

    public final void setRangeValues(float leftValue, float rightValue) {
        // Callers pass whole levels, so the casts drop only a zero fraction. The labels come from
        // entriesByLevel before the seek bar moves.
        int minNumber = (int) leftValue;
        int maxNumber = (int) rightValue;
        startText.setText(entriesByLevel.get(minNumber).getText());
        endText.setText(entriesByLevel.get(maxNumber).getText());
        seekBar.setValue(minNumber, maxNumber + seekBar.getCellsPlaceHolder());
    }
}
