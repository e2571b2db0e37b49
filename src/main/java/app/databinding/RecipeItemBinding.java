/*
 * Binds one recommended-recipe item to a RecipeViewModel and forwards the same model to the
 * binding of an included layout. setRecipe registers the model in observable slot 1, and property
 * callbacks then set one dirty bit per property; a full invalidation sets bit 0x40.
 * executeBindings snapshots and clears the bits, reads only the properties whose masks match,
 * writes the matching views and finally runs the included binding's own pass. The favourite
 * checkbox is two-way: a user toggle flows back through an inverse listener into setIsFavourite.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cover the included binding as well
 * as this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.util2.BindingAdapters;
import app.recipe.ui2.RecipeDisplayUtils;
import com.velronex.companion.R;
import com.velronex.companion.entity.AuthorEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.WatermarkInfo;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RecipeItemBinding extends ItemRecommendRecipeBinding {

    /**
     * Twenty slots, one for each view index 0–19 used below, so mapBindings returns an array of
     * that length.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 1 contains an include of widget_item_recipe_source_layout whose
        // binding is stored at index 12. That entry is later cast to RecipeItemBinding2 and
        // becomes recipeInfoLayout.
        sIncludes.setIncludes(1, 
            new String[] {"widget_item_recipe_source_layout"},
            new int[] {12},
            new int[] { R.layout.widget_item_recipe_source_layout});
        // Views that have ids are put at indices 13 to 19. Each of them only goes to the
        // superclass constructor and is never written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_recommended_recipe_iv, 13);
        sViewsWithIds.put(R.id.item_recommend_recipe_fl_img_shadow, 14);
        sViewsWithIds.put(R.id.item_recommended_favourite_ll, 15);
        sViewsWithIds.put(R.id.item_recipe_operation, 16);
        sViewsWithIds.put(R.id.item_recommended_recipe_dot_tv, 17);
        sViewsWithIds.put(R.id.item_recipe_list_tv_label, 18);
        sViewsWithIds.put(R.id.item_recommended_recipe_author, 19);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener favouriteCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs after the user toggles mboundView3 and copies the new checked state into
        // recipe.setIsFavourite. With no recipe bound, the toggle shows on the view but is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of recipe.isFavourite
            //         is recipe.setIsFavourite((boolean) java.lang.Object)
            boolean isFavouriteCheckBoxandroidChecked = mboundView3.isChecked();
            // recipe != null
            boolean recipeJavaLangObjectNull = false;
            // recipe
            RecipeViewModel recipe = mRecipe;

            recipeJavaLangObjectNull = (recipe) != (null);
            // The null check keeps a toggle made before setRecipe from throwing a
            // NullPointerException.
            if (recipeJavaLangObjectNull) {
                recipe.setIsFavourite(((boolean) (isFavouriteCheckBoxandroidChecked)));
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Shows recipe.source through bindRecipeSourceLabel.
     */
    @NonNull
    public final TextView mboundView11;
    /**
     * The favourite checkbox: it is checked from recipe.isFavourite, and it feeds user toggles
     * back through the inverse listener.
     */
    @NonNull
    public final CheckBox mboundView3;
    /**
     * Shows the total rating count as formatted by formatCount.
     */
    @NonNull
    public final CommonTextView mboundView7;
    /**
     * Its visibility comes from getRecentPublishVisibility.
     */
    @NonNull
    public final FrameLayout mboundView8;

    /**
     * Maps 20 views, resolving the include and the id table above, then delegates.
     */
    public RecipeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public RecipeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the included binding and slot 1 to the recipe.
        // The array indices passed here must match sIncludes and sViewsWithIds, or the casts fail
        // or wrong views are stored.
        super(bindingComponent, root, 2
            , (CommonTextView) bindings[18]
            , (ImageView) bindings[16]
            , (AppRatingBar) bindings[6]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[9]
            , (RecipeItemBinding2) bindings[12]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[19]
            , (CommonTextView) bindings[10]
            , (CommonTextView) bindings[5]
            , (CommonTextView) bindings[17]
            , (RoundImageView) bindings[13]
            , (CommonTextView) bindings[4]
            , (CommonTextView) bindings[2]
            );
        this.ratingBar.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.coverImage.setTag(null);
        // Index 12 holds a binding, not a view, so instead of clearing a tag this links the
        // included binding to this one as its container.
        setContainedBinding(this.recipeInfoLayout);
        this.authorText.setTag(null);
        this.difficultyText.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The full-invalidate bit this sets also causes the one-time attachment of the checkbox
        // listener in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding as well, so a full rebind refreshes both layouts.
        recipeInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // ends by running that binding's pass.
        if (recipeInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false.
        if (30 == variableId) {
            setRecipe((RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipe(@Nullable RecipeViewModel Recipe) {
        // Rebinds slot 1 to the new recipe and unregisters the old one, so only the current
        // recipe's property changes reach onChangeRecipe.
        updateRegistration(1, Recipe);
        this.mRecipe = Recipe;
        synchronized(this) {
            // Bit 0x2 is in every read mask of executeBindings (0x46, 0x42, 0x4a, 0x52 and 0x62),
            // so a new recipe refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's lifecycle-aware observation tied to
        // the same owner as this one.
        recipeInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeInfoLayout((RecipeItemBinding2) object, fieldId);
            case 1 :
                return onChangeRecipe((RecipeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1. No mask in executeBindings contains 0x1, so this only schedules a pass in
     * which no view of this layout is rewritten; the final executeBindingsOn call still runs.
     */
    public final boolean onChangeRecipeInfoLayout(RecipeItemBinding2 RecipeInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means every property changed and sets 0x2, the same bit as a new recipe. Ids 12,
     * 27, 42 and 3 set the single bits 0x4 to 0x20, each of which refreshes only the view that
     * uses that property. Any other id returns false and schedules nothing.
     */
    public final boolean onChangeRecipe(RecipeViewModel Recipe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Zeroing inside the same lock as the copy means changes that arrive mid-pass set new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // recipe
        RecipeViewModel recipe = mRecipe;
        // recipe.duration
        int recipeDuration = 0;
        // recipe.isFavourite
        boolean recipeIsFavourite;
        // visibility derived from recipe.publishedDate and recipe.status
        int recipePublishVisibility;
        // recipe.author.name
        String authorName;
        // formatDuration(recipe.duration)
        String recipeDurationText;
        // recipe.source
        String recipeSource;
        // recipe.name
        String recipeName;
        // recipe.rating
        float recipeRating;
        // formatTotalRating(recipe.totalRating)
        String recipeTotalRatingText;
        // recipe.complexity
        String recipeComplexity;
        // recipe.copyrightWatermark.image
        String recipeWatermarkImage;

        // 0x7e is every bit except 0x1, so a change in the included binding alone skips all reads
        // and falls through to the defaults in the final else.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Example: a rating change alone gives flags 0x8. That fails 0x46, 0x42, 0x52 and 0x62
            // and passes only 0x4a, so only recipeRating is read and only ratingBar is updated.
            // The other locals take defaults that no view receives, because the writes below use
            // the same masks.
            if ((dirtyFlags & 0x46L) != 0 && recipe != null) {
                // read recipe.isFavourite
                recipeIsFavourite = recipe.getIsFavourite();
            } else {
                recipeIsFavourite = false;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                AuthorEntity recipeAuthor;
                String recipePublishedDate;
                String recipeStatus;
                if (recipe != null) {
                    // read recipe.source
                    recipeSource = recipe.getSource();
                    // read recipe.duration
                    recipeDuration = recipe.getDuration();
                    // read recipe.name
                    recipeName = recipe.getName();
                    // read recipe.publishedDate
                    recipePublishedDate = recipe.getPublishedDate();
                    // read recipe.author
                    recipeAuthor = recipe.getAuthor();
                    // read recipe.status
                    recipeStatus = recipe.getStatus();
                    // read recipe.complexity
                    recipeComplexity = recipe.getComplexity();
                } else {
                    recipeStatus = null;
                    recipePublishedDate = null;
                    recipeSource = null;
                    recipeName = null;
                    recipeAuthor = null;
                    recipeComplexity = null;
                }
                // With no recipe, recipeDuration stays 0, so formatDuration(0) is still shown.
                recipeDurationText = RecipeDisplayUtils.formatDuration(recipeDuration);
                // The result goes straight into setVisibility, so it must be View.VISIBLE,
                // INVISIBLE or GONE. With no recipe, both arguments are null.
                recipePublishVisibility = RecipeDisplayUtils.getRecentPublishVisibility(recipePublishedDate, recipeStatus);
                // Having no author, or no recipe at all, clears the author text.
                if (recipeAuthor != null) {
                    // read recipe.author.name
                    authorName = recipeAuthor.getName();
                } else {
                    authorName = null;
                }
            } else {
                recipePublishVisibility = 0;
                authorName = null;
                recipeDurationText = null;
                recipeSource = null;
                recipeName = null;
                recipeComplexity = null;
            }
            if ((dirtyFlags & 0x4aL) != 0 && recipe != null) {
                // read recipe.rating
                recipeRating = recipe.getRating();
            } else {
                recipeRating = 0.0F;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // formatCount receives null when no recipe is bound.
                recipeTotalRatingText = RecipeDisplayUtils.formatCount(recipe != null ? recipe.getTotalRating() : null);
            } else {
                recipeTotalRatingText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                WatermarkInfo recipeCopyrightWatermark;
                if (recipe != null) {
                    // read recipe.copyrightWatermark
                    recipeCopyrightWatermark = recipe.getCopyrightWatermark();
                } else {
                    recipeCopyrightWatermark = null;
                }
                // A missing recipe or a missing watermark both end in loadWatermark receiving
                // null.
                if (recipeCopyrightWatermark != null) {
                    recipeWatermarkImage = recipeCopyrightWatermark.getImage();
                } else {
                    recipeWatermarkImage = null;
                }
            } else {
                recipeWatermarkImage = null;
            }
        } else {
            // Reached when only bit 0x1 is set, or no bit at all; every write below is then
            // skipped and only the included binding runs.
            recipePublishVisibility = 0;
            recipeIsFavourite = false;
            authorName = null;
            recipeWatermarkImage = null;
            recipeDurationText = null;
            recipeRating = 0.0F;
            recipeSource = null;
            recipeName = null;
            recipeTotalRatingText = null;
            recipeComplexity = null;
        }
        // batch finished
        if ((dirtyFlags & 0x4aL) != 0) {
            this.ratingBar.setStar(recipeRating);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.loadWatermark(this.coverImage, recipeWatermarkImage);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Hands the recipe to the included binding, whose own pass runs at the end of this
            // method.
            this.recipeInfoLayout.setRecipeViewModel(recipe);
            TextViewBindingAdapter.setText(this.authorText, authorName);
            TextViewBindingAdapter.setText(this.difficultyText, recipeComplexity);
            TextViewBindingAdapter.setText(this.durationText, recipeDurationText);
            TextViewBindingAdapter.setText(this.nameText, recipeName);
            BindingAdapters.bindRecipeSourceLabel(this.mboundView11, recipeSource);
            this.mboundView8.setVisibility(recipePublishVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so rewriting the state the user just toggled does not fire the checkbox
            // listeners again.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, recipeIsFavourite);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached once per full invalidation rather than once per recipe. It
            // reads mRecipe at toggle time, so it always acts on the current recipe.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, favouriteCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, recipeTotalRatingText);
        }
        // The included binding's pass runs last, after it has received the recipe above, so it
        // binds the current model in this same pass.
        executeBindingsOn(recipeInfoLayout);
    }
    /* flag mapping
        flag 0 (0x1L): recipeInfoLayout
        flag 1 (0x2L): recipe
        flag 2 (0x4L): recipe.isFavourite
        flag 3 (0x8L): recipe.rating
        flag 4 (0x10L): recipe.totalRating
        flag 5 (0x20L): recipe.copyrightWatermark
        flag 6 (0x40L): null
    flag mapping end*/
}
