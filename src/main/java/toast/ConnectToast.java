/*
 * Toast showing an icon, a title and a device line, pinned to the top of the screen with a content
 * layout sized to 90% of the screen width. Views are looked up in onBindView during construction,
 * so the setters can be called as soon as the constructor returns.
 */
package toast;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;

public class ConnectToast extends BaseToast {

  public CommonTextView titleView;
  public CommonTextView deviceView;
  public ImageView icon;
  public LinearLayout layout;

  public ConnectToast(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.lib_widget_layout_toast_connect;
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    // offset comes from DensityUtils.dip2px with 0.0f and serves as both the x and the y offset.
    int offset = DensityUtils.dip2px(context, 0.0f);
    setGravity(Gravity.TOP | Gravity.CLIP_HORIZONTAL, offset, offset);
  }

  @Override
  public void onBindView(View rootView) {
    super.onBindView(rootView);
    icon = rootView.findViewById(R.id.lib_widget_layout_toast_connect_img);
    titleView = rootView.findViewById(R.id.lib_widget_layout_connect_tv_content);
    deviceView = rootView.findViewById(R.id.lib_widget_layout_connect_tv_device);
    layout = rootView.findViewById(R.id.lib_widget_layout_connect_layout);

    // Example: a screen width of 1080 gives (int) 972.0 = 972 px; the height wraps its content.
    int width = (int) (DensityUtils.getScreenWidth(context) * 0.9);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(params);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setIcon(int iconId) {
    icon.setImageResource(iconId);
  }

  /**
   * Sets the device text from styled text
   *
   * @param text The styled text
   */
  public void setDeviceText(Spanned text) {
    // Spanned text keeps its styling spans, unlike setDeviceName.
    deviceView.setText(text);
  }

  /**
   * Sets the device text as plain text
   *
   * @param name device name
   */
  public void setDeviceName(String name) {
    deviceView.setText(name);
  }
}
