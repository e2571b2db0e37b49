/*
 * Shows a collapsible ingredient group header with its name and an indicator icon chosen from the
 * group's collapsed flag. bind stores the group so that onItemAction can pass it to the item
 * listener, which handles collapsing and expanding.
 */
package app.recipe.ui;

import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.RecipeIngredientEntity;
import com.velronex.companion.net.entity.RecipeIngredientGroup;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.adapter.ViewHolderBase;

/**
 * Recipe ingredient group view holder
 * <p>
 */
public class RecipeIngredientGroupViewHolder extends ViewHolderBase<RecipeIngredientEntity> {
    public final CommonTextView nameTv;
    public final ImageView indicatorIv;
    /**
     * Set on each bind; it stays null until the first bind, so an action before then reports a
     * null group.
     */
    public RecipeIngredientGroup group;

    public RecipeIngredientGroupViewHolder(View itemView) {
        super(itemView);

        nameTv = itemView.findViewById(R.id.item_recipe_detail_ingredient_group_name_tv);
        indicatorIv = itemView.findViewById(R.id.item_recipe_detail_ingredient_group_indicator_iv);
    }


    @Override
    public void onItemAction(int position) {
        // Collapsible group item
        if (itemListener != null) {
            itemListener.onItemClick(position, group);
        }
    }

    public void bind(int position, RecipeIngredientEntity recipeIngredientEntity) {
        group = (RecipeIngredientGroup) recipeIngredientEntity;
        nameTv.setText(group.getName());
        // Collapsed groups show the collapse drawable and expanded groups show the expand
        // drawable.
        if (group.isCollapsed()) {
            indicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_collapse);
        } else {
            indicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_expand);
        }
    }
}
