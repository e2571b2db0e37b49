/*
 * Abstract binding for one weekly planner row. The subclass constructor passes in the looked-up
 * views, which stay fixed here. The subclass implements setPlanner to store the bound entity in
 * mPlanner and redraw the row.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class BaseWeeklyPlannerBinding extends ViewDataBinding {

  // variables
  @Bindable
  public WeeklyPlannerEntity mPlanner;

  public final CardView cardView;

  public final CheckBox checkBox;

  public final ImageView deleteButton;

  public final LinearLayout infoLayout;

  public final ImageView thumbnail;

  public final ImageView watermark;

  public final ImageView optionButton;

  public final CommonTextView nameText;

  public final Space spacer;

  // the same views under the names the planner adapter uses
  public final ImageView editView;

  public final ImageView actionView;

  /**
   * The nine views are stored in the order given. A subclass must pass them in this parameter
   * order, since several share the ImageView type and a swap would still compile.
   */
  public BaseWeeklyPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CardView cardView
      , CheckBox checkBox
      , ImageView deleteButton
      , LinearLayout infoLayout
      , ImageView thumbnail
      , ImageView watermark
      , ImageView optionButton
      , CommonTextView nameText
      , Space spacer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.deleteButton = deleteButton;
    this.infoLayout = infoLayout;
    this.thumbnail = thumbnail;
    this.watermark = watermark;
    this.optionButton = optionButton;
    this.nameText = nameText;
    this.spacer = spacer;
    // editView and actionView are not extra views. They hold the same objects as deleteButton and
    // thumbnail, so a listener set through either name lands on the same view.
    this.editView = deleteButton;
    this.actionView = thumbnail;
  }

  public abstract void setPlanner(WeeklyPlannerEntity Planner);

}
