/*
 * Binds a RecipeGroup2's title into the title text of a layout that also holds a recycler view and
 * a scroll indicator. setViewModel, or a change reported by the registered view model, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings then takes and clears the bits under the lock and
 * writes the title. invalidateAll, called by the constructor, sets 0x2 to force the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import app.model.RecipeGroup2;

public class ExploreViewBinding extends RecipeListFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Routes the content view and indicator ids to bindings slots 2 and 3; slot 0 holds the root
     * and slot 1 the title.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_view_content_view, 2);
        sViewsWithIds.put(R.id.explore_view_indicator, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ExploreViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ExploreViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the view model; the casts take the
        // recycler from slot 2, the indicator from slot 3 and the title from slot 1.
        super(bindingComponent, root, 1
            , (com.velronex.companion.widget.BetterRecyclerView) bindings[2]
            , (com.velronex.companion.widget.ScrollViewIndicator) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings treats like a view model
                // change because it tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value of the field, counts as a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (18 == variableId) {
            setViewModel((RecipeGroup2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RecipeGroup2 ViewModel) {
        // Moves the observer at local slot 0 to the new view model, so its later changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RecipeGroup2) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(RecipeGroup2 ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty and reports a change; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets a change that arrives during
            // binding set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        RecipeGroup2 viewModel = mViewModel;

        // Example: after setViewModel the bits are 0x1, and 0x1 & 0x3 is nonzero, so the title is
        // read; with a null view model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
