/*
 * Holds a serving-sizes row binding and its root view, and fills the row by giving the binding a
 * RecipeServingSizes value; release has nothing to free.
 */
package ui.recipe.adapter;

import android.view.View;

import com.velronex.companion.entity.RecipeServingSizes;

import app.databinding.ServingSizesBinding;

import ui.holder.BaseViewHolder;

public class ServingSizeViewHolder extends BaseViewHolder {
    public ServingSizesBinding binding;
    public View rootView;
    public ServingSizeViewHolder(ServingSizesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // This is the same view that was passed to the superclass.
        rootView = binding.getRoot();
    }

    @Override
    public void release() {}

    public void bind(RecipeServingSizes servingSizes) {
        binding.setServingSizes(servingSizes);
    }

    public View getRootView() {
        return rootView;
    }
}
