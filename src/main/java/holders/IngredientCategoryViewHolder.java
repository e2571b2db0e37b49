/*
 * Sets the title and a three-column grid backed by a FilterOptionAdapter whose taps go to
 * openCategory. bind refills the adapter from the section's historyData. openCategory packs the
 * chosen option and the current filter mode into a bundle and hands it to the home activity.
 */
package holders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodor.library.common.widget.text.CommonTextView;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.RecipeFilterListEntity;

import app.adapter.ViewHolderBase;
import app.constants.RecipeKeys;
import app.filter.FilterCategoryItem;
import app.ui.FilterOptionAdapter;
import section.SectionItem;

/**
 * Home feed grid of the ingredient categories; a tap opens the explore tab filtered by that
 * category.
 */
public class IngredientCategoryViewHolder extends ViewHolderBase<SectionItem> {
    public final Context context;
    public final FilterOptionAdapter optionAdapter;

    public IngredientCategoryViewHolder(Context context, View itemView, LifecycleOwner lifecycleOwner) {
        super(itemView);
        this.context = context;
        CommonTextView titleView = itemView.findViewById(R.id.fragment_home_ingredient_category_title_tv);
        titleView.setText(R.string.filter_type_name_ingredients);
        RecyclerView gridView = itemView.findViewById(R.id.fragment_home_ingredient_category_gridView);
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        optionAdapter = new FilterOptionAdapter(context);
        // A tap on any option calls openCategory with that option.
        optionAdapter.setListener(this::openCategory);
        gridView.setAdapter(optionAdapter);
    }

    public void bind(SectionItem item) {
        // With no historyData the grid keeps whatever options it showed before, and nothing is
        // redrawn.
        if (item.historyData == null) {
            return;
        }
        // The section's historyData is wrapped in a FilterCategoryItem before it reaches the
        // adapter.
        optionAdapter.setOptions(new FilterCategoryItem(item.historyData));
        // After the options are replaced, every cell is redrawn.
        optionAdapter.notifyDataSetChanged();
    }

    public final void openCategory(RecipeFilterListEntity.OptionEntity option) {
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.filterTypeKey, "ingredientCategory");
        // The bundle carries both the option's name and its identifier.
        bundle.putString(RecipeKeys.categoryKey, option.getName());
        bundle.putString(RecipeKeys.categoryIdKey, option.getIdentifier());
        // The filter mode is read from the app component at tap time, so the mode current at that
        // moment goes with the bundle.
        bundle.putString(RecipeKeys.filterModeKey, CompanionApplication.getInstance().getAppComponent().getFilterMode());
        // Only a HomeActivity context can show the bundle; from any other context the tap has no
        // effect.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).showWithBundle(bundle, true);
        }
    }
}
