/*
 * Binds a WeeklyPlannerViewModel to the planner's action bar: the confirm text view and the
 * container take their state from the view model's page state LiveData through
 * WeeklyPlannerBindingAdapters. Setting the entity, or a change of the observed state, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits, registers
 * the LiveData again and applies both adapters. The flag bits are shared between setters and the
 * binding pass, so each read or write of them happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui2.WeeklyPlannerBindingAdapters;
import app.ui2.WeeklyPlannerViewModel;
import state.PlannerItemState;
import com.velronex.companion.R;
import com.velronex.companion.widget.ExtendCommonTextView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class WeeklyPlannerActionBinding extends BaseShadowTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_weekly_planner_tv_cancel_change_action, 2);
        sViewsWithIds.put(R.id.fragment_weekly_planner_sl_right_confirm_action_layout, 3);
        sViewsWithIds.put(R.id.fragment_weekly_planner_tv_option_action, 4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public WeeklyPlannerActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill five slots, indexes 0 to 4, which the other constructor
        // casts to the views the superclass holds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WeeklyPlannerActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ShadowLayout) bindings[3]
            , (CommonTextView) bindings[2]
            , (ExtendCommonTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (CommonTextView) bindings[4]
            );
        // Clears the binding tags once mapBindings has used them to find these two views.
        this.extendText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x4 alone; because executeBindings
                // tests the mask 0x7, this bit is enough to force a full pass.
                mDirtyFlags = 0x4L;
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
        // Id 45 is the only variable this binding accepts; any other id returns false, so the
        // caller can tell it was not handled.
        if (45 == variableId) {
            setEntity((WeeklyPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable WeeklyPlannerViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Marks the entity bit, then notifies listeners of property 45 and schedules
            // executeBindings, which reads mEntity afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the page state LiveData registered in executeBindings;
                // returning true tells the binding it must rebind.
                return onChangeEntityState((androidx.lifecycle.MutableLiveData<PlannerItemState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEntityState(androidx.lifecycle.MutableLiveData<PlannerItemState> EntityState, int fieldId) {
        // Only field id 0 marks the state bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change that lands during the
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PlannerItemState> entityState = null;
        // variable for entity with type WeeklyPlannerViewModel
        WeeklyPlannerViewModel entity = mEntity;
        // variable for entity.state with type PlannerItemState
        PlannerItemState entityStateGetValue = null;

        // Each of the three bits leads to the same work, since both views depend on the one state
        // value; with a null entity the registration at slot 0 is given null and the value stays
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read entity.state
            entityState = entity != null ? entity.getPageState() : null;
            // setting LiveData on View
            updateLiveDataRegistration(0, entityState);
            // read entity.state.value
            if (entityState != null) {
                entityStateGetValue = entityState.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapters receive null when there is no entity or when the LiveData holds no
            // value yet.
            WeeklyPlannerBindingAdapters.bindConfirmView(this.extendText, entityStateGetValue);
            WeeklyPlannerBindingAdapters.bindOperationVisible(this.container, entityStateGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity.state
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
