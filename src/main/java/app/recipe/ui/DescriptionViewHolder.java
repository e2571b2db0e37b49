package app.recipe.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velronex.companion.R;

import ui.holder.BaseViewHolder;

/**
 * The recipe's description. Expanded, it shows the whole text; otherwise the first lines, and a
 * tap opens the rest.
 */
public class DescriptionViewHolder extends BaseViewHolder {
    public static final int COLLAPSED_LINES = 3;

    public final Activity activity;
    public final TextView descriptionText;

    public DescriptionViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.descriptionText = itemView.findViewById(R.id.item_recipe_description_text);
    }

    @Override
    public void onItemClicked(int position) {
        descriptionText.setMaxLines(Integer.MAX_VALUE);
    }

    public void bind(String text, boolean expanded) {
        descriptionText.setText(text);
        descriptionText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
