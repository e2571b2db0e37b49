/*
 * Shows recipe cards in a two-column grid, built on ViewModelAdapter with a DiffUtil callback that
 * matches items by identity and compares their displayed fields. Each bind fills the card, wires
 * the item callback and loads the main image and author avatar, then sets side margins by
 * position. onViewRecycled clears both image loads when a holder is recycled.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import app.recipe.ui.RecipeViewHolder;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import app.databinding.ItemTwoColumnRecipeBinding;

import java.lang.ref.WeakReference;

import app.util.DensityUtils;

import adapter.ViewModelAdapter;

import sso.SsoLoginPresenter;

import app.util2.BindingAdapters;
import app.util2.Helpers;
import app.util2.ImageLoader;

public class TwoColumnRecipeAdapter extends ViewModelAdapter<RecipeViewModel, RecipeViewHolder> {

    /**
     * Handed to each RecipeViewHolder at creation; reassigning this field later affects only
     * holders created afterwards.
     */
    public SsoLoginPresenter listener;

    public TwoColumnRecipeAdapter(Context context, LifecycleOwner lifecycleOwner, SsoLoginPresenter listener) {
        super(context, lifecycleOwner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // Items count as the same only when they are the same object, so an equal recipe
                // held in a new instance is removed and reinserted rather than updated.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // equals is called on the old item's translation id, complexity level and total
                // rating, so these must be non-null for every item compared.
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

    public static void applyMargins(RecipeViewHolder holder,int position){
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding != null){
            // This is the reverse of RecipeListAdapter.applyMargins: even positions get 20 left
            // and 7 right, odd positions 7 left and 20 right. Example: position 0 gives left 20,
            // right 7; position 1 gives left 7, right 20.
            int leftMargin = (position % 2 == 0) ? 20 : 7;
            int rightMargin = (position % 2 == 0) ? 7 : 20;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.card
                    .getLayoutParams();
            layoutParams.setMargins(DensityUtils.toPx(leftMargin), DensityUtils.toPx(7.0F),
                    DensityUtils.toPx(rightMargin), DensityUtils.toPx(7.0F));
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        RecipeViewModel model = getItem(position);
        holder.bind(model);
        holder.setItemListener(callback);

        ImageLoader.getInstance().loadOrPlaceholder(holder.getPrimaryImage().getContext(),
                new WeakReference<>(holder.getPrimaryImage()),
                ImageLoader.getInstance().thumbnailOrPortraitUrl(model),
                R.drawable.lib_res_layer_list_placeholder_background);
        BindingAdapters.loadImageWithPlaceholder(holder.getSecondaryImage(), model.getAuthor().getAvatar(),
                R.drawable.lib_res_svg_profile_default);

        // Margins are set last and depend only on position, so a holder bound again at another
        // position gets its margins recomputed.
        applyMargins(holder, position);
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTwoColumnRecipeBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_two_column_recipe,
                        parent,
                        false);
        return new RecipeViewHolder(binding, listener);
    }

    @Override
    public void onViewRecycled(RecipeViewHolder holder) {
        super.onViewRecycled(holder);

        ImageView primaryImage = holder.getPrimaryImage();
        ImageView secondaryImage = holder.getSecondaryImage();

        // Clear Glide requests
        if (primaryImage != null) {
            // Cancels any load still pending for the previous item, so it cannot land in the view
            // after the holder is reused.
            Glide.with(primaryImage).clear(primaryImage);
        }

        if (secondaryImage != null) {
            Glide.with(secondaryImage).clear(secondaryImage);
        }
    }
}
