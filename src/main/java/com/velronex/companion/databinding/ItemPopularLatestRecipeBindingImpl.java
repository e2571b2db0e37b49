/*
 * Binds one RecipeViewModel onto a recipe card layout, filling the title, difficulty, duration,
 * rating stars, rating-count text and source icon, setting the visibility of a badge frame, and
 * keeping a favourite checkbox in sync with the model in both directions. Setting the model, or a
 * property change reported by it, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, reads only the model values whose bits are set, and pushes
 * them to the views. The checkbox's inverse listener writes user toggles back through
 * setIsFavourite. mDirtyFlags is shared by these paths, so every read and write of it is
 * synchronized on this.
 */
package com.velronex.companion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.converter.RecipeConverter;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.utils.GlideAdapter;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ItemPopularLatestRecipeBindingImpl extends ItemPopularLatestRecipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 9 to 14 of the bindings
        // array so mapBindings can place them; the views driven by expressions occupy slots 0 to
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_popular_latest_recipe_iv_layout, 9);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_iv, 10);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_favorite_ll, 11);
        sViewsWithIds.put(R.id.item_popular_latest_recipe_dot_tv, 12);
        sViewsWithIds.put(R.id.item_recipe_list_tv_label, 13);
        sViewsWithIds.put(R.id.item_recipe_operation, 14);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final CheckBox mboundView3;
    @NonNull
    private final CommonTextView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes. It reads the new state and passes it to
        // setIsFavourite only when a model is bound, so a toggle made while no model is set is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of recipeViewModel.isFavourite
            //         is recipeViewModel.setIsFavourite((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // recipeViewModel
            RecipeViewModel recipeViewModel = mRecipeViewModel;
            // recipeViewModel != null
            boolean recipeViewModelJavaLangObjectNull = false;



            recipeViewModelJavaLangObjectNull = (recipeViewModel) != (null);
            if (recipeViewModelJavaLangObjectNull) {




                recipeViewModel.setIsFavourite(((boolean) (callbackArg_0)));
            }
        }
    };

    public ItemPopularLatestRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 15-slot array, indices 0 to 14, using
        // sViewsWithIds for the views that carry no binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemPopularLatestRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, as local field id 0. The
        // casts pick the array slots in the order the base class constructor takes its views.
        super(bindingComponent, root, 1
                , (CommonTextView) bindings[5]
                , (CommonTextView) bindings[12]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[10]
                , (FrameLayout) bindings[9]
                , (RatingBar) bindings[6]
                , (CommonTextView) bindings[4]
                , (CommonTextView) bindings[2]
                , (CommonTextView) bindings[13]
                , (ImageView) bindings[14]
                , (CommonTextView) bindings[1]
                );
        // The bound views carry tags that mapBindings used to find them; once they are mapped the
        // tags are cleared.
        this.itemPopularLatestRecipeDifficultyTv.setTag(null);
        this.itemPopularLatestRecipeRatingPb.setTag(null);
        this.itemPopularLatestRecipeTimeTv.setTag(null);
        this.itemPopularLatestRecipeTitleTv.setTag(null);
        this.itemTwoColumnRecipeSourceCt.setTag(null);
        // initiate view by binding
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (CommonTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view and also
        // attaches the checkbox listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every mask tested in executeBindings (0x11, 0x13,
            // 0x15, 0x19 and 0x10) contains it, so after this call the next pass updates all
            // views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 9, the recipe model, is accepted; any other id returns false and
            // changes nothing. A value of another type throws ClassCastException in the cast.
            if (9 == variableId) {
                setRecipeViewModel((RecipeViewModel) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

        public void setRecipeViewModel(@Nullable RecipeViewModel recipeViewModel) {
            // Stops observing the previous model and starts observing the new one as local field
            // 0, so its property changes arrive in onFieldChange.
            updateRegistration(0, recipeViewModel);
            this.mRecipeViewModel = recipeViewModel;
            synchronized(this) {
                // Bit 0x1 marks the whole model as changed. Each value group in executeBindings
                // tests a mask containing 0x1, so all values are reread, but the listener setup,
                // which tests only 0x10, is skipped.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, exists; any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeViewModel((RecipeViewModel) object, fieldId);
        }
        return false;
    }


        /**
         * Maps the model's property ids to dirty bits: 0, meaning the whole object, to 0x1, 2 to
         * 0x2, 7 to 0x4 and 14 to 0x8. Returning true asks for a rebind, and any other id is
         * ignored. For example, a change with id 7 sets only 0x4, so only the 0x15 group runs and
         * only the stars are redrawn.
         */
        private boolean onChangeRecipeViewModel(RecipeViewModel recipeViewModel, int fieldId) {
            // whole object changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
                    // isFavourite
                    if (fieldId == 2) {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    // rating
                    if (fieldId == 7) {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    // totalRating
                    if (fieldId == 14) {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeViewModel recipeViewModel = mRecipeViewModel;
        // These defaults are the values pushed to the views when no model is bound.
        float recipeViewModelRating = 0f;
        String recipeViewModelDeviceType = null;
        int RecipeConverterIsNewRecipeRecipeViewModelCreatedDate = 0;
        String javaLangStringRecipeViewModelGetTotalRatingRecipeConverterRatingCountToString = null;
        String recipeViewModelComplexity = null;
        boolean recipeViewModelIsFavourite = false;
        String recipeViewModelName = null;
        String recipeViewModelCreatedDate = null;
        int recipeViewModelDuration = 0;
        String RecipeConverterIntToDurationRecipeViewModelDuration = null;



        // 0x1f is the union of all five bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Fields with no change id of their own are reread only on a whole-model change (0x1)
            // or a full refresh (0x10). The two converters run even with a null model, receiving
            // null and 0.
            if((dirtyFlags & 0x11L) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.getDeviceType()
                    recipeViewModelDeviceType = recipeViewModel.getDeviceType();
                    // read recipeViewModel.getCreatedDate()
                    recipeViewModelCreatedDate = recipeViewModel.getCreatedDate();
                    // read recipeViewModel.getDuration()
                    recipeViewModelDuration = recipeViewModel.getDuration();
                    // read recipeViewModel.getName()
                    recipeViewModelName = recipeViewModel.getName();
                    // read recipeViewModel.getComplexity()
                    recipeViewModelComplexity = recipeViewModel.getComplexity();
                }

                    // read RecipeConverter.isNewRecipe(recipeViewModelCreatedDate)
                    RecipeConverterIsNewRecipeRecipeViewModelCreatedDate = RecipeConverter.isNewRecipe(recipeViewModelCreatedDate);
                    // read RecipeConverter.intToDuration(recipeViewModelDuration)
                    RecipeConverterIntToDurationRecipeViewModelDuration = RecipeConverter.intToDuration(recipeViewModelDuration);
            }
            if((dirtyFlags & 0x13L) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.isFavourite
                    recipeViewModelIsFavourite = recipeViewModel.getIsFavourite();
                }
            }
            if((dirtyFlags & 0x15L) != 0) {

                if (recipeViewModel != null) {
                    // read recipeViewModel.getRating()
                    recipeViewModelRating = recipeViewModel.getRating();
                }
            }
            // With no model bound, ratingCountToString is still called and receives null instead
            // of being skipped.
            if((dirtyFlags & 0x19L) != 0) {


                    // read RecipeConverter.ratingCountToString(recipeViewModel.getTotalRating())
                    javaLangStringRecipeViewModelGetTotalRatingRecipeConverterRatingCountToString = RecipeConverter.ratingCountToString(recipeViewModel != null ? recipeViewModel.getTotalRating() : null);
            }
        }


        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.itemPopularLatestRecipeDifficultyTv, recipeViewModelComplexity);
            TextViewBindingAdapter.setText(this.itemPopularLatestRecipeTimeTv, RecipeConverterIntToDurationRecipeViewModelDuration);
            TextViewBindingAdapter.setText(this.itemPopularLatestRecipeTitleTv, recipeViewModelName);
            GlideAdapter.recipeSource(this.itemTwoColumnRecipeSourceCt, recipeViewModelDeviceType);
            // The int from isNewRecipe is passed straight to setVisibility as the frame's
            // visibility value.
            this.mboundView8.setVisibility(RecipeConverterIsNewRecipeRecipeViewModelCreatedDate);

        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.itemPopularLatestRecipeRatingPb.setStar(recipeViewModelRating);

        }

        if ((dirtyFlags & 0x13L) != 0) {

            // The checkbox is set from the model value read above, which is false when no model is
            // bound.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, recipeViewModelIsFavourite);

        }

        // The listener is attached only on a full refresh, after construction or invalidateAll,
        // and not on each model change. The null argument means no other checked-change listener
        // is installed beside the inverse one.
        if ((dirtyFlags & 0x10L) != 0) {
            //         is recipeViewModel.setIsFavourite((boolean) callbackArg_0)
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, (CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, javaLangStringRecipeViewModelGetTotalRatingRecipeConverterRatingCountToString);

        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): recipeViewModel
        flag 1 (0x2L): recipeViewModel.isFavourite
        flag 2 (0x4L): recipeViewModel.rating
        flag 3 (0x8L): recipeViewModel.totalRating
        flag 4 (0x10L): null
    flag mapping end*/
}
