/*
 * Shows four nutrition sliders (calories, protein, carbohydrates and fat) whose levels live in
 * static fields of RecipeFilterPresenter, not in the holder. The constructor writes each label
 * from the stored level and attaches slider listeners. Each listener saves the new level,
 * relabels, and calls updateFilterActive, which sets nutritionChanged on the shared filter state.
 * bind and restoreNutritionState push the stored levels back into the bars, and a show-more row
 * toggles whether the carbohydrate and fat sliders are visible.
 */
package explore.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.widget.titleView.NutritionView;

import app.recipe3.RecipeFilterPresenter;
import state.FilterState;
import filterbase.FilterViewHolder;
import resources.ResourceUtils;

public class NutritionViewHolder extends FilterViewHolder {

    public NutritionView calorificView;
    public NutritionView proteinView;
    public NutritionView carbsView;
    public NutritionView fatView;

    public ImageView showMoreIcon;
    public TextView showMoreText;

    /**
     * True while the collapsed layout is showing, despite its name: bind and the show-more handler
     * show the collapsed layout when it is true.
     */
    public boolean expanded = true;


    public NutritionViewHolder(Context context, View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.item_explore_filter_nutrition_title);
        calorificView = itemView.findViewById(R.id.item_explore_filter_nutrition_calorific_view);
        proteinView = itemView.findViewById(R.id.item_explore_filter_nutrition_protein_view);
        carbsView = itemView.findViewById(R.id.item_explore_filter_nutrition_carbohydrates_view);
        fatView = itemView.findViewById(R.id.item_explore_filter_nutrition_fat_view);
        LinearLayout linearLayout = itemView.findViewById(R.id.item_explore_filter_nutrition_option_show_more_ll);
        showMoreText = itemView.findViewById(R.id.item_explore_filter_nutrition_option_show_more_tv);
        showMoreIcon = itemView.findViewById(R.id.item_explore_filter_multiple_option_show_more_icon);
        linearLayout.setOnClickListener(this::onShowMoreClicked);

        // Calories, carbohydrates and fat use level = bar progress + 1, where level 12 means no
        // limit; calories read level × 250, so level 4 shows a below-1000 label.
        calorificView.setNutritionNum(RecipeFilterPresenter.calorieLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.calorieLevel * 250));
        // Protein stores the bar progress itself, with 0 meaning no limit, and its label shows a
        // lower bound in grams from toGrams.
        proteinView.setNutritionNum(RecipeFilterPresenter.proteinLevel == 0 ? context.getString(R.string.any) : String.format(context.getString(R.string.above), toGrams(RecipeFilterPresenter.proteinLevel)));
        // Carbohydrate labels are not scaled: the level indexes the presenter's nutrient weight
        // list, so that list needs an entry for each level below 12.
        carbsView.setNutritionNum(RecipeFilterPresenter.carbohydrateLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.getInstance().getNutrientWeights().get(RecipeFilterPresenter.carbohydrateLevel)));
        // Fat reads level × 25, so level 4 shows a below-100 label.
        fatView.setNutritionNum(RecipeFilterPresenter.fatLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.fatLevel * 25));

        calorificView.getNutritionBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored one higher than the progress; bind subtracts one again when it sets the
                // bar.
                RecipeFilterPresenter.calorieLevel = progress + 1;
                calorificView.setNutritionNum(RecipeFilterPresenter.calorieLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.calorieLevel * 250));
                // Each slider change recomputes nutritionChanged from all four levels, not just
                // this one.
                updateFilterActive();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        proteinView.getNutritionBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Protein keeps no offset, so progress 0 is saved as level 0, the no-limit value.
                RecipeFilterPresenter.proteinLevel = progress;
                int grams = toGrams(progress);
                proteinView.setNutritionNum(progress == 0 ? context.getString(R.string.any) : String.format(context.getString(R.string.above), grams));
                updateFilterActive();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        fatView.getNutritionBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RecipeFilterPresenter.fatLevel = progress + 1;
                fatView.setNutritionNum(RecipeFilterPresenter.fatLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.fatLevel * 25));
                updateFilterActive();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        carbsView.getNutritionBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RecipeFilterPresenter.carbohydrateLevel = progress + 1;
                carbsView.setNutritionNum(RecipeFilterPresenter.carbohydrateLevel == 12 ? context.getString(R.string.any) : String.format(context.getString(R.string.below), RecipeFilterPresenter.getInstance().getNutrientWeights().get(RecipeFilterPresenter.carbohydrateLevel)));
                updateFilterActive();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Flips the flag and shows the opposite layout: while collapsed (flag true) a click reveals
     * carbohydrates and fat.
     */
    private void onShowMoreClicked(View view) {
        if (expanded) {
            expanded = false;
            showExpanded();
        } else {
            expanded = true;
            showCollapsed();
        }
    }

    @Override
    public void bind(RecipeFilterViewModel viewModel) {
        this.viewModel = viewModel;
        // Subtracting one undoes the +1 the listeners add, so a stored level 12 puts the bar at
        // progress 11.
        calorificView.setNutritionBar(RecipeFilterPresenter.calorieLevel - 1);
        proteinView.setNutritionBar(RecipeFilterPresenter.proteinLevel);
        carbsView.setNutritionBar(RecipeFilterPresenter.carbohydrateLevel - 1);
        fatView.setNutritionBar(RecipeFilterPresenter.fatLevel - 1);
        // Reapplies the current layout so a rebind keeps whichever layout the user last chose.
        if(expanded){
            showCollapsed();
        }else{
            showExpanded();
        }
    }

    public void updateFilterActive() {
        FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
        // Only the all-defaults combination, 12 for calories, carbohydrates and fat and 0 for
        // protein, counts as unchanged; moving any one slider off its default sets
        // nutritionChanged.
        if (RecipeFilterPresenter.carbohydrateLevel == 12
                && RecipeFilterPresenter.calorieLevel == 12
                && RecipeFilterPresenter.proteinLevel == 0
                && RecipeFilterPresenter.fatLevel == 12) {
            filterState.nutritionChanged = false;
        } else {
            filterState.nutritionChanged = true;
        }
        // Published even when the flag did not change.
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
    }

    public void showCollapsed() {
        showMoreText.setText(context.getString(R.string.show_more_nutrition));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context,
                R.drawable.lib_res_png_explore_filter_show_more));
        // Collapsed keeps calories and protein visible and hides carbohydrates and fat.
        carbsView.setVisibility(View.GONE);
        fatView.setVisibility(View.GONE);
    }

    public void showExpanded() {
        showMoreText.setText(context.getString(R.string.show_less_nutrition));
        showMoreIcon.setImageDrawable(ResourceUtils.getDrawable(context,
                R.drawable.lib_res_png_explore_filter_show_less));
        carbsView.setVisibility(View.VISIBLE);
        fatView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the bars back to the stored levels and returns to the collapsed layout, which hides
     * carbs and fat.
     */
    public void restoreNutritionState() {
        calorificView.setNutritionBar(RecipeFilterPresenter.calorieLevel - 1);
        proteinView.setNutritionBar(RecipeFilterPresenter.proteinLevel);
        carbsView.setNutritionBar(RecipeFilterPresenter.carbohydrateLevel - 1);
        fatView.setNutritionBar(RecipeFilterPresenter.fatLevel - 1);
        expanded = true;
        showCollapsed();
    }


    // Protein bar step to grams: 10 g per step, the last step (11) maps to 120
    public final int toGrams(int progress) {
        // Example: progress 3 gives 30 grams; progress 0 or below gives 0.
        int grams = 0;
        if (progress > 0) {
            progress = progress * 10;
            if (progress == 110) {
                progress = progress + 10;
            }
            grams = progress;
        }
        return grams;
    }
}
