/*
 * Shows the explore screen as a RecyclerView whose position 0 is a search bar and whose other
 * positions are recipe groups, each drawn with its own nested recipe list. Group lists arrive
 * through submitList, and DiffUtil matches groups by category id and compares their titles and
 * recipes. observeEvents listens for favourite events and, on an executor thread, updates the
 * favourite flags of recipes already held in the current list, skipping the search slot at index
 * 0.
 */
package explore.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import adapter.DiffListAdapter;

import app.databinding.RecipeListFragmentBinding;
import app.explore2.ExploreFragment;
import app.model.RecipeGroup2;
import app.model.TimedCounter;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.LiveDataCache;
import app.util2.ExecutorManager;
import app.util2.RxViewUtils;

import sso.SsoLoginPresenter;

import ui.callback.ExploreRecipeListener;
import ui.callback.IndexedItemListener;

import app.adapter.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExploreAdapter extends DiffListAdapter<RecipeGroup2, ViewHolderBase> {

    /**
     * Position 0 always gets the search type whatever item sits there, so the first list entry
     * only reserves that slot; addLoadingItem uses null for it.
     */
    public final int viewTypeSearch = 0;
    public final int viewTypeParent = 1;

    /**
     * Shared by every nested recipe list so their item views can be reused across groups.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public IndexedItemListener<RecipeViewModel> recipeCallback;

    public ExploreRecipeListener fragmentCallback;

    public View.OnClickListener clickListener;
    public ExploreRecipeAdapter adapter;
    public final SsoLoginPresenter host;

    public ExploreAdapter(SsoLoginPresenter host) {
        super(new DiffUtil.ItemCallback<RecipeGroup2>() {
            @Override
            public boolean areItemsTheSame(RecipeGroup2 oldItem, RecipeGroup2 newItem) {
                // Item identity compares the groups' timestamps, which hold the category id, and
                // also needs the old item's change flag to be clear. onBindViewHolder clears the
                // flag, so a group is treated as the same item only after it has been bound once.
                return !oldItem.isHasChange()
                        && Objects.equals(oldItem.getTimestamp(), newItem.getTimestamp());
            }

            // Example: two groups with the same title and 8 recipes each are equal only if all 8
            // pairs match by equalsCompat in the same order; a different title or size returns
            // false at once.
            @Override
            public boolean areContentsTheSame(RecipeGroup2 oldItem, RecipeGroup2 newItem) {
                if (!TextUtils.equals(oldItem.getTitle(), newItem.getTitle())) {
                    return false;
                }
                List<RecipeViewModel> oldList = oldItem.getRecipes();
                List<RecipeViewModel> newList = newItem.getRecipes();
                if (oldList.size() != newList.size()) {
                    return false;
                }
                for (int i = 0; i < oldList.size(); i++) {
                    RecipeViewModel oldVm = oldList.get(i);
                    RecipeViewModel newVm = newList.get(i);
                    if (!newVm.equalsCompat(oldVm)) {
                        return false;
                    }
                }
                return true;
            }
        });
        this.host = host;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeSearch : viewTypeParent;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeParent) {
            RecipeListFragmentBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_explore_parent, parent, false);
            return new ParentViewHolder(binding.getRoot());
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_search, parent, false);
            // The click listener is read here, so setClickListener must be called before the
            // search row is first created.
            return new SearchViewHolder(view, this.clickListener);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        if (holder instanceof ParentViewHolder) {
            RecipeGroup2 viewModel = getItem(position);
            RecipeListFragmentBinding binding = DataBindingUtil.findBinding(holder.itemView);
            if (binding != null && viewModel != null) {
                RecipeGroup2 recipeGroup2 = getItemOrNull(position);
                recipeGroup2.setHasChange(false);
                binding.setViewModel(getItem(position));
                binding.executePendingBindings();
                // A new ExploreRecipeAdapter is created on every bind and stored in adapter, which
                // is why the callbacks are set after this call; adapter always refers to the most
                // recently bound row.
                setupRecyclerView(binding);
                adapter.setProvider(this.recipeCallback);
                adapter.setFragmentCallback(this.fragmentCallback);
                List<RecipeViewModel> list = viewModel.getRecipes();
                // A null or empty recipe list leaves the new nested adapter without data.
                if (list != null && !list.isEmpty()) {
                    list = buildDisplayList(list, viewModel);
                    adapter.setDataList(list);
                }
            }
        }
    }

    /**
     * Above six recipes a trailing entry is added, built from the group: its id is the group's
     * timestamp, its name the title and its thumbnail the first recipe's. Example: 8 recipes give
     * 9 entries, while 6 stay 6. The copy leaves the group's own list unchanged.
     */
    public final List<RecipeViewModel> buildDisplayList(List<RecipeViewModel> list, RecipeGroup2 recipeGroup2) {
        if (list.size() > 6) {
            List<RecipeViewModel> finalList = new ArrayList(list);
            RecipeViewModel more = new RecipeViewModel();
            more.setId(recipeGroup2.getTimestamp());
            more.setName(recipeGroup2.getTitle());
            more.setThumbnail(list.get(0).getThumbnail());
            finalList.add(finalList.size(), more);
            return finalList;
        }
        return list;
    }

    public final void setupRecyclerView(RecipeListFragmentBinding binding) {
        adapter = new ExploreRecipeAdapter(host);
        binding.recipeList.setRecycledViewPool(this.viewPool);
        binding.recipeList.setHasFixedSize(true);
        binding.recipeList.setAdapter(adapter);
        binding.scrollIndicator.attachToRecyclerView(binding.recipeList);
        SnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper throws if the RecyclerView already has a fling listener, which a
        // recycled row keeps from its previous bind, so it is cleared before attaching.
        binding.recipeList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recipeList);
    }

    /**
     * Submits a one-entry list holding null, which position 0 shows as the search row.
     */
    public void addLoadingItem() {
        ArrayList<RecipeGroup2> list = new ArrayList<>(1);
        list.add(null);
        submitList(list);
    }

    public void setData(List<RecipeGroup2> list) {
        submitList(list);
    }

    public List<RecipeGroup2> getData() {
        return getCurrentList();
    }

    public void setFragmentCallback(ExploreRecipeListener fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRecipeCallback(IndexedItemListener<RecipeViewModel> callback) {
        this.recipeCallback = callback;
    }

    /**
     * Events come from the LiveData cached under ExploreFragment's simple name and are delivered
     * only while owner is active.
     */
    public void observeEvents(LifecycleOwner owner) {
        LiveDataCache.getInstance().<TimedCounter>getOrCreate(ExploreFragment.class.getSimpleName())
                .observe(owner, counter -> dispatchEvent(counter));
    }

    /**
     * count selects the action: 1 sets one recipe's flag to enabled, passing timeMillis as the
     * translation id; 0 reloads every flag from FavouriteRecipeManager; any other value clears all
     * flags.
     */
    private void dispatchEvent(TimedCounter counter) {
        switch (counter.count) {
            case 1:
                updateFavouriteAsync(counter.enabled, counter.timeMillis);
                break;
            case 0:
                syncFavouritesAsync();
                break;
            default:
                clearFavouritesAsync();
                break;
        }
    }

    /**
     * A list of one entry or fewer holds only the search slot, so there is nothing to update. The
     * list is taken on the calling thread, and the worker changes the recipe objects it holds in
     * place.
     */
    public final void clearFavouritesAsync() {
        final List<RecipeGroup2> list = getCurrentList();
        if (list.size() <= 1) {
            return;
        }
        app.util2.ExecutorManager.getInstance().getExecutor().execute(() -> clearFavourites(list));
    }

    /**
     * Starts at index 1 to skip the search slot. Any exception, such as from a null group, ends
     * the pass and is swallowed, leaving earlier groups changed.
     */
    public static void clearFavourites(List<RecipeGroup2> list) {
        try {
            for (int i = 1; i < list.size(); i++) {
                RecipeGroup2 recipeGroup2 = list.get(i);
                List<RecipeViewModel> recipes = recipeGroup2.getRecipes();
                for (RecipeViewModel recipe : recipes) {
                    if (recipe.getIsFavourite()) {
                        recipe.setIsFavourite(false);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void updateFavouriteAsync(boolean isFavourite, long translationId) {
        final List<RecipeGroup2> list = getCurrentList();
        if (list.size() <= 1) {
            return;
        }
        app.util2.ExecutorManager.getInstance().getExecutor().execute(() -> updateFavourite(list, translationId, isFavourite));
    }

    /**
     * Every group is scanned, so a recipe shown in several groups gets the same flag in each; the
     * two checks together set the flag to isFavourite for matching translation ids.
     */
    public static void updateFavourite(List<RecipeGroup2> list, long translationId, boolean isFavourite) {
        try {
            for (int i = 1; i < list.size(); i++) {
                RecipeGroup2 recipeGroup2 = list.get(i);
                List<RecipeViewModel> recipes = recipeGroup2.getRecipes();
                for (RecipeViewModel recipe : recipes) {
                    if (translationId == recipe.getTranslationId()) {
                        if (!recipe.getIsFavourite() && isFavourite) {
                            recipe.setIsFavourite(true);
                        }
                        if (!isFavourite && recipe.getIsFavourite()) {
                            recipe.setIsFavourite(false);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void syncFavouritesAsync() {
        final List<RecipeGroup2> list = getCurrentList();
        if (list.size() <= 1) {
            return;
        }
        app.util2.ExecutorManager.getInstance().getExecutor().execute(() -> syncFavourites(list));
    }

    /**
     * Makes each recipe's flag equal FavouriteRecipeManager's answer for its translation id,
     * unlike parseRecipes, which only ever turns a flag on.
     */
    public static void syncFavourites(List<RecipeGroup2> list) {
        try {
            for (int i = 1; i < list.size(); i++) {
                RecipeGroup2 recipeGroup2 = list.get(i);
                List<RecipeViewModel> recipes = recipeGroup2.getRecipes();
                for (RecipeViewModel recipe : recipes) {
                    boolean isFavourite = FavouriteRecipeManager.getInstance()
                            .isFavourite(recipe.getTranslationId());
                    if (!recipe.getIsFavourite() && isFavourite) {
                        recipe.setIsFavourite(true);
                    }
                    if (!isFavourite && recipe.getIsFavourite()) {
                        recipe.setIsFavourite(false);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static class SearchViewHolder extends ViewHolderBase {
        public View searchView;

        /**
         * The listener is attached through RxViewUtils to the search edit view rather than to the
         * whole row.
         */
        public SearchViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            searchView = itemView.findViewById(R.id.fragment_explore_search_edit);
            RxViewUtils.bindClick(searchView, listener);
        }
    }

    public static class ParentViewHolder extends ViewHolderBase<RecipeGroup2> {

        public ParentViewHolder(View itemView) {
            super(itemView);
        }

    }
}
