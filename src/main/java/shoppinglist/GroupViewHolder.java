/*
 * Header row for a shopping list group: it shows the group name and mirrors the group's expanded
 * state in a check box that doubles as a rotating arrow. Toggling it reports the position, group
 * and new state to checkListener, and two special group ids get extra bottom spacing when they are
 * empty.
 */
package shoppinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

import ui.callback.ItemStateListener;

import app.util.DensityUtils;

import app.adapter.ViewHolderBase;

/**
 * Group header item of the shopping list
 */
public class GroupViewHolder extends ViewHolderBase<BaseListGroup> implements CompoundButton.OnCheckedChangeListener {

    public GravityCheckBox checkBox;
    public CommonTextView nameView;

    public ItemStateListener<BaseListGroup> checkListener;

    public BaseListGroup group;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        checkBox = itemView.findViewById(R.id.item_shopping_list_category_group_check);
        nameView = itemView.findViewById(R.id.item_shopping_list_category_group_tv_name);
    }

    public void bind(int position, BaseListGroup group) {
        this.group = group;
        nameView.setText(group.getGroupName());
        // The tag is set and the listener detached before setChecked, so binding a recycled row
        // does not report a change to checkListener.
        checkBox.setTag(checkBox.getId(), position);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(group.isExpand());
        checkBox.setOnCheckedChangeListener(this);
        // The check box is rotated 180 degrees when expanded and 0 when collapsed; both branches
        // are needed because the row may be reused.
        if (group.isExpand()) {
            checkBox.setRotation(180);
        } else {
            checkBox.setRotation(0);
        }

        // The cast requires the parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Only groups with id -300 or -301 and no items get a 36 dp bottom margin; every other
        // case resets it to 0. Example: a row bound to an empty -300 group gets 36 dp, and the
        // same row later bound to group 5 goes back to 0.
        if (group.getId() == -300 || group.getId() == -301) {
            if (group.getItems().isEmpty()) {
                layoutParams.bottomMargin = DensityUtils.dpToPx(itemView.getContext(), 36.0F);
            } else {
                layoutParams.bottomMargin = 0;
            }
        } else {
            layoutParams.bottomMargin = 0;
        }

        itemView.setLayoutParams(layoutParams);
    }

    public void setCheckListener(ItemStateListener<BaseListGroup> listener) {
        checkListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkListener != null) {
            // The position is read from the tag set in bind, with the group stored at that bind.
            checkListener.onItemStateChanged((Integer) buttonView.getTag(buttonView.getId()), group, isChecked);
        }
    }
}
