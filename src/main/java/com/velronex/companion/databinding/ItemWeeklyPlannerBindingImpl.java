package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

/**
 * Pushes one WeeklyPlannerEntity into a planner row and rebinds every view whenever the entity
 * itself or the whole object changes.
 */
public class ItemWeeklyPlannerBindingImpl extends ItemWeeklyPlannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Card view and delete button carry ids but no bound values, so they take slots 6 and 7
        // after the root and the five bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_weekly_planner_card_view, 6);
        sViewsWithIds.put(R.id.item_weekly_planner_delete, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWeeklyPlannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 to 5 bound views, 6 and 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWeeklyPlannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: local field 0 is the weeklyPlanner entity.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (android.widget.Space) bindings[2]
            );
        // The tags used to locate bound views during mapping are cleared once the views are held
        // in fields.
        this.itemWeeklyPlannerCheckBox.setTag(null);
        this.itemWeeklyPlannerOptionImg.setTag(null);
        this.itemWeeklyPlannerRecipeImg.setTag(null);
        this.itemWeeklyPlannerRecipeName.setTag(null);
        this.itemWeeklyPlannerSpace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind even if no entity is ever set, so the views start from the null
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" flag; executeBindings tests 0x3, so this alone triggers
                // a full pass.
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
        // 15 is the id of the weeklyPlanner variable; any other id returns false so the caller can
        // tell nothing was set.
        if (15 == variableId) {
            setWeeklyPlanner((com.velronex.companion.entity.WeeklyPlannerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeeklyPlanner(@Nullable com.velronex.companion.entity.WeeklyPlannerEntity WeeklyPlanner) {
        // Registering at slot 0 moves the change listener from the previous entity to this one, so
        // only the current entity can dirty the row.
        updateRegistration(0, WeeklyPlanner);
        this.mWeeklyPlanner = WeeklyPlanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeeklyPlanner((com.velronex.companion.entity.WeeklyPlannerEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeeklyPlanner(com.velronex.companion.entity.WeeklyPlannerEntity WeeklyPlanner, int fieldId) {
        // Only fieldId 0, a whole-object change, dirties the row; notifications for single
        // properties are ignored.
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
            // Snapshot and clear under the lock so a change arriving during binding sets fresh
            // flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weeklyPlannerRecipeNameJavaLangString = null;
        com.velronex.companion.entity.WeeklyPlannerEntity weeklyPlanner = mWeeklyPlanner;
        int weeklyPlannerOptionDrawable = 0;
        com.velronex.companion.entity.WeeklyPlannerEntity.Thumbnail weeklyPlannerRecipeThumbnail = null;
        boolean weeklyPlannerCheckBoxVisibilityGone8 = false;
        int weeklyPlannerOptionVisibility = 0;
        java.lang.String weeklyPlannerRecipeThumbnailLandscape = null;
        int weeklyPlannerCheckBoxVisibility = 0;
        com.velronex.companion.entity.WeeklyPlannerEntity.Recipe weeklyPlannerRecipe = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity or recipe leaves the defaults above: null name and image URL,
                // drawable 0, both visibilities 0.
                if (weeklyPlanner != null) {
                    // read weeklyPlanner.recipe
                    weeklyPlannerRecipe = weeklyPlanner.getRecipe();
                    // read weeklyPlanner.optionDrawable
                    weeklyPlannerOptionDrawable = weeklyPlanner.getOptionDrawable();
                    // read weeklyPlanner.optionVisibility
                    weeklyPlannerOptionVisibility = weeklyPlanner.getOptionVisibility();
                    // read weeklyPlanner.checkBoxVisibility
                    weeklyPlannerCheckBoxVisibility = weeklyPlanner.getCheckBoxVisibility();
                }


                if (weeklyPlannerRecipe != null) {
                    // read weeklyPlanner.recipe.name
                    weeklyPlannerRecipeNameJavaLangString = weeklyPlannerRecipe.getName();
                    // read weeklyPlanner.recipe.thumbnail
                    weeklyPlannerRecipeThumbnail = weeklyPlannerRecipe.getThumbnail();
                }


                // read weeklyPlanner.checkBoxVisibility == 8
                weeklyPlannerCheckBoxVisibilityGone8 = (weeklyPlannerCheckBoxVisibility) == (android.view.View.GONE);
            // 0x4 and 0x8 only record which branch the Space ternary took; nothing below reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(weeklyPlannerCheckBoxVisibilityGone8) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (weeklyPlannerRecipeThumbnail != null) {
                    // read weeklyPlanner.recipe.thumbnail.landscape
                    weeklyPlannerRecipeThumbnailLandscape = weeklyPlannerRecipeThumbnail.getLandscape();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.itemWeeklyPlannerCheckBox.setVisibility(weeklyPlannerCheckBoxVisibility);
            com.velronex.companion.utils.GlideAdapter.idConvertDrawable(this.itemWeeklyPlannerOptionImg, weeklyPlannerOptionDrawable);
            this.itemWeeklyPlannerOptionImg.setVisibility(weeklyPlannerOptionVisibility);
            com.velronex.companion.utils.GlideAdapter.loadImage(this.itemWeeklyPlannerRecipeImg, weeklyPlannerRecipeThumbnailLandscape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWeeklyPlannerRecipeName, weeklyPlannerRecipeNameJavaLangString);
            // Space appears exactly when the checkbox is GONE: checkBoxVisibility 8 gives Space
            // VISIBLE, 0 or 4 gives Space GONE.
            this.itemWeeklyPlannerSpace.setVisibility(weeklyPlannerCheckBoxVisibilityGone8 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyPlanner
        flag 1 (0x2L): null
        flag 2 (0x4L): weeklyPlanner.checkBoxVisibility == 8 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): weeklyPlanner.checkBoxVisibility == 8 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
