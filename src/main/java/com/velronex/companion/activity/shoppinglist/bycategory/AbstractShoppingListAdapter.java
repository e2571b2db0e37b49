/*
 * Binds an expandable shopping list into RecyclerView rows: an empty-state header, group headers
 * whose checkbox acts as an expand arrow, and single-line or amount-line ingredient rows.
 * onCreateViewHolder maps each view type to a layout, and onBindViewHolder dispatches on the
 * holder class to a bind method. Each bind method writes ids and the position into view tags and
 * then attaches a shared listener. On click, those listeners read the tags back: the group
 * listener flips the group's expand flag and inserts or removes its child rows, and the child
 * listener flips an item's ticked flag; both report to tickItemClickListener. Subclasses add row
 * types and edit-icon behaviour through the protected hooks.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.CategoryGroup;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MyGroup;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.OtherGroup;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.TickedGroup;
import com.velronex.companion.activity.shoppinglist.mvp.presenter.ShoppingListBasePresenter;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.recycler.expandable.ExpandableItem;
import com.dalrodor.library.common.widget.recycler.expandable.ExpandableRecyclerAdapter;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractShoppingListAdapter extends ExpandableRecyclerAdapter<BaseListRoot> {
    /**
     * Receives expand/collapse and tick/untick events from the shared listeners; it may stay null,
     * in which case the model still changes but no one is told.
     */
    protected ShoppingListBasePresenter.OnTickItemClickListener tickItemClickListener;

    protected View.OnClickListener exploreClickListener;
    /**
     * Forwards header clicks to whichever exploreClickListener is current at click time, so that
     * listener can be set or replaced after the header row was bound without rebinding it.
     */
    private View.OnClickListener headerExploreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (exploreClickListener != null) {
                exploreClickListener.onClick(v);
            }
        }
    };

    public void setExploreClickListener(View.OnClickListener listener) {
        exploreClickListener = listener;
    }

    public void setExpandListClickListener(ShoppingListBasePresenter.OnTickItemClickListener listener) {
        tickItemClickListener = listener;
    }

    public AbstractShoppingListAdapter(Context context, boolean type, List<BaseListRoot> items) {
        super(context, type, items);
    }

    public AbstractShoppingListAdapter(Context context, List<BaseListRoot> items) {
        super(context, true, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 is the empty header, 2 a single-line child, 3 a child with an amount line and 1
        // a group; any other type also falls through to the group layout.
        if (viewType == -1) {
            PlaceholderLayout placeholderLayout = (PlaceholderLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_empty_header, parent, false);
            return new EmptyHeaderViewHolder(placeholderLayout);
        } else if (viewType == 2) {
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_category_child, parent, false);
            return new CategoryChildViewHolder(constraintLayout);
        } else if (viewType == 3) {
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_category_child_multi, parent, false);
            return new CategoryChildMultiViewHolder(constraintLayout);
        } else if (viewType == 1) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_category_group, parent, false);
            return new CategoryGroupViewHolder(linearLayout);
        } else {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_shopping_list_category_group, parent, false);
            return new CategoryGroupViewHolder(linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by position, and the final branch casts to
        // CategoryGroupViewHolder, so a subclass that adds its own holder type must handle it
        // before calling this method.
        if (holder instanceof EmptyHeaderViewHolder) {
            EmptyHeaderViewHolder headerViewHolder = (EmptyHeaderViewHolder) holder;
            bindEmptyHeaderView(headerViewHolder);
        } else if (holder instanceof CategoryChildViewHolder) {
            bindChildView(position, (CategoryChildViewHolder) holder, (IngredientItem) getChild(position));
        } else if (holder instanceof CategoryChildMultiViewHolder) {
            bindChildMultiView(position, (CategoryChildMultiViewHolder) holder, (IngredientItem) getChild(position));
        } else {
            bindGroupView(position, (CategoryGroupViewHolder) holder, (ExpandableItem) getGroup(position));
        }
    }

    private void bindEmptyHeaderView(EmptyHeaderViewHolder holder) {
        holder.getTvExplore().setOnClickListener(headerExploreClickListener);
    }

    /**
     * The group id and position go into tags that groupCheckListener reads; the rotation turns the
     * checkbox into an arrow, 180 degrees when expanded and 0 when collapsed.
     */
    private void bindGroupView(int position, CategoryGroupViewHolder holder, ExpandableItem value) {
        GravityCheckBox checkBox = holder.getCheckBox();
        checkBox.setTag(R.id.shopping_list_group_id, value.getId());
        checkBox.setTag(R.id.shopping_list_group_position, position);
        // The listener is detached while the recycled checkbox is set to this group's state;
        // otherwise setChecked would fire groupCheckListener and expand or collapse the group
        // during binding.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(value.isExpand());
        checkBox.setOnCheckedChangeListener(groupCheckListener);

        if (value instanceof CategoryGroup) {
            holder.getTvName().setText(((CategoryGroup) value).getCategoryName());
        } else if (value instanceof MyGroup) {
            holder.getTvName().setText(((MyGroup) value).getName());
        } else if (value instanceof OtherGroup) {
            holder.getTvName().setText(((OtherGroup) value).getName());
        } else if (value instanceof TickedGroup) {
            holder.getTvName().setText(((TickedGroup) value).getName());
        } else {
            // An unknown group type clears the name so a recycled row does not keep the previous
            // group's title.
            holder.getTvName().setText("");
        }
        if (value.isExpand()) {
            checkBox.setRotation(180);
        } else {
            checkBox.setRotation(0);
        }

        // Empty groups with id -300 or -301 get extra bottom spacing
        ViewGroup.LayoutParams v = holder.itemView.getLayoutParams();
        // For example, group -300 with no items gets a bottom margin of 36 dp converted to pixels,
        // while the same group with items, or a group with any other id, gets 0; the cast requires
        // the row's layout params to be margin params.
        if (((value.getId() == -300) || (value.getId() == -301)) && !value.getItems().isEmpty()) {
            ((ViewGroup.MarginLayoutParams) v).bottomMargin = 0;
        } else if ((value.getId() == -300) || (value.getId() == -301)) {
            ((ViewGroup.MarginLayoutParams) v).bottomMargin = ScreenUtils.dp2px(holder.itemView.getContext(), 36);
        } else {
            ((ViewGroup.MarginLayoutParams) v).bottomMargin = 0;
        }
        // Reassigning the params requests a new layout so the changed margin takes effect.
        holder.itemView.setLayoutParams(v);
    }

    /**
     * The isChecked argument is ignored and the model's expand flag is flipped instead; the
     * position is resolved from the group id tag through getCurrentPosition at click time, not
     * taken from the stored position tag.
     */
    protected CompoundButton.OnCheckedChangeListener groupCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            long groupId = (long) buttonView.getTag(R.id.shopping_list_group_id);
            int position = getCurrentPosition(groupId);
            BaseListRoot value = getGroup(position);
            // toggle between collapsed and expanded
            value.setExpand(!value.isExpand());

            // Expanding inserts a copy of the children right after the group row, so a group at
            // position 4 with 3 items adds rows 5 to 7; collapsing removes childList.size() rows
            // starting at position + 1, so the rows under an expanded group must be exactly its
            // children.
            List<IngredientItem> childList = value.getItems();
            if (childList != null && !childList.isEmpty()) {
                if (value.isExpand()) {
                    addAll(new ArrayList<>(childList), position + 1);
                } else {
                    remove(position + 1, childList.size());
                }

                // Listeners hear only about groups that have children.
                if (tickItemClickListener != null) {
                    if (value.isExpand()) {
                        tickItemClickListener.onExpandGroup(position, value);
                    } else {
                        tickItemClickListener.onCloseGroup(position, value);
                    }
                }
            } else {
                // A group with null or no children cannot open: the flag is forced back to false
                // and the row is rebound so the checkbox is unchecked and the arrow returns to 0
                // degrees.
                value.setExpand(false);
                notifyItemChanged(position);
            }
        }
    };

    /**
     * Flips the item's ticked flag whatever isChecked says and reports the change; it does not
     * restyle the row, which the child bind methods do on the next bind.
     */
    private CompoundButton.OnCheckedChangeListener childCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            long groupId = (long) buttonView.getTag(R.id.shopping_list_group_id);
            long recipeId = (long) buttonView.getTag(R.id.shopping_list_group_recipe_id);
            long categoryId = (long) buttonView.getTag(R.id.shopping_list_group_category_id);
            long childId = (long) buttonView.getTag(R.id.shopping_list_child_id);
            // The position is resolved from the row's holder at click time, because groups above
            // may have expanded or collapsed since the row was last bound.
            int childPosition = getHolderPosition(buttonView);
            if (childPosition == RecyclerView.NO_POSITION) {
                return;
            }
            IngredientItem childValue = (IngredientItem) getChild(childPosition);
            childValue.setTicked(!childValue.isTicked());

            if (tickItemClickListener != null) {
                if (childValue.isTicked()) {
                    tickItemClickListener.onTickedItem(childPosition, childValue);
                } else {
                    tickItemClickListener.onRemoveTickedItem(childPosition, childValue);
                }
            }
        }
    };

    /**
     * Climbs the view's parents to the enclosing RecyclerView and returns the adapter position of
     * the holder containing the view; it returns NO_POSITION when the view is detached, when no
     * holder contains it, or when the holder's position is not yet known.
     */
    private int getHolderPosition(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) parent).findContainingViewHolder(view);
        return holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
    }

    /**
     * Ids, parent ids and the position go into checkbox tags for the listeners, and the listener
     * is detached around setChecked for the same reason as in bindGroupView.
     */
    private void bindChildView(int position, CategoryChildViewHolder holder, IngredientItem value) {
        GravityCheckBox checkBox = holder.getCheckBox();
        checkBox.setTag(R.id.shopping_list_child_id, value.getId());
        checkBox.setTag(R.id.shopping_list_group_id, value.getParentId());
        checkBox.setTag(R.id.shopping_list_group_recipe_id, value.getRecipeGroupId());
        checkBox.setTag(R.id.shopping_list_group_category_id, value.getCategoryGroupId());
        checkBox.setTag(R.id.shopping_list_child_position, position);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(value.isTicked());
        checkBox.setOnCheckedChangeListener(childCheckListener);

        holder.getTvName().setText(value.getName());
        // Ticked items are drawn at 60% opacity with strike-through; Paint.setFlags replaces every
        // flag, so setting ANTI_ALIAS_FLAG on unticked rows also clears a strike-through left by a
        // recycled row, and anti-aliasing is switched back on afterwards in both cases.
        if (value.isTicked()) {
            holder.getTvName().setAlpha(0.6f);
            holder.getTvName().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.getTvName().setAlpha(1.0f);
            holder.getTvName().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        holder.getTvName().getPaint().setAntiAlias(true);

        // Only custom, unticked items show the edit icon; otherwise it is hidden explicitly,
        // because the holder may be recycled from a row where the icon was visible.
        if (value.isCustom() && !value.isTicked()) {
            setCustomIngredientEdit(position, holder.getImgEdit(), value);
        } else {
            holder.getImgEdit().setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindChildView, applied to both the name and the amount line, with the amount
     * text chosen by setIngredientAmount.
     */
    private void bindChildMultiView(int position, CategoryChildMultiViewHolder holder, IngredientItem value) {
        GravityCheckBox checkBox = holder.getCheckBox();
        checkBox.setTag(R.id.shopping_list_child_id, value.getId());
        checkBox.setTag(R.id.shopping_list_group_id, value.getParentId());
        checkBox.setTag(R.id.shopping_list_group_recipe_id, value.getRecipeGroupId());
        checkBox.setTag(R.id.shopping_list_group_category_id, value.getCategoryGroupId());
        checkBox.setTag(R.id.shopping_list_child_position, position);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(value.isTicked());
        checkBox.setOnCheckedChangeListener(childCheckListener);

        holder.getTvName().setText(value.getName());
        setIngredientAmount(holder.getTvValue(), value);

        if (value.isTicked()) {
            holder.getTvName().setAlpha(0.6f);
            holder.getTvValue().setAlpha(0.6f);
            holder.getTvName().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getTvValue().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.getTvName().setAlpha(1.0f);
            holder.getTvValue().setAlpha(1.0f);
            holder.getTvName().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.getTvValue().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        holder.getTvName().getPaint().setAntiAlias(true);
        holder.getTvValue().getPaint().setAntiAlias(true);

        if (value.isCustom() && !value.isTicked()) {
            setCustomIngredientEdit(position, holder.getImgEdit(), value);
        } else {
            holder.getImgEdit().setVisibility(View.GONE);
        }
    }

    /**
     * Branch order decides the text: a custom item shows getAmount even if it is a
     * MergeIngredientItem, a non-custom MergeIngredientItem shows getAllAmount, and every other
     * item shows getFullAmount whether its ingredient id is -1 or not.
     */
    protected void setIngredientAmount(CommonTextView tvView, IngredientItem value) {
        if (value.isCustom()) {
            tvView.setText(value.getAmount());
        } else if (!(value instanceof MergeIngredientItem) && value.getIngredientId() == -1L) {
            tvView.setText(value.getFullAmount());
        } else if (value instanceof MergeIngredientItem) {
            MergeIngredientItem mergeValue = (MergeIngredientItem) value;
            tvView.setText(mergeValue.getAllAmount());
        } else {
            tvView.setText(value.getFullAmount());
        }
    }

    /**
     * Makes the edit icon visible and copies the item's ids and position onto it as tags; it
     * attaches no click listener, which subclasses add by overriding this method and calling it
     * first.
     */
    protected void setCustomIngredientEdit(int position, ImageView edit, IngredientItem item) {
        edit.setVisibility(View.VISIBLE);
        edit.setTag(R.id.shopping_list_child_id, item.getId());
        edit.setTag(R.id.shopping_list_child_position, position);
        edit.setTag(R.id.shopping_list_group_id, item.getParentId());
        edit.setTag(R.id.shopping_list_group_recipe_id, item.getRecipeGroupId());
        edit.setTag(R.id.shopping_list_group_category_id, item.getCategoryGroupId());
    }
}
