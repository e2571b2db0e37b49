/*
 * Binds one grid filter option to its row, which has an icon, a label and an inner container, and
 * restyles all three from the option model's selected flag. Setting the model, or a change
 * notification from it, records bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes those bits and reads the flag. It then reads from the option entity only the icon URL that
 * the current state needs, and applies the image, text color and background together. Bit 0x1
 * marks a new or wholly changed model, 0x2 a selected change and 0x4 a full invalidation.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

public class ItemOptionExploreFilterGridBindingImpl extends ItemOptionExploreFilterGridBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra views to find by id,
     * so the four bound views are found through their tags.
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
     * The inner container at bindings[1], whose background switches between two drawables with the
     * selection; the base class has no public field for it, so this class keeps its own reference.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Pending-change bits, always read and written under synchronized(this); the all-ones start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOptionExploreFilterGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: index 0 is the root LinearLayout, 1 the inner container, 2 the
        // icon and 3 the label, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOptionExploreFilterGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the option model, registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            );
        this.itemOptionExploreFilterGridIv.setTag(null);
        this.itemOptionExploreFilterGridLl.setTag(null);
        this.itemOptionExploreFilterGridTv.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root is tagged with this binding so it can be found again from the view; the child
        // tags were cleared just above once mapping no longer needed them.
        setRootTag(root);
        // With no model yet, this first pass reads selected as false, so the label gets the black
        // color, the container the gray-bordered drawable and GlideAdapter.loadImage a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: 0x4 falls inside the 0x7 mask that
                // executeBindings tests, so every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter call or change notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        // variable id of optionViewModel
        if (6 == variableId) {
            setOptionViewModel((com.velronex.companion.model.OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionViewModel(@Nullable com.velronex.companion.model.OptionViewModel OptionViewModel) {
        // Registers a listener on the new model as local field 0, so its later notifications
        // arrive in onFieldChange.
        updateRegistration(0, OptionViewModel);
        this.mOptionViewModel = OptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its optionViewModel property changed, separately
        // from the view rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable; any other id returns false and
                // is ignored.
                return onChangeOptionViewModel((com.velronex.companion.model.OptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change affects this layout and a rebind is needed;
     * unknown property ids return false.
     */
    private boolean onChangeOptionViewModel(com.velronex.companion.model.OptionViewModel OptionViewModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected property changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velronex.companion.model.OptionViewModel optionViewModel = mOptionViewModel;
        RecipeFilterListEntity.OptionEntity optionViewModelOptionEntity = null;
        java.lang.String optionViewModelOptionEntityIconUrl = null;
        java.lang.String optionViewModelOptionEntityIconPressUrl = null;
        java.lang.String optionViewModelOptionIconPressUrlOptionViewModelOptionIconUrl = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableSelectedMboundView1AndroidDrawableDrawableLibResShapeRectangleBorderGrayNormalWhiteCorner10MboundView1AndroidDrawableDrawableLibResShapeRectangleGradientRedCorner10Angle90 = null;
        int intGetColorResourceComTecpalCompanionColorRedStartIntGetColorResourceComTecpalCompanionColorTextBlack4b4b4b = 0;
        boolean optionViewModelSelected = false;

        // Any of the three input bits recomputes the state-dependent values; a null model leaves
        // selected false, so the unselected styling is used.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (optionViewModel != null) {
                        // read optionViewModel.selected
                        optionViewModelSelected = optionViewModel.isSelected();
                    }
                // mark which icon URL (0x40 pressed, 0x20 normal) is needed for the selection state
                if((dirtyFlags & 0x7L) != 0) {
                    if(optionViewModelSelected) {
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


                    // read optionViewModelSelected ? lib_res_color_red_start : lib_res_color_text_black_4b4b4b
                    intGetColorResourceComTecpalCompanionColorRedStartIntGetColorResourceComTecpalCompanionColorTextBlack4b4b4b = ((optionViewModelSelected) ? (getColorFromResource(itemOptionExploreFilterGridTv, R.color.lib_res_color_red_start)) : (getColorFromResource(itemOptionExploreFilterGridTv, R.color.lib_res_color_text_black_4b4b4b)));
                    // read optionViewModelSelected ? lib_res_shape_rectangle_gradient_red_corner_10_angle_90 : lib_res_shape_rectangle_border_gray_normal_white_corner_10
                    mboundView1AndroidDrawableSelectedMboundView1AndroidDrawableDrawableLibResShapeRectangleBorderGrayNormalWhiteCorner10MboundView1AndroidDrawableDrawableLibResShapeRectangleGradientRedCorner10Angle90 = ((optionViewModelSelected) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.lib_res_shape_rectangle_gradient_red_corner_10_angle_90)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.lib_res_shape_rectangle_border_gray_normal_white_corner_10)));
        }
        // Only the unselected branch sets 0x20, so the normal icon URL is looked up just then; a
        // null model or entity leaves it null.
        if ((dirtyFlags & 0x20L) != 0) {



                if (optionViewModel != null) {
                    // read optionViewModel.optionEntity
                    optionViewModelOptionEntity = optionViewModel.getOptionEntity();
                }


                // read optionViewModel.optionEntity.iconUrl
                optionViewModelOptionEntityIconUrl = ((optionViewModelOptionEntity) != null) ? optionViewModelOptionEntity.getIconUrl() : null;
        }
        // Likewise 0x40 is set only when selected, so exactly one of the two URL lookups runs in a
        // full pass.
        if ((dirtyFlags & 0x40L) != 0) {



                if (optionViewModel != null) {
                    // read optionViewModel.optionEntity
                    optionViewModelOptionEntity = optionViewModel.getOptionEntity();
                }


                // read optionViewModel.optionEntity.iconPressUrl
                optionViewModelOptionEntityIconPressUrl = ((optionViewModelOptionEntity) != null) ? optionViewModelOptionEntity.getIconPressUrl() : null;
        }
        // Example: after selected turns true and fires a 0x2 notification, selected reads true,
        // 0x40 is added, and the pressed URL is read and chosen here while the normal URL stays
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read (optionViewModelSelected) ? (iconPressUrl) : (iconUrl)
                    optionViewModelOptionIconPressUrlOptionViewModelOptionIconUrl = ((optionViewModelSelected) ? (optionViewModelOptionEntityIconPressUrl) : (optionViewModelOptionEntityIconUrl));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three view updates share the 0x7 mask, so image, text color and background
            // always change together; a null URL is passed straight to GlideAdapter.loadImage.
            com.velronex.companion.utils.GlideAdapter.loadImage(this.itemOptionExploreFilterGridIv, optionViewModelOptionIconPressUrlOptionViewModelOptionIconUrl);
            this.itemOptionExploreFilterGridTv.setTextColor(intGetColorResourceComTecpalCompanionColorRedStartIntGetColorResourceComTecpalCompanionColorTextBlack4b4b4b);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableSelectedMboundView1AndroidDrawableDrawableLibResShapeRectangleBorderGrayNormalWhiteCorner10MboundView1AndroidDrawableDrawableLibResShapeRectangleGradientRedCorner10Angle90);
        }
    }
}
