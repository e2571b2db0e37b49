/*
 * Binds one MyReviewEntity to a review row: recipe image and name, rating bar, message, date, two
 * expand arrows, an archived-reviews area and an included current-review layout. It observes five
 * objects: the recipe info, the nested recipe review, the entity itself, the nested review and the
 * included binding. Each reported change ORs a bit into mDirtyFlags through the matching onChange
 * method. executeBindings walks from the entity to the recipe review and then to the recipe info
 * or the review, re-registering each nested object on the way, and applies only the view updates
 * whose masks match. Invalidation, pending checks and the lifecycle owner are passed on to the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.R;
import com.velronex.companion.entity.MyRecipeReviewEntity;
import com.velronex.companion.entity.MyReviewEntity;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.net.entity.ImageInfo;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.review.ReviewBindingAdapters;
import app.recipe.ui2.ReviewVisibility;
import app.util2.BindingAdapters;

public class MyReviewItemBinding extends MyReviewItemBindingBase {
    /**
     * The table has 11 slots, matching the 11 entries mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) includes item_my_review_sub_current_review. Its binding lands at
        // index 9 and is cast to ReviewItemBinding in the second constructor.
        sIncludes.setIncludes(0, 
            new String[] {"item_my_review_sub_current_review"},
            new int[] {9},
            new int[] {R.layout.item_my_review_sub_current_review});
        sViewsWithIds = new SparseIntArray();
        // This view is located by its id and stored at index 10.
        sViewsWithIds.put(R.id.item_my_recipe_info_tv_group_archived_item, 10);
    }

    public MyReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MyReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observers dispatched in onFieldChange: recipe info
        // 0, recipe review 1, review entity 2, review 3 and the included binding 4.
        super(bindingComponent, root, 5
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (RoundImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ReviewItemBinding) bindings[9]
            , (RelativeLayout) bindings[7]
            , (AppRatingBar) bindings[3]
            , (CommonTextView) bindings[5]
            , (CommonTextView) bindings[10]
            , (CommonTextView) bindings[1]
            , (CommonTextView) bindings[4]
            );
        this.archivedArrow.setTag(null);
        this.currentArrow.setTag(null);
        this.recipeImage.setTag(null);
        this.rootLayout.setTag(null);
        // Marks the included binding as contained in this one, so its rebinds are driven through
        // this binding.
        setContainedBinding(this.currentReviewBinding);
        this.archivedReviewsLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.messageView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Field initializers ran before this body, so invalidateAll overwrites the all-ones
        // default with 0x100 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // recomputes every value. The included binding is invalidated separately on the
                // next line.
                mDirtyFlags = 0x100L;
        }
        currentReviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either its own flags or the included binding's flags are
        // non-zero.
        if (currentReviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; other ids return false.
        if (20 == variableId) {
            setReviewEntity((MyReviewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewEntity(MyReviewEntity ReviewEntity) {
        // Observing the entity as local field 2 routes its property changes to
        // onChangeReviewEntity and drops the observer on any previous entity.
        updateRegistration(2, ReviewEntity);
        this.mReviewEntity = ReviewEntity;
        synchronized(this) {
            // Bit 0x4 is in every mask in executeBindings, including 0x104 for the arrows and
            // visibilities, so a new entity refreshes the whole row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so it observes with the same lifecycle as this
        // row.
        currentReviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeInfo((MyRecipeReviewEntity.ReviewRecipeInfo) object, fieldId);
            case 1 :
                return onChangeRecipeReview((MyRecipeReviewEntity) object, fieldId);
            case 2 :
                return onChangeReviewEntity((MyReviewEntity) object, fieldId);
            case 3 :
                return onChangeReview((ReviewEntity) object, fieldId);
            case 4 :
                return onChangeCurrentReviewBinding((ReviewItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1. Id 21 sets 0x20, which feeds the name through mask 0x127. Id 41 sets 0x40,
     * which feeds the thumbnail through mask 0x147.
     */
    public final boolean onChangeRecipeInfo(MyRecipeReviewEntity.ReviewRecipeInfo RecipeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2, which is in every mask except 0x104. Id 28 sets 0x1, the recipe-info bit, so
     * the recipe info lookup, name and image refresh. Id 31 sets 0x8 for the review lookup (mask
     * 0x10e). Id 6 sets 0x80 for the archived area (mask 0x186).
     */
    public final boolean onChangeRecipeReview(MyRecipeReviewEntity RecipeReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 33 sets the recipe-review bit 0x2. All values read through the nested recipe review are
     * recomputed, while the arrows and visibilities (mask 0x104) are left alone.
     */
    public final boolean onChangeReviewEntity(MyReviewEntity ReviewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the nested review sets 0x8, and only mask 0x10e contains it:
     * message, rating, date and the included review.
     */
    public final boolean onChangeReview(ReviewEntity Review, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears in none of the masks in executeBindings. A change in the included binding
     * therefore only leads to the executeBindingsOn call at the end of that method.
     */
    public final boolean onChangeCurrentReviewBinding(ReviewItemBinding CurrentReviewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes raised while binding set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyReviewEntity reviewEntity = mReviewEntity;
        ReviewEntity reviewReview = null;
        // The rating starts at 0 and stays 0 when the nested review is null, so the rating bar
        // then receives 0.
        float reviewRating = 0.0F;
        String recipeInfoThumbnailLandscape;
        boolean reviewEntityIsExpandArchivedReview;
        boolean reviewEntityIsExpandCurrentReview;
        String reviewMessage;
        String reviewUpdatedAt;
        String recipeInfoName;
        int reviewEntityRatingVisibility;
        int reviewEntityContentVisibility;
        boolean recipeReviewHasArchivedReviews;
        int reviewEntityCurrentVisibility;

        // 0x1ef holds every bit except 0x10. When none of them is set, all values keep the
        // defaults from the final else branch and no view setter below runs apart from
        // executeBindingsOn.
        if ((dirtyFlags & 0x1efL) != 0) {
            MyRecipeReviewEntity recipeReviewEntity;
            if (reviewEntity != null) {
                recipeReviewEntity = reviewEntity.getReviewEntity();
            } else {
                recipeReviewEntity = null;
            }
            // Registration is refreshed on every pass through here. If getReviewEntity now returns
            // another object, the observer moves to it and the old object's changes stop reaching
            // onChangeRecipeReview. A null value leaves slot 1 unobserved.
            updateRegistration(1, recipeReviewEntity);

            if ((dirtyFlags & 0x167L) != 0) {
                MyRecipeReviewEntity.ReviewRecipeInfo recipeInfo;
                if (recipeReviewEntity != null) {
                    recipeInfo = recipeReviewEntity.getRecipe();
                } else {
                    recipeInfo = null;
                }
                // Same re-registration for the recipe info as local field 0. A null recipe review
                // makes recipe info null, which leaves slot 0 unobserved.
                updateRegistration(0, recipeInfo);

                if ((dirtyFlags & 0x147L) != 0) {
                    ImageInfo recipeInfoThumbnail;
                    if (recipeInfo != null) {
                        recipeInfoThumbnail = recipeInfo.getThumbnail();
                    } else {
                        recipeInfoThumbnail = null;
                    }
                    // A null recipe info or thumbnail yields a null landscape string passed to
                    // loadRecipeImage.
                    if (recipeInfoThumbnail != null) {
                        recipeInfoThumbnailLandscape = recipeInfoThumbnail.getLandscape();
                    } else {
                        recipeInfoThumbnailLandscape = null;
                    }
                } else {
                    recipeInfoThumbnailLandscape = null;
                }

                // For example, recipe info property 21 sets only 0x20. It passes 0x1ef and 0x167
                // but fails 0x147, so the thumbnail stays null and the image is not reloaded. It
                // passes 0x127, so only the name is read and set.
                if ((dirtyFlags & 0x127L) != 0 && recipeInfo != null) {
                    recipeInfoName = recipeInfo.getName();
                } else {
                    recipeInfoName = null;
                }
            } else {
                recipeInfoName = null;
                recipeInfoThumbnailLandscape = null;
            }

            if ((dirtyFlags & 0x10eL) != 0) {
                if (recipeReviewEntity != null) {
                    reviewReview = recipeReviewEntity.getReview();
                } else {
                    reviewReview = null;
                }
                // The nested review becomes local field 3 and feeds onChangeReview. When it is
                // null, message and date are null and the rating keeps 0.
                updateRegistration(3, reviewReview);
                if (reviewReview != null) {
                    reviewMessage = reviewReview.getMessage();
                    reviewRating = reviewReview.getRating();
                    reviewUpdatedAt = reviewReview.getUpdatedAt();
                } else {
                    reviewMessage = null;
                    reviewUpdatedAt = null;
                }
            } else {
                reviewMessage = null;
                reviewUpdatedAt = null;
            }

            // The archived flag falls back to false when the recipe review is null or the mask
            // misses.
            if ((dirtyFlags & 0x186L) != 0 && recipeReviewEntity != null) {
                recipeReviewHasArchivedReviews = recipeReviewEntity.isHasArchivedReviews();
            } else {
                recipeReviewHasArchivedReviews = false;
            }

            // 0x104 is the entity bit plus the full-invalidation bit. Only then are the expand
            // flags and visibilities taken from ReviewVisibility, all of which receive the entity
            // even when it is null.
            long reviewEntityDirtyFlags = dirtyFlags & 0x104L;
            if (reviewEntityDirtyFlags != 0) {
                reviewEntityCurrentVisibility = ReviewVisibility.expandedReviewVisibility(reviewEntity);
                boolean reviewEntityRatingHidden = ReviewVisibility.hasNoReview(reviewEntity);
                reviewEntityContentVisibility = ReviewVisibility.collapsedReviewVisibility(reviewEntity);
                if (reviewEntityDirtyFlags != 0) {
                    dirtyFlags |= reviewEntityRatingHidden ? 0x400L : 0x200L;
                }
                if (reviewEntity != null) {
                    reviewEntityIsExpandArchivedReview = reviewEntity.isExpandArchivedReview();
                    reviewEntityIsExpandCurrentReview = reviewEntity.isExpandCurrentReview();
                } else {
                    reviewEntityIsExpandCurrentReview = false;
                    reviewEntityIsExpandArchivedReview = false;
                }
                // rating bar and date are hidden together
                reviewEntityRatingVisibility = reviewEntityRatingHidden ? 8 : 0;
            } else {
                // These defaults are never applied, because the setters that would use them are
                // guarded by the same 0x104 mask.
                reviewEntityIsExpandCurrentReview = false;
                reviewEntityRatingVisibility = 0;
                reviewEntityContentVisibility = 0;
                reviewEntityIsExpandArchivedReview = false;
                reviewEntityCurrentVisibility = 0;
            }
        } else {
            recipeInfoThumbnailLandscape = null;
            reviewReview = null;
            reviewMessage = null;
            reviewUpdatedAt = null;
            recipeInfoName = null;
            reviewRating = 0.0F;
            reviewEntityIsExpandCurrentReview = false;
            reviewEntityCurrentVisibility = 0;
            reviewEntityRatingVisibility = 0;
            reviewEntityContentVisibility = 0;
            recipeReviewHasArchivedReviews = false;
            reviewEntityIsExpandArchivedReview = false;
        }
        // The rating bar and date take one shared value: 8 (View.GONE) when hasNoReview is true,
        // otherwise 0 (View.VISIBLE). The included layout's root and the message view take their
        // own values from ReviewVisibility.
        if ((dirtyFlags & 0x104L) != 0) {
            ReviewBindingAdapters.bindReviewArrow(this.archivedArrow, reviewEntityIsExpandArchivedReview);
            ReviewBindingAdapters.bindReviewArrow(this.currentArrow, reviewEntityIsExpandCurrentReview);
            this.currentReviewBinding.getRoot().setVisibility(reviewEntityCurrentVisibility);
            this.ratingBar.setVisibility(reviewEntityRatingVisibility);
            this.messageView.setVisibility(reviewEntityContentVisibility);
            this.dateView.setVisibility(reviewEntityRatingVisibility);
        }
        if ((dirtyFlags & 0x147L) != 0) {
            BindingAdapters.loadRecipeImage(this.recipeImage, recipeInfoThumbnailLandscape);
        }
        if ((dirtyFlags & 0x10eL) != 0) {
            // The included binding receives the same nested review, so it is refreshed whenever
            // message, rating or date are.
            this.currentReviewBinding.setReview(reviewReview);
            this.ratingBar.setStar(reviewRating);
            TextViewBindingAdapter.setText(this.messageView, reviewMessage);
            ReviewBindingAdapters.bindDate(this.dateView, reviewUpdatedAt);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            // Mask 0x186 covers recipe review id 6, whole recipe review changes, the entity and
            // full invalidation.
            ReviewBindingAdapters.bindArchivedVisibility(this.archivedReviewsLayout, recipeReviewHasArchivedReviews);
        }
        if ((dirtyFlags & 0x127L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, recipeInfoName);
        }
        // Runs the included binding's pending work after this row's views are set. This happens on
        // every pass, whichever bits were dirty.
        executeBindingsOn(currentReviewBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
