/*
 * Child row variant with an amount column: the base class binds the check box, name and edit
 * button, then this class fills the amount and styles it to match the tick state.
 */
package shoppinglist;

import android.graphics.Paint;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

public class ChildMultiCheckViewHolder extends ChildViewHolder {

    public ChildMultiCheckViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        // Uses this layout's own ids, so the base class's ids are not looked up for this row.
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_child_multi_check);
        nameView = itemView.findViewById(R.id.item_shopping_list_category_child_multi_tv_name);
        amountView = itemView.findViewById(R.id.item_shopping_list_category_child_multi_tv_value);
        editButton = itemView.findViewById(R.id.item_shopping_list_category_child_multi_img_edit);
    }

    @Override
    public void bind(int position, IngredientItem data) {
        super.bind(position, data);
        // Custom items show their raw amount, merged items their combined amount, and every other
        // item its full amount; the ingredient id -1 branch and the last branch both end in
        // getFullAmount.
        if (data.isCustom()) {

            amountView.setText(data.getAmount());
        } else {
            if (!(data instanceof MergeIngredientItem) && data.getIngredientId() == -1) {
                amountView.setText(data.getFullAmount());
            } else if (data instanceof MergeIngredientItem) {
                amountView.setText(((MergeIngredientItem) data).getAllAmount());
            } else {
                amountView.setText(data.getFullAmount());
            }
        }
        /**
         * Change content style according to the status
         */
        if (data.isTicked()) {
            amountView.setAlpha(0.6f);
            // setFlags replaces all paint flags, so the strike-through set alone drops
            // anti-aliasing, which is why anti-aliasing is turned back on after the branch.
            amountView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            amountView.setAlpha(1.0f);
            amountView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        amountView.getPaint().setAntiAlias(true);
    }
}
