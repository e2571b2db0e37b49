/*
 * Maps each filter section in an observed list to one of four filter rows (multi-select, grid,
 * range or rating) and binds its title and options. getItemViewType picks the row kind from the
 * section's identifier string. onCreateViewHolder inflates the matching layout and keeps the last
 * created holder of each special kind, so the screen can read choices back through the getters.
 * setDataList must be called before any rows show, because the adapter starts with an empty
 * LiveData and counts zero items. The range and rating defaults are stored fields that are applied
 * on each bind.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.viewholder.base.BaseFilterViewHolder;
import com.velronex.companion.viewholder.filter.ExploreGridViewHolder;
import com.velronex.companion.viewholder.filter.ExploreMultipleViewHolder;
import com.velronex.companion.viewholder.filter.ExploreRangeViewHolder;
import com.velronex.companion.viewholder.filter.ExploreRatingViewHolder;

import java.util.List;

public class ExploreFilterAdapter extends RecyclerView.Adapter<BaseFilterViewHolder> {
    private ExploreRangeViewHolder rangeViewHolder;
    private ExploreRatingViewHolder ratingViewHolder;
    private ExploreGridViewHolder ingredientCategoryViewHolder;
    private ExploreMultipleViewHolder mealTypeViewHolder;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private MutableLiveData<List<RecipeFilterViewModel>> recipeFilterEntities = new MutableLiveData<>();
    private float filterRangeStart = 1;
    private float filterRangeEnd = 10;
    private long filterRatingItemId = -1;

    public ExploreFilterAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    // View types: 4 multiple, 3 grid, 1 range, 2 rating, 0 and -1 default multiple
    @Override
    public int getItemViewType(int position) {
        // This guard covers only the view-type lookup. onBindViewHolder reads the list without a
        // null check, which works because getItemCount reports zero rows while the value is null.
        if (recipeFilterEntities.getValue() == null)
            return -1;
        RecipeFilterViewModel recipeFilterViewModel = recipeFilterEntities.getValue().get(position);
        String identifier = recipeFilterViewModel.getIdentifier();
        // A null or empty identifier falls to the plain multi-select row through the else branch
        // of onCreateViewHolder.
        if (TextUtils.isEmpty(identifier)) return -1;
        if (identifier.equals("category")) {
            return 4;
        } else if (identifier.equals("ingredientCategory")) {
            return 3;
        } else if (identifier.equals("duration")) {
            return 1;
        } else if (identifier.equals("complexity")) {
            return 0;
        } else if (identifier.equals("media")) {
            return 0;
        } else if (identifier.equals("rating")) {
            return 2;
        }
        // An unknown identifier gets the base adapter's default type, 0, which also lands on the
        // plain multi-select row.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 1 to 4 store their holder in a field. Each new creation overwrites the
        // earlier one, so the getters return the most recently created holder of that kind.
        if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_multiple, parent, false);
            mealTypeViewHolder = new ExploreMultipleViewHolder(context, view);
            return mealTypeViewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_grid, parent, false);
            ingredientCategoryViewHolder = new ExploreGridViewHolder(context, view);
            return ingredientCategoryViewHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_range, parent, false);
            rangeViewHolder = new ExploreRangeViewHolder(context, view);
            return rangeViewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_rating, parent, false);
            ratingViewHolder = new ExploreRatingViewHolder(context, view);
            return ratingViewHolder;
        } else {
            // Types 0 and -1, and any other value, share the multi-select layout, but the holder
            // is not kept, so no getter reaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_multiple, parent, false);
            return new ExploreMultipleViewHolder(context, view);
        }
    }

    public void setDataList(MutableLiveData<List<RecipeFilterViewModel>> list) {
        this.recipeFilterEntities = list;
        // Every later change to the list's value redraws all rows through notifyDataSetChanged.
        // The observer is tied to the lifecycle owner given in the constructor.
        recipeFilterEntities.observe(lifecycleOwner, new Observer<List<RecipeFilterViewModel>>() {
            @Override
            public void onChanged(List<RecipeFilterViewModel> list) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseFilterViewHolder holder, int position) {
        holder.setTitle(recipeFilterEntities.getValue().get(position).getName());
        holder.setDataList(recipeFilterEntities.getValue().get(position));
        // The range row receives the stored bounds, which are 1 to 10 until setExploreDefaultRange
        // changes them.
        if (holder instanceof ExploreRangeViewHolder) {
            ((ExploreRangeViewHolder) holder).setDefaultRange(filterRangeStart, filterRangeEnd);
        }
        // The rating id starts at -1 and keeps that value until setExploreDefaultRating stores
        // another one.
        if (holder instanceof ExploreRatingViewHolder) {
            ((ExploreRatingViewHolder) holder).checkRating(true, filterRatingItemId);
        }
        // The cast holds because "category" always maps to type 4, which creates an
        // ExploreMultipleViewHolder. Other multi-select rows hide the view-all control, which
        // matters when a recycled holder last showed it.
        if ("category".equals(recipeFilterEntities.getValue().get(position).getIdentifier())) {
            ((ExploreMultipleViewHolder) holder).setViewAllVisible();
        } else if (holder instanceof ExploreMultipleViewHolder) {
            ((ExploreMultipleViewHolder) holder).setViewAllGone();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the filter section shown in
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        if (recipeFilterEntities.getValue() == null)
            return 0;
        return recipeFilterEntities.getValue().size();
    }

    public ExploreRangeViewHolder getExploreRangeViewHolder() {
        return rangeViewHolder;
    }

    public ExploreRatingViewHolder getExploreRatingViewHolder() {
        return ratingViewHolder;
    }

    public ExploreMultipleViewHolder getMealTypeViewHolder() {
        return mealTypeViewHolder;
    }

    public ExploreGridViewHolder getIngredientCategoryViewHolder() {
        return ingredientCategoryViewHolder;
    }

    /**
     * This only stores the bounds, with no notify call. Rows that are already bound keep their old
     * range until their next bind.
     */
    public void setExploreDefaultRange(float startValue, float endValue) {
        filterRangeStart = startValue;
        filterRangeEnd = endValue;
    }

    /**
     * As with the range, the stored id reaches a rating row only on its next bind.
     */
    public void setExploreDefaultRating(long mediaId) {
        this.filterRatingItemId = mediaId;
    }
}
