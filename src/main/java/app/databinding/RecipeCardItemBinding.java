/*
 * Binds a RecipeViewModel to a recipe card: checkbox visibility, watermark image, device-type
 * icons, status label, cover image, name and a formatted cooked time. setRecipe observes the model
 * in slot 0, and onRecipeFieldChanged turns model notifications into dirty bits. executeBindings
 * takes and clears those bits under the lock and refreshes just the views they cover. Bit 0x1 is a
 * new model or an all-properties change, 0x2 and 0x4 are changes with field ids 2 and 3, and 0x8
 * is full invalidation. 0x10 and 0x20 only record the checkbox branch during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DateFormatter;
import app.util2.BindingAdapters;
import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;

public class RecipeCardItemBinding extends RecipeItemBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two card views have no binding tag and are placed by id at slots 8 and 9; no
        // expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_cooking_history_card_view, 8);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_cv, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public RecipeCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root layout, 1 to 7 the tagged views, 8 and 9 come from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RecipeCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 8, the
        // history card, comes first.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[3]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[7]
            );
        this.selectCheckBox.setTag(null);
        this.watermarkImage.setTag(null);
        this.deviceTypesContainer.setTag(null);
        this.statusText.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit; every mask below includes it, so the first pass after
                // construction writes every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is handled; other ids return false.
        if (28 == variableId) {
            setRecipe((RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipe(@Nullable RecipeViewModel Recipe) {
        // Observes the new model in slot 0 so its property notifications reach onFieldChange.
        updateRegistration(0, Recipe);
        this.recipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecipeFieldChanged((RecipeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onRecipeFieldChanged(RecipeViewModel Recipe, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, which every mask includes, so all views refresh.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 2 sets 0x2, covered only by mask 0xb, so just the checkbox visibility is
            // redone.
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 3 sets 0x4, covered only by mask 0xd, so just the watermark is reloaded.
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so notifications arriving mid-pass stay pending
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recipeCookedTimestamp = null;
        java.lang.String recipeCoverImageLandscape = null;
        com.velronex.companion.model.RecipeViewModel recipe = this.recipe;
        boolean recipeCheckBoxVisibility = false;
        int RecipeCheckBoxVisibilityCheckBoxVisibilityViewVISIBLEViewGONE = 0;
        java.util.List<java.lang.String> recipeDeviceTypes = null;
        java.lang.String recipeStatuses0 = null;
        com.velronex.companion.net.entity.ImageInfo recipeThumbnail = null;
        java.lang.String imageString = null;
        java.lang.String recipeName = null;
        java.lang.String recipeCookingHistoryFormatDateRecipeCookedTimestampYyyyMMDdHHMmSsSssssssDdMMMMYyyyHHMm = null;
        com.velronex.companion.net.entity.WatermarkInfo watermark = null;

        // 0xf is any of the four change bits; the branch bits 0x10 and 0x20 are set only inside
        // this block.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x1 | 0x2 | 0x8. A null recipe leaves the flag false, so the checkbox gets
            // GONE.
            if((dirtyFlags & 0xbL) != 0) {

                if (recipe != null) {
                    // read Recipe.checkBoxVisibility
                    recipeCheckBoxVisibility = recipe.isCheckBoxVisibility();
                }
                if(recipeCheckBoxVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read Recipe.checkBoxVisibility ? View.VISIBLE : View.GONE
                RecipeCheckBoxVisibilityCheckBoxVisibilityViewVISIBLEViewGONE = ((recipeCheckBoxVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd = 0x1 | 0x4 | 0x8; a null recipe or null watermark leaves the image string null
            // for loadWatermark.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (recipe != null) {
                        // read Recipe.watermark
                        watermark = recipe.getCopyrightWatermark();
                    }


                    if (watermark != null) {
                        // read Recipe.watermark.image
                        imageString = watermark.getImage();
                    }
            }
            // 0x9 = 0x1 | 0x8: the remaining values are read together, so a field-2 or field-3
            // change never refreshes them. The timestamp goes to DateFormatter with its expected
            // input pattern and the display pattern, and a null recipe passes null.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (recipe != null) {
                        // read Recipe.cookedTimestamp
                        recipeCookedTimestamp = recipe.getCookedTimestamp();
                        // read Recipe.deviceTypes
                        recipeDeviceTypes = recipe.getDeviceTypes();
                        // read Recipe.status
                        recipeStatuses0 = recipe.getStatus();
                        // read Recipe.name
                        recipeName = recipe.getName();
                        // read Recipe.thumbnail
                        recipeThumbnail = recipe.getThumbnail();
                    }

                    // read DateFormatter.formatDate(Recipe.cookedTimestamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", "dd MMMM yyyy',' HH:mm")
                    recipeCookingHistoryFormatDateRecipeCookedTimestampYyyyMMDdHHMmSsSssssssDdMMMMYyyyHHMm = DateFormatter.formatDate(recipeCookedTimestamp, "yyyy-MM-dd HH:mm:ss.SSSSSS", "dd MMMM yyyy',' HH:mm");

                    // The cover image uses the thumbnail's landscape value; a missing thumbnail
                    // leaves it null.
                    if (recipeThumbnail != null) {
                        // read Recipe.thumbnail.landscape
                        recipeCoverImageLandscape = recipeThumbnail.getLandscape();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Applies the VISIBLE or GONE constant chosen above.
            this.selectCheckBox.setVisibility(RecipeCheckBoxVisibilityCheckBoxVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.loadWatermark(this.watermarkImage, imageString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // bindDeviceSources receives the device type list, null for a null recipe, together
            // with the flag true.
            BindingAdapters.bindDeviceSources(this.deviceTypesContainer, recipeDeviceTypes, true);
            // The same status string drives both the text adapter and the visibility adapter of
            // statusText.
            BindingAdapters.bindMyRecipeStatus(this.statusText, recipeStatuses0);
            BindingAdapters.bindMyRecipeStatusVisibility(this.statusText, recipeStatuses0);
            BindingAdapters.loadRecipeImage(this.coverImage, recipeCoverImageLandscape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recipeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recipeCookingHistoryFormatDateRecipeCookedTimestampYyyyMMDdHHMmSsSssssssDdMMMMYyyyHHMm);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
