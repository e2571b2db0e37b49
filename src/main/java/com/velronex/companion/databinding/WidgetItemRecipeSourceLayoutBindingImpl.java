/*
 * Implements the abstract binding by tracking changes in a `long` bit set, `mDirtyFlags`, and
 * turning them into a deferred rebind. `setRecipeViewModel` and change notifications from the
 * watched model set bit 0x1, and `invalidateAll` sets 0x2. `executeBindings` later reads and
 * clears the bits under a lock. It then passes the model's device type to two `GlideAdapter`
 * calls, one for the image and one for the text.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetItemRecipeSourceLayoutBindingImpl extends WidgetItemRecipeSourceLayoutBinding  {

    /**
     * Both are null because this layout has no included layouts and no views mapped only by id, so
     * `mapBindings` resolves just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root `LinearLayout` taken from slot 0 of the mapped views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetItemRecipeSourceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 holds the root, 1 the image and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetItemRecipeSourceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, because the view model is the only observed object,
        // registered at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags `mapBindings` used to find these views.
        this.mboundView0.setTag(null);
        this.widgetItemRecipeSourceImg.setTag(null);
        this.widgetItemRecipeSourceName.setTag(null);
        // Links the root view to this binding so a later `bind` on it can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which replaces the all-ones starting value
                // with just the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means `executeBindings` has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false and stores nothing.
        if (9 == variableId) {
            setRecipeViewModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeViewModel(@Nullable com.velronex.companion.model.RecipeViewModel RecipeViewModel) {
        // Moves observer slot 0 to the new model so its change notifications reach
        // `onFieldChange`.
        updateRegistration(0, RecipeViewModel);
        this.mRecipeViewModel = RecipeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so every other id falls through to false.
            case 0 :
                return onChangeRecipeViewModel((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeViewModel(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // Only notifications carrying field id 0 mark the model dirty; other ids return false and
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change arriving
            // mid-pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velronex.companion.model.RecipeViewModel recipeViewModel = mRecipeViewModel;
        java.lang.String recipeViewModelDeviceType = null;

        // Mask 0x3 covers both bits. After `setRecipeViewModel`, the flags are 0x1, and 0x1 & 0x3
        // = 1, so the views refresh. After `invalidateAll`, 0x2 & 0x3 = 2, which also refreshes
        // them.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, `recipeViewModelDeviceType` stays null and both adapters
                // still receive that null.
                if (recipeViewModel != null) {
                    // read recipeViewModel.deviceType
                    recipeViewModelDeviceType = recipeViewModel.getDeviceType();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The image and the text both receive the same device-type string.
            com.velronex.companion.utils.GlideAdapter.recipeSourceImage(this.widgetItemRecipeSourceImg, recipeViewModelDeviceType);
            com.velronex.companion.utils.GlideAdapter.recipeSourceText(this.widgetItemRecipeSourceName, recipeViewModelDeviceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
