/*
 * Abstract binding for a list screen. It keeps typed references to a recycler view, a scroll
 * indicator and a title text, fixed by the constructor, plus a bindable view-model field that a
 * subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.widget.BetterRecyclerView;
import com.velronex.companion.widget.ScrollViewIndicator;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.model.RecipeGroup2;

public abstract class RecipeListFragmentBinding extends ViewDataBinding {
  public final BetterRecyclerView recipeList;
  public final ScrollViewIndicator scrollIndicator;
  public final CommonTextView titleText;
  @Bindable
  public RecipeGroup2 mViewModel;
  public RecipeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterRecyclerView recipeList, ScrollViewIndicator scrollIndicator, CommonTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeList = recipeList;
    this.scrollIndicator = scrollIndicator;
    this.titleText = titleText;
  }

  public abstract void setViewModel(RecipeGroup2 viewModel);
}
