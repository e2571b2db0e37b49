/*
 * Header row for a recipe group in the shopping list: name, portion, icon, watermark, device
 * source badges, an expand check box and a delete button. The position is stored in each clickable
 * view's tag at bind time. Taps on the name, icon or portion go to itemClickListener, the delete
 * button to deleteListener, and check box toggles to checkListener. setClickListeners must have
 * been called before the first tap, since onClick calls those listeners without null checks.
 */
package shoppinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;
import com.dalrodor.library.common.widget.check.GravityCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

import ui.callback.IndexedItemListener;
import ui.callback.ItemStateListener;

import java.lang.ref.WeakReference;

import app.util.DensityUtils;

import app.util2.BindingAdapters;
import app.util2.ImageLoader;

import app.adapter.ViewHolderBase;

/**
 * Recipe group item with its device sources
 */
public class RecipeGroupViewHolder extends ViewHolderBase<RecipeGroup> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public GravityCheckBox checkBox;
    public CommonTextView nameView;
    public CommonTextView portionView;
    public ImageView iconView;
    public ImageView watermarkView;
    public LinearLayout groupLayout;
    public ImageView deleteButton;

    public ItemStateListener<RecipeGroup> checkListener;
    public IndexedItemListener<RecipeGroup> itemClickListener;
    public IndexedItemListener<RecipeGroup> deleteListener;

    public RecipeGroup group;

    public RecipeGroupViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        groupLayout = itemView.findViewById(R.id.item_shopping_list_recipe_group_ll_device_source);
        checkBox = (GravityCheckBox) itemView.findViewById(R.id.item_shopping_list_recipe_group_check);
        nameView = (CommonTextView) itemView.findViewById(R.id.item_shopping_list_recipe_group_tv_name);
        portionView = (CommonTextView) itemView.findViewById(R.id.item_shopping_list_recipe_group_tv_portion);
        iconView = itemView.findViewById(R.id.item_shopping_list_recipe_group_img);
        watermarkView = itemView.findViewById(R.id.item_shopping_list_recipe_group_img_watermark);
        deleteButton = itemView.findViewById(R.id.item_shopping_list_recipe_group_img_delete);
    }

    public void bind(int position, RecipeGroup data) {
        group = data;
        nameView.setText(data.getGroupName());
        nameView.setTag(nameView.getId(), position);
        nameView.setOnClickListener(this);

        // Tag and listener detach come before setChecked so binding a reused row does not report a
        // toggle; the rotation turns the box 180 degrees when expanded.
        checkBox.setTag(checkBox.getId(), position);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(data.isExpand());
        checkBox.setOnCheckedChangeListener(this);
        if (data.isExpand()) {
            checkBox.setRotation(180);
        } else {
            checkBox.setRotation(0);
        }

        // Rebuilds the device source badges inside groupLayout from the group's device types on
        // every bind.
        BindingAdapters.bindDeviceSources(groupLayout, data.getDeviceTypes(), true);

        iconView.setTag(iconView.getId(), position);
        iconView.setOnClickListener(this);
        // The view is passed through a WeakReference, and the no-recipe drawable is passed as the
        // placeholder image.
        ImageLoader.getInstance().loadOrPlaceholder(iconView.getContext(), new WeakReference<>(iconView), data.getIconUrl(),
                R.drawable.lib_res_svg_placeholder_no_recipe_bg);
        BindingAdapters.loadWatermark(watermarkView, data.getWatermarkImgUrl());
        deleteButton.setTag(deleteButton.getId(), position);
        deleteButton.setOnClickListener(this);

        // Joins amount and unit with one space, so an amount of 4 with unit "portions" shows "4
        // portions".
        portionView.setText(data.getServingSizeAmount() + " " + data.getServingSizeUnit());
        portionView.setTag(portionView.getId(), position);
        portionView.setOnClickListener(this);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Same spacing rule as the plain group header: ids -300 and -301 with no items get 36 dp,
        // everything else is reset to 0 for reused rows.
        if (data.getId() == -300 || data.getId() == -301) {
            if (data.getItems().isEmpty()) {
                layoutParams.bottomMargin = DensityUtils.dpToPx(itemView.getContext(), 36.0F);
            } else {
                layoutParams.bottomMargin = 0;
            }
        } else {
            layoutParams.bottomMargin = 0;
        }

        itemView.setLayoutParams(layoutParams);
    }

    public void setCheckListener(ItemStateListener<RecipeGroup> listener) {
        checkListener = listener;
    }

    /**
     * Sets both click targets together; onClick calls them directly, so they must be set before
     * the user can tap.
     */
    public void setClickListeners(IndexedItemListener<RecipeGroup> itemClick, IndexedItemListener<RecipeGroup> delete) {
        itemClickListener = itemClick;
        deleteListener = delete;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkListener != null) {
            checkListener.onItemStateChanged((Integer) buttonView.getTag(buttonView.getId()), group, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // The delete button goes to deleteListener; the name, icon and portion views share
        // itemClickListener, each reporting the position from its own tag.
        if (v == deleteButton) {
            deleteListener.onItemClick((Integer) v.getTag(v.getId()), group);
        } else {
            if (v != null) {
                itemClickListener.onItemClick((Integer) v.getTag(v.getId()), group);
            }
        }
    }

    /**
     * Exposes the recipe image view to the caller.
     */
    public ImageView getIconView() {
        return iconView;
    }
}
