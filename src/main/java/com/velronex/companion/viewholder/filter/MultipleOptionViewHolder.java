/*
 * Shows one filter option in a list row that works in multiple-choice or single-choice mode, set
 * by the multiple flag at construction. bind attaches the option to the data-binding layout and
 * handles taps: in multiple mode each tap toggles the option, and in single mode selecting it
 * deselects an option already selected in the list passed to bind. Taps adjust FilterBean.click in
 * the FilterOptionList singleton, and loadTextAndImage fills the label and both selection-state
 * icons.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.databinding.ItemOptionExploreFilterMultipleBinding;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.utils.ListUtils;
import com.dalrodor.library.util.glide.GlideUtils;

import java.util.List;

public class MultipleOptionViewHolder extends RecyclerView.ViewHolder {

    private TextView tvOptionText;
    private ItemOptionExploreFilterMultipleBinding itemBinding;
    /**
     * False unless set by the binding constructor, so the view-only constructor leaves the holder
     * in single-choice mode.
     */
    private boolean multiple;

    /**
     * This constructor leaves itemBinding null, so bind() and loadTextAndImage() need the holder
     * built with a binding.
     */
    public MultipleOptionViewHolder(View itemView) {
        super(itemView);
        tvOptionText = itemView.findViewById(R.id.item_option_explore_filter_multiple_tv);
    }

    public MultipleOptionViewHolder(ItemOptionExploreFilterMultipleBinding itemBinding, boolean multiple) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        tvOptionText = itemBinding.itemOptionExploreFilterMultipleTv;
        this.multiple = multiple;
    }

    /**
     * optionViewModels should hold the options of the same group; single mode searches it for the
     * option to deselect.
     */
    public void bind(List<OptionViewModel> optionViewModels, OptionViewModel optionViewModel) {
        itemBinding.setVariable(6, optionViewModel);
        itemBinding.executePendingBindings();
        itemBinding.itemOptionExploreFilterMultipleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
                if (multiple) {
                    if (optionViewModel.isSelected()) {
                        optionViewModel.setSelected(false);
                        filterBean.click--;
                    } else {
                        optionViewModel.setSelected(true);
                        filterBean.click++;
                    }
                    FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
                } else {
                    // Single mode: a tap on the selected option clears it and lowers the count by
                    // one.
                    if (optionViewModel.isSelected()) {
                        optionViewModel.setSelected(false);
                        filterBean.click--;
                        FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
                    } else {
                        //Set the others to false
                        OptionViewModel selectedOptionViewModel = ListUtils.findOne(optionViewModels, OptionViewModel::isSelected);
                        if (null != selectedOptionViewModel) {
                            selectedOptionViewModel.setSelected(false);
                        } else {
                            filterBean.click++;
                            FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
                        }

                        optionViewModel.setSelected(true);
                    }
                }
            }
        });
    }

    /**
     * Sets the text directly and loads each URL into its own ImageView through GlideUtils.
     */
    public void loadTextAndImage(Context context, String name, String imageUrl, String imageSelectedUrl) {
        tvOptionText.setText(name);
        // The binding shows one of its two icons by the option's selection.
        GlideUtils.getInstance(context).loadImg(imageUrl, itemBinding.itemOptionExploreFilterMultipleUnselectedIv);
        GlideUtils.getInstance(context).loadImg(imageSelectedUrl, itemBinding.itemOptionExploreFilterMultipleSelectedIv);
    }
}
