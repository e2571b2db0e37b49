/*
 * Draws the text together with its left compound drawable as one horizontally centered block, by
 * shifting the canvas before the normal drawing.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalrodor.library.common.widget.text.CommonTextView;

public class ExtendCommonTextView extends CommonTextView {
    public ExtendCommonTextView(Context context) {
        this(context, null);
    }

    public ExtendCommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendCommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Index 0 is the left drawable. bodyWidth adds the text, drawable, both paddings and the
        // gap, and x is half the leftover width. For example, width 300, text 100, drawable 24,
        // paddings 8 and 8 and gap 10 give a body of 150 and a shift of 75 px. With no left
        // drawable, nothing shifts.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + getPaddingStart() + getPaddingEnd() + drawablePadding;
            float x = (getWidth() - bodyWidth) / 2;
            canvas.translate(x, 0);
        }
        super.onDraw(canvas);
    }
}
