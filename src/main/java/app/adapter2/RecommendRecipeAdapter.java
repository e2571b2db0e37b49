/*
 * Shows recommended recipes as square 325 dp cards, all of one row kind, built on
 * ViewModelAdapter. Diffing uses equalsCompat to match rows and the old item's hasChange flag to
 * decide whether contents changed; onBindViewHolder clears that flag. Card sizes are set once when
 * a holder is created, then each bind resets the row height, binds the model, and loads the author
 * avatar and the recipe image, which onViewRecycled cancels again.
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

import app.databinding.ItemRecommendRecipeBinding;
import app.recipe.ui.RecipeItemViewHolder;
import app.util.DensityUtils;
import app.util2.BindingAdapters;
import app.util2.ImageLoader;
import adapter.ViewModelAdapter;
import sso.SsoLoginPresenter;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import java.lang.ref.WeakReference;

public class RecommendRecipeAdapter extends ViewModelAdapter<RecipeViewModel, RecipeItemViewHolder> {

    public SsoLoginPresenter requestManager;
    public Context context;
    public LifecycleOwner lifecycleOwner;

    public RecommendRecipeAdapter(Context context, LifecycleOwner owner, SsoLoginPresenter requestManager) {
        super(context, owner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Row identity is whatever equalsCompat decides, unlike the id comparison used by
                // the other recipe adapter.
                return oldItem.equalsCompat(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // A set flag on the old item forces a rebind; once onBindViewHolder clears it, the
                // row counts as unchanged.
                return !oldItem.isHasChange();
            }
        });
        this.context = context;
        this.lifecycleOwner = owner;
        this.requestManager = requestManager;
    }

    // bind recommend layout
    public final void bindRecommendLayout(ItemRecommendRecipeBinding binding) {
        // Card, content, cover and mask are all 325 x 325 dp, so the cover fills the whole card.
        setViewMargins(binding.recommendCard, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(325.0F),
                8, 8, 8, 23);
        setViewSize(binding.recommendContent, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(325.0F));
        setViewSize(binding.recommendCover, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(325.0F));
        setViewSize(binding.recommendCoverMask, DensityUtils.dpToPx(325.0F), DensityUtils.dpToPx(325.0F));
        setViewMargins(binding.recommendTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 16, 16, 8);
        setViewMargins(binding.recommendAuthor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, 16, 8);
        // The info row has a 46 dp bottom margin and the icon a 20 dp one, which keeps them clear
        // of the card's lower edge.
        setViewMargins(binding.recommendInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                8, 0, 16, 46);
        setViewMargins(binding.recommendIcon, DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(20.0F),
                12, 0, 16, 20);
    }

    /**
     * Width and height are stored as given (pixels or a LayoutParams constant); the four margins
     * are dp in the order top, end, start, bottom, with start used as left and end as right.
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
     * No dp conversion happens here, so callers pass pixel values already converted.
     */
    public final void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeItemViewHolder holder, int position) {
        RecipeViewModel recipe = getItem(position);

        // Clearing the flag first means the next diff will not rebind this row unless the flag is
        // set again.
        recipe.setHasChange(false);
        holder.bind(recipe);
        holder.setItemListener(callback);

        // The null check skips the resize whenever no binding comes back for the row view.
        ItemRecommendRecipeBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null) {
            // On every bind, the card's layout parameters get a 325 dp height and WRAP_CONTENT
            // width, and that same parameters object is applied to the row root.
            ViewGroup.LayoutParams params = binding.recommendCard.getLayoutParams();
            params.height = DensityUtils.dpToPx(325.0F);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }
        // The avatar goes into the secondary image with the default profile drawable as
        // placeholder.
        BindingAdapters.loadImageWithPlaceholder(holder.getSecondaryImage(), recipe.getAuthor().getAvatar(),
                R.drawable.lib_res_svg_profile_default);

        ImageView imageView = holder.getPrimaryImage();
        // The recipe image URL comes from thumbnailOrPortraitUrl and is loaded through a
        // WeakReference to the view.
        ImageLoader.getInstance().loadOrPlaceholder(imageView.getContext(),
                new WeakReference<>(imageView), ImageLoader.getInstance().thumbnailOrPortraitUrl(recipe), R.drawable.lib_res_layer_list_placeholder_background);
    }

    @NonNull
    @Override
    public RecipeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recommend_recipe, parent, false);

        // Card sizes are applied once per created holder rather than on every bind.
        bindRecommendLayout(binding);
        return new RecipeItemViewHolder(binding, requestManager);
    }

    @Override
    public void onViewRecycled(@NonNull RecipeItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Both images are cleared so neither gets a late image from the previous row.
        ImageView imageView = holder.getPrimaryImage();
        ImageView headImageView = holder.getSecondaryImage();
        if (imageView != null) {
            Glide.with(imageView).clear(imageView);
        }
        if (headImageView != null) {
            Glide.with(headImageView).clear(headImageView);
        }

    }
}
