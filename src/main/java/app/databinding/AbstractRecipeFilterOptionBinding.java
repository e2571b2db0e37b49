/*
 * Abstract data-binding base for one recipe filter option row: an icon view, a name text view and
 * the bound OptionEntity, which subclasses store through the abstract setOption.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class AbstractRecipeFilterOptionBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final CommonTextView nameView;
    @Bindable
    public RecipeFilterListEntity.OptionEntity mOption;

    /**
     * Subclasses pass the icon view first and then the name view; both are kept as final fields.
     */
    public AbstractRecipeFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, CommonTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    public abstract void setOption(RecipeFilterListEntity.OptionEntity option);

}
