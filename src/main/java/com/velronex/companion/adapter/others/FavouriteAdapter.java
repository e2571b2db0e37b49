/*
 * Shows favourite recipes as a two-column grid and lets the user open one, unfavourite it, or add
 * it to the weekly planner. Each bound card loads its thumbnail, syncs its favourite flag from
 * FavouriteDataUtils, and wires three click targets. Unfavouriting clears the flag at once and
 * asks BookmarkFlow to delete the bookmark. On success it posts a copy of the current list, minus
 * that recipe, to favouriteLiveDate; on failure it sets the flag back. The copy is only posted and
 * not applied here, so whether the recipe leaves the grid depends on what the observer of
 * getFavouriteLiveDate does with it.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.AbstractListAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.databinding.ItemTwoColumnRecipeBinding;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.viewholder.recipe.GridViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends AbstractListAdapter<RecipeViewModel, GridViewHolder> {

    /**
     * Receives the list that remains after a successful bookmark deletion; nothing in this class
     * reads it back.
     */
    private MutableLiveData<List<RecipeViewModel>> favouriteLiveDate = new MutableLiveData<>();

    private Context context;

    /**
     * Used only by the dialog's weekly planner action, which passes it the recipe id.
     */
    private CustomDialogPresenter dialogPresenter;

    public FavouriteAdapter(Context context, CustomDialogPresenter dialogPresenter) {
        // Items are matched by id. Contents are always reported equal, so the diff never rebinds a
        // matched item when only its other fields change.
        super(new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                return Utils.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                return true;
            }
        });
        this.context = context;
        this.dialogPresenter = dialogPresenter;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through data binding so that onBindViewHolder can get the same binding back
        // with DataBindingUtil.bind on the item view.
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_two_column_recipe
                , parent, false);
        return new GridViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // This is null when the item view was not inflated from a binding layout; the card is then
        // left unbound.
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.bind(holder.itemView);

        if (binding != null) {
            RecipeViewModel recipeViewModel = getItem(position);
            binding.setRecipeViewModel(recipeViewModel);

            RecipeImageUtils.lazyLoadImage(CompanionApplication.getGlobalContext(), binding.itemTwoColumnRecipeIv
                    , recipeViewModel.getThumbnailUrl(), 6);
            // Only a false flag is refreshed. A recipe already marked favourite keeps true even if
            // the cached list no longer holds it, while a false result is looked up again on the
            // next bind.
            if (!recipeViewModel.getIsFavourite()) {
                // Sync the favourite state from the cached favourite list
                recipeViewModel.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(recipeViewModel.getTranslationId()));
            }
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time,
                    // because items shift after removals. NO_POSITION means the holder is leaving
                    // the list, and the click is dropped.
                    int clickedPosition = holder.getBindingAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onClick(clickedPosition, getItem(clickedPosition));
                }
            });
            // One listener instance serves both the dialog's first action and the favourite icon,
            // so both paths run the same delete-and-rollback sequence.
            View.OnClickListener onClickDeleteFavouriteListener = deleteFavourite(recipeViewModel);
            binding.itemRecipeOperation.setOnClickListener(v -> new WeeklyPlannerEditDialog.Builder(context
                    , context.getString(R.string.dialog_recipe_item_operation_remove_to_favourites)
                    , R.drawable.lib_res_svg_fav
                    , context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner)
                    , R.drawable.lib_res_svg_date)
                    .setTitle(context.getString(R.string.dialog_recipe_item_operation_title))
                    .setFirstClickListener(onClickDeleteFavouriteListener)
                    .setSecondClickListener(view -> dialogPresenter.showAddWeeklyPlannerDialog(recipeViewModel.getId()))
                    .builder().show());
            // Tapping the favourite icon unfavourites straight away, without opening the dialog.
            binding.itemTwoColumnRecipeFavoriteLl.setOnClickListener(onClickDeleteFavouriteListener);
            // Applies the bindings now, so a recycled view does not briefly show the previous
            // recipe.
            binding.executePendingBindings();
        }
    }

    /**
     * Builds the listener for one recipe. The recipe is held both as the captured parameter and in
     * the field temp, and the callback compares the two by reference.
     */
    private View.OnClickListener deleteFavourite(RecipeViewModel recipeViewModel) {
        return new View.OnClickListener() {
            final RecipeViewModel temp;


            {
                temp = recipeViewModel;
            }

            @Override
            public void onClick(View v) {
                // The flag is cleared before the delete request so the UI responds at once; the
                // callback undoes this if deletion fails.
                FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, false);
                BookmarkFlow.deleteBookmark(temp, isDeleteSuccess -> {
                    if (isDeleteSuccess && temp == recipeViewModel) {
                        // Publish the list without the removed recipe
                        List<RecipeViewModel> tmp = new ArrayList<>(getCurrentList());
                        tmp.remove(recipeViewModel);
                        favouriteLiveDate.setValue(tmp);
                    } else {
                        // Deletion failed: restore the favourite state
                        FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, true);
                    }
                });
            }
        };
    }

    /**
     * Observe this to receive the list that remains after a favourite is removed; it is the only
     * place those removals are published.
     */
    public MutableLiveData<List<RecipeViewModel>> getFavouriteLiveDate() {
        return favouriteLiveDate;
    }
}
