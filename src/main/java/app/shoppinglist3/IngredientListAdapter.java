package app.shoppinglist3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.IngredientItem;

import model.ShoppingItem;
import app.callback.SyncCallback;
import shoppinglist.ChildMultiCheckViewHolder;
import shoppinglist.ChildViewHolder;
import shoppinglist.IngredientViewHolder;
import ui.callback.IndexedItemListener;

import java.util.List;

/**
 * The customized ingredient list adapter, supporting not only normal ingredient items,
 * but also custom created ingredients (which support editing) and a view to create a new custom ingredient.
 *
 * This class extends the base {@link ShoppingListAdapter} to add functionality
 * for handling a list with different item types including a
 * "create new item" view and editing of custom items.
 */
public class IngredientListAdapter extends ShoppingListAdapter {

    // A callback interface to notify the parent of create and edit actions.
    public SyncCallback customListener;

    /**
     * Create item click listener, to start creating a new ingredient.
     */
    public IndexedItemListener<IngredientItem> createListener = new IndexedItemListener<IngredientItem>() {
        @Override
        public void onItemClick(int position, IngredientItem shoppingItem) {
            if (customListener != null) {
                // Creation reuses onSyncStarted with position 0, id 0L and a null name and amount.
                // An edit always passes the item's own id, name and amount.
                customListener.onSyncStarted(0, 0L, null, null);
            }
        }
    };

    /**
     * Edit item click listener, to process the click event for editing a custom item.
     */
    public IndexedItemListener<IngredientItem> editListener = new IndexedItemListener<IngredientItem>() {
        @Override
        public void onItemClick(int position, IngredientItem shoppingItem) {
            // The item is read from items at the given position, not from the shoppingItem
            // argument, so that position must still match the current list.
            IngredientItem ingredientItem = (IngredientItem) items.get(position);
            if (customListener != null) {
                customListener.onSyncStarted(position, ingredientItem.getId(),
                        ingredientItem.getName(), ingredientItem.getAmount());
            }
        }
    };

    /**
     * Constructs the adapter with a context and an initial list of items.
     *
     * @param context The context.
     * @param data The initial list of shopping items.
     */
    public IngredientListAdapter(Context context, List<ShoppingItem> data) {
        super(context, data);
    }

    /**
     * Sets the custom listener to handle create and edit events.
     *
     * @param listener The SyncCallback to be set.
     */
    public void setCustomListener(SyncCallback listener) {
        this.customListener = listener;
    }

    /**
     * Overrides the base method to bind a multi-check item view.
     * Adds logic to handle custom items.
     */
    @Override
    public void bindMultiItem(int position, ChildMultiCheckViewHolder holder, IngredientItem item) {
        super.bindMultiItem(position, holder, item);
        // Only custom items get the edit listener; the tick listener is set for every item by
        // super.
        if (item.isCustom()) {
            holder.setItemListener(editListener);
        }
    }

    /**
     * Overrides the base method to bind a single-check item view.
     * Adds logic to handle custom items.
     */
    @Override
    public void bindChildItem(int position, ChildViewHolder holder, IngredientItem item) {
        super.bindChildItem(position, holder, item);
        if (item.isCustom()) {
            holder.setItemListener(editListener);
        }
    }

    /**
     * Binds the data to a new item creation view holder.
     */
    public final void bindCreateItem(int position, IngredientViewHolder holder, IngredientItem item) {
        holder.bind(position, item);
        holder.setItemListener(createListener);
    }

    /**
     * Overrides the method to return the appropriate view type for a given position.
     * This logic handles different types of ingredients and the special "create" item.
     */
    @Override
    public int getItemViewType(int position) {
        // The returned type decides which holder onCreateViewHolder builds. 2 and 3 are the base
        // adapter's child rows, and 4 is the create row handled in this class.
        ShoppingItem item = items.get(position);
        if (item instanceof IngredientItem) {
            IngredientItem ingredientItem = (IngredientItem) item;
            // For 'force merge' items, use the single-check view type.
            return ingredientItem.isForceMerge() ? 2 : ingredientItem.getType();
        } else {
            // For all other items (e.g., groups, empty headers), return their type directly.
            return item.getType();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Determine the correct way to bind data based on the view holder type.
        if (holder instanceof IngredientViewHolder) {
            // This is the "create item" view holder.
            IngredientItem ingredientItem = (IngredientItem) getItemAt(position);
            // Only the create row is bound here. Edit handling for custom rows reaches them
            // through the overridden bind methods that super calls.
            bindCreateItem(position, (IngredientViewHolder) holder, ingredientItem);
        } else {
            // Delegate all other types back to the parent class.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 4 is checked before delegating because the base adapter would turn an unknown type into
        // a group row.
        if (viewType == 4) {
            // Handle the view type for creating an item.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_category_create, parent, false);
            return new IngredientViewHolder(layout);
        } else {
            // Delegate all other types back to the parent class.
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
