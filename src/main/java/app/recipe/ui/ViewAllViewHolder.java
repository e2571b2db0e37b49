package app.recipe.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalrodor.library.common.widget.image.RoundImageView;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import java.lang.ref.WeakReference;

import app.databinding.HomeRecipeBinding;
import app.util2.ImageLoader;
import ui.holder.BaseViewHolder;

/**
 * The "view all" card at the end of a horizontal row: it shows the row's category and the cover
 * of the row's first item, and a tap reports the card like any other item of the row.
 */
public class ViewAllViewHolder extends BaseViewHolder {
    public final Context context;
    public final HomeRecipeBinding binding;
    public final String category;
    public RecipeViewModel recipe;
    public String coverUrl;

    public ViewAllViewHolder(Context context, HomeRecipeBinding binding, String category) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.category = category;
        if (!TextUtils.isEmpty(category)) {
            binding.popularTitleText.setText(category);
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, recipe);
        }
    }

    public void bindRecipe(String coverUrl, RecipeViewModel recipe) {
        this.recipe = recipe;
        setCoverUrl(coverUrl);
        showCover();
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void showCover() {
        binding.viewAllCover.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadOrPlaceholder(context, new WeakReference<>(binding.viewAllCover),
                coverUrl, R.drawable.lib_res_layer_list_placeholder_background);
    }

    public RoundImageView getCoverImage() {
        return binding.viewAllCover;
    }
}
