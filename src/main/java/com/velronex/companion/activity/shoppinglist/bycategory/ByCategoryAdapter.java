/*
 * Adds a create row to the category list and sends create and edit requests for custom ingredients
 * to an OnCustomItemCallback. View type 4 gets its own layout and bind method, and all other types
 * and holders go to the shared adapter. A click on the create row starts input with position 0, id
 * 0 and null text. A click on an edit icon starts input with the item's position, id, name and
 * amount.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

public class ByCategoryAdapter extends AbstractShoppingListAdapter {
    private OnCustomItemCallback customItemListener;

    public void setCustomItemCallback(OnCustomItemCallback listener) {
        customItemListener = listener;
    }

    public ByCategoryAdapter(Context context, List<BaseListRoot> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 4) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_category_create, parent, false);
            return new CategoryChildCreateViewHolder(linearLayout);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The create holder must be caught here, before super, because the fallback branch there
        // would cast it to a group holder.
        if (holder instanceof CategoryChildCreateViewHolder) {
            bindCreateView(position, (CategoryChildCreateViewHolder) holder, (IngredientItem) getChild(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindCreateView(int position, CategoryChildCreateViewHolder holder, IngredientItem value) {
        holder.itemView.setOnClickListener(innerCreateClickListener);
        holder.getTvName().setText(value.getName());
    }

    /**
     * A click anywhere on the create row, not only on its button, starts a new entry.
     */
    private View.OnClickListener innerCreateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (customItemListener != null) {
                customItemListener.onInputStart(0, 0, null, null);
            }
        }
    };

    /**
     * The position comes from the tag written by setCustomIngredientEdit during binding and
     * indexes the adapter's items list directly.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long groupId = (long) v.getTag(R.id.shopping_list_group_id);
            long recipeId = (long) v.getTag(R.id.shopping_list_group_recipe_id);
            long categoryId = (long) v.getTag(R.id.shopping_list_group_category_id);
            long childId = (long) v.getTag(R.id.shopping_list_child_id);
            int childPosition = (int) v.getTag(R.id.shopping_list_child_position);
            IngredientItem childValue = (IngredientItem) items.get(childPosition);

            if (customItemListener != null) {
                customItemListener.onInputStart(childPosition, childValue.getId(), childValue.getName(), childValue.getAmount());
            }
        }
    };

    @Override
    protected void setCustomIngredientEdit(int position, ImageView edit, IngredientItem item) {
        // super runs first so the icon is visible and tagged before the listener that reads those
        // tags is attached.
        super.setCustomIngredientEdit(position, edit, item);
        edit.setOnClickListener(editClickListener);
    }
}
