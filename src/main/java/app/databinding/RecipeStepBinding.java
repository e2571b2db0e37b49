/*
 * Declares references to one recipe step's views: a step title, a StepModeView, a
 * CustomVideoPlayer with its frame container, two divider views and the ConstraintLayout holding
 * the step. It also holds the bindable RecipeServingSizes.Steps value. Any concrete subclass has
 * to implement setSteps to store that value and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.velronex.companion.widget.StepModeView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class RecipeStepBinding extends ViewDataBinding {
  public final View dividerView;

  public final ConstraintLayout stepContainer;

  public final FrameLayout videoContainer;

  public final StepModeView stepModeView;

  public final View bottomDividerView;

  public final CommonTextView stepTitleText;

  public final CustomVideoPlayer videoPlayer;

  @Bindable
  public RecipeServingSizes.Steps steps;

  public RecipeStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ConstraintLayout stepContainer, FrameLayout videoContainer,
      StepModeView stepModeView, View bottomDividerView, CommonTextView stepTitleText,
      CustomVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.stepContainer = stepContainer;
    this.videoContainer = videoContainer;
    this.stepModeView = stepModeView;
    this.bottomDividerView = bottomDividerView;
    this.stepTitleText = stepTitleText;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setSteps(RecipeServingSizes.Steps steps);
}
