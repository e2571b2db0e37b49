/*
 * Lets callers configure tap scaling on a view: scaling, movement, the click listener and the
 * scale rate.
 */
package com.dalrodor.library.common.widget.base;

import android.view.View;

public interface OnScaleTapListener {
    void setScaleEnable(boolean scaleEnable);

    void setScaleClickListener(View.OnClickListener listener);

    void setMoveEnable(boolean moveEnable);

    void setScaleRate(float rate);
}
