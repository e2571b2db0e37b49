/*
 * Abstract data-binding base for a nutrient row, holding a name text view, an amount text view and
 * the bound NutrientInfo that a subclass writes into them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.net.entity.NutrientInfo;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class AbstractNutrientInfoBinding extends ViewDataBinding {
    public final CommonTextView amountView;
    public final CommonTextView nameView;
    @Bindable
    public NutrientInfo mNutrientInfo;

    /**
     * The name view comes before the amount view here, the reverse of the field order.
     */
    public AbstractNutrientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTextView nameView, CommonTextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.nameView = nameView;
    }

    public abstract void setNutrientInfo(NutrientInfo nutrientInfo);

}
