/*
 * Lays out recipe cards in a two-column grid that can also hold search-result header rows, built
 * on ViewModelAdapter with a DiffUtil callback. getItemViewType marks header items with
 * HEADER_VIEW_TYPE. onCreateViewHolder then builds either a text header made in code or an
 * inflated recipe card, and onBindViewHolder dispatches on the holder type. Recipe cards get
 * alternating side margins by position and load their main image and author avatar. onViewRecycled
 * clears those image loads when the holder is reused.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import app.recipe.ui.RecipeViewHolder;
import app.recipe.ui.SearchHeaderViewHolder;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.entity.SearchResultHeaderEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.databinding.ItemTwoColumnRecipeBinding;

import java.lang.ref.WeakReference;

import app.util.DensityUtils;

import adapter.ViewModelAdapter;

import sso.SsoLoginPresenter;

import ui.holder.BaseViewHolder;

import app.util2.BindingAdapters;
import app.util2.Helpers;
import app.util2.ImageLoader;

import resources.ResourceUtils;

public class RecipeListAdapter extends ViewModelAdapter<RecipeViewModel, BaseViewHolder> {

    /**
     * Returned by getItemViewType for header items and checked by onCreateViewHolder to build a
     * header instead of a recipe card.
     */
    private static final int HEADER_VIEW_TYPE = 2;
    /**
     * Passed to every RecipeViewHolder created by this adapter.
     */
    public final SsoLoginPresenter listener;

    public RecipeListAdapter(Context context, LifecycleOwner lifecycleOwner, SsoLoginPresenter listener) {
        super(context, lifecycleOwner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // Header items never match, so DiffUtil treats a header in the new list as a fresh
                // item each time; other items match only when they are the same object.
                if (newItem instanceof SearchResultHeaderEntity) {
                    return false;
                } else {
                    return oldItem == newItem;
                }
            }

            @Override
            public boolean areContentsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // The translation id, complexity level and total rating are compared by calling
                // equals on the old item's value, so those must be non-null for every recipe item
                // compared.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId())
                        && oldItem.getTranslationId().equals(newItem.getTranslationId())
                        && TextUtils.equals(oldItem.getLanguage(), newItem.getLanguage())
                        && TextUtils.equals(oldItem.getName(), newItem.getName())
                        && oldItem.getDuration() == newItem.getDuration()
                        && oldItem.getComplexityLevel().equals(newItem.getComplexityLevel())
                        && TextUtils.equals(oldItem.getRatingValue(), newItem.getRatingValue())
                        && oldItem.getTotalRating().equals(newItem.getTotalRating())
                        && oldItem.getIsFavourite() == newItem.getIsFavourite()
                        && TextUtils.equals(oldItem.getUrl(), newItem.getUrl());
            }
        });
        this.listener = listener;
    }

    /**
     * Even positions get a left margin of 7 and a right margin of 20, odd positions 20 left and 7
     * right, with 7 above and below, all passed through DensityUtils.toPx. Positions count header
     * rows too, so a header shifts the parity of the cards after it. Example: position 0 gives
     * left 7, right 20; position 3 gives left 20, right 7. Nothing changes when the item view has
     * no data binding.
     */
    public static void applyMargins(RecipeViewHolder holder, int position) {
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null) {
            int leftMargin = (position % 2 == 0) ? 7 : 20;
            int rightMargin = (position % 2 == 0) ? 20 : 7;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.card
                    .getLayoutParams();
            layoutParams.setMargins(DensityUtils.toPx(leftMargin), DensityUtils.toPx(7.0F),
                    DensityUtils.toPx(rightMargin), DensityUtils.toPx(7.0F));
            // The card's own layout params object, now carrying the new margins, is set on the
            // item root view.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    public boolean isHeader(int position) {
        return getItem(position) instanceof SearchResultHeaderEntity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
            // Margins are applied after bind and depend on the adapter position, so binding the
            // holder again at a new position recomputes them.
            RecipeViewModel model = getItem(position);
            recipeViewHolder.bind(model);
            applyMargins(recipeViewHolder, position);
            recipeViewHolder.setItemListener(callback);

            // The main image is loaded through a weak reference to the view with a placeholder
            // background; the avatar falls back to the default profile drawable.
            ImageLoader.getInstance().loadOrPlaceholder(recipeViewHolder.getPrimaryImage().getContext(),
                    new WeakReference<>(recipeViewHolder.getPrimaryImage()),
                    ImageLoader.getInstance().thumbnailOrPortraitUrl(model),
                    R.drawable.lib_res_layer_list_placeholder_background);
            BindingAdapters.loadImageWithPlaceholder(recipeViewHolder.getSecondaryImage(), model.getAuthor().getAvatar(),
                    R.drawable.lib_res_svg_profile_default);

        } else if (holder instanceof SearchHeaderViewHolder) {
            SearchHeaderViewHolder headerViewHolder = (SearchHeaderViewHolder) holder;
            headerViewHolder.bind(context, getItem(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are built in code rather than inflated; their padding and left margin go through
        // DensityUtils.toPx like the card margins.
        if (viewType == HEADER_VIEW_TYPE) {
            CommonTextView headerView = new CommonTextView(context);
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setBackgroundColor(ResourceUtils.getColor(context, R.color.lib_res_color_gray));
            headerView.setFont(13);
            headerView.setPadding(0, DensityUtils.toPx(40.0F), 0, DensityUtils.toPx(25.0F));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.toPx(context, 20.0F);
            headerView.setLayoutParams(layoutParams);
            return new SearchHeaderViewHolder(headerView);
        } else {
            ItemTwoColumnRecipeBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_two_column_recipe,
                    parent,
                    false);
            return new RecipeViewHolder(binding, listener);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only recipe holders have images to clear; header holders just get the base recycling.
        super.onViewRecycled(holder);

        if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
            ImageView primaryImage = recipeViewHolder.getPrimaryImage();
            ImageView secondaryImage = recipeViewHolder.getSecondaryImage();

            // Clear Glide requests
            if (primaryImage != null) {
                // Clearing cancels any load still pending for the old item, so it cannot land in
                // the view after the holder is bound to another recipe.
                Glide.with(primaryImage).clear(primaryImage);
            }

            if (secondaryImage != null) {
                Glide.with(secondaryImage).clear(secondaryImage);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        RecipeViewModel viewModel = getItem(position);
        if (viewModel instanceof SearchResultHeaderEntity) {
            return HEADER_VIEW_TYPE;
        }
        // Recipe items keep the base class view type, which onCreateViewHolder treats as a recipe
        // card.
        return super.getItemViewType(position);
    }
}
