/*
 * Holds twelve named views of a recipe step row as final fields set once in the constructor: title
 * and step info layouts, video and ingredient areas, dividers, a note image, texts and a video
 * player. It also keeps three bindable values: a view model, a step and a cooking parameter.
 * Setters for the step and cooking parameter are abstract, and the view model field has no setter
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.StepGroupViewModel;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class RecipeStepItemBinding extends ViewDataBinding {
  public final RelativeLayout stepVideoLayout;

  public final CommonTextView titleText;

  public final LinearLayout ingredientsLayout;

  public final HorizontalScrollView scrollView;

  public final ImageView noteImage;

  public final CommonTextView indexText;

  public final RelativeLayout titleLayout;

  public final View dividerTop;

  public final CommonTextView nameText;

  public final CustomVideoPlayer videoPlayer;

  public final RelativeLayout stepInfoLayout;

  public final View dividerBottom;

  @Bindable
  public StepGroupViewModel mViewModel;

  /**
   * The step supplies most values a rebind shows; mCookingParam is combined with it only for the
   * four setting texts.
   */
  @Bindable
  public RecipeServingSizes.Steps mStep;

  @Bindable
  public ModeDefaultCookingParam mCookingParam;

  /**
   * Views arrive in a fixed parameter order that the implementing constructor must match when it
   * casts its bindings array; a mismatch would store a view under the wrong field or fail the
   * cast.
   */
  public RecipeStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout stepVideoLayout, CommonTextView titleText, LinearLayout ingredientsLayout,
      HorizontalScrollView scrollView, ImageView noteImage, CommonTextView indexText,
      RelativeLayout titleLayout, View dividerTop, CommonTextView nameText,
      CustomVideoPlayer videoPlayer, RelativeLayout stepInfoLayout, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepVideoLayout = stepVideoLayout;
    this.titleText = titleText;
    this.ingredientsLayout = ingredientsLayout;
    this.scrollView = scrollView;
    this.noteImage = noteImage;
    this.indexText = indexText;
    this.titleLayout = titleLayout;
    this.dividerTop = dividerTop;
    this.nameText = nameText;
    this.videoPlayer = videoPlayer;
    this.stepInfoLayout = stepInfoLayout;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setCookingParam(ModeDefaultCookingParam cookingParam);

  public abstract void setStep(RecipeServingSizes.Steps step);
}
