/*
 * Abstract base for an option item layout. It holds the icon, container and title views that a
 * subclass passes in from its bindings array. It also holds the OptionViewModel slot, which that
 * subclass fills and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.OptionViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView optionIcon;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final CommonTextView optionTitle;
    @Bindable
    public OptionViewModel mOptionViewModel;

    public ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView optionIcon
        , LinearLayout optionContainer
        , CommonTextView optionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionIcon = optionIcon;
        this.optionContainer = optionContainer;
        this.optionTitle = optionTitle;
    }
}
