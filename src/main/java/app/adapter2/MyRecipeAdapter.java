/*
 * Shows recipe view models as a two-column grid of data-bound rows. Each bind attaches the model
 * to the binding and sets margins by column. It loads the recipe image and author avatar, fills a
 * missing favourite flag from FavouriteRecipeManager and wires three click targets. The row click
 * goes to the inherited provider. The favourite button flips the flag in the manager at once and
 * then calls FavouriteActions with a callback that restores the previous flag. The more button
 * opens a CompanionDialogManager menu offering that same toggle and an add-to-planner action.
 * Recycling clears both Glide requests.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DiffListAdapter;

import app.dialog2.CompanionDialogManager;
import app.databinding.RecipeListItemBaseBinding;
import app.recipe.ui.MyRecipeViewHolder;
import app.recipe2.FavouriteActions;
import app.recipe3.FavouriteRecipeManager;
import app.util.DensityUtils;
import app.util2.BindingAdapters;
import app.util2.Helpers;
import app.util2.ImageLoader;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import java.lang.ref.WeakReference;

public class MyRecipeAdapter extends DiffListAdapter<RecipeViewModel, MyRecipeViewHolder> {

    public final Context context;
    public final CompanionDialogManager actions;

    public MyRecipeAdapter(Context context, CompanionDialogManager actions) {
        super(new DiffUtil.ItemCallback<RecipeViewModel>() {
            // Favourite flag, rating, name and image are compared; a change to any rebinds the row.
            @Override
            public boolean areContentsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
               // The image part compares the URL ImageLoader resolves for each model, the same URL
               // onBindViewHolder loads, so a row rebinds whenever its displayed image URL would
               // change.
               return oldItem.equalsCompat(newItem) && TextUtils.equals(ImageLoader.getInstance().thumbnailOrPortraitUrl(oldItem),
                       ImageLoader.getInstance().thumbnailOrPortraitUrl(newItem));
            }

            @Override
            public boolean areItemsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // Identity is the recipe id, so a rebuilt list of new model objects keeps existing
                // rows in place.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }
        });
        this.context = context;
        this.actions = actions;
    }

    /**
     * Callback for a removal started by toggleFavourite: sets the flag back to true in the
     * manager, unless activityFinished is true, in which case nothing is restored.
     */
    public static void markFavourite(RecipeViewModel data, boolean activityFinished) {
        if (activityFinished) {
            return;
        }
        FavouriteRecipeManager.getInstance().setFavourite(data, true);
    }

    /**
     * Mirror of markFavourite for an add request: restores false unless activityFinished is true.
     */
    public static void unmarkFavourite(RecipeViewModel data, boolean activityFinished) {
        if (activityFinished) {
            return;
        }
        FavouriteRecipeManager.getInstance().setFavourite(data, false);
    }

    /**
     * The manager's flag changes before FavouriteActions runs. Example: for a favourite recipe,
     * the flag becomes false, then removeFavourite receives a callback that calls markFavourite,
     * which sets it back to true when activityFinished is false.
     */
    public static void toggleFavourite(RecipeViewModel data, View button) {
        if (data.getIsFavourite()) {
            FavouriteRecipeManager.getInstance().setFavourite(data, false);
            FavouriteActions.removeFavourite(data, activityFinished -> markFavourite(data, activityFinished));
        } else {
            FavouriteRecipeManager.getInstance().setFavourite(data, true);
            FavouriteActions.addFavourite(data, activityFinished -> unmarkFavourite(data, activityFinished));
        }
    }

    /**
     * Even positions get 20dp left and 7dp right, odd positions 7dp left and 20dp right, with 7dp
     * top and bottom; e.g. position 3 gives 3 % 2 = 1, so 7dp left and 20dp right.
     */
    public static void applyColumnMargins(RecipeListItemBaseBinding binding, int pos) {
        int leftDp;
        int rightDp;
        int whichColumn = pos % 2;
        if (whichColumn == 0) {
            leftDp = 20;
            rightDp = 7;
        }  else {
            leftDp = 7;
            rightDp = 20;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.itemContainer.getLayoutParams();
        lp.setMargins(DensityUtils.dpToPx(leftDp), DensityUtils.dpToPx(7.0F), DensityUtils.dpToPx(rightDp), DensityUtils.dpToPx(7.0F));
        binding.itemContainer.setLayoutParams(lp);
    }

    private void onItemClicked(MyRecipeViewHolder holder, View view) {
        // Reads getBindingAdapterPosition at click time so a row that moved reports its current
        // index; nothing happens without a provider or once the row has no position.
        if(null != provider && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            provider.onItemClick(holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
        }
    }

    public final View.OnClickListener createFavouriteListener(final RecipeViewModel data) {
        return view -> toggleFavourite(data, view);
    }

    private void onFavouriteClicked(RecipeViewModel data, View.OnClickListener listener, View button) {
        // Opens the recipe menu with the given favourite toggle and a second action that shows
        // add-to-planner for this recipe's id.
        actions.showRecipeMenu(data, listener, (View view) -> onRemoveClicked(data, view));
    }

    private void onRemoveClicked(RecipeViewModel data, View button) {
        actions.showAddToPlanner(data.getId());
    }

    @Override
    public void onBindViewHolder(MyRecipeViewHolder holder, int position) {
        // bind returns the view's existing binding or creates one; a null result means the view is
        // not a data-binding layout and the whole bind is skipped.
        RecipeListItemBaseBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) {
            return;
        }

        final RecipeViewModel data = getItem(position);
        binding.setViewModel(data);
        applyColumnMargins(binding, position);
        ImageLoader.getInstance().loadOrPlaceholder(binding.recipeImage.getContext(),
                new WeakReference<>(binding.recipeImage),
                ImageLoader.getInstance().thumbnailOrPortraitUrl(data),
                R.drawable.lib_res_layer_list_placeholder_background);
        BindingAdapters.loadImageWithPlaceholder(binding.avatarImage, data.getAuthor().getAvatar(), R.drawable.lib_res_svg_profile_default);

        // A model already marked favourite is left unchanged; otherwise the flag is refreshed from
        // the manager by translation id, so this step can raise the flag but never clears it.
        if (!data.getIsFavourite()) {
            data.setIsFavourite(FavouriteRecipeManager.getInstance().isFavourite(data.getTranslationId()));
        }

        binding.getRoot().setOnClickListener(v -> onItemClicked(holder, v));
        // One listener instance serves both the favourite button and the menu, so both run the
        // same toggle on this row's model.
        View.OnClickListener favouriteListener = createFavouriteListener(data);
        binding.moreButton.setOnClickListener(v -> onFavouriteClicked(data, favouriteListener, v));
        binding.favouriteButton.setOnClickListener(favouriteListener);
        // Applies the new view model immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous recipe.
        binding.executePendingBindings();
    }

    @Override
    public MyRecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecipeListItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_two_column_myrecipe,
                parent,
                false);
        // The holder keeps only the root view; the binding is looked up again from itemView on
        // bind and recycle.
        return new MyRecipeViewHolder(binding.getRoot());
    }

    @Override
    public void onViewRecycled(MyRecipeViewHolder holder) {
        super.onViewRecycled(holder);
        // Both images have their requests cleared so a load still running for this row's old
        // recipe cannot fill the reused views.
        RecipeListItemBaseBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null) {
            Glide.with(binding.recipeImage.getContext()).clear(binding.recipeImage);
            Glide.with(binding.avatarImage.getContext()).clear(binding.avatarImage);
        }
    }
}
