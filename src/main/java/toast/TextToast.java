/*
 * Top-aligned toast showing a message with a leading icon drawn as a compound drawable, driven by
 * a TextToast.Builder that the constructor stores before inflation. onBindView finds the text view
 * and sizes it, and onLayoutReady then fills in the text and icon from the builder. update later
 * changes both, keeping the builder in step so its icon value matches what is shown.
 */
package toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import resources.ResourceUtils;
import app.util.DensityUtils;

public class TextToast extends BaseToast {

  public CommonTextView messageView;

  public TextToast(Context context, Builder builder) {
    super(context, builder);
  }

  @Override
  public int getLayoutId() {
    return R.layout.lib_widget_layout_toast_common_top;
  }

  @Override
  public void onLayoutReady() {
    // The cast needs the builder to be a TextToast.Builder, which the only constructor's parameter
    // type guarantees.
    Builder bld = (Builder) this.builder;

    messageView.setText(builder.getMessage());
    // An icon of 0 means none was chosen; the default is written back into the builder so update
    // compares against the icon actually shown.
    if (bld.icon == 0) {
      bld.icon = R.drawable.lib_res_svg_toast_icon_success_42x42;
    }
    setIcon(bld.icon);
    if (bld.actionIcon == 0) {
      int closeIcon = bld.closeIcon;
    }

  }

  @Override
  public void onBindView(View rootView) {
    // 16 dp margin on each side
    int XY_AXIS_OFFSET = DensityUtils.dip2px(context, 16.0f);
    setGravity(Gravity.TOP, 0, 0);
    messageView = rootView.findViewById(R.id.lib_widget_layout_toast_common_top_tv_content);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
    // Example: if 16 dp converts to 48 px, a 1080 px screen gives 1080 - 96 = 984 px.
    params.width = DensityUtils.getScreenWidth(context) - (XY_AXIS_OFFSET * 2);
    messageView.setLayoutParams(params);
  }

  // Update message and icon
  public void update(int iconId, String message) {
    Builder b = (Builder) this.builder;
    // The drawable is reloaded only when the icon id changes; the message is always replaced.
    if (b.icon != iconId) {
      b.withIcon(iconId);
      setIcon(iconId);
    }
    builder.setMessage(message);
    messageView.setText(builder.getMessage());
  }

  public final void setIcon(int icon) {
    Drawable drawable = ResourceUtils.getDrawable(context, icon);
    // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum size
    // first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    messageView.setCompoundDrawables(drawable, null, null, null);
  }

  public static class Builder extends BaseToast.Builder<TextToast> {

    public int icon;
    public int actionIcon;
    public int closeIcon;

    public Builder(Context context, String message) {
      super(context, message);
    }

    public Builder withIcon(int iconResId) {
      this.icon = iconResId;
      return this;
    }

    @Override
    public TextToast create() {
      return new TextToast(context, this);
    }
  }
}
