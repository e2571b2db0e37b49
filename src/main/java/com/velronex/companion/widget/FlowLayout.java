/*
 * Places children left to right and starts a new row when the next child plus horizontalSpacing
 * would pass the available width. onMeasure and onLayout walk the children with the same running
 * width and row counter, so their rows agree when layout gets the measured width.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velronex.companion.R;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    /**
     * 水平间隔
     */
    public int horizontalSpacing = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes2Array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        attributes2Array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int maxWidth = r - l;
        int left = 0;
        int row = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int widthHorizontalSpacing = childWidth + horizontalSpacing;//含有水平间隔的控件宽度
            int childHeight = child.getMeasuredHeight();
            left += widthHorizontalSpacing;//计算所用的宽
            int top = row * childHeight + childHeight;//计算所用的高
            // Example with a width of 200 px, no spacing and 80×30 children. The first two end at
            // 80 and 160 in row 0. The third pushes left to 240, so it opens row 1 at left 80 and
            // is laid out at 0,30 to 80,60.
            if (left > maxWidth) {//换行
                row++;
                top = row * childHeight + childHeight;
                left = widthHorizontalSpacing;
            }
            child.layout(left - widthHorizontalSpacing, top - childHeight, left, top);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //最大可用空间宽度
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        //子view的数量
        int childCount = getChildCount();
        //定义所需的宽与高
        int maxChildWidth = 0;
        int useHeight = 0;
        int useWidth = 0;
        int row = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its own preferred
            // size regardless of this layout's width.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int widthHorizontalSpacing = childWidth + horizontalSpacing;//含有水平间隔的控件宽度
            int childHeight = child.getMeasuredHeight();
            useWidth += widthHorizontalSpacing;//计算所用的宽
            useHeight = row * childHeight + childHeight;//计算所用的高
            if (useWidth > maxWidth) {//换行
                row++;
                useHeight = row * childHeight + childHeight;
                useWidth = widthHorizontalSpacing;
            }
            maxChildWidth = Math.max(useWidth, maxChildWidth);
        }
        // Width is the widest row, including each child's trailing spacing. Height is the last
        // row's bottom. With no children, both are 0.
        setMeasuredDimension(maxChildWidth, useHeight);
    }
}
