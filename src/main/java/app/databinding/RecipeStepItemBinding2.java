/*
 * Binds one RecipeServingSizes.Steps entry to a step page inside a ScrollView: container gravity,
 * video container, step mode view and a description text. The steps object is the single observed
 * value. Setting it, or a whole-object change it reports, sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings recomputes every derived value whenever either bit is set. Visibilities
 * come from RecipeStepViews, and the description's top margin follows the video visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.velronex.companion.widget.StepModeView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.review.StepByStepBindingAdapters;
import app.recipe.ui2.RecipeStepViews;
import app.util2.BindingAdapters;

public class RecipeStepItemBinding2 extends RecipeStepBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 5 to 7 are filled by looking up these ids. No expression binds them, so they get
        // no setTag(null) call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_recipe_detail_step_title_space, 5);
        sViewsWithIds.put(R.id.item_step_by_step_video_player, 6);
        sViewsWithIds.put(R.id.item_step_by_step_top_video_space, 7);
    }
    public final ScrollView scrollView;

    public RecipeStepItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 8 entries: 0 is the ScrollView root, 1 to 4 are the bound views, and
        // 5 to 7 are the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecipeStepItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (StepModeView) bindings[4]
            , (View) bindings[7]
            , (CommonTextView) bindings[3]
            , (CustomVideoPlayer) bindings[6]
            );
        this.stepContainer.setTag(null);
        this.videoContainer.setTag(null);
        this.stepModeView.setTag(null);
        this.stepTitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Field initializers ran first, so invalidateAll replaces the all-ones default with 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 39 is accepted; other ids return false.
        if (39 == variableId) {
            setSteps((RecipeServingSizes.Steps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSteps(RecipeServingSizes.Steps Steps) {
        // Observed as local field 0, so its changes reach onChangeSteps and any previous steps
        // object stops being observed.
        updateRegistration(0, Steps);
        this.steps = Steps;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSteps((RecipeServingSizes.Steps) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification (id 0) marks the binding dirty. Other property ids return
     * false and cause no rebind.
     */
    public final boolean onChangeSteps(RecipeServingSizes.Steps Steps, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes raised during this pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        // These defaults are only left in place when neither bit is set, and in that case no
        // setter below runs.
        int stepsVisibilityIfHasVideo = 0;
        int stepsVisibilityIfEmpty = 0;
        int stepsVisibilityIfHasDeviceSetting = 0;
        RecipeServingSizes.Steps steps = this.steps;
        String stepsDescription = null;

        if ((dirtyFlags & 0x3) != 0) {
            // steps is passed to the RecipeStepViews helpers and to bindContainerGravity without a
            // null check; only the description read is guarded.
            stepsVisibilityIfHasDeviceSetting = RecipeStepViews.visibilityIfHasDeviceSetting(steps);
            stepsVisibilityIfHasVideo = RecipeStepViews.visibilityIfHasVideo(steps);

            if (steps != null) {
                stepsDescription = steps.getDescription();
            }
            // The title visibility is derived from the description string alone, which is null
            // when steps is null.
            stepsVisibilityIfEmpty = RecipeStepViews.visibilityIfEmpty(stepsDescription);
        }
        if ((dirtyFlags & 0x3) != 0) {
            StepByStepBindingAdapters.bindContainerGravity(this.stepContainer, steps);
            this.videoContainer.setVisibility(stepsVisibilityIfHasVideo);
            this.stepModeView.setVisibility(stepsVisibilityIfHasDeviceSetting);
            // The margin is taken from the same video visibility value applied to videoContainer,
            // so the description's spacing follows whether the video area is shown.
            BindingAdapters.bindStepDescriptionMarginTop(this.stepTitleText, stepsVisibilityIfHasVideo);
            TextViewBindingAdapter.setText(this.stepTitleText, stepsDescription);
            this.stepTitleText.setVisibility(stepsVisibilityIfEmpty);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
