/*
 * Base ListAdapter for recipe lists that holds a context, a lifecycle owner and a recipe click
 * listener for subclasses. The two-argument constructor supplies its own diff rule; the other
 * takes one from the caller.
 */
package com.velronex.companion.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.velronex.companion.interfaces.OnRecipeItemClickListener;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public abstract class BaseRecipeAdapter<VM, VH extends BaseViewHolder> extends ListAdapter<VM, VH> {

    protected Context context;                                                 // 上下文
    protected OnRecipeItemClickListener onRecipeItemClickListener;             // 列表监听
    protected LifecycleOwner lifecycleOwner;                                   // LifecycleOwner布局声明周期


    public BaseRecipeAdapter(Context context, LifecycleOwner lifecycleOwner) {
        // Items match only when they are the same object, and areContentsTheSame always returns
        // false, so every item kept in a newly submitted list is rebound even when nothing in it
        // changed.
        super(new DiffUtil.ItemCallback<VM>() {
            @Override
            public boolean areItemsTheSame(VM oldItem, VM newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(VM oldItem, VM newItem) {
                return false;
            }
        });
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public BaseRecipeAdapter(Context context, LifecycleOwner lifecycleOwner, @NonNull DiffUtil.ItemCallback<VM> diffCallback) {
        super(diffCallback);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setOnItemClickListener(OnRecipeItemClickListener listener) {
        onRecipeItemClickListener = listener;
    }

    @NonNull
    @Override
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull VH holder, int position);

}
