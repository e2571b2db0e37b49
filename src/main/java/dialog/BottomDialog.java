/*
 * Base for bottom sheets: the window fills the whole screen, listeners default to none, and only
 * the navigation bar is colored white, leaving the status bar color alone.
 */
package dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.velronex.companion.widget.R;

public abstract class BottomDialog extends BaseDialog {
    public BottomDialog(Context context) {
        this(context, R.style.dialog_bottom_style);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public boolean isLayoutNoLimits() {
        return false;
    }

    @Override
    public void bindListeners() {
        // Override in subclass if needed
    }

    @Override
    public void setWindowLayout(Window window) {
        // Fills both directions, unlike BaseDialog, which uses a computed height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setWindowColors(Window window) {
        window.setNavigationBarColor(context.getColor(R.color.lib_res_color_white));
    }
}
