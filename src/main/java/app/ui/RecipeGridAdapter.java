/*
 * Two-column grid of favourite recipes. Each bind loads the cover and avatar images, syncs the
 * favourite flag from FavouriteRecipeManager, and wires the card to the provider and the more
 * button to one shared WeeklyPlannerEditDialog. The dialog's first action clears the favourite
 * flag at once, asks FavouriteActions to remove it, then either posts a list without the recipe to
 * recipesLiveData or sets the flag again. The second action asks actionListener to show the
 * add-to-planner screen for the recipe id. The adapter does not observe recipesLiveData itself, so
 * whoever observes it must submit the new list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import app.databinding.ItemTwoColumnRecipeBinding;
import app.dialog.WeeklyPlannerEditDialog;
import app.dialog2.CompanionDialogManager;
import app.recipe.ui.MyRecipeViewHolder;
import app.recipe2.FavouriteActions;
import app.recipe3.FavouriteRecipeManager;
import app.util2.BindingAdapters;
import app.util2.Helpers;
import app.util2.ImageLoader;
import adapter.DiffListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecipeGridAdapter extends DiffListAdapter<RecipeViewModel, MyRecipeViewHolder> {

    public Context context;
    public WeeklyPlannerEditDialog operationDialog;
    public CompanionDialogManager actionListener;

    /**
     * Receives the shortened list after a favourite is removed. It starts with no value.
     */
    public androidx.lifecycle.MutableLiveData<List<RecipeViewModel>> recipesLiveData = new androidx.lifecycle.MutableLiveData<>();

    public RecipeGridAdapter(Context context, CompanionDialogManager actionListener) {
        super(new DiffUtil.ItemCallback<RecipeViewModel>() {
            // Same ratings
            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Rows are rebound only when the total rating or the rating changes; changes to
                // other fields of the same recipe do not trigger a rebind.
                return Helpers.equalsValue(oldItem.getTotalRating(), newItem.getTotalRating()) &&
                        Helpers.equalsValue(oldItem.getRating(), newItem.getRating());
            }

            // Same recipe
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Rows count as the same item when their recipe ids are equal.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }
        });
        this.context = context;
        this.actionListener = actionListener;
    }

    public androidx.lifecycle.MutableLiveData<List<RecipeViewModel>> getRecipesLiveData() {
        return recipesLiveData;
    }

    private void onItemClick(MyRecipeViewHolder holder, View view) {
        if (this.provider != null) {
            // Clicks whose holder position falls outside the current list are dropped, so
            // getItem is never called with such an index.
            int position = holder.getBindingAdapterPosition();
            if (position < 0 || position >= getCurrentList().size()) return;
            this.provider.onItemClick(position, getItem(position));
        }
    }

    /**
     * Despite its name, this opens the add-to-planner screen for the recipe's id.
     */
    private void onFavouriteClick(RecipeViewModel recipe, View view) {
        actionListener.showAddToPlanner(recipe.getId());
    }

    /**
     * One dialog serves every row. Its two listeners are replaced just before show, so its actions
     * always apply to the recipe whose more button was tapped last.
     */
    private void onMoreClick(View.OnClickListener others, RecipeViewModel recipe, View view) {
        operationDialog.setFirstActionListener(others);
        operationDialog.setSecondActionListener(v -> onFavouriteClick(recipe, v));
        operationDialog.show();
    }

    public final View.OnClickListener createMoreClickListener(final RecipeViewModel recipe) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before the removal finishes, so the change shows at once;
                // onResult sets the flag again if the removal fails.
                FavouriteRecipeManager.getInstance().setFavourite(recipe, false);
                FavouriteActions.removeFavourite(recipe, result -> onResult(recipe, result));
            }

            // On success the recipe leaves the list, otherwise it is marked as favourite again
            private void onResult(RecipeViewModel item, boolean result) {
                // On success a copy of the current list without the recipe is posted. List.remove
                // drops the first entry equal to the recipe, and the copy keeps the adapter's own
                // list unchanged until a new list is submitted.
                if (result && recipe == item) {
                    List<RecipeViewModel> recipes = new ArrayList<>(RecipeGridAdapter.this.getCurrentList());
                    recipes.remove(item);
                    recipesLiveData.setValue(recipes);
                    return;
                }
                // Any other outcome restores the favourite flag that was cleared before the
                // request.
                FavouriteRecipeManager.getInstance().setFavourite(item, true);
            }
        };
    }

    @Override
    public MyRecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemTwoColumnRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_two_column_recipe, parent, false);
        return new MyRecipeViewHolder(binding.getRoot());
    }

    @Override
    public void onViewRecycled(MyRecipeViewHolder holder) {
        super.onViewRecycled(holder);
        final ItemTwoColumnRecipeBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        com.bumptech.glide.Glide.with(binding.coverImage.getContext()).clear(binding.coverImage);
        com.bumptech.glide.Glide.with(binding.avatarImage.getContext()).clear(binding.avatarImage);
    }

    @Override
    public void onBindViewHolder(MyRecipeViewHolder holder, int position) {
        final ItemTwoColumnRecipeBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        final RecipeViewModel recipe = getItem(position);
        binding.setRecipe(recipe);
        // The loader gets only a weak reference to the cover view, so it does not keep a recycled
        // or detached view alive.
        ImageLoader.getInstance().loadOrPlaceholder(binding.coverImage.getContext(), new WeakReference<>(binding.coverImage),
                ImageLoader.getInstance().thumbnailOrPortraitUrl(recipe), R.drawable.lib_res_layer_list_placeholder_background);
        BindingAdapters.loadImageWithPlaceholder(binding.avatarImage, recipe.getAuthor().getAvatar(), R.drawable.lib_res_svg_profile_default);
        // Only a false flag is looked up again from the manager; a recipe already marked favourite
        // stays marked here.
        if (!recipe.getIsFavourite()) {
            recipe.setIsFavourite(FavouriteRecipeManager.getInstance().isFavourite(recipe.getTranslationId()));
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(holder, v));
        // A new listener is built on each bind and captures this row's recipe for the dialog's
        // remove action.
        final View.OnClickListener listener = createMoreClickListener(recipe);
        // The dialog is built on the first bind, using the card view's context, and then reused
        // for every row.
        if (operationDialog == null) {
            operationDialog = (new WeeklyPlannerEditDialog.WeeklyPlannerEditBuilder(binding.cardView.getContext(),
                    context.getString(R.string.dialog_recipe_item_operation_remove_to_favourites),
                    R.drawable.lib_res_svg_fav, context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner), R.drawable.lib_res_svg_date)
            )
                    .setEditTitle(context.getString(R.string.dialog_recipe_item_operation_title)).build();
        }
        // A card click opens the item, while the more button opens the dialog, whose first action
        // removes the favourite.
        binding.cardView.setOnClickListener(v -> onItemClick(holder, v));
        binding.moreButton.setOnClickListener(v -> onMoreClick(listener, recipe, v));
        binding.executePendingBindings();
    }

}
