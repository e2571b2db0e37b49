/*
 * Frame layout that can cover its children with a full-size overlay showing a disabled-state
 * drawable. The overlay is created on the first global layout and added last, so it draws above
 * the other children. setEnable switches its background between none and that drawable. A call
 * made before the overlay exists is kept in pendingEnable and applied when the overlay is created.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velronex.companion.R;

public class DisableLayout extends FrameLayout {

    public View disableOverlay ;

    /**
     * Defaults to false, so the overlay starts out showing the disabled drawable unless
     * setEnable(true) came first.
     */
    private boolean pendingEnable;

    public DisableLayout(Context context) {
        this(context, null);
    }

    public DisableLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is never removed and fires on every layout; the null check in addOverlay
        // means only the first call adds a view.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> addOverlay(context));
     }

    /**
     * 添加禁用遮罩层
     */
    private void addOverlay(Context context) {
        if (disableOverlay == null) {
            disableOverlay = new View(context);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            disableOverlay.setLayoutParams(params);
            disableOverlay.setBackgroundResource((pendingEnable ? 0 : R.drawable.lib_shape_disable));
            addView(disableOverlay);
        }
    }

    /**
     * 设置可用状态
     */
    public void setEnable(boolean isEnable) {
        pendingEnable = isEnable;
        // Calls made before the first layout are kept and applied when the overlay is created.
        if (disableOverlay == null) {
            return;
        }
        disableOverlay.setBackgroundResource((isEnable ? 0 : R.drawable.lib_shape_disable));
    }
}
