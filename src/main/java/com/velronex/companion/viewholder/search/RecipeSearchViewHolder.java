/*
 * Shows one recipe row in search results or history, with an optional keyword highlight and a
 * delete button. The constructor wires delete once, and the row reports its adapter position to
 * the listener. bind stores the recipe and sets its text, and item clicks pass on the stored
 * recipe.
 */
package com.velronex.companion.viewholder.search;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.interfaces.OnItemDeleteClickListener;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public class RecipeSearchViewHolder extends BaseViewHolder {

    private ImageView deleteView;
    private View rootView;
    private TextView tvSearchText;
    private RecipeViewModel recipeViewModel;

    public RecipeSearchViewHolder(View itemView,
            OnItemDeleteClickListener listener) {
        super(itemView);
        this.rootView = itemView;
        tvSearchText = itemView.findViewById(R.id.item_search_hint_text);
        deleteView = rootView.findViewById(R.id.item_search_item_delete);
        // getAdapterPosition is read at click time, so the reported index follows later inserts
        // and removals, not the position at creation.
        RxHelper.preventRepeatedClick(deleteView, view -> {
            listener.onDelete(getAdapterPosition());
        });
    }

    @Override
    protected void initViews() {

    }

    public void bind(RecipeViewModel recipeViewModel) {
        bind(recipeViewModel, null);
    }

    public void bind(RecipeViewModel recipeViewModel, String keyword) {
        this.recipeViewModel = recipeViewModel;
        // A null keyword shows the plain name; otherwise the keyword's matches are coloured with
        // the red rectangle colour.
        if (keyword == null) {
            tvSearchText.setText(recipeViewModel.getName());
        } else {
            SpannableStringBuilder searchText = Utils.getHighlightSpannableStringBuilder(
                    recipeViewModel.getName(), keyword,
                    rootView.getContext().getColor(R.color.lib_res_color_red_rectangle));
            tvSearchText.setText(searchText);
        }
    }

    @Override
    protected void onItemClickCallback(int pos) {
        onRecipeItemClickListener.onClick(pos, recipeViewModel);
    }
}
