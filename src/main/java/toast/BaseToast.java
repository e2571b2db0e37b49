/*
 * Toast base whose constructors inflate the layout named by getLayoutId, set it as the toast view,
 * then call onBindView and onLayoutReady in that order. Both hooks run inside the BaseToast
 * constructor, before any subclass constructor body, and with the one-argument constructor builder
 * is still null when they run.
 */
package toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public abstract class BaseToast extends Toast {

  public Context context;
  public Builder builder;

  public BaseToast(Context context) {
    super(context);
    this.context = context;
    inflateLayout();
  }

  /**
   * Inflates the view for the Toast
   */
  public final void inflateLayout() {
    View rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    setView(rootView);
    onBindView(rootView);
    onLayoutReady();
  }

  public void onLayoutReady() {

  }

  public BaseToast(Context context, Builder builder) {
    super(context);
    this.context = context;
    // Assigned before inflateLayout so the hooks can read the builder.
    this.builder = builder;
    inflateLayout();
  }

  public abstract int getLayoutId();

  public void onBindView(View rootView) {
  }

  public static abstract class Builder<T extends BaseToast> {
    public abstract T create();

    public Context context;
    public String message;

    public Builder(Context context, String message) {
      this.context = context;
      this.message = message;
    }

    /**
     * build just returns create, which each subclass supplies.
     */
    public T build() {
      return create();
    }

    public String getMessage() {
      return this.message;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }
  }
}
