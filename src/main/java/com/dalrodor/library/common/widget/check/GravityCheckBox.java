/*
 * Checkbox that, after its normal draw, re-bounds its left compound drawable or, when there is
 * none, its button drawable. With gravity exactly CENTER, the icon and its text sit horizontally
 * centred together; otherwise the icon is placed at the left edge. The bounds used are also kept
 * in drawBounds so other code can read them.
 */
package com.dalrodor.library.common.widget.check;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

/**
 * description: 使自身图标水平居中.
 */

public class GravityCheckBox extends AppCompatCheckBox {

    /**
     * Last bounds given to the icon as left, top, right, bottom; null until the first draw that
     * finds a drawable.
     */
    public int[] drawBounds;

    public GravityCheckBox(Context context) {
        super(context);
    }

    public GravityCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the left compound drawable, or the checkbox button when no left drawable is set.
        final Drawable leftDrawable = getCompoundDrawables()[0];
        final Drawable buttonDrawable = leftDrawable != null ? leftDrawable
                : CompoundButtonCompat.getButtonDrawable(this);
        if (buttonDrawable == null) {
            return;
        }

        int drawLeft = 0;
        // Only exact CENTER counts, so a combination such as CENTER|TOP leaves the icon at left 0.
        // Example: width 300, icon 40 and text 100 wide give (300 - 40 - 100) / 2 = 80.
        if (getGravity() == Gravity.CENTER) {
            drawLeft = (int) ((getWidth() - buttonDrawable.getIntrinsicWidth() - getPaint().measureText(getText().toString())) / 2);
        }

        if (drawBounds == null) {
            drawBounds = new int[4];
        }

        drawBounds[0] = drawLeft;
        drawBounds[1] = 0;
        drawBounds[2] = drawLeft + buttonDrawable.getIntrinsicWidth();
        drawBounds[3] = buttonDrawable.getIntrinsicHeight();

        // Set after super.onDraw has already drawn, so the new bounds take effect on the following
        // draw.
        buttonDrawable.setBounds(drawLeft, 0,
                drawLeft + buttonDrawable.getIntrinsicWidth(), buttonDrawable.getIntrinsicHeight());
    }
}
