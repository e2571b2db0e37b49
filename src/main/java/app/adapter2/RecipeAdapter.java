/*
 * Shows recipe view models in two row kinds, built on ViewModelAdapter: a popular recipe card
 * (view type 1, the default) and a "view all" card for HomeRecipeViewAllEntity items. Diffing
 * matches rows by id and treats a row as changed while the old item's hasChange flag is set.
 * onBindViewHolder clears that flag, so a change causes a single rebind. compactMode, fixed at
 * construction, decides whether created cards get fixed 325 x 410 dp sizes or keep their XML
 * sizes, and onViewRecycled cancels Glide loads for both row kinds.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.HomeRecipeBinding;
import app.databinding.PopularLatestRecipeBaseBinding;
import app.recipe.ui.PopularRecipeViewHolder;
import app.recipe.ui.ViewAllViewHolder;
import app.util.DensityUtils;
import app.util2.BindingAdapters;
import app.util2.Helpers;
import app.util2.ImageLoader;
import adapter.ViewModelAdapter;
import ui.holder.BaseViewHolder;
import sso.SsoLoginPresenter;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.model.HomeRecipeViewAllEntity;
import com.velronex.companion.model.RecipeViewModel;

import java.lang.ref.WeakReference;

public class RecipeAdapter extends ViewModelAdapter<RecipeViewModel, BaseViewHolder> {

    /**
     * Holds the binding of the most recently created popular card and is overwritten on each
     * creation; bindPopularLayout reads it, so it has to be assigned first.
     */
    public PopularLatestRecipeBaseBinding popularBinding;
    public SsoLoginPresenter requestManager;
    public Context context;
    public String category;
    /**
     * Checked each time a layout is sized at holder creation; when it is false, both bind*Layout
     * methods do nothing.
     */
    public boolean compactMode;

    public RecipeAdapter(Context context, LifecycleOwner owner, SsoLoginPresenter requestManager) {
        // This constructor leaves compactMode off, so the cards keep the sizes from their XML
        // layouts.
        this(context, owner, requestManager, /* compactMode = */ false);
    }

    public RecipeAdapter(Context context, LifecycleOwner owner, SsoLoginPresenter requestManager, boolean compactMode) {
        super(context, owner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Rows match when their ids are equal according to Helpers.equalsValue.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Only the old item's flag is checked: a set flag forces a rebind whatever the new
                // item holds, and a cleared flag skips the rebind even if the new item differs.
                return !oldItem.isHasChange();
            }
        });
        this.requestManager = requestManager;
        this.context = context;
        this.compactMode = compactMode;
    }

    // bind popular layout
    public final void bindPopularLayout() {
        // Popular
        if (compactMode) {
            // In compact mode the popular card is 325 x 410 dp with a 325 x 204 dp cover and mask
            // that have no margins.
            setViewMargins(popularBinding.getRoot(), DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F),
                    8, 8, 8, 23);
            setViewSize(popularBinding.recipeContent, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));

            setViewMargins(popularBinding.recipeCover, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(204.0F),
                    0, 0, 0, 0);
            setViewMargins(popularBinding.recipeCoverMask, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(204.0F),
                    0, 0, 0, 0);
            // The label is 24 dp high with a 216 dp top margin; the title below is 66 dp high with
            // 16 dp side margins.
            setViewMargins(popularBinding.recipeLabel, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(24.0F),
                    216, 0, 0, 0);
            setViewMargins(popularBinding.recipeTitle, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(66.0F),
                    8, 16, 16, 0);
            setViewMargins(popularBinding.recipeAuthor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    8, 0, 16, 0);
            setViewMargins(popularBinding.recipeInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    8, 0, 0, 0);
            setViewMargins(popularBinding.recipeIcon, DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(20.0F),
                    8, 0, 16, 0);
        }
    }

    /**
     * In compact mode the "view all" card, its content, cover and mask all fill the same 325 x 410
     * dp; otherwise the XML sizes stay.
     */
    public final void bindViewAllLayout(HomeRecipeBinding binding) {
        // View all
        if (compactMode) {
            setViewMargins(binding.getRoot(), DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F),
                    8, 8, 8, 23);
            setViewSize(binding.viewAllContent, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
            setViewSize(binding.viewAllCover, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
            setViewSize(binding.viewAllMask, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(410.0F));
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Width and height must already be pixels or a LayoutParams constant; the margins come in dp
     * in the order top, end, start, bottom, with start mapped to left and end to right.
     */
    public final void setViewMargins(View view, int width, int height, int top, int end, int start, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.setMargins(
                DensityUtils.dpToPx(start),
                DensityUtils.dpToPx(top),
                DensityUtils.dpToPx(end),
                DensityUtils.dpToPx(bottom)
        );
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the size as given, with no dp conversion and no change to the margins.
     */
    public final void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a HomeRecipeViewAllEntity with type 2 returns 2 and gets a "view all"
        // holder; if its type field is 1 it is built as a popular card instead.
        RecipeViewModel item = getItem(position);
        if (item instanceof HomeRecipeViewAllEntity) {
            return ((HomeRecipeViewAllEntity) item).type;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecipeViewModel recipe = getItem(position);
        if (holder instanceof PopularRecipeViewHolder) {
            // Clearing the flag before binding means the next diff treats this row as unchanged
            // until something sets the flag again.
            recipe.setHasChange(false);
            ((PopularRecipeViewHolder) holder).bind(recipe);
            // Uses the callback inherited from ViewModelAdapter, so every row reports taps to the
            // same place.
            holder.setItemListener(callback);
            PopularRecipeViewHolder itemHolder = (PopularRecipeViewHolder) holder;
            ImageView recipeView = itemHolder.getPrimaryImage();
            // The image URL comes from thumbnailOrPortraitUrl for this recipe, and the
            // WeakReference keeps the loader from holding the view alive.
            ImageLoader.getInstance().loadOrPlaceholder(recipeView.getContext(),
                    new WeakReference<>(recipeView), ImageLoader.getInstance().thumbnailOrPortraitUrl(recipe), R.drawable.lib_res_layer_list_placeholder_background);
            // Loads the author's avatar into the secondary image, with the default profile
            // drawable as placeholder.
            BindingAdapters.loadImageWithPlaceholder(itemHolder.getSecondaryImage(), recipe.getAuthor().getAvatar(),
                    R.drawable.lib_res_svg_profile_default);
        }

        if (holder instanceof ViewAllViewHolder) {
            recipe.setHasChange(false);
            ((ViewAllViewHolder) holder).bindRecipe(ImageLoader.getInstance().thumbnailOrPortraitUrl(getItem(0)), recipe);
            holder.setItemListener(callback);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is a popular recipe, any other type is the "view all" item
        if (viewType == 1) {
            // Assigned before bindPopularLayout runs, because that method sizes the views through
            // this field.
            popularBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_popular_latest_recipe, parent, false);
            bindPopularLayout();
            return new PopularRecipeViewHolder(popularBinding, requestManager);
        } else {
            HomeRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_view_all_recipe, parent, false);
            bindViewAllLayout(binding);
            // The category is copied in at creation, so setCategory must come first to affect this
            // holder.
            return new ViewAllViewHolder(context, binding, category);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PopularRecipeViewHolder) {
            View imageView = ((PopularRecipeViewHolder) holder).getPrimaryImage();
            View headImageView = ((PopularRecipeViewHolder) holder).getSecondaryImage();
            if (imageView != null) {
                // Both the recipe image and the author avatar are cleared, so neither receives a
                // late image from the previous row.
                Glide.with(imageView.getContext()).clear(imageView);
            }
            if (headImageView != null) {
                Glide.with(headImageView.getContext()).clear(headImageView);
            }
        } else if (holder instanceof ViewAllViewHolder) {
            View imageView = ((ViewAllViewHolder) holder).getCoverImage();
            if (imageView != null) {
                // The "view all" cover is the only image cleared for that row kind.
                Glide.with(imageView.getContext()).clear(imageView);
            }
        }
    }
}
