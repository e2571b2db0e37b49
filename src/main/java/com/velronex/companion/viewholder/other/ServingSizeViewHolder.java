/*
 * Binds one serving-size option into a dialog list row through data binding and gives the adapter
 * access to the row's root view.
 */
package com.velronex.companion.viewholder.other;

import android.view.View;

import com.velronex.companion.databinding.ItemDialogServingSizeBinding;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public class ServingSizeViewHolder extends BaseViewHolder {

  private ItemDialogServingSizeBinding itemBinding;
  private View rootView;

  public ServingSizeViewHolder(ItemDialogServingSizeBinding itemDialogServingSizeBinding) {
    super(itemDialogServingSizeBinding.getRoot());
    this.itemBinding = itemDialogServingSizeBinding;
    // The same view the superclass receives, kept so getRootView can return it without going
    // through the binding.
    rootView = itemDialogServingSizeBinding.getRoot();
  }

  @Override
  protected void initViews() {

  }

  public void bind(RecipeServingSizes recipeServingSizes) {
    itemBinding.setServingSizes(recipeServingSizes);
  }

  public View getRootView() {
    return rootView;
  }
}
