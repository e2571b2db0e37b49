/*
 * Holds the header row above a recipe's steps: a label and an icon for the description and another
 * pair for the step list. Its public fields are filled by whoever binds the row.
 */
package app.recipe.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.companion.R;

import ui.holder.BaseViewHolder;

/**
 * The header above a recipe's steps, with the description and the step list labels.
 */
public class InstructionHeaderViewHolder extends BaseViewHolder {
    /**
     * The holder keeps this context but never uses it in its own code.
     */
    public final Context context;
    public final TextView descriptionText;
    public final ImageView descriptionIcon;
    public final TextView stepText;
    public final ImageView stepIcon;

    /**
     * Each view is looked up once, here, from itemView, so later binding reuses these references
     * instead of searching again.
     */
    public InstructionHeaderViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.descriptionText = itemView.findViewById(R.id.item_recipe_detail_instruction_header_view_tv_description);
        this.descriptionIcon = itemView.findViewById(R.id.item_recipe_detail_instruction_header_view_img_description);
        this.stepText = itemView.findViewById(R.id.item_recipe_detail_instruction_header_view_tv_step);
        this.stepIcon = itemView.findViewById(R.id.item_recipe_detail_instruction_header_view_img_step);
    }
}
