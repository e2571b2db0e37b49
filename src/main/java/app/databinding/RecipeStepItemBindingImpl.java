/*
 * Binds one recipe step, its cooking parameter and a view model to a step row of 33 views. The
 * setters store values and set dirty bits; the step is also observed, so its property changes
 * arrive through onFieldChange and set more bits. executeBindings reads and clears the bits, then
 * uses masks to recompute only what changed: step-only values through RecipeStepViews and
 * RecipeDisplayUtils, four setting texts from step and cooking parameter together, and the note
 * icon from the step's note entity. The values are written into the named views and the mboundView
 * fields in matching mask blocks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.recipe.ui2.RecipeDisplayUtils;
import app.recipe.ui2.RecipeStepViews;
import app.util2.BindingAdapters;

import com.velronex.companion.R;
import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.StepGroupViewModel;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RecipeStepItemBindingImpl extends RecipeStepItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the video player and title layout are looked up by ID, at slots 31 and 32; every other
    // slot from 0 to 30 that the constructor reads is absent from this table.
    sViewsWithIds.put(R.id.item_recipe_detail_step_video_player, 31);
    sViewsWithIds.put(R.id.item_recipe_detail_step_title_rl, 32);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * Each mboundView field is an unnamed view held by the bindings slot it was cast from;
   * mboundView10 shows the tip title text.
   */
  public final CommonTextView mboundView10;

  /**
   * mboundView11 to mboundView22 form icon and text pairs that share one visibility: 11 and 12 for
   * the first setting, 13 and 14 the second, 15 and 16 the third, 17 and 18 the fourth, 19 and 20
   * the fifth, 21 and 22 the sixth.
   */
  public final ImageView mboundView11;

  public final CommonTextView mboundView12;

  public final ImageView mboundView13;

  public final CommonTextView mboundView14;

  public final ImageView mboundView15;

  public final CommonTextView mboundView16;

  public final ImageView mboundView17;

  public final CommonTextView mboundView18;

  public final ImageView mboundView19;

  /**
   * mboundView2 shows the mode drawable, and mboundView3 the device mode name.
   */
  public final ImageView mboundView2;

  public final CommonTextView mboundView20;

  public final ImageView mboundView21;

  public final CommonTextView mboundView22;

  public final CommonTextView mboundView3;

  /**
   * mboundView5 and mboundView6 show the extra drawable and text; mboundView7 to mboundView9
   * belong to the tip, with 8 taking the tip text and 9 the tip drawable.
   */
  public final ImageView mboundView5;

  public final CommonTextView mboundView6;

  public final ImageView mboundView7;

  public final CommonTextView mboundView8;

  public final ImageView mboundView9;

  // state: 0x1 viewModel, 0x2 step, 0x4 cookingParam, 0x8 step field, 0x10 full rebind
  public long mDirtyFlags = -1L;

  public RecipeStepItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 33 slots cover indices 0 to 32, the highest being the title layout's ID slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  public RecipeStepItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 2 gives two observed slots, which onFieldChange routes as 0 to the
    // view model and 1 to the step; the twelve named views go to the parent in its parameter
    // order.
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[29]
        , (CommonTextView) bindings[30]
        , (LinearLayout) bindings[1]
        , (HorizontalScrollView) bindings[4]
        , (ImageView) bindings[28]
        , (CommonTextView) bindings[26]
        , (RelativeLayout) bindings[32]
        , (View) bindings[24]
        , (CommonTextView) bindings[27]
        , (CustomVideoPlayer) bindings[31]
        , (RelativeLayout) bindings[23]
        , (View) bindings[25]
        );
    // titleLayout and videoPlayer, the two views found through the ID table, are the only named
    // views whose tags are not cleared here.
    this.stepVideoLayout.setTag(null);
    this.titleText.setTag(null);
    this.ingredientsLayout.setTag(null);
    this.scrollView.setTag(null);
    this.noteImage.setTag(null);
    this.indexText.setTag(null);
    this.dividerTop.setTag(null);
    this.nameText.setTag(null);
    this.stepInfoLayout.setTag(null);
    this.dividerBottom.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (CommonTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ImageView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (CommonTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (CommonTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (ImageView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (CommonTextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (ImageView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (CommonTextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (ImageView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (CommonTextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (ImageView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (CommonTextView) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView3 = (CommonTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (CommonTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (CommonTextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is present in every mask that executeBindings reads (0x1e, 0x16, 0x12, 0x1a), so
        // the constructor's first pass writes all bound views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 40, 17 and 39 select the view model, cooking parameter and step; an unknown id leaves
    // every value unchanged and returns false.
    if (40 == variableId) {
      setViewModel((StepGroupViewModel) variable);
    }
    else if (17 == variableId) {
      setCookingParam((ModeDefaultCookingParam) variable);
    }
    else if (39 == variableId) {
      setStep((RecipeServingSizes.Steps) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Only stores the view model; it is not observed and triggers no rebind.
  public void setViewModel(StepGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setStep(RecipeServingSizes.Steps Step) {
    // Slot 1 starts observing the new step so its field changes reach onChangeStep;
    // notifyPropertyChanged(39) tells this binding's own listeners that the step variable changed.
    updateRegistration(1, Step);
    this.mStep = Step;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setCookingParam(ModeDefaultCookingParam CookingParam) {
    // Unlike the step, the cooking parameter is not registered, so only a new call to this setter,
    // not a change inside the object, marks the setting texts for update.
    this.mCookingParam = CookingParam;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((StepGroupViewModel) object, fieldId);
      case 1 :
        return onChangeStep((RecipeServingSizes.Steps) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModel(StepGroupViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeStep(RecipeServingSizes.Steps Step, int fieldId) {
    // Field id 0 marks the whole step (0x2), which reaches every step-derived view; field id 22
    // sets only 0x8, which executeBindings uses solely for the note icon, so such a change redraws
    // just noteImage.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Bits are copied and cleared under the lock, so bits a setter sets while this method runs
    // schedule a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ModeDefaultCookingParam cookingParam = mCookingParam;
    RecipeServingSizes.Steps step = mStep;
    // the setting texts depend on both the step and the cooking param
    boolean settingTextsDirty = (dirtyFlags & 0x16L) != 0;

    // Each local keeps its default unless its mask matches, and each is written to a view only
    // under that same mask, so an unassigned default such as visibility 0 never reaches a view.
    String firstSettingText = null;
    String secondSettingText = null;
    String thirdSettingText = null;
    String fourthSettingText = null;
    int extraVisibility = 0;
    int sixthSettingVisibility = 0;
    String sixthSettingText = null;
    String extraText = null;
    Drawable modeDrawable = null;
    int fifthSettingVisibility = 0;
    int firstSettingVisibility = 0;
    Drawable fourthSettingDrawable = null;
    int settingsVisibility = 0;
    Drawable tipDrawable = null;
    int stepInfoVisibility = 0;
    int tipVisibility = 0;
    int thirdSettingVisibility = 0;
    String fifthSettingText = null;
    Drawable extraDrawable = null;
    int secondSettingVisibility = 0;
    String tipTitleText = null;
    int fourthSettingVisibility = 0;
    String tipText = null;
    int stepOrder = 0;
    String name = null;
    String description = null;
    String orderText = null;
    int descriptionVisibility = 0;
    String deviceSettingText = null;
    Drawable noteDrawable = null;

    // 0x1e joins the step, cooking-parameter, step-field and full bits. Example: after only
    // setCookingParam, dirtyFlags is 0x4, so settingTextsDirty is true while 0x12 and 0x1a both
    // give 0, and only the four setting texts are recomputed and rewritten.
    if ((dirtyFlags & 0x1eL) != 0) {
      if (settingTextsDirty) {
        // These four texts take both the step and the cooking parameter, so they alone follow the
        // cooking-parameter bit.
        fourthSettingText = RecipeStepViews.getFourthSettingText(step, cookingParam);
        secondSettingText = RecipeStepViews.getSecondSettingText(step, cookingParam);
        firstSettingText = RecipeStepViews.getFirstSettingText(step, cookingParam);
        thirdSettingText = RecipeStepViews.getThirdSettingText(step, cookingParam);
      }
      // 0x12 is the step bit or the full-rebind bit, covering everything derived from the step
      // alone.
      if ((dirtyFlags & 0x12L) != 0) {
        extraVisibility = RecipeStepViews.getExtraVisibility(step);
        sixthSettingVisibility = RecipeStepViews.getSixthSettingVisibility(step);
        sixthSettingText = RecipeStepViews.getSixthSettingText(step);
        extraText = RecipeStepViews.getExtraText(step);
        modeDrawable = RecipeStepViews.modeDrawable(step);
        fifthSettingVisibility = RecipeStepViews.getFifthSettingVisibility(step);
        firstSettingVisibility = RecipeStepViews.getFirstSettingVisibility(step);
        fourthSettingDrawable = RecipeStepViews.getFourthSettingDrawable(step);
        settingsVisibility = RecipeStepViews.visibilityIfHasDeviceSetting(step);
        tipDrawable = RecipeStepViews.getTipDrawable(step);
        stepInfoVisibility = RecipeStepViews.getStepInfoVisibility(step);
        tipVisibility = RecipeStepViews.getTipVisibility(step);
        thirdSettingVisibility = RecipeStepViews.getThirdSettingVisibility(step);
        fifthSettingText = RecipeStepViews.getFifthSettingText(step);
        extraDrawable = RecipeStepViews.getExtraDrawable(step);
        secondSettingVisibility = RecipeStepViews.getSecondSettingVisibility(step);
        tipTitleText = RecipeStepViews.getTipTitleText(step);
        fourthSettingVisibility = RecipeStepViews.getFourthSettingVisibility(step);
        tipText = RecipeStepViews.getTipText(step);
        RecipeServingSizes.DeviceSetting deviceSetting = null;
        // With a null step the order stays 0, so indexText shows "0", name and description stay
        // null, and a null device setting is passed to getDeviceModeName.
        if (step != null) {
          stepOrder = step.getOrder();
          name = step.getName();
          description = step.getDescription();
          deviceSetting = step.getDeviceSetting();
        }
        orderText = String.valueOf(stepOrder);
        // The visibility derived from the description is applied to stepVideoLayout in the write
        // block below.
        descriptionVisibility = RecipeStepViews.visibilityIfEmpty(description);
        deviceSettingText = RecipeDisplayUtils.getDeviceModeName(deviceSetting);
      }
      // 0x1a covers the step, its field 22 and the full rebind, the only bits among those read
      // here that concern the note.
      if ((dirtyFlags & 0x1aL) != 0) {
        // A null step passes a null note entity to noteDrawable.
        NoteEntity noteEntity = step != null ? step.getNoteEntity() : null;
        noteDrawable = RecipeStepViews.noteDrawable(noteEntity);
      }
    }
    // Write-back uses the same mask as the computation, so a value is set only when it was
    // recomputed in this pass; titleText takes its visibility through
    // BindingAdapters.bindVisibility while the other views call setVisibility directly.
    if ((dirtyFlags & 0x12L) != 0) {
      this.stepVideoLayout.setVisibility(descriptionVisibility);
      BindingAdapters.bindVisibility(this.titleText, stepInfoVisibility);
      TextViewBindingAdapter.setText(this.titleText, description);
      // The ingredients row and its scroll view share the visibility from
      // visibilityIfHasDeviceSetting.
      this.ingredientsLayout.setVisibility(settingsVisibility);
      this.scrollView.setVisibility(settingsVisibility);
      TextViewBindingAdapter.setText(this.indexText, orderText);
      // The divider above, the step info layout and the divider below all follow
      // stepInfoVisibility, the same value given to titleText.
      this.dividerTop.setVisibility(stepInfoVisibility);
      TextViewBindingAdapter.setText(this.nameText, name);
      this.stepInfoLayout.setVisibility(stepInfoVisibility);
      this.dividerBottom.setVisibility(stepInfoVisibility);
      TextViewBindingAdapter.setText(this.mboundView10, tipTitleText);
      this.mboundView10.setVisibility(tipVisibility);
      // Each setting icon and its text get the same visibility; the fifth and sixth texts depend
      // on the step alone and are set in this block, while the first four are written further
      // down.
      this.mboundView11.setVisibility(firstSettingVisibility);
      this.mboundView12.setVisibility(firstSettingVisibility);
      this.mboundView13.setVisibility(secondSettingVisibility);
      this.mboundView14.setVisibility(secondSettingVisibility);
      this.mboundView15.setVisibility(thirdSettingVisibility);
      this.mboundView16.setVisibility(thirdSettingVisibility);
      // The fourth setting is the only one whose icon drawable comes from the step; the other
      // setting icons get only visibility.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView17, fourthSettingDrawable);
      this.mboundView17.setVisibility(fourthSettingVisibility);
      this.mboundView18.setVisibility(fourthSettingVisibility);
      this.mboundView19.setVisibility(fifthSettingVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, modeDrawable);
      TextViewBindingAdapter.setText(this.mboundView20, fifthSettingText);
      this.mboundView20.setVisibility(fifthSettingVisibility);
      this.mboundView21.setVisibility(sixthSettingVisibility);
      TextViewBindingAdapter.setText(this.mboundView22, sixthSettingText);
      this.mboundView22.setVisibility(sixthSettingVisibility);
      TextViewBindingAdapter.setText(this.mboundView3, deviceSettingText);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView5, extraDrawable);
      this.mboundView5.setVisibility(extraVisibility);
      TextViewBindingAdapter.setText(this.mboundView6, extraText);
      this.mboundView6.setVisibility(extraVisibility);
      this.mboundView7.setVisibility(tipVisibility);
      TextViewBindingAdapter.setText(this.mboundView8, tipText);
      this.mboundView8.setVisibility(tipVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView9, tipDrawable);
      this.mboundView9.setVisibility(tipVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // noteImage is written only when the note could have changed, so a cooking-parameter change
      // alone leaves it as is.
      ImageViewBindingAdapter.setImageDrawable(this.noteImage, noteDrawable);
    }
    // These are the texts beside icons 11, 13, 15 and 17, whose visibility is set in the step
    // block; here they also follow the cooking-parameter bit.
    if (settingTextsDirty) {
      TextViewBindingAdapter.setText(this.mboundView12, firstSettingText);
      TextViewBindingAdapter.setText(this.mboundView14, secondSettingText);
      TextViewBindingAdapter.setText(this.mboundView16, thirdSettingText);
      TextViewBindingAdapter.setText(this.mboundView18, fourthSettingText);
    }
  }
}
