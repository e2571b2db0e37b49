/*
 * Binds a step-title item layout to a StepTitleEntity, showing its order and title name. The
 * entity is handed whole to adapters that set the root background and both text colours. The
 * entity is not registered as an observable, so a change inside it is shown only after
 * setStepTitle is called again. Each call sets a dirty bit under synchronized(this), and
 * executeBindings rebinds all five view properties at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.entity.StepTitleEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.review.StepByStepBindingAdapters;

public class ItemStepTitleBindingImpl extends ItemStepTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only view reached by id, in slot 3. Slots 0 to 2 are found through
        // their tags.
        sViewsWithIds.put(R.id.item_step_by_step_title_item_divider, 3);
    }

    public ItemStepTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemStepTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the entity is stored as a plain value and is never registered
        // for change callbacks.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CommonTextView) bindings[1]
            , (CommonTextView) bindings[2]
            , (View) bindings[3]
            );
        // Clears the tags on the three bound views only. The divider was found by id and keeps its
        // tag.
        this.stepRoot.setTag(null);
        this.stepOrder.setTag(null);
        this.stepTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 2, inside mask 0x3, so the first pass runs every adapter, even with
                // no entity set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the BR id of stepTitle
        if (39 == variableId) {
            setStepTitle((StepTitleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStepTitle(@Nullable StepTitleEntity StepTitle) {
        // Stored without updateRegistration, so a change to the entity's own fields does not
        // trigger a rebind.
        this.mStepTitle = StepTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered to produce field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepTitleEntity stepTitle = mStepTitle;
        java.lang.String stepTitleTitleName = null;
        java.lang.String stepTitleOrder = null;

        // 0x3 covers a new entity (0x1) and full invalidation (0x2). Either one rebinds
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves both strings null. The adapters below still run and receive
                // the null entity.
                if (stepTitle != null) {
                    // read stepTitle.titleName
                    stepTitleTitleName = stepTitle.getTitleName();
                    // read stepTitle.order
                    stepTitleOrder = stepTitle.getOrder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These adapters get the whole entity rather than one property, so they decide for
            // themselves which of its values to use. Each text view's colour is set before its
            // text.
            StepByStepBindingAdapters.bindSelectedBackground(this.stepRoot, stepTitle);
            StepByStepBindingAdapters.bindSelectedTextColor(this.stepOrder, stepTitle);
            TextViewBindingAdapter.setText(this.stepOrder, stepTitleOrder);
            StepByStepBindingAdapters.bindSelectedTextColor(this.stepTitleText, stepTitle);
            TextViewBindingAdapter.setText(this.stepTitleText, stepTitleTitleName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
