/*
 * Holds the views of one recipe header row. They are found once by id when the holder is created,
 * so each bind reuses them without new lookups. The adapter fills and tags them on every bind, and
 * the getters return the same view objects for the holder's whole life. The GravityCheckBox serves
 * as the rotating expand arrow. The two text views show the recipe name and portion, and the two
 * images are the icon and the delete button.
 */
package com.velronex.companion.activity.shoppinglist.byrecipe;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RecipeGroupViewHolder extends RecyclerView.ViewHolder {

    private GravityCheckBox checkBox;
    public GravityCheckBox getCheckBox() {
        return checkBox;
    }
    private CommonTextView tvName;
    public CommonTextView getTvName() {
        return tvName;
    }
    private ImageView imgIcon;
    public ImageView getImgIcon() {
        return imgIcon;
    }
    private CommonTextView tvPortion;
    public CommonTextView getTvPortion() {
        return tvPortion;
    }
    private ImageView imgDelete;
    public ImageView getImgDelete() {
        return imgDelete;
    }

    public RecipeGroupViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_shopping_list_recipe_group_check);
        tvName = itemView.findViewById(R.id.item_shopping_list_recipe_group_tv_name);
        tvPortion = itemView.findViewById(R.id.item_shopping_list_recipe_group_tv_portion);
        imgIcon = itemView.findViewById(R.id.item_shopping_list_recipe_group_img);
        imgDelete = itemView.findViewById(R.id.item_shopping_list_recipe_group_img_delete);
    }
}
