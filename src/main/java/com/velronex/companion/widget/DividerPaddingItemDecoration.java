/*
 * Draws the theme's list divider along the bottom of each visible RecyclerView child, inset by 8
 * dp at both sides. The constructor reads android:attr/listDivider and can tint it, and onDraw
 * places the drawable once per child.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.utils.ImageUtils;
import com.velronex.companion.utils.Utils;

public class DividerPaddingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private final Rect mBounds = new Rect();
    private final int verticalPadding;
    private Drawable mDivider;

    public DividerPaddingItemDecoration(Context context) {
        this(context, -1);
    }

    // A tintColor of -1 keeps the theme divider untinted
    public DividerPaddingItemDecoration(Context context, int tintColor) {
        verticalPadding = Utils.dp2pxByConvert(context, 8.0F);
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (tintColor != -1 && mDivider != null) {
            mDivider = ImageUtils.tintDrawable(mDivider, tintColor);
        }
        a.recycle();
    }

    public void setDrawable(Drawable divider) {
        mDivider = divider;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        c.save();
        // verticalPadding serves as the horizontal inset. At 16 px on a 400 px wide list, the
        // divider spans x 16 to 384.
        final int left = verticalPadding;
        final int right = parent.getWidth() - verticalPadding;
        // Clipping to the parent's top and bottom padding hides dividers of items scrolled into
        // that padding.
        c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        final int childCount = parent.getChildCount();
        for (int bi = 0; bi < childCount; bi++) {
            final View child = parent.getChildAt(bi);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY makes the divider follow items as they animate. With a bounds
            // bottom of 300 and an intrinsic height of 2, it covers y 298 to 300, inside the item,
            // because no offsets are reserved.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }
}
