/*
 * Concrete binding for a weekly planner row. The constructor maps ten binding slots to the base
 * class views and calls invalidateAll. setPlanner, or a change reported by the planner entity,
 * sets flag 0x1, and invalidateAll sets 0x2. executeBindings reads the planner's visibilities,
 * option icon and recipe fields, derives the spacer and info layout visibility from them, and
 * writes all of them to the views in one pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velronex.companion.R;
import com.velronex.companion.entity.WeeklyPlannerEntity;

public class ItemWeeklyPlannerBinding extends BaseWeeklyPlannerBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 8 and 9, the card and delete views, are found by id; slots 1 to 7 are tagged views and
   * slot 0 is the root.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
      sViewsWithIds.put(R.id.item_weekly_planner_card_view, 8);
      sViewsWithIds.put(R.id.item_weekly_planner_delete, 9);
    }

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemWeeklyPlannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemWeeklyPlannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, the planner entity. The slot order differs from
    // the field order: slot 7 goes to thumbnail, 3 to watermark, 4 to optionButton and 6 to
    // nameText.
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[8]
      , (android.widget.CheckBox) bindings[1]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
      , (android.widget.Space) bindings[2]
      );
    // Only the tagged views get their tags cleared; the card and delete views, found by id, are
    // left as they are.
    this.checkBox.setTag(null);
    this.infoLayout.setTag(null);
    this.thumbnail.setTag(null);
    this.watermark.setTag(null);
    this.optionButton.setTag(null);
    this.nameText.setTag(null);
    this.spacer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind. It lies in the 0x3 mask, as does the planner flag 0x1, so
        // either one reruns every view binding below.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (44 == variableId) {
        setPlanner((com.velronex.companion.entity.WeeklyPlannerEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPlanner(com.velronex.companion.entity.WeeklyPlannerEntity Planner) {
    // Registering slot 0 with the new entity moves observation to it, so its property changes
    // arrive in onPlannerChange.
    updateRegistration(0, Planner);
    this.mPlanner = Planner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPlannerChange((com.velronex.companion.entity.WeeklyPlannerEntity) object, fieldId);
    }
    return false;
  }
  public final boolean onPlannerChange(WeeklyPlannerEntity Planner, int fieldId) {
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
      mDirtyFlags = 0;
    }
    com.velronex.companion.entity.WeeklyPlannerEntity planner = mPlanner;
    // The ints start at 0, which is View.VISIBLE. With a null planner, the check box and thumbnail
    // stay visible and checkBoxGone is false, so the spacer is GONE. The null device type counts
    // as empty, so the info layout is GONE too.
    int plannerCheckBoxVisibility = 0;
    int plannerOptionVisibility = 0;
    com.velronex.companion.entity.WeeklyPlannerEntity.Recipe plannerRecipe = null;
    int plannerOptionDrawable = 0;
    boolean checkBoxGone = false;
    java.lang.String plannerRecipeCopyrightWatermarkImage = null;
    java.lang.String plannerRecipeDeviceType = null;
    boolean plannerRecipeDeviceTypeEmpty = false;
    java.util.List<java.lang.String> plannerRecipeDeviceTypes = null;
    java.lang.String plannerRecipeThumbnailLandscape = null;
    com.velronex.companion.net.entity.WatermarkInfo plannerRecipeCopyrightWatermark = null;
    java.lang.String plannerRecipeName = null;
    int infoLayoutVisibility = 0;
    int spacerVisibility = 0;
    com.velronex.companion.entity.WeeklyPlannerEntity.Thumbnail plannerRecipeThumbnail = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null planner leaves the recipe null, so every value derived from the recipe below
        // stays null.
        if (planner != null) {
          // read planner.optionVisibility
          plannerOptionVisibility = planner.getOptionVisibility();
          // read planner.checkBoxVisibility
          plannerCheckBoxVisibility = planner.getCheckBoxVisibility();
          // read planner.recipe
          plannerRecipe = planner.getRecipe();
          // read planner.optionDrawable
          plannerOptionDrawable = planner.getOptionDrawable();
        }


        // read planner.checkBoxVisibility == View.GONE
        checkBoxGone = plannerCheckBoxVisibility == View.GONE;
      if((dirtyFlags & 0x3L) != 0) {
        if(checkBoxGone) {
                dirtyFlags |= 0x8L;
          }
        else {
                dirtyFlags |= 0x4L;
          }
      }
      if (plannerRecipe != null) {
        // read planner.recipe.copyrightWatermark
        plannerRecipeCopyrightWatermark = plannerRecipe.getCopyrightWatermark();
        // read planner.recipe.deviceType
        plannerRecipeDeviceType = plannerRecipe.getDeviceType();
        // read planner.recipe.deviceTypes
        plannerRecipeDeviceTypes = plannerRecipe.getDeviceTypes();
        // read planner.recipe.name
        plannerRecipeName = plannerRecipe.getName();
        // read planner.recipe.thumbnail
        plannerRecipeThumbnail = plannerRecipe.getThumbnail();
      }
        // read checkBoxGone ? View.VISIBLE : View.GONE
        spacerVisibility = ((checkBoxGone) ? (View.VISIBLE) : (View.GONE));


        // read android.text.TextUtils.isEmpty(planner.recipe.deviceType)
        plannerRecipeDeviceTypeEmpty = android.text.TextUtils.isEmpty(plannerRecipeDeviceType);
      if((dirtyFlags & 0x3L) != 0) {
        if(plannerRecipeDeviceTypeEmpty) {
                dirtyFlags |= 0x20L;
          }
        else {
                dirtyFlags |= 0x10L;
          }
      }
        // A recipe with no watermark or no thumbnail passes null image strings to the loaders
        // below.
        if (plannerRecipeCopyrightWatermark != null) {
          // read planner.recipe.copyrightWatermark.image
          plannerRecipeCopyrightWatermarkImage = plannerRecipeCopyrightWatermark.getImage();
        }
        if (plannerRecipeThumbnail != null) {
          // read planner.recipe.thumbnail.landscape
          plannerRecipeThumbnailLandscape = plannerRecipeThumbnail.getLandscape();
        }
        // read android.text.TextUtils.isEmpty(planner.recipe.deviceType) ? View.GONE : View.VISIBLE
        infoLayoutVisibility = ((plannerRecipeDeviceTypeEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.checkBox.setVisibility((plannerCheckBoxVisibility));
      // The info layout is GONE when the recipe's device type is null or empty and VISIBLE
      // otherwise, while its contents come from the separate device type list.
      this.infoLayout.setVisibility((infoLayoutVisibility));
      app.util2.BindingAdapters.bindDeviceSources(this.infoLayout, plannerRecipeDeviceTypes, true);
      app.util2.BindingAdapters.setWeeklyPlannerIcon(this.thumbnail, (plannerOptionDrawable));
      this.thumbnail.setVisibility((plannerOptionVisibility));
      app.util2.BindingAdapters.loadRecipeImage(this.watermark, plannerRecipeThumbnailLandscape);
      app.util2.BindingAdapters.loadWatermark(this.optionButton, plannerRecipeCopyrightWatermarkImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, plannerRecipeName);
      // The spacer mirrors the check box: a check box set to View.GONE gives a VISIBLE spacer, and
      // a VISIBLE or INVISIBLE check box gives a GONE spacer.
      this.spacer.setVisibility((spacerVisibility));
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
