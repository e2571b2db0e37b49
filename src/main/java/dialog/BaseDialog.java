/*
 * Base for the app's dialogs. Subclasses supply a layout id, find their views and attach
 * listeners, while this class inflates the layout and styles the window. onCreate fixes the order:
 * inflate, set content, style the window, initViews, bindListeners, then onContentReady.
 * Subclasses can therefore rely on contentView in initViews and on their views in bindListeners.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.velronex.companion.widget.R;

import app.util.DensityUtils;

public abstract class BaseDialog extends Dialog {
    /**
     * The context is kept for inflation and color lookups; contentView holds the inflated root and
     * is null until onCreate.
     */
    public Context context;
    public View contentView;

    public BaseDialog(Context context) {
        this(context, R.style.dialog_center_style);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public abstract int getLayoutId();

    public boolean isLayoutNoLimits() {
        return false;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            int gravity = getGravity();
            // A gravity of -1 skips setGravity and leaves the theme's gravity in place.
            if (gravity != -1) window.setGravity(gravity);
            setWindowLayout(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (isLayoutNoLimits()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setWindowColors(window);
            // API 30 and up use the insets controller, while older versions fall back to the
            // system UI flag; both request dark navigation bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

        }
    }

    public void setWindowColors(Window window) {
        window.setStatusBarColor(context.getColor(R.color.lib_res_color_dialog_background));
        window.setNavigationBarColor(context.getColor(R.color.lib_res_color_dialog_background));
    }

    public void setWindowLayout(Window window) {
        // Full width, with the height taken from DensityUtils' dialog height for this context.
        int height = DensityUtils.getDialogHeight(getContext());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    public abstract void initViews();

    public abstract void bindListeners();

    public void onContentReady() {
        // Override if needed
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in contentView so subclasses can find views through it.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        applyWindowStyle();
        initViews();
        bindListeners();
        onContentReady();
    }
}
