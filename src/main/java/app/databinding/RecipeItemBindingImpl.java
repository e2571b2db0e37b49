/*
 * Binds a recipe list item: the view model's device types fill the tag row, and its source picks
 * both the image and the label text. Setting the model registers it as observed field 0 and sets
 * flag 0, and a change the model reports with field id 0 sets the same flag. invalidateAll sets
 * flag 1, and both flags fall in the single 0x3 mask, so every pass redraws all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.RecipeBindingAdapters;

public class RecipeItemBindingImpl extends RecipeItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RecipeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all four views are found by their binding tags: slot 0 is the root, 1
        // the tag row, 2 the image and 3 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }
    public RecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.imageView.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30: id of the recipe view model variable
        if (30 == variableId) {
            setRecipeViewModel((com.velronex.companion.model.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeViewModel(@Nullable com.velronex.companion.model.RecipeViewModel RecipeViewModel) {
        // Registering first moves the change listener from any previous model to the new one, or
        // drops it when null is passed.
        updateRegistration(0, RecipeViewModel);
        this.recipeViewModel = RecipeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeViewModel((com.velronex.companion.model.RecipeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecipeViewModel(com.velronex.companion.model.RecipeViewModel RecipeViewModel, int fieldId) {
        // 0: any property changed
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a change arriving mid-bind set a new bit for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String recipeViewModelSource = null;
        java.util.List<java.lang.String> recipeViewModelDeviceTypes = null;
        com.velronex.companion.model.RecipeViewModel recipeViewModel = this.recipeViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves source and device types null, and the three adapters below
                // still receive those nulls.
                if (recipeViewModel != null) {
                    // read recipeViewModel.source
                    recipeViewModelSource = recipeViewModel.getSource();
                    // read recipeViewModel.deviceTypes
                    recipeViewModelDeviceTypes = recipeViewModel.getDeviceTypes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecipeBindingAdapters.bindDeviceSources(this.tagLayout, recipeViewModelDeviceTypes, false);
            // Source is read once and given to both the image and text adapters, so the two always
            // show the same source.
            RecipeBindingAdapters.bindRecipeSourceTypeImage(this.imageView, recipeViewModelSource);
            RecipeBindingAdapters.bindRecipeSourceTypeText(this.sourceText, recipeViewModelSource);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
