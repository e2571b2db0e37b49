/*
 * Turns a list of SectionItem rows into home feed rows for a RecyclerView, using each item's type
 * both as its view type and as the first test when diffing. onCreateViewHolder inflates a layout
 * for the type and builds one of five holder kinds, giving them the fragment, the
 * SsoLoginPresenter and, for feature rows, the result launcher. onBindViewHolder then hands each
 * holder its item and, for most kinds, the shared RecipeActionListener. Any unknown type gets an
 * empty holder that is never bound.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DiffUtil;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import adapter.DiffListAdapter;

import holders.CommonRecipesViewHolder;
import holders.EmptyViewHolder;
import holders.FeatureRecipesViewHolder;
import holders.IngredientCategoryViewHolder;
import holders.MagazinesViewHolder;
import home.popular.PopularRecipesViewHolder;

import sso.SsoLoginPresenter;

import section.SectionItem;

import app.adapter.ViewHolderBase;

/**
 * HomeFeedAdapter
 */
public class HomeFeedAdapter extends DiffListAdapter<SectionItem, ViewHolderBase> {

    /**
     * Set from fragment.getActivity() when the adapter is built; it is used to inflate the empty
     * row and is passed to every holder.
     */
    public final Context context;
    /**
     * This field and lifecycleOwner hold the same Fragment, typed once as LifecycleOwner and once
     * as ViewModelStoreOwner; the magazines holder gets the second, the others the first.
     */
    public final LifecycleOwner fragment;
    public final ViewModelStoreOwner lifecycleOwner;
    public final SsoLoginPresenter homeViewModel;
    public final ActivityResultLauncher<Intent> launcher;
    public final RecipeActionListener listener;

    public HomeFeedAdapter(Fragment fragment, SsoLoginPresenter homeViewModel, ActivityResultLauncher<Intent> launcher,
                           RecipeActionListener listener) {
        // Contents are always reported equal, so an item that DiffUtil matches by identity keeps
        // its bound view; only added, removed or moved rows are bound again.
        super(new DiffUtil.ItemCallback<SectionItem>() {
            @Override
            public boolean areContentsTheSame(SectionItem oldItem, SectionItem newItem) {
                return true;
            }

            @Override
            public boolean areItemsTheSame(SectionItem oldItem, SectionItem newItem) {
                // Types must match first; then each type uses its own test, with types 1 and 2
                // both using isSameCommonRecipe, and any other type counts as the same item. For
                // example, two type-3 items match only when isSameMagazine returns true.
                if (oldItem.type != newItem.type) return false;
                if (newItem.type == 0) return oldItem.isSameFeatureRecipe(newItem);
                if (newItem.type == 1) return oldItem.isSameCommonRecipe(newItem);
                if (newItem.type == 2) return oldItem.isSameCommonRecipe(newItem);
                if (newItem.type == 3) return oldItem.isSameMagazine(newItem);
                if (newItem.type == 4) return oldItem.isSameIngredient(newItem);
                return true;
            }
        });

        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.lifecycleOwner = fragment;
        this.homeViewModel = homeViewModel;
        this.launcher = launcher;
        this.listener = listener;
    }

    /**
     * onBindViewHolder
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // The branch is chosen by holder class, not by item type; the ingredient holder binds
        // without the listener, and an EmptyViewHolder matches no branch, so nothing is bound to
        // it.
        SectionItem item = getItem(position);
        if (holder instanceof FeatureRecipesViewHolder) {
            ((FeatureRecipesViewHolder) holder).bind(item, listener);
        } else if (holder instanceof CommonRecipesViewHolder) {
            ((CommonRecipesViewHolder) holder).bind(item, listener);
        } else if (holder instanceof PopularRecipesViewHolder) {
            ((PopularRecipesViewHolder) holder).bind(item, listener);
        } else if (holder instanceof MagazinesViewHolder) {
            ((MagazinesViewHolder) holder).bind(item, listener);
        } else if (holder instanceof IngredientCategoryViewHolder) {
            ((IngredientCategoryViewHolder) holder).bind(item);
        }
    }


    /**
     * onCreateViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return ViewHolderBase<SectionItem>
     */
    @Override
    public ViewHolderBase<SectionItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's SectionItem.type (see getItemViewType). 0 is feature, 1 common,
        // 2 popular, 3 magazines, 4 ingredient category, and anything else falls through to the
        // empty holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_feature_recipes,
                    parent, false);
            return new FeatureRecipesViewHolder(context, view, fragment, homeViewModel, launcher);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_common_recipes,
                    parent, false);
            return new CommonRecipesViewHolder(context, view, fragment, homeViewModel);
        } else if (viewType == 2) {
            // Popular rows reuse the common recipes layout but get their own holder class.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_common_recipes,
                    parent, false);
            return new PopularRecipesViewHolder(context, view, fragment, homeViewModel);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_magazines,
                    parent, false);
            return new MagazinesViewHolder(context, view, lifecycleOwner, homeViewModel);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate((R.layout.fragment_home_ingredient_category),
                    parent, false);
            return new IngredientCategoryViewHolder(context, view, fragment);
        }
        // Unlike the branches above, the empty row inflates from the stored activity rather than
        // from the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * getItemViewType
     *
     * @param position position
     * @return type
     */
    @Override
    public int getItemViewType(int position) {
        // The item type is returned as it is, so onCreateViewHolder switches on the same numbers
        // that the diff callback compares.
        return getItem(position).type;
    }

    /**
     * Supplied by the host and passed to the feature, common, popular and magazine holders:
     * onRecipeAction receives an Intent together with a recipe, and onRecipeResult receives a
     * Bundle.
     */
    public interface RecipeActionListener {
        void onRecipeAction(Intent intent, RecipeViewModel recipe);

        void onRecipeResult(Bundle data);
    }
}
