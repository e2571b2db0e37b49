/*
 * Lists one explore category's recipes through DiffListAdapter, using two view types. Every item
 * is a recipe card, except that when the list holds more than seven entries the final entry is
 * drawn as the "more" tile. Binding attaches the click handlers. A recipe click looks up the item
 * by its position at click time and passes it to the inherited provider. A tile click builds an
 * ExploreRecipeListEntity from the tile's id and name and hands it to fragmentCallback.
 */
package explore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velronex.companion.R;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adapter.DiffListAdapter;
import app.adapter.ViewHolderBase;
import app.databinding.PopularLatestRecipeBaseBinding;
import app.databinding.RecipeCardBaseBinding;
import app.recipe.ui.PopularRecipeViewHolder;
import app.util2.ImageLoader;
import app.util2.RxViewUtils;
import sso.SsoLoginPresenter;
import ui.callback.ExploreRecipeListener;

/**
 * The recipes of one category row of the explore list. A row longer than seven items ends with a
 * "more" tile (made by ExploreAdapter.buildDisplayList: its id is the category id, its name the
 * category's); a tap on it opens the category, a tap on a recipe goes to the provider.
 */
public class ExploreRecipeAdapter extends DiffListAdapter<RecipeViewModel, ViewHolderBase> {
    public static final int VIEW_TYPE_RECIPE = 0;
    public static final int VIEW_TYPE_MORE = 1;
    public static final int MAX_RECIPES = 7;

    public final SsoLoginPresenter host;
    public ExploreRecipeListener fragmentCallback;

    public ExploreRecipeAdapter(SsoLoginPresenter host) {
        super();
        this.host = host;
    }

    public void setFragmentCallback(ExploreRecipeListener fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public void setDataList(List<RecipeViewModel> list) {
        // A new list is submitted each time, so the adapter never holds the caller's list.
        submitList(new ArrayList<>(list));
    }

    @Override
    public int getItemViewType(int position) {
        // With 8 entries, position 7 becomes the tile and 0 to 6 are recipes; with 7 or fewer
        // entries, none is a tile.
        return getItemCount() > MAX_RECIPES && position == getItemCount() - 1 ? VIEW_TYPE_MORE : VIEW_TYPE_RECIPE;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_MORE) {
            RecipeCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_explore_chile_view_all, parent, false);
            return new MoreHolder(binding);
        }
        PopularLatestRecipeBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_popular_latest_recipe, parent, false);
        return new RecipeHolder(binding, host);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        RecipeViewModel recipe = getItem(position);
        // Each bind clears the item's change flag.
        recipe.setHasChange(false);
        if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).bind(recipe);
            // The tile's item is captured at bind time; its id and name are the category's.
            RxViewUtils.bindClick(holder.itemView, view -> openCategory(view, recipe));
        } else {
            ((RecipeHolder) holder).bind(recipe);
            // The position is resolved at click time, so a card that has moved since binding still
            // opens the item now in its place.
            RxViewUtils.bindClick(holder.itemView, view -> openRecipe(holder.getBindingAdapterPosition()));
        }
    }

    public final void openRecipe(int position) {
        RecipeViewModel recipe = getItemOrNull(position);
        // Does nothing when no provider is set or no item exists at that position.
        if (provider != null && recipe != null) {
            provider.onItemClick(position, recipe);
        }
    }

    public final void openCategory(View view, RecipeViewModel more) {
        if (fragmentCallback != null) {
            // Only the tile's id and name are passed on; without a fragmentCallback the tap does
            // nothing.
            fragmentCallback.onCategoryClick(view, new ExploreRecipeListEntity(more.getId(), more.getName()));
        }
    }

    /**
     * A recipe card, shown as on the home rows.
     */
    public static class RecipeHolder extends ViewHolderBase<RecipeViewModel> {
        public final PopularRecipeViewHolder card;

        public RecipeHolder(PopularLatestRecipeBaseBinding binding, SsoLoginPresenter host) {
            super(binding.getRoot());
            this.card = new PopularRecipeViewHolder(binding, host);
        }

        public void bind(RecipeViewModel recipe) {
            // The card fills itself first; then its primary image is loaded from
            // thumbnailOrPortraitUrl, with the placeholder drawable as fallback.
            card.bind(recipe);
            ImageLoader.getInstance().loadOrPlaceholder(itemView.getContext(), new WeakReference<>(card.getPrimaryImage()),
                    ImageLoader.getInstance().thumbnailOrPortraitUrl(recipe), R.drawable.lib_res_layer_list_placeholder_background);
        }
    }

    /**
     * The tile that opens the whole category: its name over the first recipe's picture.
     */
    public static class MoreHolder extends ViewHolderBase<RecipeViewModel> {
        public final RecipeCardBaseBinding binding;

        public MoreHolder(RecipeCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RecipeViewModel more) {
            // Title and picture both come from the tile's own item, whose thumbnail URL is loaded
            // into the image with the same placeholder.
            binding.titleText.setText(more.getName());
            ImageLoader.getInstance().loadOrPlaceholder(itemView.getContext(), new WeakReference<>(binding.recipeImage),
                    more.getThumbnailUrl(), R.drawable.lib_res_layer_list_placeholder_background);
        }
    }
}
