package app.shoppinglist3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;

import model.ShoppingItem;
import app.callback.RecipeGroupCallback;
import app.util.DensityUtils;
import shoppinglist.EmptyViewHolder;
import shoppinglist.RecipeGroupViewHolder;
import ui.callback.IndexedItemListener;
import ui.callback.ItemStateListener;

import java.util.List;

/**
 * The recipe list adapter, it shows shopping items grouped by recipe.
 *
 * This class extends the base {@link ShoppingListAdapter} to add functionality
 * specifically for handling a list of grouped recipe items.
 */
public class RecipeListAdapter extends ShoppingListAdapter {

    // A callback interface to notify the parent of recipe-related actions.
    public RecipeGroupCallback recipeListener;

    /**
     * Group state listener, to process the click event for expanding/collapsing the recipe group item.
     */
    public ItemStateListener<RecipeGroup> groupExpandListener = new ItemStateListener<RecipeGroup>() {
        // Unlike the base groupClickListener, this uses updatePosition and the group exactly as
        // passed in, without a lookup by id, so the holder's position must be current.
        @Override
        public void onItemStateChanged(int updatePosition, RecipeGroup group, boolean selected) {

            // Toggle the expand/collapse state of the group.
            group.setExpand(!group.isExpand());
            List<IngredientItem> itemList = group.getItems();

            // If the group has no items, update its state and stop processing.
            if (itemList == null || itemList.isEmpty()) {
                // A recipe group without items is never left expanded. Only its row is redrawn,
                // and no callback fires.
                group.setExpand(false);
                refreshItem(updatePosition);
                return;
            }

            // Notify the callback about the group's state change.
            if (onOperationListener != null) {
                if (group.isExpand()) {
                    onOperationListener.onGroupRemoved(updatePosition, group);
                } else {
                    onOperationListener.onGroupChecked(updatePosition, group);
                }
            }

            // Expand or collapse the list of child items based on the group's new state.
            if (group.isExpand()) {
                expandItems(group.getItems(), updatePosition + 1);
            } else {
                // Removes as many rows as the group has items, starting right after the group row.
                collapseItems(updatePosition + 1, itemList.size());
            }

        }
    };

    /**
     * Recipe group add click listener, dispatched to the recipe listener.
     */
    public IndexedItemListener<RecipeGroup> recipeEditListener = new IndexedItemListener<RecipeGroup>() {
        @Override
        public void onItemClick(int position, RecipeGroup group) {
            // Clicks are dropped while no recipe listener is set.
            if (recipeListener == null) {
                return;
            }

            recipeListener.onGroupAdded(position, group);
        }
    };

    /**
     * Recipe group remove click listener, dispatched to the recipe listener.
     */
    public IndexedItemListener<RecipeGroup> recipeDeleteListener = new IndexedItemListener<RecipeGroup>() {
        @Override
        public void onItemClick(int position, RecipeGroup group) {
            if (recipeListener == null) {
                return;
            }

            recipeListener.onGroupFlagged(position, group);
        }
    };

    /**
     * Constructs the adapter with a context and an initial list of items.
     *
     * @param context The context.
     * @param data The initial list of shopping items.
     */
    public RecipeListAdapter(Context context, List<ShoppingItem> data) {
        super(context, data);
    }

    /**
     * Sets a fixed height for the empty view placeholder.
     */
    private void setHeaderHeight(EmptyViewHolder holder) {
        View emptyView = holder.getPlaceholderLayout();
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        // 440 dp converted to pixels for the screen density, e.g. about 880 px at density 2.0.
        params.height = DensityUtils.dpToPx(emptyView.getContext(), 440.0F);
        emptyView.setLayoutParams(params);
    }

    /**
     * Sets the callback listener for recipe-related actions.
     *
     * @param listener The RecipeGroupCallback to be set.
     */
    public void setRecipeListener(RecipeGroupCallback listener) {
        recipeListener = listener;
    }

    /**
     * Binds the data for a recipe group view holder.
     * Also sets up the recipe-specific listeners (delete, edit, and expand/collapse).
     */
    public final void bindRecipeGroup(int position, RecipeGroupViewHolder holder, RecipeGroup group) {
        holder.bind(position, group);
        // Argument order is delete listener first, then edit listener.
        holder.setClickListeners(recipeDeleteListener, recipeEditListener);
        holder.setCheckListener(groupExpandListener);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecipeGroupViewHolder) {
            // Clears any Glide request into the icon, so a recycled holder does not receive an
            // image meant for an earlier row.
            ImageView view = ((RecipeGroupViewHolder) holder).getIconView();
            if (view != null){
                Glide.with(view).clear(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Determine the correct way to bind data based on the view holder type.
        if (holder instanceof EmptyViewHolder) {
            // The fixed height is applied on every bind, before super binds the header click
            // listener.
            setHeaderHeight((EmptyViewHolder) holder);
            super.onBindViewHolder(holder, position);
        } else if (holder instanceof RecipeGroupViewHolder) {
            // Recipe group rows get the recipe listeners and groupExpandListener instead of the
            // base group listener.
            RecipeGroup recipeGroup = (RecipeGroup) getGroupAt(position);
            bindRecipeGroup(position, (RecipeGroupViewHolder) holder, recipeGroup);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the recipe group row; every other type, the empty header included, goes to the base
        // adapter.
        if (viewType == 0) {
            ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_recipe_group, parent, false);
            return new RecipeGroupViewHolder(layout);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
