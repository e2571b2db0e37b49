/*
 * Caches the checkbox, name and edit icon of a single-line child row, the layout the adapter
 * inflates for view type 2; bindChildView tags the checkbox and shows or hides the edit icon
 * through these getters.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CategoryChildViewHolder extends RecyclerView.ViewHolder {
    private GravityCheckBox checkBox;
    private CommonTextView tvName;
    private ImageView imgEdit;

    public GravityCheckBox getCheckBox() {
        return checkBox;
    }

    public CommonTextView getTvName() {
        return tvName;
    }

    public ImageView getImgEdit() {
        return imgEdit;
    }

    /**
     * Lookups run once, when the holder is created.
     */
    public CategoryChildViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_child_check);
        tvName = itemView.findViewById(R.id.item_shopping_list_category_child_tv_name);
        imgEdit = itemView.findViewById(R.id.item_shopping_list_category_child_img_edit);
    }
}
