/*
 * Tracks soft-keyboard visibility and height in static fields shared by all callers, and works out
 * navigation bar presence and height. registerKeyboardListener measures the keyboard on every
 * global layout pass and updates those fields, which the hide methods also clear. System
 * properties are read through reflection on the hidden SystemProperties class.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public final class SystemBarUtils {
  /**
   * Holds the largest height seen so far rather than the current one; the layout listener only
   * ever raises it.
   */
  public static int keyboardHeight = 0;
  public static boolean keyboardShowing = false;
  public static int getKeyboardHeight() {
    return keyboardHeight;
  }
  public static int setKeyboardHeight(int keyboardHeight) {
    return SystemBarUtils.keyboardHeight = keyboardHeight;
  }
  public static boolean setKeyboardShowing(boolean b) {
    return keyboardShowing = b;
  }

  public static void hideKeyboardIfShowing(EditText txtSearch) {
    Context context = txtSearch.getContext();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides only if the input method is active and the last layout pass recorded the keyboard as
    // shown.
    if (imm.isActive() && keyboardShowing) {
      imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
      keyboardShowing = false;
    }
  }

  public static void hideKeyboard(EditText txtSearch) {
    Context context = txtSearch.getContext();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    keyboardShowing = false;
  }

  public static String getMainKeysProperty() {
    String keys;
    try {
      final Class<?> sp = Class.forName("android.os.SystemProperties");
      final Method get = sp.getDeclaredMethod("get", String.class);
      get.setAccessible(true);
      keys = (String) get.invoke(null, "qemu.hw.mainkeys");
    } catch (Throwable ignore) {
      keys = null;
    }

    return keys;
  }

  public static int getNavigationBarHeight(Context context) {
    if (hasNavigationBar(context)) {
      Resources rs = context.getResources();
      int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
      if (id > 0)
        return rs.getDimensionPixelSize(id);
    }
    return 0;
  }

  public static boolean hasNavigationBar(Context context) {
    Resources rs = context.getResources();

    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
    if (id == 0) {
      // Without the config resource, a bar is assumed unless the device has a permanent menu key.
      return !(ViewConfiguration.get(context).hasPermanentMenuKey());
    }

    // The qemu.hw.mainkeys property overrides the config value: "1" means no navigation bar, "0"
    // forces one, anything else keeps the config.
    boolean hasNav = rs.getBoolean(id);
    // check override flag
    String keys = getMainKeysProperty();
    if ("1".equals(keys)) {
      return false;
    }
    if ("0".equals(keys)) {
      return true;
    }

    return hasNav;
  }

  public interface OnKeyboardChangeListener {
    void onKeyboardChanged(boolean shown, int keyboardHeight);
  }

  public static ViewTreeObserver.OnGlobalLayoutListener registerKeyboardListener(final Activity activity, final View rootView, final OnKeyboardChangeListener listener) {
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        //获取当前界面可视部分
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //根视图高度减去可视部分底部
        int heightNoBottom = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;

        // 再减去导航栏高度
        int bottom = getNavigationBarHeight(activity);
        // Example: root height 2340, visible bottom 1400 and navigation bar 126 give 814, so the
        // keyboard counts as shown; with it hidden and the bottom at 2214 the result is 0.
        heightNoBottom -= bottom;

        int statusBarHeight = 0;
        if (heightNoBottom > statusBarHeight) {
          if (getKeyboardHeight() < heightNoBottom) {
            setKeyboardHeight(heightNoBottom);
          }
        }

        // The listener runs before keyboardShowing is updated, so it still sees the previous
        // state, and it gets the largest recorded height.
        if (listener != null) {
          listener.onKeyboardChanged(heightNoBottom > statusBarHeight, getKeyboardHeight());
        }

        setKeyboardShowing(heightNoBottom > statusBarHeight);
      }
    };

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    // The caller keeps this to remove it from the view tree observer later.
    return onGlobalLayoutListener;
  }
}
