/*
 * Row that shows an ingredient or category name and forwards a tap on the whole row to
 * itemListener through onItemAction, together with the bound item.
 */
package shoppinglist;

import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.adapter.ViewHolderBase;

public class IngredientViewHolder extends ViewHolderBase<IngredientItem> {

    public ImageView categoryCreateButton;
    public CommonTextView categoryNameView;
    public IngredientItem ingredientItem;

    public IngredientViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        // The create button is looked up but this class sets no listener on it.
        categoryCreateButton = itemView.findViewById(R.id.item_shopping_list_category_create_btn);
        categoryNameView = itemView.findViewById(R.id.item_shopping_list_category_create_tv);
    }

    @Override
    public void onItemAction(int position) {
        if (itemListener != null) {
            // Passes the position captured when the row was last bound, along with the stored
            // item.
            itemListener.onItemClick(position, ingredientItem);
        }
    }

    public void bind(int position, IngredientItem data) {
        ingredientItem = data;
        categoryNameView.setText(data.getName());
        // A new lambda is set on each bind, so the position it captures is always the one from the
        // latest bind.
        itemView.setOnClickListener(v -> onItemAction(position));
    }
}
