/*
 * Abstract base for an option card layout. It holds the root, icon, title and selected-icon views,
 * and a bindable OptionViewModel slot. The constructor only stores the views a subclass passes in;
 * any binding of the model to them has to come from that subclass.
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

public abstract class ItemOptionCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout optionRootLayout;
    @NonNull
    public final ImageView optionIcon;
    @NonNull
    public final CommonTextView optionTitle;
    @NonNull
    public final ImageView optionSelectedIcon;
    @Bindable
    public OptionViewModel mOptionViewModel;

    /**
     * _localFieldCount tells the binding library how many observable fields the subclass will
     * register.
     */
    public ItemOptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout optionRootLayout
        , ImageView optionIcon
        , CommonTextView optionTitle
        , ImageView optionSelectedIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionRootLayout = optionRootLayout;
        this.optionIcon = optionIcon;
        this.optionTitle = optionTitle;
        this.optionSelectedIcon = optionSelectedIcon;
    }
}
