/*
 * Abstract binding base with no views of its own: it holds a bindable RecipeServingSizes and
 * leaves setServingSizes to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.RecipeServingSizes;

public abstract class ServingSizesBinding extends ViewDataBinding {

    @Bindable
    public RecipeServingSizes servingSizes;

    /**
     * localFieldCount sizes the base class's table of observed objects.
     */
    public ServingSizesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setServingSizes(@Nullable RecipeServingSizes servingSizes);

}
