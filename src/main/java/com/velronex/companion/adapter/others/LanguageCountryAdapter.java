/*
 * Lists language or country choices and highlights one. BaseAdapter supplies the data list, the
 * context and the click listener. This class inflates adapter_language_country, shows each bean's
 * text, and colours the selected row red with a check mark; other rows get dark text with the mark
 * hidden. selectedPosition rewrites every bean's selected flag and redraws each row, so a position
 * in range leaves that row as the only one marked.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseAdapter;
import com.velronex.companion.bean.LanguageCountryBean;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.List;

public class LanguageCountryAdapter extends BaseAdapter<LanguageCountryBean, LanguageCountryAdapter.CustomViewHolder> {

    public LanguageCountryAdapter(Context context) {
        super(context);
    }

    public LanguageCountryAdapter(Context context, List<LanguageCountryBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.adapter_language_country;
    }

    @Override
    protected CustomViewHolder onCreateRecyclerViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new CustomViewHolder(itemView);
    }
    @Override
    protected void bindViewData(CustomViewHolder holder, LanguageCountryBean item, int position) {
        String content = item.getContent();
        boolean selected = item.isSelected();
        holder.tvContent.setText(content);
        // Colour and mark visibility are set in both branches, so a recycled row never keeps the
        // previous item's selection look.
        holder.tvContent.setTextColor(context.getColor(selected?R.color.lib_res_color_red_b61e39:R.color.lib_res_color_text_black_4b4b4b));
        holder.imgSelection.setVisibility(selected ? View.VISIBLE: View.GONE);
    }

    public class CustomViewHolder extends BaseViewHolder {

        private CommonTextView tvContent;
        private ImageView imgSelection;

        public CustomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initViews() {
            tvContent = itemView.findViewById(R.id.adapter_language_country_tv_content);
            imgSelection = itemView.findViewById(R.id.adapter_language_country_img_selection);
        }

        @Override
        protected void onItemClickCallback(int position) {
            // Passes the clicked bean with its position; the bean is looked up in dataList at
            // click time.
            if(onItemClickListener != null) onItemClickListener.onItemClick(position, dataList.get(position));
        }
    }

    /**
     * A position outside the list clears every selection. Example: with 3 items and position 1,
     * the loop clears items 2 and 0 and selects item 1, notifying each row with its bean as
     * payload.
     */
    public void selectedPosition(int position){
        // Update every item from the last to the first, marking only the given position as selected
        for( int index = dataList.size() -1 ; index >= 0 ; index -- ){
            LanguageCountryBean bean = dataList.get(index);
            bean.setSelected(index == position);
            notifyItemChanged(index,bean);
        }
    }
}
