/*
 * Base ListAdapter for view-model items that keeps a context, a lifecycle owner and a recipe item
 * listener for subclasses to use when creating and binding holders. The caller's diff callback
 * decides item identity and content equality.
 */
package adapter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ui.callback.RecipeItemListener;

import ui.holder.BaseViewHolder;

public abstract class ViewModelAdapter<VM, VH extends BaseViewHolder> extends ListAdapter<VM, VH> {
    /**
     * 上下文
     */
    public Context context;
    /**
     * Callback
     */
    public RecipeItemListener callback;
    /**
     * Lifecycle
     */
    public LifecycleOwner lifecycleOwner;

    public ViewModelAdapter(Context context, LifecycleOwner lifecycleOwner, DiffUtil.ItemCallback<VM> diffCallback) {
        super(diffCallback);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setCallback(RecipeItemListener callback) {
        this.callback = callback;
    }
}
