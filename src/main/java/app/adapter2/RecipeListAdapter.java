/*
 * Shows recipe view models in a two-column grid on top of ViewModelAdapter, which receives the
 * context, lifecycle owner and diff callback. Rows match by recipe id and rebind when any listed
 * display field differs. onCreateViewHolder inflates the two-column recipe layout and passes the
 * SsoLoginPresenter to each holder. onBindViewHolder binds the model, attaches the inherited
 * callback and sets column margins. onViewRecycled clears Glide requests on both row images.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import adapter.ViewModelAdapter;

import app.databinding.ItemTwoColumnRecipeBinding;
import app.recipe.ui.RecipeViewHolder;
import app.util.DensityUtils;
import app.util2.Helpers;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import sso.SsoLoginPresenter;

public class RecipeListAdapter extends ViewModelAdapter<RecipeViewModel, RecipeViewHolder> {

    public SsoLoginPresenter listener;

    public RecipeListAdapter(Context context,
                             LifecycleOwner viewModelStoreOwner,
                             SsoLoginPresenter listener) {
        super(context,
                viewModelStoreOwner,
                new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areContentsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // Strings are compared with null-tolerant TextUtils.equals. Duration and the
                // favourite flag are compared with ==. Translation id, complexity level and total
                // rating call equals on the old item, so those must be non-null there.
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

            @Override
            public boolean areItemsTheSame(RecipeViewModel oldItem, RecipeViewModel newItem) {
                // Items with the same recipe id are the same row, even when the list is rebuilt
                // with new objects.
                return Helpers.equalsValue(oldItem.getId(), newItem.getId());
            }
        });
        this.listener = listener;
    }

    public static void applyColumnMargins(RecipeViewHolder holder, int pos) {
        // Rows whose view has no ItemTwoColumnRecipeBinding keep their current layout params.
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.findBinding(holder.itemView);
        if (binding == null) {
            return;
        }

        // Even positions sit in the left column with 20dp outer and 7dp inner margins, odd
        // positions the reverse; e.g. position 4 gives 4 % 2 = 0, so 20dp left, 7dp right, and 7dp
        // top and bottom.
        int whichColumn = pos % 2;
        int leftDp;
        int rightDp;
        if (whichColumn == 0) {
            leftDp = 20;
            rightDp = 7;
        } else {
            leftDp = 7;
            rightDp = 20;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.recipeContainer.getLayoutParams();
        lp.setMargins(DensityUtils.dpToPx(leftDp),
                DensityUtils.dpToPx(7.0F),
                DensityUtils.dpToPx(rightDp),
                DensityUtils.dpToPx(7.0F));
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        RecipeViewModel model = getItem(position);
        holder.bind(model);
        // The inherited callback is set again on every bind because holders are reused across
        // positions.
        holder.setItemListener(callback);
        applyColumnMargins(holder, position);
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_two_column_recipe,
                parent,
                false);
        return new RecipeViewHolder(binding, listener);
    }

    @Override
    public void onViewRecycled(RecipeViewHolder holder) {
        super.onViewRecycled(holder);
        // clear pending image loads
        ImageView primaryImage = holder.getPrimaryImage();
        ImageView secondImage = holder.getSecondaryImage();
        // Each image is cleared only when the holder returns one, so a late load cannot fill the
        // reused view.
        if (primaryImage != null) {
            Glide.with(primaryImage).clear(primaryImage);
        }

        if (secondImage != null) {
            Glide.with(secondImage).clear(secondImage);
        }
    }
}
