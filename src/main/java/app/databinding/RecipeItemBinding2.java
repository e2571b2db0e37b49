/*
 * Holds the three views of a recipe list item (a tag row, a source image and a source label)
 * together with the bindable recipe view model. The setter is abstract so the subclass can
 * register the model for change events and mark it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class RecipeItemBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonTextView sourceText;

  /**
   * Written by the subclass setter; null until a model is set.
   */
  @Bindable
  public RecipeViewModel recipeViewModel;

  public RecipeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tagLayout, ImageView imageView, CommonTextView sourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.imageView = imageView;
    this.sourceText = sourceText;
  }

  public abstract void setRecipeViewModel(@Nullable RecipeViewModel recipeViewModel);
}
