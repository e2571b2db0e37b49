/*
 * Renders the by-recipe shopping list as one flat list of recipe header rows, each followed by its
 * ingredient rows while expanded. View type 0 gets a recipe header holder. Other types, including
 * the empty header, go to the base adapter. Each header's icon, name, portion, delete button and
 * arrow checkbox are tagged with the group's parent id. The click and check callbacks turn that id
 * back into the header's current index with getGroupPosition before acting. Toggling the checkbox
 * splices the group's items into or out of the list right after the header, then reports the new
 * state through tickItemClickListener.
 */
package com.velronex.companion.activity.shoppinglist.byrecipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.bycategory.AbstractShoppingListAdapter;
import com.velronex.companion.activity.shoppinglist.bycategory.EmptyHeaderViewHolder;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.util.ScreenUtils;
import com.dalrodor.library.util.glide.GlideUtils;

import java.util.List;

public class ByRecipeAdapter extends AbstractShoppingListAdapter {

    /**
     * Receives header taps and delete taps. While it is null, both click listeners return without
     * doing anything.
     */
    private OnRecipeGroupListener recipeClickListener;
    public void setRecipeClickListener(OnRecipeGroupListener recipeClickListener) {
        this.recipeClickListener = recipeClickListener;
    }

    public ByRecipeAdapter(Context context, List<BaseListRoot> entities) {
        super(context, true, entities);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the recipe group header
        if (viewType == 0) {
            // The row is inflated with attachToRoot false because RecyclerView attaches it to the
            // parent itself.
            ConstraintLayout containerView = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list_recipe_group,parent,false);
            return new RecipeGroupViewHolder(containerView);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty header is first resized here and is then still passed to the base class for
        // its own binding.
        if (holder instanceof EmptyHeaderViewHolder) {
            bindEmptyHeaderView((EmptyHeaderViewHolder)holder);
            super.onBindViewHolder(holder,position);
        } else if (holder instanceof RecipeGroupViewHolder) {
            bindRecipeGroupView(position,(RecipeGroupViewHolder)holder,(RecipeGroup)getGroup(position));
        } else
            super.onBindViewHolder(holder,position);
    }

    private void bindEmptyHeaderView(EmptyHeaderViewHolder viewHolder) {
        PlaceholderLayout placeholderLayout = viewHolder.getPlaceholderLayout();
        ViewGroup.LayoutParams layoutParams = placeholderLayout.getLayoutParams();
        // Fixes the placeholder at 440dp, converted to pixels for the current screen density,
        // whatever height the layout gives it.
        layoutParams.height = ScreenUtils.dp2px(placeholderLayout.getContext(),440);
        placeholderLayout.setLayoutParams(layoutParams);
    }

    private void bindRecipeGroupView(int groupPosition,RecipeGroupViewHolder viewHolder,RecipeGroup recipeGroup) {
        // Every clickable view carries the parent id as well as the position. The listeners below
        // look the position up again from the id, because inserting or removing child rows shifts
        // header indexes after binding.
        viewHolder.getImgIcon().setTag(R.id.shopping_list_group_id,recipeGroup.getParentId());
        viewHolder.getImgIcon().setTag(R.id.shopping_list_group_position,groupPosition);
        viewHolder.getImgIcon().setOnClickListener(groupClickListener);
        viewHolder.getTvName().setTag(R.id.shopping_list_group_id,recipeGroup.getParentId());
        viewHolder.getTvName().setTag(R.id.shopping_list_group_position,groupPosition);
        viewHolder.getTvName().setOnClickListener(groupClickListener);
        viewHolder.getTvPortion().setTag(R.id.shopping_list_group_id,recipeGroup.getParentId());
        viewHolder.getTvPortion().setTag(R.id.shopping_list_group_position,groupPosition);
        viewHolder.getTvPortion().setOnClickListener(groupClickListener);
        viewHolder.getImgDelete().setTag(R.id.shopping_list_group_id,recipeGroup.getParentId());
        viewHolder.getImgDelete().setTag(R.id.shopping_list_group_position,groupPosition);
        viewHolder.getImgDelete().setOnClickListener(deleteClickListener);
        GravityCheckBox checkBox = viewHolder.getCheckBox();
        checkBox.setTag(R.id.shopping_list_group_id,recipeGroup.getParentId());
        checkBox.setTag(R.id.shopping_list_group_position,groupPosition);
        // The listener is detached before setChecked. Otherwise, restoring the state of a recycled
        // row would fire recipeGroupCheckListener and splice rows in or out during binding.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(recipeGroup.isExpand());
        checkBox.setOnCheckedChangeListener(recipeGroupCheckListener);
        viewHolder.getTvName().setText(recipeGroup.getRecipeName());
        // Shows amount and unit joined by one space; for example, amount 2 and unit cups gives "2
        // cups".
        viewHolder.getTvPortion().setText(new StringBuilder().append(recipeGroup.getServingSizeAmount()).append(" ").append(recipeGroup.getServingSizeUnit()));
        // The checkbox acts as an arrow: it is turned 180 degrees while expanded and 0 degrees
        // while collapsed.
        if (recipeGroup.isExpand())
            checkBox.setRotation(180);
        else
            checkBox.setRotation(0);
        // Loads the recipe icon into the header and passes 6dp, converted to pixels, to the
        // loader.
        GlideUtils.getInstance(viewHolder.itemView.getContext()).loadRecipeRoundImg(recipeGroup.getIconUrl(),0,ScreenUtils.dp2px(viewHolder.itemView.getContext(),6),viewHolder.getImgIcon());
    }

    /**
     * Ignores isChecked and flips the group's own expand flag instead, so the rows follow the
     * model rather than the checkbox state.
     */
    protected CompoundButton.OnCheckedChangeListener recipeGroupCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            long parentId = (long)buttonView.getTag(R.id.shopping_list_group_id);
            int groupPosition = getGroupPosition(parentId);
            BaseListRoot root = getGroup(groupPosition);
            root.setExpand(!root.isExpand());
            List items = root.getItems();
            // A group with no items cannot expand. The flag is forced back to false and the row is
            // rebound, so the checkbox and arrow return to the collapsed look.
            if (items == null || items.isEmpty()) {
                root.setExpand(false);
                notifyItemChanged(groupPosition);
                return;
            }
            // Children occupy the slots directly after the header. For example, with a header at 3
            // and 4 items, expanding inserts them at 4 to 7 and collapsing removes 4 rows starting
            // at 4. This only lines up if the item list keeps the same size in between.
            if (root.isExpand())
                addAll(items,groupPosition + 1);
            else
                remove(groupPosition + 1,items.size());
            // Reports the new state only after the rows have already been inserted or removed.
            if (tickItemClickListener != null) {
                if (root.isExpand())
                    tickItemClickListener.onExpandGroup(groupPosition,root);
                else
                    tickItemClickListener.onCloseGroup(groupPosition, root);
            }
        }
    };

    /**
     * Resolves the tapped header from its id tag and hands it to onDelete. The adapter removes
     * nothing itself.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recipeClickListener == null)
                return;
            long parentId = (long)v.getTag(R.id.shopping_list_group_id);
            int groupPosition = getGroupPosition(parentId);
            RecipeGroup recipeGroup = (RecipeGroup)getGroup(groupPosition);
            recipeClickListener.onDelete(groupPosition,recipeGroup);
        }
    };

    /**
     * Shared by the icon, name and portion views, so tapping any of them reports the same group
     * through onClick.
     */
    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recipeClickListener == null)
                return;
            long parentId = (long)v.getTag(R.id.shopping_list_group_id);
            int groupPosition = getGroupPosition(parentId);
            RecipeGroup recipeGroup = (RecipeGroup)getGroup(groupPosition);
            recipeClickListener.onClick(groupPosition,recipeGroup);
        }
    };

    /**
     * Scans the current rows in order and returns the first one whose parent id matches, or -1
     * when none does. Because the lookup goes by id, it stays correct after rows move, at the cost
     * of one pass per tap.
     */
    protected int getGroupPosition(long parentId) {
        for (int i = 0; i < items.size(); i++) {
            if (parentId == items.get(i).getParentId())
                return i;
        }
        return -1;
    }

}
