/*
 * Binds one recipe step to a list item layout. A constructor maps 31 view slots from the root, and
 * setStep registers the step as observable local field 0 and marks it dirty. onFieldChange turns
 * change notifications into bits of mDirtyFlags. executeBindings takes and clears those bits,
 * reads every display value through the RecipeStepConverter and RecipeConverter helpers, and then
 * writes text, drawables and visibility to the views. Bit 0x8 (invalidateAll) and bit 0x1 (a new
 * step) refresh everything. Bit 0x4 refreshes only the note icon. Flag reads and writes happen
 * inside synchronized(this) blocks.
 */
package com.velronex.companion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class ItemRecipeDetailStepBindingImpl extends ItemRecipeDetailStepBinding  {

    /**
     * Null tells mapBindings that no included layouts need their own nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots of the bindings array. The private constructor then casts slot 29
     * as a LinearLayout and slot 30 as the CustomVideoPlayer.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_recipe_detail_step_title_rl, 29);
        sViewsWithIds.put(R.id.item_recipe_detail_step_video_player, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view from bindings slot N; slot 0 is the root ConstraintLayout.
     * In executeBindings most ImageView/CommonTextView pairs with adjacent numbers, such as 17 and
     * 18, get the same visibility value, so an icon and its label appear and disappear together.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final com.dalrodor.library.common.widget.text.CommonTextView mboundView9;

    /**
     * mapBindings walks the root view tree into an array of 31 slots, indices 0 through 30. That
     * covers the highest slot, 30, read by the private constructor.
     */
    public ItemRecipeDetailStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observable local fields, matching ids 0 (step) and 1
     * (stepGroupViewModel) handled in onFieldChange. The cast slots must follow the superclass
     * constructor's parameter order, or views would be assigned to the wrong fields.
     */
    private ItemRecipeDetailStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2]
            , (com.velronex.companion.widget.CustomVideoPlayer) bindings[30]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Each bound view's tag is cleared after mapping, so tags set in the layout for lookup
        // don't stay on the views.
        this.itemRecipeDetailStepContentRl.setTag(null);
        this.itemRecipeDetailStepContentTv.setTag(null);
        this.itemRecipeDetailStepModeLl.setTag(null);
        this.itemRecipeDetailStepModeSettingLl.setTag(null);
        this.itemRecipeDetailStepNoteIv.setTag(null);
        this.itemRecipeDetailStepTitleOrderTv.setTag(null);
        this.itemRecipeDetailStepTitleTv.setTag(null);
        this.itemRecipeDetailStepVideoRl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so the views show real step data rather than layout defaults.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, leaving only 0x8. Both masks used in executeBindings, 0x9 and 0xd,
     * contain 0x8, so the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. That includes the all-ones starting value before
     * the first bind, so a fresh binding always reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout doesn't declare, so a caller can tell the variable was
     * not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: step, 13: stepGroupViewModel
        if (12 == variableId) {
            setStep((com.velronex.companion.entity.RecipeServingSizes.Steps) variable);
        }
        else if (13 == variableId) {
            setStepGroupViewModel((com.velronex.companion.model.StepGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null step is accepted. executeBindings then leaves its field reads at their defaults and
     * passes null to the converters.
     */
    @Override
    public void setStep(@Nullable com.velronex.companion.entity.RecipeServingSizes.Steps Step) {
        // Moves the observer from any previous step to this one as local field 0. Later property
        // changes on it arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 12 matches the id setVariable routes here. Observers of this binding hear
        // about the change before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It doesn't register an observer, set a dirty bit or request a
     * rebind, so assigning a new view model starts no binding pass by itself.
     */
    @Override
    public void setStepGroupViewModel(@Nullable com.velronex.companion.model.StepGroupViewModel StepGroupViewModel) {
        this.mStepGroupViewModel = StepGroupViewModel;
    }

    /**
     * A true result means a dirty bit was set, which tells the base class to schedule
     * executeBindings. Unknown local ids return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStep((com.velronex.companion.entity.RecipeServingSizes.Steps) object, fieldId);
            case 1 :
                return onChangeStepGroupViewModel((com.velronex.companion.model.StepGroupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding library's notification that all properties changed, and it
     * maps to 0x1, a full step refresh. Field id 4 maps to 0x4, which only the note icon work in
     * executeBindings reads. Any other field id changes nothing and returns false.
     */
    private boolean onChangeStep(com.velronex.companion.entity.RecipeServingSizes.Steps Step, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x2. Notifications for other field
     * ids are ignored.
     */
    private boolean onChangeStepGroupViewModel(com.velronex.companion.model.StepGroupViewModel StepGroupViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed in one block and applied to views in another. Both blocks test the same
     * masks, so a view is only written when its value was recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost or applied twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mStep is read once into a local so the whole pass uses one step, even if setStep runs
        // concurrently. The locals below start at 0 or null, and those defaults are what the views
        // get when step is null.
        com.velronex.companion.entity.RecipeServingSizes.Steps step = mStep;
        int stepDeviceSpeedVisibleInt = 0;
        java.lang.String stepDeviceDirection = null;
        int stepPreCleaningIconVisibleInt = 0;
        java.lang.String stepDeviceScaleValue = null;
        int stepDeviceIntervalsVisibleInt = 0;
        int stepDeviceScaleVisibleInt = 0;
        java.lang.String stepDeviceTimeText = null;
        java.lang.String stepDeviceTempValue = null;
        int stepDeviceTimerVisibleInt = 0;
        java.lang.String stepIntervalsValue = null;
        java.lang.String stepPreCleaningText = null;
        int stepDeviceSettingVisibleInt = 0;
        java.lang.String stepDeviceSpeedValue = null;
        int stepDeviceTempVisibleInt = 0;
        com.velronex.companion.entity.RecipeServingSizes.DeviceSetting stepDeviceSetting = null;
        java.lang.String stepDeviceModeName = null;
        android.graphics.drawable.Drawable stepDeviceModeDrawable = null;
        android.graphics.drawable.Drawable stepDirectionDrawable = null;
        int stepDeviceDirectionVisibleInt = 0;
        int stepOrder = 0;
        java.lang.String stepOrderText = null;
        java.lang.String stepName = null;
        int stepDescriptionVisibleInt = 0;
        android.graphics.drawable.Drawable stepPreCleaningDrawable = null;
        int stepVideoVisibleInt = 0;
        android.graphics.drawable.Drawable stepEggModeTextureDrawable = null;
        java.lang.String stepEggModeTextureText = null;
        java.lang.String stepEggModeSizeText = null;
        int stepEggModeVisibleInt = 0;
        com.velronex.companion.net.entity.NoteEntity stepNoteEntity = null;
        java.lang.String stepDescription = null;
        android.graphics.drawable.Drawable stepNoteIconDrawable = null;

        // 0xd is 0x1|0x4|0x8. Example: if only property 4 of the step changes, dirtyFlags is 0x4.
        // Then 0x4 & 0xd is nonzero, so this block runs, but 0x4 & 0x9 is zero, so only the note
        // entity and its drawable are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 is 0x1|0x8, meaning a newly assigned step or invalidateAll. Every converter here
            // takes the whole step, so the text and visibility values are all recomputed together.
            if ((dirtyFlags & 0x9L) != 0) {

                // read RecipeStepConverter.isDeviceSpeedVisible(step)
                stepDeviceSpeedVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceSpeedVisible(step);
                // read RecipeStepConverter.getDeviceDirection(step)
                stepDeviceDirection = com.velronex.companion.converter.RecipeStepConverter.getDeviceDirection(step);
                // read RecipeStepConverter.isPreCleaningIconVisible(step)
                stepPreCleaningIconVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isPreCleaningIconVisible(step);
                // read RecipeStepConverter.isDeviceIntervalsVisible(step)
                stepDeviceIntervalsVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceIntervalsVisible(step);
                // read RecipeStepConverter.getDeviceScale(step)
                stepDeviceScaleValue = com.velronex.companion.converter.RecipeStepConverter.getDeviceScale(step);
                // read RecipeStepConverter.getIntervals(step)
                stepIntervalsValue = com.velronex.companion.converter.RecipeStepConverter.getIntervals(step);
                // read RecipeStepConverter.getPreCleaningText(step)
                stepPreCleaningText = com.velronex.companion.converter.RecipeStepConverter.getPreCleaningText(step);
                // read RecipeStepConverter.getDeviceTimer(step)
                stepDeviceTimeText = com.velronex.companion.converter.RecipeStepConverter.getDeviceTimer(step);
                // read RecipeStepConverter.getDeviceSpeed(step)
                stepDeviceSpeedValue = com.velronex.companion.converter.RecipeStepConverter.getDeviceSpeed(step);
                // read RecipeStepConverter.getDeviceModeDrawable(step)
                stepDeviceModeDrawable = com.velronex.companion.converter.RecipeStepConverter.getDeviceModeDrawable(step);
                // read RecipeStepConverter.isDeviceScaleVisible(step)
                stepDeviceScaleVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceScaleVisible(step);
                // read RecipeStepConverter.getPreCleaningDrawable(step)
                stepPreCleaningDrawable = com.velronex.companion.converter.RecipeStepConverter.getPreCleaningDrawable(step);
                // read RecipeStepConverter.getDeviceTemperature(step)
                stepDeviceTempValue = com.velronex.companion.converter.RecipeStepConverter.getDeviceTemperature(step);
                // read RecipeStepConverter.isDeviceTimerVisible(step)
                stepDeviceTimerVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceTimerVisible(step);
                // read RecipeStepConverter.isDeviceTemperatureVisible(step)
                stepDeviceTempVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceTemperatureVisible(step);
                // read RecipeStepConverter.getDirectionDrawable(step)
                stepDirectionDrawable = com.velronex.companion.converter.RecipeStepConverter.getDirectionDrawable(step);
                // read RecipeStepConverter.getEggModeTextureText(step)
                stepEggModeTextureText = com.velronex.companion.converter.RecipeStepConverter.getEggModeTextureText(step);
                // read RecipeConverter.convertDeviceSettingToVisibility(step)
                stepDeviceSettingVisibleInt = com.velronex.companion.converter.RecipeConverter.convertDeviceSettingToVisibility(step);
                // read RecipeStepConverter.isDeviceDirectionVisible(step)
                stepDeviceDirectionVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDeviceDirectionVisible(step);
                // read RecipeStepConverter.getEggModeTextureDrawable(step)
                stepEggModeTextureDrawable = com.velronex.companion.converter.RecipeStepConverter.getEggModeTextureDrawable(step);
                // read RecipeStepConverter.isVideoVisible(step)
                stepVideoVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isVideoVisible(step);
                // read RecipeStepConverter.getEggModeSizeText(step)
                stepEggModeSizeText = com.velronex.companion.converter.RecipeStepConverter.getEggModeSizeText(step);
                // read RecipeStepConverter.isEggModeVisible(step)
                stepEggModeVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isEggModeVisible(step);

                // The guard keeps the getters from running on a null step. In that case stepOrder
                // stays 0, so String.valueOf below gives "0" as the order text, while name,
                // description and deviceSetting stay null for the converters and setText calls.
                if (step != null) {
                    // read step.order
                    stepOrder = step.getOrder();
                    // read step.name
                    stepName = step.getName();
                    // read step.description
                    stepDescription = step.getDescription();
                    // read step.deviceSetting
                    stepDeviceSetting = step.getDeviceSetting();
                }

                // read String.valueOf(step.order)
                stepOrderText = java.lang.String.valueOf(stepOrder);
                // read RecipeStepConverter.isDescriptionVisible(step.description)
                stepDescriptionVisibleInt = com.velronex.companion.converter.RecipeStepConverter.isDescriptionVisible(stepDescription);
                // read RecipeConverter.covertModeToDisplayMode(step.deviceSetting)
                stepDeviceModeName = com.velronex.companion.converter.RecipeConverter.covertModeToDisplayMode(stepDeviceSetting);
            }

            // The note entity is read under the wider 0xd mask rather than 0x9, which is what lets
            // a property-4 change refresh just the note icon without recomputing the other step
            // values.
            if (step != null) {
                // read step.noteEntity
                stepNoteEntity = step.getNoteEntity();
            }
            // read RecipeStepConverter.getRecipeNoteDrawable(step.noteEntity)
            stepNoteIconDrawable = com.velronex.companion.converter.RecipeStepConverter.getRecipeNoteDrawable(stepNoteEntity);
        }

        // Applies the values computed under the same 0x9 mask. One device-setting visibility value
        // drives both the mode container and the mode-setting scroll view, and the mode icon and
        // name (slots 8 and 9) get no visibility call here.
        if ((dirtyFlags & 0x9L) != 0) {

            this.itemRecipeDetailStepContentRl.setVisibility(stepDescriptionVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecipeDetailStepContentTv, stepDescription);
            this.itemRecipeDetailStepModeLl.setVisibility(stepDeviceSettingVisibleInt);
            this.itemRecipeDetailStepModeSettingLl.setVisibility(stepDeviceSettingVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecipeDetailStepTitleOrderTv, stepOrderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRecipeDetailStepTitleTv, stepName);
            this.itemRecipeDetailStepVideoRl.setVisibility(stepVideoVisibleInt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, stepPreCleaningDrawable);
            this.mboundView11.setVisibility(stepPreCleaningIconVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stepPreCleaningText);
            this.mboundView12.setVisibility(stepPreCleaningIconVisibleInt);
            this.mboundView13.setVisibility(stepEggModeVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stepEggModeSizeText);
            this.mboundView14.setVisibility(stepEggModeVisibleInt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, stepEggModeTextureDrawable);
            this.mboundView15.setVisibility(stepEggModeVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stepEggModeTextureText);
            this.mboundView16.setVisibility(stepEggModeVisibleInt);
            this.mboundView17.setVisibility(stepDeviceTempVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stepDeviceTempValue);
            this.mboundView18.setVisibility(stepDeviceTempVisibleInt);
            this.mboundView19.setVisibility(stepDeviceTimerVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, stepDeviceTimeText);
            this.mboundView20.setVisibility(stepDeviceTimerVisibleInt);
            this.mboundView21.setVisibility(stepDeviceSpeedVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, stepDeviceSpeedValue);
            this.mboundView22.setVisibility(stepDeviceSpeedVisibleInt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView23, stepDirectionDrawable);
            this.mboundView23.setVisibility(stepDeviceDirectionVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, stepDeviceDirection);
            this.mboundView24.setVisibility(stepDeviceDirectionVisibleInt);
            this.mboundView25.setVisibility(stepDeviceScaleVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, stepDeviceScaleValue);
            this.mboundView26.setVisibility(stepDeviceScaleVisibleInt);
            this.mboundView27.setVisibility(stepDeviceIntervalsVisibleInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, stepIntervalsValue);
            this.mboundView28.setVisibility(stepDeviceIntervalsVisibleInt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, stepDeviceModeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stepDeviceModeName);
        }
        // The note icon is written whenever its drawable was recomputed, including when only the
        // 0x4 bit was set.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemRecipeDetailStepNoteIv, stepNoteIconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): stepGroupViewModel
        flag 2 (0x4L): step property 4
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
