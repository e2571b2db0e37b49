/*
 * Centered toast with an icon and a message, configured through its own nested Builder, which is
 * separate from BaseToast.Builder and leaves the inherited builder field null. The Builder's
 * constructor sets a default icon, and build passes the Builder to a constructor that first
 * inflates the views through this(context), so setIcon and setMessage find them bound.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class MessageToast extends BaseToast {

  public CommonTextView messageView;
  public ImageView icon;

  public MessageToast(Context context) {
    super(context);
  }

  public MessageToast(Builder builder) {
    // The delegating call must come first: it runs inflateLayout, so icon and messageView are
    // non-null for the two setters below.
    this(builder.getContext());
    this.setIcon(builder.getIconRes());
    this.setMessage(builder.getMessage());
  }

  @Override
  public int getLayoutId() {
    return R.layout.lib_widget_layout_toast;
  }

  @Override
  public void onLayoutReady() {
    super.onLayoutReady();
    setGravity(Gravity.CENTER, 0, 0);
  }

  @Override
  public void onBindView(View rootView) {
    super.onBindView(rootView);
    icon = rootView.findViewById(R.id.lib_widget_layout_toast_img);
    messageView = rootView.findViewById(R.id.lib_widget_layout_toast_tv_content);
  }

  /**
   * Only wraps show.
   */
  public void display() {
    show();
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }

  public void setIcon(int iconResId) {
    icon.setImageResource(iconResId);
  }

  public static class Builder {

    public Context context;
    public int iconRes;
    public String message;

    public Builder(Context context) {
      this.context = context;
      this.iconRes = R.drawable.lib_res_svg_msg_placeholder_done;
    }

    public Context getContext() {
      return this.context;
    }

    public int getIconRes() {
      return this.iconRes;
    }

    /**
     * null until setMessage is called; build passes it through to the text view.
     */
    public String getMessage() {
      return this.message;
    }

    public MessageToast build() {
      return new MessageToast(this);
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setIconRes(int iconRes) {
      this.iconRes = iconRes;
      return this;
    }
  }
}
