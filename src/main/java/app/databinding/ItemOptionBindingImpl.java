/*
 * Binds an option item layout to an OptionViewModel. The selected flag picks the title colour, the
 * root background and which icon URL to load. setOptionViewModel registers the model as observed
 * field 0, and a replaced model or a changed selected property sets bits in mDirtyFlags.
 * executeBindings then copies those bits, adds derived bits that choose between the normal and
 * pressed icon URL, and rebinds all three views together. All dirty-bit access is guarded by
 * synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.res.DrawableUtils;
import app.util2.BindingAdapters;

public class ItemOptionBindingImpl extends ItemOptionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither included layouts nor id-only views exist, so mapBindings finds all four views
        // through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout optionRootLayout;

    public ItemOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout, not the field order. Slot 0 is held as optionContainer, slots 2
        // and 3 are the icon and title, and slot 1 becomes optionRootLayout below.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CommonTextView) bindings[3]
            );
        this.optionIcon.setTag(null);
        this.optionContainer.setTag(null);
        this.optionTitle.setTag(null);
        this.optionRootLayout = (LinearLayout) bindings[1];
        this.optionRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 and lies in mask 0x7, so the first pass binds all three views.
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
        // 24 is the BR id of optionViewModel
        if (24 == variableId) {
            setOptionViewModel((OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionViewModel(@Nullable OptionViewModel OptionViewModel) {
        // Observes the new model as local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, OptionViewModel);
        this.mOptionViewModel = OptionViewModel;
        synchronized(this) {
            // 0x1 lies in mask 0x7, so a new model rebinds the icon, title colour and background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOptionChanged((OptionViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onOptionChanged(OptionViewModel optionViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id and is handled like a replaced model (0x1).
            // Field 36, selected, sets 0x2. Both bits fall in 0x7, so either one rebinds every
            // view.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // optionViewModel.selected
            case 36: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable optionRootLayoutAndroidDrawableSelected = null;
        java.lang.String optionOptionIconUrlPressValue = null;
        OptionViewModel optionViewModel = mOptionViewModel;
        boolean optionViewModelIsSelected = false;
        int optionTitleAndroidColorRedStartOptionTitleAndroidColorColorTextBlack4b4b4b = 0;
        java.lang.String optionOptionIconUrlValue = null;
        RecipeFilterListEntity.OptionEntity optionViewModelOptionEntity = null;

        // 0x7 covers a new model (0x1), a selected change (0x2) and full invalidation (0x4). A
        // null model leaves selected false, giving the unselected colour, background and icon.
        if ((dirtyFlags & 0x7L) != 0) {

                if (optionViewModel != null) {
                    // read optionViewModel.selected
                    optionViewModelIsSelected = optionViewModel.isSelected();
                }
            // Adds bits to the local copy only, never to mDirtyFlags, to steer the URL reads
            // below. Selected sets 0x40 (read iconPressUrl); unselected sets 0x20 (read iconUrl).
            if((dirtyFlags & 0x7L) != 0) {
                if(optionViewModelIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read optionViewModel.selected ? red_start : text_black_4b4b4b
            optionTitleAndroidColorRedStartOptionTitleAndroidColorColorTextBlack4b4b4b = ((optionViewModelIsSelected) ? (getColorFromResource(optionTitle, R.color.lib_res_color_red_start)) : (getColorFromResource(optionTitle, R.color.lib_res_color_text_black_4b4b4b)));
            // read optionViewModel.selected ? shape_rectangle_gradient_red_corner_10_angle_90 : shape_rectangle_border_gray_normal_white_corner_10
            optionRootLayoutAndroidDrawableSelected = (optionViewModelIsSelected) ? (DrawableUtils.getDrawable(optionRootLayout.getContext(), R.drawable.lib_res_shape_rectangle_gradient_red_corner_10_angle_90)) : (DrawableUtils.getDrawable(optionRootLayout.getContext(), R.drawable.lib_res_shape_rectangle_border_gray_normal_white_corner_10));
        }
        // 0x60 is nonzero only after the branch above added 0x20 or 0x40, so the option entity is
        // read only during a rebind.
        if ((dirtyFlags & 0x60L) != 0) {

                if (optionViewModel != null) {
                    // read optionViewModel.optionEntity
                    optionViewModelOptionEntity = optionViewModel.getOptionEntity();
                }

                // Exactly one of 0x20 and 0x40 is set, so only one URL is read. For example,
                // selected = true sets 0x40: iconUrl is skipped and iconPressUrl is read.
                if (((dirtyFlags & 0x20L) != 0) && optionViewModelOptionEntity != null) {
                    // read optionViewModel.optionEntity.iconUrl
                    optionOptionIconUrlValue = optionViewModelOptionEntity.getIconUrl();
                }
                if (((dirtyFlags & 0x40L) != 0) && optionViewModelOptionEntity != null) {
                    // read optionViewModel.optionEntity.iconPressUrl
                    optionOptionIconUrlPressValue = optionViewModelOptionEntity.getIconPressUrl();
                }
        }

        java.lang.String iconValue = null;
        // Picks the URL that matches the selected state. It stays null when the model or its
        // option entity is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (optionViewModelIsSelected) {
                    iconValue = optionOptionIconUrlPressValue;
            }
            else {
                    iconValue = optionOptionIconUrlValue;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the chosen URL, which may be null, together with the title colour and
            // background worked out above.
            BindingAdapters.loadIngredientImage(this.optionIcon, iconValue);
            this.optionTitle.setTextColor(optionTitleAndroidColorRedStartOptionTitleAndroidColorColorTextBlack4b4b4b);
            ViewBindingAdapter.setBackground(this.optionRootLayout, optionRootLayoutAndroidDrawableSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionViewModel
        flag 1 (0x2L): optionViewModel.selected
        flag 2 (0x4L): null
        flag 5 (0x20L): optionViewModel.optionEntity.iconUrl
        flag 6 (0x40L): optionViewModel.optionEntity.iconPressUrl
    flag mapping end*/
}
