/*
 * Renames MessageToast's setters and show call for older callers: each method only calls the
 * MessageToast method it stands for, and the Builder's build returns a CustomToast made from that
 * builder, so chained setContent and setImgRes calls reach the toast.
 */
package toast;

import android.content.Context;

/**
 * The centred icon-and-message toast (MessageToast) under the names the older screens call.
 */
public class CustomToast extends MessageToast {

  public CustomToast(Context context) {
    super(context);
  }

  public CustomToast(Builder builder) {
    super(builder);
  }

  public void setContent(String content) {
    setMessage(content);
  }

  public void setImgRes(int imgRes) {
    setIcon(imgRes);
  }

  public void onShow() {
    display();
  }

  public static class Builder extends MessageToast.Builder {

    public Builder(Context context) {
      super(context);
    }

    public Builder setContent(String content) {
      setMessage(content);
      return this;
    }

    public Builder setImgRes(int imgRes) {
      setIconRes(imgRes);
      return this;
    }

    @Override
    public CustomToast build() {
      return new CustomToast(this);
    }
  }
}
