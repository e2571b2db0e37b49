/*
 * Abstract base for a step-title item layout. It holds the root, order text, title text and a
 * divider view, plus a bindable StepTitleEntity slot whose setter a subclass must supply. The
 * constructor stores the divider in two fields, stepDivider and divider, which therefore refer to
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.StepTitleEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ItemStepTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout stepRoot;
    @NonNull
    public final CommonTextView stepOrder;
    @NonNull
    public final CommonTextView stepTitleText;
    @NonNull
    public final View stepDivider;

    /** The divider under the name the step title adapter uses. */
    public final View divider;
    @Bindable
    public StepTitleEntity mStepTitle;

    public ItemStepTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout stepRoot
        , CommonTextView stepOrder
        , CommonTextView stepTitleText
        , View stepDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepRoot = stepRoot;
        this.stepOrder = stepOrder;
        this.stepTitleText = stepTitleText;
        this.stepDivider = stepDivider;
        // Same reference as stepDivider; the two fields can never point at different views.
        this.divider = stepDivider;
    }

    /**
     * Implementations store the entity and request a rebind; a null argument is allowed.
     */
    public abstract void setStepTitle(@Nullable StepTitleEntity stepTitle);
}
