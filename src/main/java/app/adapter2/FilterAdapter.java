/*
 * Renders a list of recipe filter models as rows, picking each row's layout from the model's
 * identifier. It keeps the latest holder of several row kinds so callers can reset or expand them.
 * Filters arrive through observeFilters, and each emitted list is copied into filters before the
 * whole list is redrawn. getItemViewType maps identifiers to view type numbers, and
 * onCreateViewHolder maps those numbers to layouts and holders. onBindViewHolder fills the header
 * and model into every holder except the empty placeholder. refreshHolders and expandGridHolders
 * act only on holders that have already been created.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import filterbase.FilterViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeFilterViewModel;

import explore.filter.EmptyFilterViewHolder;
import explore.filter.ExploreRatingViewHolder;
import explore.filter.FilterGridViewHolder;
import explore.filter.FilterMultipleViewHolder;
import explore.filter.FilterRangeViewHolder;
import explore.filter.NutritionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
   public Context context;

   public LifecycleOwner lifecycleOwner;

   /**
    * Owned copy of the filter list: setFilters always replaces it with a new ArrayList, so later
    * changes to the caller's list do not reach it.
    */
   public List<RecipeFilterViewModel> filters = new ArrayList<>();

   /**
    * Each of these holds the last holder created for its view type. A new creation overwrites the
    * previous one, and each stays null until its type is first created.
    */
   public FilterRangeViewHolder rangeHolder;
   public ExploreRatingViewHolder ratingHolder;
   public FilterMultipleViewHolder multipleHolder;
   public FilterGridViewHolder gridHolder;
   public NutritionViewHolder nutritionHolder;

   public FilterAdapter(
           Context context,
           LifecycleOwner lifecycleOwner) {

      this.context = context;
      this.lifecycleOwner = lifecycleOwner;
   }

   public FilterRangeViewHolder getRangeHolder() {
      return rangeHolder;
   }

   public ExploreRatingViewHolder getRatingHolder() {
      return ratingHolder;
   }

   public NutritionViewHolder getNutritionHolder() {
      return nutritionHolder;
   }

   public FilterGridViewHolder getGridHolder() {
      return gridHolder;
   }

   public FilterMultipleViewHolder getMultipleHolder() {
      return multipleHolder;
   }

   @Override
   public void onBindViewHolder(
           FilterViewHolder filterViewHolder,
           int index) {

      RecipeFilterViewModel model = filters.get(index);

      // Empty placeholder holders get no header or model; every other holder receives the model's
      // name, identifier and the model itself.
      if (!(filterViewHolder instanceof EmptyFilterViewHolder)) {
         filterViewHolder.bindHeader(model.getName(), model.getIdentifier());
         filterViewHolder.bindModel(model);
      }

      // The category identifier always maps to view type 4, which builds a
      // FilterMultipleViewHolder, so the cast holds. Other multiple-choice rows (type 0) hide the
      // show-more control instead.
      if ("category".equals(model.getIdentifier())) {
         ((FilterMultipleViewHolder) filterViewHolder).showShowMore();
      } else if (filterViewHolder instanceof FilterMultipleViewHolder) {
         ((FilterMultipleViewHolder) filterViewHolder).hideShowMore();
      }
   }

   @Override
   public FilterViewHolder onCreateViewHolder(
           ViewGroup parent,
           int viewType) {

      // Types 4 and 0 share the multiple-choice layout, but only the type 4 holder is stored in
      // multipleHolder. Any unknown type, including -1, falls through to the empty layout.
      if (viewType == 4) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_multiple, parent, false);
         multipleHolder = new FilterMultipleViewHolder(context, view);
         return multipleHolder;
      } else if (viewType == 3) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_grid, parent, false);
         gridHolder = new FilterGridViewHolder(context, view);
         return gridHolder;
      } else if (viewType == 1) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_range, parent, false);
         rangeHolder = new FilterRangeViewHolder(context, view);
         return rangeHolder;
      } else if (viewType == 2) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_rating, parent, false);
         ratingHolder = new ExploreRatingViewHolder(context, view);
         return ratingHolder;
      } else if (viewType == 0) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_multiple, parent, false);
         return new FilterMultipleViewHolder(context, view);
      } else if (viewType == 5) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_nutrition, parent, false);
         nutritionHolder = new NutritionViewHolder(context, view);
         return nutritionHolder;
      } else {
         View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_empty, parent, false);
         return new EmptyFilterViewHolder(context, view);
      }
   }

   @Override
   public int getItemViewType(int position) {
      // A null list or a blank identifier yields -1, which onCreateViewHolder turns into the empty
      // placeholder row.
      if (filters == null) {
         return -1;
      }

      RecipeFilterViewModel model = filters.get(position);
      if (TextUtils.isEmpty(model.getIdentifier())) {
         return -1;
      }

      // Maps identifiers to view types: category 4, ingredientCategory 3, duration 1, rating 2,
      // nutrients 5, and complexity, media, deviceTypes and source all 0. For example, "media"
      // yields 0 and gets a plain multiple-choice row without show-more.
      if (model.getIdentifier().equals("category")) {
         return 4;
      } else if (model.getIdentifier().equals("ingredientCategory")) {
         return 3;
      } else if (model.getIdentifier().equals("duration")) {
         return 1;
      } else if (model.getIdentifier().equals("complexity")) {
         return 0;
      } else if (model.getIdentifier().equals("media")) {
         return 0;
      } else if (model.getIdentifier().equals("deviceTypes")) {
         return 0;
      } else if (model.getIdentifier().equals("source")) {
         return 0;
      } else if (model.getIdentifier().equals("rating")) {
         return 2;
      } else if (model.getIdentifier().equals("nutrients")) {
         return 5;
      }

      // Any identifier not listed above also gets -1 and an empty row.
      return -1;
   }

   @Override
   public int getItemCount() {
      return filters == null ? 0 : filters.size();
   }

   /**
    * Resets the rating, nutrition and range rows through their stored holders; a row kind that has
    * not been created yet is skipped.
    */
   public void refreshHolders() {
      ExploreRatingViewHolder rating = FilterAdapter.this.getRatingHolder();
      if (rating != null) {
         rating.clearSelection();
      }
      NutritionViewHolder nutrition = FilterAdapter.this.getNutritionHolder();
      if (nutrition != null) {
         nutrition.restoreNutritionState();
      }
      FilterRangeViewHolder range = FilterAdapter.this.getRangeHolder();
      if (range != null) {
         range.resetRange();
      }
   }

   /**
    * Expands only the stored category (type 4) and grid holders. Type 0 multiple-choice rows are
    * never stored, so they are not reached here.
    */
   public void expandGridHolders() {
      FilterMultipleViewHolder multiple = FilterAdapter.this.getMultipleHolder();
      if (multiple != null) {
         multiple.setExpanded(true);
      }
      FilterGridViewHolder grid = FilterAdapter.this.getGridHolder();
      if (grid != null) {
         grid.setExpanded(true);
      }
   }

   public void observeFilters(LiveData<List<RecipeFilterViewModel>> filters) {
      // Observation is tied to lifecycleOwner, so LiveData stops delivering once that owner is
      // destroyed; each emission goes to submitFilters.
      filters.observe(lifecycleOwner, this::submitFilters);
   }

   private void submitFilters(List<RecipeFilterViewModel> filters) {
      setFilters(filters);
      // The whole list is redrawn because no diff is computed between the old and new filter
      // lists.
      notifyDataSetChanged();
   }

   public final void setFilters(List<RecipeFilterViewModel> newFilters) {
      // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
      if (newFilters == null) {
         filters = new ArrayList<>();
      } else {
         filters = new ArrayList<>(newFilters);
      }
   }
}
