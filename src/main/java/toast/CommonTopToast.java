package toast;

import android.content.Context;

/**
 * The top toast (TextToast) under the names the older screens call.
 */
public class CommonTopToast extends TextToast {

  public CommonTopToast(Context context, Builder builder) {
    super(context, builder);
  }

  /** Shows a new icon and message in this toast. */
  public void refresh(int iconId, String message) {
    update(iconId, message);
  }

  public static class Builder extends TextToast.Builder {

    public Builder(Context context, String message) {
      super(context, message);
    }

    public Builder setResIcon(int iconResId) {
      withIcon(iconResId);
      return this;
    }

    @Override
    public CommonTopToast create() {
      return new CommonTopToast(context, this);
    }

    @Override
    public CommonTopToast build() {
      return create();
    }
  }
}
