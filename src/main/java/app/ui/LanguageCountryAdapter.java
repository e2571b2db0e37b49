/*
 * Shows a list of language or country names in which at most one entry is highlighted. The items
 * and the context come from BaseRecyclerAdapter, and getLayoutId names the row layout. bindItem
 * colours the selected entry red and shows its tick icon, and selectPosition moves the highlight.
 * The inner holder looks up its two views and forwards clicks to the adapter's item click
 * listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import app.model.ItemModel;
import ui.holder.BaseViewHolder;

public class LanguageCountryAdapter extends BaseRecyclerAdapter<ItemModel, LanguageCountryAdapter.LanguageCountryViewHolder> {

    public LanguageCountryAdapter(@NonNull Context context) {
        super(context);
    }

    public LanguageCountryAdapter(@NonNull Context context, @NonNull List<ItemModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_language_country;
    }

    @Override
    public void bindItem(LanguageCountryViewHolder holder, ItemModel item, int position) {
        String languageCountryString = item.getText();
        boolean isSelect = item.isSelected();

        holder.contentText.setText(languageCountryString);
        // The colour comes from Context.getColor: red for the selected entry and dark text for the
        // others.
        holder.contentText.setTextColor(context.getColor(isSelect ? R.color.lib_res_color_red_b61e39 : R.color.lib_res_color_text_black_4b4b4b));

        // GONE also removes the icon's space from the layout on unselected rows.
        holder.selectionIcon.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public LanguageCountryViewHolder createViewHolder(ViewGroup parent,
                                                      View view,
                                                      int viewType) {
        return new LanguageCountryViewHolder(view);
    }

    public class LanguageCountryViewHolder extends BaseViewHolder {

        public CommonTextView contentText;
        public ImageView selectionIcon;

        public LanguageCountryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews() {
            contentText = itemView.findViewById(R.id.adapter_language_country_tv_content);
            selectionIcon = itemView.findViewById(R.id.adapter_language_country_img_selection);
        }

        @Override
        public void onItemClicked(int position) {
            // Passes the clicked position and the matching item. Nothing happens when no listener
            // is set.
            if (LanguageCountryAdapter.this.itemClickListener != null) {
                LanguageCountryAdapter.this.itemClickListener.onItemClick(position, items.get(position));
            }
        }
    }

    /**
     * Every item is visited, so the old selection is cleared whatever it was. For position 2 in a
     * list of four, only index 2 is selected and all four rows are notified. A position outside
     * the list leaves nothing selected.
     */
    public void selectPosition(int position) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemModel item = items.get(i);
            item.setSelected(i == position);
            // The item is passed as the payload of the row change.
            notifyItemChanged(i, item);
        }
    }
}
