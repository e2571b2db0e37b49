/*
 * Holds the button and label of the row that starts a new custom ingredient, looked up once from
 * the inflated layout; the adapter sets the label text and puts the click listener on the whole
 * row.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CategoryChildCreateViewHolder extends RecyclerView.ViewHolder {
    private ImageView btnCreate;
    private CommonTextView tvName;

    public ImageView getBtnCreate() {
        return btnCreate;
    }

    public CommonTextView getTvName() {
        return tvName;
    }

    public CategoryChildCreateViewHolder(View itemView) {
        super(itemView);
        btnCreate = itemView.findViewById(R.id.item_shopping_list_category_create_btn);
        tvName = itemView.findViewById(R.id.item_shopping_list_category_create_tv);
    }
}
