/*
 * Binds a review-list layout to a ReviewDataModel so that the model's placeholder class and load
 * state reach the placeholder view and the refresh view. The model is registered as observed field
 * 0, and its property changes come back through onFieldChange as dirty bits. executeBindings takes
 * those bits and runs only the adapters whose inputs changed. Setters, change callbacks and
 * executeBindings all read and write mDirtyFlags under synchronized(this), so bits set on another
 * thread are not lost between passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingAdapters;

import com.velronex.companion.R;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.ReviewDataModel;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

public class FragmentRecipeReviewBindingImpl extends ReviewListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to bindings-array slots 3 to 5.
     * mapBindings fills slots 0 to 2 from the layout's tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recipe_review_recyclerview, 3);
        sViewsWithIds.put(R.id.fragment_recipe_review_img_float_up, 4);
        sViewsWithIds.put(R.id.fragment_recipe_review_bottom_space, 5);
    }
    // views
    @NonNull
    public final RelativeLayout reviewRootLayout;

    public FragmentRecipeReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array (slots 0 to 5), which the second constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRecipeReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the data model, which setDataModel
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (ImageView) bindings[4]
            , (PlaceholderLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views. The views are already held in
        // fields, so the tags are not needed again.
        this.placeholderLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.reviewRootLayout = (RelativeLayout) bindings[0];
        this.reviewRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes initial values to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. It lies inside both masks 0xd (binary 1101) and 0xb (binary
                // 1011), so both adapters run. Assigning rather than OR-ing drops no needed work,
                // because 0x8 alone already triggers every binding.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 32, so a caller can tell that this layout does not
        // use that variable.
        boolean variableSet = true;
        // 32 is the BR id of dataModel
        if (32 == variableId) {
            setDataModel((ReviewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable ReviewDataModel DataModel) {
        // Stops observing the previous model and observes the new one as local field 0. Its later
        // property changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized(this) {
            // 0x1 lies in both masks 0xd and 0xb, so replacing the model rereads both
            // placeholderClass and state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data model, exists. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onReviewDataChanged((ReviewDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onReviewDataChanged(ReviewDataModel dataModel, int fieldId) {
        // Returning true tells the binding library that this change needs a rebind. fieldId 0 is
        // the library's whole-object change id, which is treated like replacing the model.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // dataModel.state
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // dataModel.placeholderClass
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copies the flags and clears them under the lock in one step. A change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewDataModel dataModel = this.mDataModel;
        Class placeholderClass = null;
        LoadState state = null;
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    // read dataModel.placeholderClass
                    if (dataModel != null) {
                        placeholderClass = dataModel.getPlaceholderClass();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    // read dataModel.state
                    if (dataModel != null) {
                        state = dataModel.getState();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindPlaceholderHolderBackground(this.placeholderLayout, placeholderClass, R.drawable.lib_res_selector_border_gray_dbdbdb_normal_tran_pressed_alpha_60_corner_7);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindSmartRefreshStatus(this.refreshLayout, state);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): dataModel.state
        flag 2 (0x4L): dataModel.placeholderClass
        flag 3 (0x8L): null
    flag mapping end*/
}
