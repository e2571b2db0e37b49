/*
 * Renders a RecipeViewModel onto the recipe detail views: title, description, complexity,
 * formatted cook and preparation times, star rating and formatted total rating count. Four dirty
 * bits drive it: 0x1 for a new or wholly changed model, 0x2 for a rating change, 0x4 for a total
 * rating change and 0x8 for invalidateAll. setRecipeViewModel and the model's change notices set
 * these bits and request a rebind. executeBindings then reads only the values whose bits are set
 * and updates only the matching views, so a rating change alone leaves the texts untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.recipe.ui2.RecipeDisplayUtils;

public class RecipeDetailBindingImpl2 extends RecipeDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps slots 8 to 24 of the 25-slot bindings array to layout ids; slots 1 to 7 hold the views
   * with binding expressions, and slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_recipe_detail_rating_ll, 8);
    sViewsWithIds.put(R.id.fragment_recipe_detail_thumbnail_iv, 9);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_rl, 10);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_ll, 11);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_iv, 12);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_time_prep_tv, 13);
    sViewsWithIds.put(R.id.fragment_recipe_detail_ready_in_text_tv, 14);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_complexity_ll, 15);
    sViewsWithIds.put(R.id.fragment_recipe_detail_cook_complexity_iv, 16);
    sViewsWithIds.put(R.id.fragment_recipe_detail_title_rl, 17);
    sViewsWithIds.put(R.id.fragment_recipe_detail_back_button_ll, 18);
    sViewsWithIds.put(R.id.fragment_recipe_detail_tv, 19);
    sViewsWithIds.put(R.id.fragment_recipe_detail_favourite_iv, 20);
    sViewsWithIds.put(R.id.fragment_recipe_detail_iv, 21);
    sViewsWithIds.put(R.id.fragment_recipe_detail_scroll_view, 22);
    sViewsWithIds.put(R.id.fragment_recipe_detail_tab_layout, 23);
    sViewsWithIds.put(R.id.fragment_recipe_detail_view_pager, 24);
  }
  // views
  public final CoordinatorLayout rootLayout;

  /**
   * Receives the formatted total rating count; the base binding declares no field for this view.
   */
  public final CommonTextView totalRatingText;

  /**
   * Receives the model description; this is slot 7, not the base class's descriptionText in slot
   * 19.
   */
  public final CommonTextView descriptionText2;

  public RecipeDetailBindingImpl2(DataBindingComponent bindingComponent,
      View root) {
    // Finds all 25 views of the layout before handing them to the main constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public RecipeDetailBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 observed object, the model at local field 0. Each cast must match its slot: for
    // example, backButtonLayout comes from slot 18 and ratingBar from slot 1.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[8]
        , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[1]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[22]
        , (com.google.android.material.tabs.TabLayout) bindings[23]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[17]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
        , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[19]
        , (com.dalrodor.library.common.widget.viewpager.NotMoveViewPager) bindings[24]
        );
    // Only the views in slots 0 to 7 have their tags cleared; the id-mapped views are left as they
    // are.
    this.complexityText.setTag(null);
    this.prepDurationText.setTag(null);
    this.ratingBar.setTag(null);
    this.cookTimeText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.totalRatingText = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[2];
    this.totalRatingText.setTag(null);
    this.descriptionText2 = (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7];
    this.descriptionText2.setTag(null);
    setRootTag(root);
    // Sets bit 0x8, so the first executeBindings fills every bound view, reading from a null model
    // if none has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 lies in all three masks used by executeBindings (0x9, 0xb and 0xd), so this one
      // bit reruns every group.
      mDirtyFlags = 0x8L;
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
    // 30 is the same id passed to notifyPropertyChanged in setRecipeViewModel; other ids return
    // false.
    if (30 == variableId) {
      setRecipeViewModel((com.velronex.companion.model.RecipeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecipeViewModel(
      com.velronex.companion.model.RecipeViewModel RecipeViewModel) {
    // Moves the change listener to the new model at local field 0, so its notices arrive in
    // onRecipeViewModelChanged.
    updateRegistration(0, RecipeViewModel);
    this.recipeViewModel = RecipeViewModel;
    synchronized(this) {
      // Bit 0x1 lies in every mask, so a new model refreshes all views, rating and total rating
      // included.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRecipeViewModelChanged((com.velronex.companion.model.RecipeViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onRecipeViewModelChanged(com.velronex.companion.model.RecipeViewModel RecipeViewModel,
      int fieldId) {
    // Field id 0 is a whole-object change and sets the same bit as a new model. Ids 27 and 42 set
    // only the rating and total rating bits, and any other field id returns false with no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the bits in one locked step; changes arriving while binding runs set new
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String recipeViewModelPreparationDurationText = null;
    java.lang.String recipeViewModelDurationText = null;
    float recipeViewModelRating = 0f;
    java.lang.String recipeViewModelComplexity = null;
    java.lang.String recipeViewModelTotalRatingText = null;
    java.lang.Integer recipeViewModelPreparationDuration = null;
    java.lang.String recipeViewModelName = null;
    java.lang.String recipeViewModelDescription = null;
    java.lang.Integer recipeViewModelTotalRating = null;
    com.velronex.companion.model.RecipeViewModel recipeViewModel = this.recipeViewModel;
    int recipeViewModelDuration = 0;

    // 0xf is the union of the three group masks, so this outer test skips work only when nothing
    // is dirty.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0x9 stands for a new model or invalidateAll. A rating-only change gives 0x2 & 0x9 = 0,
        // so these reads are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the strings stay null and the duration stays 0, which is still
                // formatted; safeUnbox turns a null preparation duration into 0 before it is
                // formatted too.
                if (recipeViewModel != null) {
                    // read recipeViewModel.description
                    recipeViewModelDescription = recipeViewModel.getDescription();
                    // read recipeViewModel.duration
                    recipeViewModelDuration = recipeViewModel.getDuration();
                    // read recipeViewModel.name
                    recipeViewModelName = recipeViewModel.getName();
                    // read recipeViewModel.complexity
                    recipeViewModelComplexity = recipeViewModel.getComplexity();
                    // read recipeViewModel.preparationDuration
                    recipeViewModelPreparationDuration = recipeViewModel.getPreparationDuration();
                }


                // read RecipeDisplayUtils.formatDuration(recipeViewModel.duration)
                recipeViewModelDurationText = RecipeDisplayUtils.formatDuration(recipeViewModelDuration);
                // read RecipeDisplayUtils.formatDuration(recipeViewModel.preparationDuration.unbox())
                recipeViewModelPreparationDurationText = RecipeDisplayUtils.formatDuration(safeUnbox(recipeViewModelPreparationDuration));
        }
        // 0xb adds the rating bit: for a rating-only change, 0x2 & 0xb = 0x2, so the rating is
        // read again. With a null model it stays 0f.
        if ((dirtyFlags & 0xbL) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.rating
                    recipeViewModelRating = recipeViewModel.getRating();
                }
        }
        // 0xd adds the total rating bit; the Integer goes to formatCount unchanged, so a null
        // model hands it null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.totalRating
                    recipeViewModelTotalRating = recipeViewModel.getTotalRating();
                }


                // read RecipeDisplayUtils.formatCount(recipeViewModel.totalRating)
                recipeViewModelTotalRatingText = RecipeDisplayUtils.formatCount(recipeViewModelTotalRating);
        }
    }
    // Each view group is written under the same mask its values were read under, so a skipped
    // group keeps its last bound value instead of receiving the null defaults.
    if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.complexityText, recipeViewModelComplexity);
            TextViewBindingAdapter.setText(this.prepDurationText, recipeViewModelPreparationDurationText);
            TextViewBindingAdapter.setText(this.cookTimeText, recipeViewModelDurationText);
            TextViewBindingAdapter.setText(this.titleText, recipeViewModelName);
            TextViewBindingAdapter.setText(this.descriptionText2, recipeViewModelDescription);
    }
    if ((dirtyFlags & 0xbL) != 0) {

            // setStar receives the float rating directly, with no formatting.
            this.ratingBar.setStar(recipeViewModelRating);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.totalRatingText, recipeViewModelTotalRatingText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): recipeViewModel.rating
        flag 2 (0x4L): recipeViewModel.totalRating
        flag 3 (0x8L): null
	flag mapping end*/
}
