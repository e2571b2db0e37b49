package app.recipe.ui;

import android.view.View;

import ui.holder.BaseViewHolder;

/**
 * Holder of a row whose views its adapter binds itself (step titles, review headers and groups).
 */
public class StepTitleViewHolder extends BaseViewHolder {

    public StepTitleViewHolder(View itemView) {
        super(itemView);
    }
}
