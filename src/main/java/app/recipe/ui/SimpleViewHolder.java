/*
 * Passes the row view to the shared base holder and adds nothing itself.
 */
package app.recipe.ui;

import android.view.View;

public class SimpleViewHolder extends ui.holder.BaseViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
