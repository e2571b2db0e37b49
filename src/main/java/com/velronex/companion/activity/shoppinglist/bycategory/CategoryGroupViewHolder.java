/*
 * Caches the checkbox and name of a group header row; the adapter uses the checkbox as the expand
 * control, rotating it and storing the group id and position in its tags.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CategoryGroupViewHolder extends RecyclerView.ViewHolder {
    private GravityCheckBox checkBox;
    private CommonTextView tvName;

    public GravityCheckBox getCheckBox() {
        return checkBox;
    }

    public CommonTextView getTvName() {
        return tvName;
    }

    public CategoryGroupViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_group_check);
        tvName = itemView.findViewById(R.id.item_shopping_list_category_group_tv_name);
    }
}
