/*
 * Placeholder filter row whose bind does nothing, so a row of this type only ever shows the layout
 * it was built with.
 */
package explore.filter;

import android.content.Context;
import android.view.View;

import com.velronex.companion.model.RecipeFilterViewModel;

import filterbase.FilterViewHolder;

public class EmptyFilterViewHolder extends FilterViewHolder {
    public EmptyFilterViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(RecipeFilterViewModel viewModel) {
    }
}
