/*
 * Holds a shadowed text layout with a title, extended text, container and option button, and
 * carries a WeeklyPlannerViewModel as its bindable entity. The constructor also fills three alias
 * fields from the same arguments, so each planner-facing name refers to an existing view rather
 * than a separate one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.widget.ExtendCommonTextView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.ui2.WeeklyPlannerViewModel;

public abstract class BaseShadowTextBinding extends ViewDataBinding {

  // variables
  @Bindable
  public WeeklyPlannerViewModel mEntity;

  public final ShadowLayout shadowLayout;

  public final CommonTextView titleText;

  public final ExtendCommonTextView extendText;

  public final LinearLayout container;

  public final CommonTextView optionButton;

  // the same views under the names the planner screen uses
  public final CommonTextView cancelButton;

  public final ShadowLayout confirmButton;

  public final ExtendCommonTextView confirmText;

  public BaseShadowTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ShadowLayout shadowLayout
      , CommonTextView titleText
      , ExtendCommonTextView extendText
      , LinearLayout container
      , CommonTextView optionButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.extendText = extendText;
    this.container = container;
    this.optionButton = optionButton;
    // The aliases reuse the constructor arguments: cancelButton is titleText, confirmButton is
    // shadowLayout and confirmText is extendText. A listener or text set through either name
    // therefore affects the same view.
    this.cancelButton = titleText;
    this.confirmButton = shadowLayout;
    this.confirmText = extendText;
  }

  /**
   * Subclasses decide how the entity is stored and whether storing it requests a rebind.
   */
  public abstract void setEntity(WeeklyPlannerViewModel Entity);

}
