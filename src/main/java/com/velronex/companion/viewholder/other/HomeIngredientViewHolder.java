/*
 * Shows one ingredient category as a home-menu tile with a name label and a network icon, and
 * reports taps on the tile to a caller-supplied category listener. bind stores the entity for the
 * click handler, pushes it into the data binding, sets the label, wires the tap and loads the icon
 * through GlideUtils. The listener must be set through setOnRecipeCategoryClickListener before the
 * first tap, because the click handler calls it directly.
 */
package com.velronex.companion.viewholder.other;

import android.content.Context;
import android.view.View;

import com.velronex.companion.databinding.ItemHomeMenuCategoryBinding;
import com.velronex.companion.interfaces.OnRecipeCategoryClickListener;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.util.glide.GlideUtils;

public class HomeIngredientViewHolder extends BaseViewHolder {
    private final ItemHomeMenuCategoryBinding itemBinding;
    private OnRecipeCategoryClickListener onRecipeCategoryClickListener;
    private RecipeFilterListEntity.OptionEntity ingredientCategoryEntity;

    public HomeIngredientViewHolder(ItemHomeMenuCategoryBinding itemHomeMenuCategoryBinding) {
        super(itemHomeMenuCategoryBinding.getRoot());
        this.itemBinding = itemHomeMenuCategoryBinding;
    }

    @Override
    protected void initViews() {

    }

    public void bind(Context context, RecipeFilterListEntity.OptionEntity ingredientCategoryEntity) {
        // Kept so a tap reports the entity bound most recently, since a recycled holder moves
        // between rows.
        this.ingredientCategoryEntity = ingredientCategoryEntity;
        itemBinding.setIngredientCategoryModel(ingredientCategoryEntity);
        itemBinding.itemHomeMenuCategoryTv.setText(ingredientCategoryEntity.getName());

        // The tap is wired through RxHelper's repeated-click guard, not a plain listener, and is
        // rewired on every bind.
        RxHelper.preventRepeatedClick(itemBinding.getRoot(), onClickListener);

        GlideUtils.getInstance(context).loadNetImageSelector(context, ingredientCategoryEntity.getIconPressUrl(),
                ingredientCategoryEntity.getIconPressUrl(), itemBinding.itemHomeMenuCategoryIv);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the field at tap time, so the listener receives whatever entity the holder
            // shows then.
            onRecipeCategoryClickListener.onClick(ingredientCategoryEntity);
        }
    };

    public void setOnRecipeCategoryClickListener(OnRecipeCategoryClickListener onRecipeCategoryClickListener) {
        this.onRecipeCategoryClickListener = onRecipeCategoryClickListener;
    }
}
