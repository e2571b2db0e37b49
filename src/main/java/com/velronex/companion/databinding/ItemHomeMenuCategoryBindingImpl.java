/*
 * Binds a home menu category cell: setIngredientCategoryModel stores the option entity and marks
 * bit 0x1, and executeBindings copies its name into the text view. The image view is mapped by id,
 * but no expression sets it here, and nothing inside the entity is observed.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ItemHomeMenuCategoryBindingImpl extends ItemHomeMenuCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image view has an id but no binding expression, so it takes slot 2 by id while the
        // text view takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_home_menu_category_iv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeMenuCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMenuCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            );
        // Only the text view and the root had binding tags to clear; the image view came in by id.
        this.itemHomeMenuCategoryTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; together with 0x1 it makes up the mask 0x3 in
                // executeBindings.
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
        // Accepts only variable id 1, the id the setter reports through notifyPropertyChanged; any
        // other id returns false.
        if (1 == variableId) {
            setIngredientCategoryModel((com.dalrodor.library.net.entity.RecipeFilterListEntity.OptionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIngredientCategoryModel(@Nullable com.dalrodor.library.net.entity.RecipeFilterListEntity.OptionEntity IngredientCategoryModel) {
        this.mIngredientCategoryModel = IngredientCategoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrodor.library.net.entity.RecipeFilterListEntity.OptionEntity ingredientCategoryModel = mIngredientCategoryModel;
        java.lang.String ingredientCategoryModelName = null;

        // A null model leaves the name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ingredientCategoryModel != null) {
                    // read ingredientCategoryModel.name
                    ingredientCategoryModelName = ingredientCategoryModel.getName();
                }
        }

            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeMenuCategoryTv, ingredientCategoryModelName);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): ingredientCategoryModel
        flag 1 (0x2L): null
    flag mapping end*/
}
