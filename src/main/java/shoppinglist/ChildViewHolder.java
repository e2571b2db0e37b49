/*
 * Base child row of the shopping list: it binds the item's tick state to a check box, strikes
 * through and fades ticked names, and shows an edit button only for custom unticked items. Check
 * changes go to checkListener and edit clicks to itemListener from ViewHolderBase, each with the
 * position stored in the view's tag at bind time. Subclasses override initViews to look up their
 * own ids and extend bind.
 */
package shoppinglist;

import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

import ui.callback.ItemStateListener;

import app.adapter.ViewHolderBase;

public class ChildViewHolder extends ViewHolderBase<IngredientItem> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public GravityCheckBox checkBox;
    public CommonTextView nameView;
    public CommonTextView amountView;
    public ImageView editButton;

    public ItemStateListener<IngredientItem> checkListener;
    public IngredientItem ingredientItem;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_child_check);
        nameView = itemView.findViewById(R.id.item_shopping_list_category_child_tv_name);
        editButton = itemView.findViewById(R.id.item_shopping_list_category_child_img_edit);
    }

    public void bind(int position, IngredientItem item) {
        ingredientItem = item;
        /**
         * Eliminate item selection event interference controlled by program
         */
        checkBox.setOnCheckedChangeListener(null);
        // The tag is written before the listener is reattached, so a later user toggle reports
        // this bind's position and not the one from the row's previous use.
        checkBox.setChecked(item.isTicked());
        checkBox.setTag(checkBox.getId(), position);
        checkBox.setOnCheckedChangeListener(this);
        nameView.setText(item.getName());
        /**
         * Changes the style of the content based on the status
         */
        if (item.isTicked()) {
            nameView.setAlpha(0.6f);
            nameView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            nameView.setAlpha(1.0f);
            // setFlags replaces every paint flag, which is how the strike-through from a ticked
            // bind is cleared when the row is reused for an unticked item.
            nameView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        nameView.getPaint().setAntiAlias(true);

        // The listener is cleared on the hidden branch so a reused row cannot forward a click for
        // an item that must not be edited.
        if (item.isCustom() && !item.isTicked()) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setTag(editButton.getId(), position);
            editButton.setOnClickListener(this);
        } else {
            editButton.setOnClickListener(null);
            editButton.setVisibility(View.GONE);
        }
    }

    public void setCheckListener(ItemStateListener<IngredientItem> listener) {
        checkListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkListener != null) {
            // The position comes from the tag set in bind, so bind must have run before the check
            // box can report.
            checkListener.onItemStateChanged((Integer) buttonView.getTag(buttonView.getId()), ingredientItem, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the edit button is wired to this listener; any other view is ignored.
        if (v == editButton) {
            if (itemListener != null) {
                itemListener.onItemClick((Integer) v.getTag(v.getId()), ingredientItem);
            }
        }
    }
}
