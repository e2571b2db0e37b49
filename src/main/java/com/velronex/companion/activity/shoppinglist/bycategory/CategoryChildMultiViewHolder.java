/*
 * Caches the checkbox, name, amount and edit icon of a child row that shows an amount line, the
 * layout the adapter inflates for view type 3.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CategoryChildMultiViewHolder extends RecyclerView.ViewHolder {
    private GravityCheckBox checkBox;
    private CommonTextView tvName;
    private CommonTextView tvValue;
    private ImageView imgEdit;

    public GravityCheckBox getCheckBox() {
        return checkBox;
    }

    public CommonTextView getTvName() {
        return tvName;
    }

    public CommonTextView getTvValue() {
        return tvValue;
    }

    public ImageView getImgEdit() {
        return imgEdit;
    }

    /**
     * Views are looked up once per holder, so binding a recycled row does no lookups; each id must
     * exist in the inflated layout, or its getter returns null.
     */
    public CategoryChildMultiViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_child_multi_check);
        tvName = itemView.findViewById(R.id.item_shopping_list_category_child_multi_tv_name);
        tvValue = itemView.findViewById(R.id.item_shopping_list_category_child_multi_tv_value);
        imgEdit = itemView.findViewById(R.id.item_shopping_list_category_child_multi_img_edit);
    }
}
