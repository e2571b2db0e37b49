package app.shoppinglist3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;

import adapter.BaseMultiItemAdapter;
import model.ShoppingItem;
import app.callback.ShoppingListCallback;
import shoppinglist.ChildMultiCheckViewHolder;
import shoppinglist.ChildViewHolder;
import shoppinglist.EmptyViewHolder;
import shoppinglist.GroupViewHolder;
import ui.callback.ItemStateListener;

import java.util.List;

/**
 * The basic shopping list adapter, showing ingredient items under expandable groups.
 *
 * This class acts as the base for more complex adapters, providing common functionality for
 * handling list items, groups, and their click and state-change events.
 */
public class ShoppingListAdapter extends BaseMultiItemAdapter<ShoppingItem> {
    // A callback interface to notify the parent of list operations.
    public ShoppingListCallback onOperationListener;

    // An optional click listener for the empty header view.
    public View.OnClickListener itemClickListener;

    // Selectable flag.
    @Deprecated
    public boolean selectable;

    /**
     * Header click listener, dispatches to the custom click listener if set.
     * This listener is set on the empty view in the `bindEmptyHeader` method.
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        // itemClickListener is read at click time, so a listener set after binding still takes
        // effect. Until one is set, clicks on the empty header do nothing.
        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onClick(v);
            }
        }
    };

    /**
     * Group click listener, to process the click event for the group item.
     * This handles the expand/collapse functionality of groups.
     */
    public ItemStateListener<BaseListGroup> groupClickListener = new ItemStateListener<BaseListGroup>() {
        @Override
        public void onItemStateChanged(int updatePosition, BaseListGroup group, boolean selected) {

            // The group is looked up again by id instead of using updatePosition, so a position
            // that changed after binding still toggles the right row. An id that is no longer
            // present is ignored.
            int position = findGroupPosition(group.getId());
            if (position == -1){
                return;
            }
            // From here on the adapter's own group instance at that position is used, not the one
            // passed in by the view holder.
            group = (BaseListGroup) getGroupAt(position);

            // 1. Toggle the expand/collapse state of the group.
            group.setExpand(!group.isExpand());
            List<IngredientItem> itemList = group.getItems();

            // 2. Handle empty groups by resetting the flag and refreshing the item view.
            if (itemList == null || itemList.isEmpty()) {
                // A group without items is never left expanded. Only its row is redrawn, and no
                // callback fires.
                group.setExpand(false);
                refreshItem(position);
                return;
            }

            // 3. Notify the callback about the group's state change.
            if (onOperationListener != null) {
                // The callback runs before child rows are inserted or removed and sees the new
                // state: expanding calls onGroupRemoved, collapsing calls onGroupChecked.
                if (group.isExpand()) {
                    onOperationListener.onGroupRemoved(position, group);
                } else {
                    onOperationListener.onGroupChecked(position, group);
                }
            }

            // 4. Expand or collapse the list of child items based on the group's new state.
            if (group.isExpand()) {
                // Children sit directly below the group row. Collapsing removes itemList.size()
                // rows, e.g. a group of 3 at position 5 occupies rows 6 to 8, so the item count
                // must not change while the group is expanded.
                expandItems(group.getItems(), position + 1);
            } else {
                collapseItems(position + 1, itemList.size());
            }


        }
    };

    /**
     * Item tick listener, to process the tick event for a child ingredient item.
     * This handles the check/uncheck functionality of individual items.
     */
    public ItemStateListener<IngredientItem> itemTickListener = new ItemStateListener<IngredientItem>() {
        @Override
        public void onItemStateChanged(int position, IngredientItem ingredientItem, boolean selected) {
            // 1. Toggle the ticked state of the item.
            ingredientItem.setTicked(!ingredientItem.isTicked());

            // 2. Notify the callback about the ingredient's state change.
            if (onOperationListener != null) {
                // The callback sees the new state: a now-ticked item goes to onIngredientRemoved,
                // an unticked one to onIngredientAdded. The adapter itself does not redraw the row
                // here.
                if (ingredientItem.isTicked()) {
                    onOperationListener.onIngredientRemoved(position, ingredientItem);
                } else {
                    onOperationListener.onIngredientAdded(position, ingredientItem);
                }
            }
        }
    };

    /**
     * Constructs the adapter with a context and an initial list of items.
     *
     * @param context The context.
     * @param data The initial list of shopping items.
     */
    public ShoppingListAdapter(Context context, List<ShoppingItem> data) {
        super(context, true, data);
    }

    /**
     * Sets whether the list should be selectable.
     * @param selectable A boolean indicating the selectable state.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Binds the data for a multi-item child view holder.
     */
    public void bindMultiItem(int position, ChildMultiCheckViewHolder holder, IngredientItem item) {
        holder.bind(position, item);
        // Multi-check and single child rows share itemTickListener, so both toggle the ticked
        // state the same way.
        holder.setCheckListener(itemTickListener);
    }

    /**
     * Binds the data for a single-item child view holder.
     */
    public void bindChildItem(int position, ChildViewHolder holder, IngredientItem item) {
        holder.bind(position, item);
        holder.setCheckListener(itemTickListener);
    }

    /**
     * Binds the click listener to an empty view holder.
     */
    public final void bindEmptyHeader(EmptyViewHolder holder) {
        holder.getActionButton().setOnClickListener(headerClickListener);
    }

    /**
     * Binds the data for a group view holder.
     */
    public void bindGroup(int position, GroupViewHolder holder, BaseListGroup group) {
        holder.bind(position, group);
        holder.setCheckListener(groupClickListener);
    }

    /**
     * Sets the callback notified of group and ingredient operations.
     */
    public void setOperationListener(ShoppingListCallback onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    /**
     * Sets the click listener dispatched from the empty header view.
     * @param listener The OnClickListener to be set.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Determine the correct way to bind data based on the view holder type.
        if (holder instanceof EmptyViewHolder) {
            // Item rows come from getItemAt and group rows from getGroupAt. Any holder not matched
            // above is cast to GroupViewHolder, matching the group-row fallback in
            // onCreateViewHolder.
            bindEmptyHeader((EmptyViewHolder) holder);
        } else if (holder instanceof ChildMultiCheckViewHolder) {
            IngredientItem ingredientItem = (IngredientItem) getItemAt(position);
            bindMultiItem(position, (ChildMultiCheckViewHolder) holder, ingredientItem);
        } else if (holder instanceof ChildViewHolder) {
            IngredientItem ingredientItem = (IngredientItem) getItemAt(position);
            bindChildItem(position, (ChildViewHolder) holder, ingredientItem);
        } else {
            BaseListGroup baseListGroup = (BaseListGroup) getGroupAt(position);
            bindGroup(position, (GroupViewHolder) holder, baseListGroup);
        }
    }

    /**
     * View types: -1 empty header, 1 group, 2 single-check child, 3 multi-check child.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view holder based on the view type.
        if (viewType == -1) {
            PlaceholderLayout layout = (PlaceholderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_empty_header, parent, false);
            return new EmptyViewHolder(layout);
        } else if (viewType == 2) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_category_child, parent, false);
            return new ChildViewHolder(layout);
        } else if (viewType == 3) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_category_child_multi, parent, false);
            return new ChildMultiCheckViewHolder(layout);
        } else if (viewType == 1) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_category_group, parent, false);
            return new GroupViewHolder(layout);
        } else {
            // Default case for other view types, returns a GroupViewHolder.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_category_group, parent, false);
            // Unknown view types fall back to a group row instead of throwing, so a subclass must
            // handle its extra types before calling super.
            return new GroupViewHolder(layout);

        }

    }
}
