package filterbase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.RecipeFilterViewModel;

/**
 * Base of the rows of the filter sheet (see explore.filter): FilterAdapter shows the group's name
 * in the row's title and hands the row its filter group.
 */
public abstract class FilterViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public TextView titleView;
    public RecipeFilterViewModel filterViewModel;
    public RecipeFilterViewModel viewModel;
    public LifecycleOwner optionCallback;

    public FilterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public abstract void bind(RecipeFilterViewModel model);

    /**
     * Shows the group's name in the row's title, where the row has one.
     */
    public void bindHeader(String name, String identifier) {
        if (titleView != null) {
            titleView.setText(name);
        }
    }

    public void bindModel(RecipeFilterViewModel model) {
        bind(model);
    }
}
