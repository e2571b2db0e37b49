/*
 * Prepares a card row for a cooking-history list. The card is sized to the screen width minus side
 * margins and given vertical margins, and its checkbox is hidden. The screen width comes from the
 * context stored at construction.
 */
package ui.recipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

import app.adapter.ViewHolderBase;

public class CookingHistoryViewHolder extends ViewHolderBase<RecipeViewModel> {
    public CardView cardView;
    public CheckBox checkBox;
    public Context context;

    public CookingHistoryViewHolder(Context context, View itemView) {
        super(itemView);
        // Must be assigned before getScreenWidth is called below, since that method reads this
        // field.
        this.context = context;
        cardView = itemView.findViewById(R.id.item_cooking_history_card_view);
        checkBox = itemView.findViewById(R.id.item_cooking_history_check_box);
        int maxItemMargin = (int) context.getResources().getDimension(R.dimen.adapt_x20);
        int minItemMargin = (int) context.getResources().getDimension(R.dimen.adapt_x20);
        // Both margins come from the same dimension; with a 1080-pixel screen and 40-pixel margins
        // the card is 1000 pixels wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getScreenWidth() - maxItemMargin - minItemMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = maxItemMargin;
        layoutParams.rightMargin = minItemMargin;
        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.adapt_x8);
        layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.adapt_x8);
        cardView.setLayoutParams(layoutParams);
        checkBox.setVisibility(View.GONE);
    }
    public final int getScreenWidth(){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
