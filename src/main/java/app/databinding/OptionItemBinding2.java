/*
 * Binds an OptionViewModel to an option card: a title text plus two icons whose visibility follows
 * the option's selected flag. setOption observes the model in slot 0 and marks it dirty.
 * Property-change callbacks from the model arrive through onFieldChange and set more bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock and pushes
 * only the values whose bits are set. Bit 0x1 means a new model or an all-properties change, 0x2 a
 * change with field id 36, and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recipe.ui2.RecipeDisplayUtils;
import com.velronex.companion.model.OptionViewModel;

public class OptionItemBinding2 extends ItemOptionCardBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public OptionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the tagged views of the layout; no view here is
        // looked up by id alone, so both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, and only slot 0, the option model, is used.
        // Array indices follow the layout tags: 0 is the root layout, 1 the title, 2 the selected
        // icon and 3 the plain icon.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, so none of the views
        // keeps one of those tags.
        this.optionRootLayout.setTag(null);
        this.optionIcon.setTag(null);
        this.optionTitle.setTag(null);
        this.optionSelectedIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the full-invalidation bit, so
        // the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: both masks in executeBindings include 0x4, so this one
                // bit is enough to refresh every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the flags are read under the same lock
        // the writers use.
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
        // Only variable id 24 is handled; any other id returns false so the caller knows this
        // layout does not use it.
        if (24 == variableId) {
            setOption((OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable OptionViewModel Option) {
        // Observes the new model in slot 0 so its property notifications reach onFieldChange.
        updateRegistration(0, Option);
        this.mOptionViewModel = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 24 changed, then schedules a rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; a true result tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onOptionFieldChanged((OptionViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onOptionFieldChanged(OptionViewModel Option, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it sets the same bit as a new model and
            // both the title and the icons refresh.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 36 sets 0x2, which only the visibility mask 0x7 checks, so such a change
            // leaves the title alone.
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other field ids are ignored and return false, so no rebind is scheduled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OptionEntityName = null;
        boolean optionSelected = false;
        com.velronex.companion.model.OptionViewModel option = this.mOptionViewModel;
        int optionViewIconAndroidViewVisibleOptionOptionSelectedViewGONE = 0;
        int optionIconImageViewAndroidViewGONEOptionOptionSelected = 0;
        com.velronex.companion.net.entity.RecipeFilterListEntity.OptionEntity OptionEntity = null;

        // Mask 0x7 covers a new model, a field-36 change and full invalidation. With a null
        // option, selected stays false, yet both icons still receive a visibility value.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (option != null) {
                        // read Option.selected
                        optionSelected = option.isSelected();
                    }
                // read RecipeDisplayUtils.toVisibility(Option.selected)
                optionViewIconAndroidViewVisibleOptionOptionSelectedViewGONE = RecipeDisplayUtils.toVisibility(optionSelected);
                // read RecipeDisplayUtils.toVisibility(!Option.selected)
                optionIconImageViewAndroidViewGONEOptionOptionSelected = RecipeDisplayUtils.toVisibility(!optionSelected);
        }
        // Mask 0x5 leaves out 0x2, so the title is recomputed only for a new model, a field-0
        // change or full invalidation; a null option or a null entity leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (option != null) {
                    // read Option.OptionEntity
                    OptionEntity = option.getOptionEntity();
                }


                if (OptionEntity != null) {
                    // read Option.OptionEntity.name
                    OptionEntityName = OptionEntity.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The plain icon gets toVisibility(!selected) and the selected icon gets
            // toVisibility(selected). For selected true, the calls receive false and true.
            this.optionIcon.setVisibility(optionIconImageViewAndroidViewGONEOptionOptionSelected);
            this.optionSelectedIcon.setVisibility(optionViewIconAndroidViewVisibleOptionOptionSelectedViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTitle, OptionEntityName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
