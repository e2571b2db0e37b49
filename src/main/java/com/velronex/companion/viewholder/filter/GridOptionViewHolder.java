/*
 * Binds one grid filter option to its data-binding layout and turns taps on the option row into
 * selection toggles. Each toggle also moves the shared FilterBean.click counter in the
 * FilterOptionList singleton up or down by one and reposts the bean, so observers of that LiveData
 * see the change.
 */
package com.velronex.companion.viewholder.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.databinding.ItemOptionExploreFilterGridBinding;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public class GridOptionViewHolder extends BaseViewHolder {

    private ItemOptionExploreFilterGridBinding itemOptionExploreFilterGridBinding;
    private LinearLayout llOption;
    private ImageView ivOptionImage;
    private TextView tvOptionText;

    public GridOptionViewHolder(ItemOptionExploreFilterGridBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemOptionExploreFilterGridBinding = itemBinding;
        llOption = itemBinding.itemOptionExploreFilterGridLl;
        ivOptionImage = itemBinding.itemOptionExploreFilterGridIv;
        tvOptionText = itemBinding.itemOptionExploreFilterGridTv;
    }

    @Override
    protected void initViews() {

    }

    public void bind(OptionViewModel optionViewModel) {
        // Hands the option to the binding under variable id 6 and applies it at once, so a
        // recycled holder shows the new option without waiting for the next frame.
        itemOptionExploreFilterGridBinding.setVariable(6, optionViewModel);
        itemOptionExploreFilterGridBinding.executePendingBindings();
        // The listener is replaced on every bind, so it acts only on the option bound last.
        llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
                if (optionViewModel.isSelected()) {
                    optionViewModel.setSelected(false);
                    filterBean.click--;
                }else {
                    optionViewModel.setSelected(true);
                    filterBean.click++;
                }
                FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
            }
        });
    }

    /**
     * Only the name is shown; the context and both image URLs are not read here.
     */
    public void loadTextAndImage(Context context, String name, String imageUrl, String imageSelectedUrl) {
        tvOptionText.setText(name);
    }
}
