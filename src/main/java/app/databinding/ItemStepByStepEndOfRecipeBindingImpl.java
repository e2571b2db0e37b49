/*
 * Writes a single String variable, recipeName, into one text view of an end-of-recipe item layout.
 * The view is held by the base class as optionTitle. No observable object is registered, so the
 * text changes only when setRecipeName is called again. Each call sets a dirty bit under
 * synchronized(this) and requests a rebind, and executeBindings clears the bits and applies the
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.widget.ExtendCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ItemStepByStepEndOfRecipeBindingImpl extends OptionItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 are views reached only by id. Slots 0 and 1, the root and the bound text
        // view, are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_step_by_step_end_of_recipe_img_recipe, 2);
        sViewsWithIds.put(R.id.item_step_by_step_tv_title, 3);
        sViewsWithIds.put(R.id.item_step_by_step_ll_favorite, 4);
        sViewsWithIds.put(R.id.item_step_by_step_end_of_recipe_cb_favorite, 5);
        sViewsWithIds.put(R.id.item_step_by_step_tv_add_to_favorite, 6);
        sViewsWithIds.put(R.id.item_step_by_step_end_of_recipe_tv_close, 7);
    }
    // views
    @NonNull
    public final RelativeLayout recipeRootLayout;

    public ItemStepByStepEndOfRecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemStepByStepEndOfRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because the only variable is a String, which cannot notify
        // changes.
        super(bindingComponent, root, 0
            , (ExtendCheckBox) bindings[5]
            , (ImageView) bindings[2]
            , (CommonTextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (CommonTextView) bindings[6]
            , (CommonTextView) bindings[1]
            , (CommonTextView) bindings[3]
            );
        // Only the bound text view and the root have their tags cleared. The id-only views never
        // carried binding tags.
        this.optionTitle.setTag(null);
        this.recipeRootLayout = (RelativeLayout) bindings[0];
        this.recipeRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 2, inside mask 0x3, so the first pass writes the current name, even
                // when it is null.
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
        // 29 is the BR id of recipeName
        if (29 == variableId) {
            setRecipeName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipeName(@Nullable String RecipeName) {
        // mRecipeName is inherited from the base class. It is written without updateRegistration,
        // because a String has nothing to observe.
        this.mRecipeName = RecipeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed field was ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recipeName = this.mRecipeName;
        // 0x3 covers a new name (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null recipeName is passed to TextViewBindingAdapter as it is.
            TextViewBindingAdapter.setText(this.optionTitle, recipeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeName
        flag 1 (0x2L): null
    flag mapping end*/
}
