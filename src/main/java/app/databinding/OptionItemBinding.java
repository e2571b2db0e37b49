package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.widget.ExtendCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Holds the views of an option row with a checkbox, icon and text fields.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

    public final ExtendCheckBox checkBox;
    public final ImageView iconView;
    public final CommonTextView titleText;
    public final LinearLayout optionContainer;
    public final CommonTextView primaryText;
    public final CommonTextView secondaryText;
    /**
     * Bindable label value. No setter for it is declared in this class.
     */
    @Bindable
    public String mLabel;
    public final CommonTextView hintText;

    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExtendCheckBox checkBox
        , ImageView iconView
        , CommonTextView titleText
        , LinearLayout optionContainer
        , CommonTextView primaryText
        , CommonTextView secondaryText
        , CommonTextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleText = titleText;
        this.optionContainer = optionContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hintText = hintText;
    }
}
