/*
 * Concrete binding for the weekly planner screen. The constructor maps the layout's binding slots
 * to views, registers the included bottom action binding and calls invalidateAll. Setting the view
 * model, or a change in its page state LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then hands the page state to the adapters that hide images and switch operation
 * mode, and passes the view model to the bottom action layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velronex.companion.R;
import com.velronex.companion.widget.SlideRecyclerView;
import com.velronex.companion.widget.WeeklyPlannerConstraintLayoutCompat;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.layout.ShadowLayoutCompat;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import state.PlannerItemState;
import app.ui2.WeeklyPlannerBindingAdapters;
import app.ui2.WeeklyPlannerViewModel;

public class FragmentWeeklyPlannerBindingImpl extends FragmentWeeklyPlannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 to 6 are views tagged in the layout, 7 is the bottom action
        // layout included inside slot 4, and 8 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"item_weekly_planner_bottom_action_layout"},
            new int[] {7},
            new int[] {com.velronex.companion.R.layout.item_weekly_planner_bottom_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_weekly_planner_calendar_divider, 8);
        sViewsWithIds.put(R.id.fragment_weekly_planner_placeholder_layout, 9);
        sViewsWithIds.put(R.id.fragment_weekly_planner_calendar_root_view, 10);
        sViewsWithIds.put(R.id.fragment_weekly_planner_calendar_view, 11);
    }
    // views
    @NonNull
    public final WeeklyPlannerConstraintLayoutCompat weeklyPlannerRoot;
    @NonNull
    public final ConstraintLayout contentLayout;

    public FragmentWeeklyPlannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentWeeklyPlannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the bottom action binding and 1 for
        // the page state LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (BaseShadowTextBinding) bindings[7]
            , (View) bindings[8]
            , (ShadowLayoutCompat) bindings[10]
            , (ImageView) bindings[3]
            , (CalendarView) bindings[11]
            , (CommonTextView) bindings[2]
            , (PlaceholderLayout) bindings[9]
            , (SlideRecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            );
        // Only the tagged views have their binding tag cleared; the views found by id are not
        // touched.
        this.headerImage.setTag(null);
        setContainedBinding(this.bottomActionBinding);
        this.monthImage.setTag(null);
        this.monthTitle.setTag(null);
        this.weeklyRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.weeklyPlannerRoot = (WeeklyPlannerConstraintLayoutCompat) bindings[0];
        this.weeklyPlannerRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind. It lies inside both masks tested in executeBindings
                // (0xe and 0xc), so every binding reruns, and the nested binding is invalidated
                // too.
                mDirtyFlags = 0x8L;
        }
        bottomActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the BR id of viewModel
        if (45 == variableId) {
            setViewModel((WeeklyPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the view model sets 0x4, which reruns both the page state adapters and the bottom
     * action entity; 45 is then announced as the changed property.
     */
    public void setViewModel(@Nullable WeeklyPlannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom action binding and 1 is the page state LiveData. Only field
        // id 0 from either sets a dirty bit and returns true; any other id returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onBottomActionChanged((BaseShadowTextBinding) object, fieldId);
            case 1 :
                return onViewStateChanged((androidx.lifecycle.MutableLiveData<PlannerItemState>) object, fieldId);
        }
        return false;
    }
    public final boolean onBottomActionChanged(BaseShadowTextBinding bottomAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.MutableLiveData<PlannerItemState> ViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while the
        // bindings run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlannerItemState viewStateValue = null;
        WeeklyPlannerViewModel viewModel = mViewModel;
        LiveData viewState = null;

        // 0xe covers flags 1, 2 and 3: a page state change, a new view model or a full invalidate.
        // A bottom action change alone (0x1) skips this and only runs the nested binding.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.pageState
                viewState = viewModel.getPageState();
            }
            // Registering slot 1 with the current LiveData, or with null when there is no view
            // model, moves observation to the new page state so that its later changes set 0x2.
            updateLiveDataRegistration(1, viewState);

            if (viewState != null) {
                // read viewModel.pageState.value
                viewStateValue = (PlannerItemState) viewState.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            WeeklyPlannerBindingAdapters.bindOperationGone(this.headerImage, viewStateValue);
            WeeklyPlannerBindingAdapters.bindOperationGone(this.monthImage, viewStateValue);
            WeeklyPlannerBindingAdapters.bindOperationMode(this.monthTitle, viewStateValue);
            WeeklyPlannerBindingAdapters.bindOperationMode(this.weeklyRecyclerView, viewStateValue);
            WeeklyPlannerBindingAdapters.bindOperationMode(this.refreshLayout, viewStateValue);
        }
        // 0xc covers flags 2 and 3. The bottom action layout gets the view model only when the
        // view model itself changed or everything was invalidated, not on page state changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomActionBinding.setEntity(viewModel);
        }
        executeBindingsOn(bottomActionBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomAction
        flag 1 (0x2L): viewModel.pageState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomActionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
