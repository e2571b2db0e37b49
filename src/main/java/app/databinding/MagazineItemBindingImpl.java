/*
 * Binds a MagazineEntity to the magazine item views. setMagazine stores the entity, registers it
 * as observed slot 0 and sets a dirty bit, and property callbacks from the entity set further bits
 * through onFieldChange. executeBindings then reads the bits once and pushes only the affected
 * values: the favorite state into the checkbox, and the introduction, published date and title,
 * obtained from MagazineUtils, into the three texts through MagazineBindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.recipe.ui2.MagazineUtils;
import app.review.MagazineBindingAdapters;

import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class MagazineItemBindingImpl extends MagazineItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the four views with IDs are listed, at slots 5 to 8; slots 0 to 4, which the
    // constructor casts to the card, the checkbox and the three texts, are not in this table.
    sViewsWithIds.put(R.id.item_magazine_cl_container, 5);
    sViewsWithIds.put(R.id.item_popular_latest_magazine_iv, 6);
    sViewsWithIds.put(R.id.item_magazine_fl_img_shadow, 7);
    sViewsWithIds.put(R.id.item_magazine_ll_favorite, 8);
  }

  // state: 0x1 magazine, 0x2 magazine favorite field, 0x4 full rebind
  public long mDirtyFlags = -1L;

  public MagazineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indices 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MagazineItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves one observed-object slot, used for the magazine at index
    // 0.
    super(bindingComponent, root, 1
        , (CardView) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (FrameLayout) bindings[7]
        , (CheckBox) bindings[1]
        , (LinearLayout) bindings[8]
        , (CommonTextView) bindings[4]
        , (CommonTextView) bindings[2]
        , (RoundImageView) bindings[6]
        , (CommonTextView) bindings[3]
        );
    // Tags are cleared on the card and on the four views that executeBindings writes, after
    // mapBindings has located them.
    this.cardView.setTag(null);
    this.favoriteCheckBox.setTag(null);
    this.introText.setTag(null);
    this.publishedText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and both masks in executeBindings include it, so the first
        // pass writes the checkbox and all three texts.
        mDirtyFlags = 0x4L;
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
    // 15 is the id this binding uses for the magazine; any other id returns false so the caller
    // knows it was not handled.
    if (15 == variableId) {
      setMagazine((MagazineEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMagazine(MagazineEntity Magazine) {
    // Registering slot 0 makes the library observe the new entity in place of the old one, so its
    // later property changes arrive in onFieldChange with localFieldId 0.
    updateRegistration(0, Magazine);
    this.mMagazine = Magazine;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMagazine((MagazineEntity) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeMagazine(MagazineEntity Magazine, int fieldId) {
    // Field id 0 stands for a change to the whole object and marks everything that depends on the
    // magazine, while id 11 marks only the favorite bit; returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving while binding runs sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MagazineEntity magazine = mMagazine;

    String magazineIntroduction = null;
    String magazinePublishedAt = null;
    String magazineTitle = null;
    boolean magazineIsFavorite = false;

    // Example: a favorite-only change leaves dirtyFlags at 0x2; 0x2 & 0x7 is nonzero, so the
    // checkbox is updated, but 0x2 & 0x5 is 0, so the three texts are neither recomputed nor
    // rewritten.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        magazineIntroduction = MagazineUtils.getMagazineIntroduction(magazine);
        magazinePublishedAt = MagazineUtils.getMagazinePublishedAt(magazine);
        magazineTitle = MagazineUtils.getMagazineTitle(magazine);
      }
      // With no magazine the checkbox is set unchecked, because magazineIsFavorite keeps its false
      // default.
      if (magazine != null) {
        magazineIsFavorite = magazine.getIsFavorite();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, magazineIsFavorite);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      MagazineBindingAdapters.bindHomeIntroduction(this.introText, magazineIntroduction);
      MagazineBindingAdapters.bindPublishedAt(this.publishedText, magazinePublishedAt);
      MagazineBindingAdapters.bindTitle(this.titleText, magazineTitle);
    }
  }
}
