/*
 * A vertical picker view that draws a list of strings as rows around a centre row, enlarging and
 * brightening rows by their distance from the centre. A drag sets scrollOffset relative to the
 * touch-down point. updateScrollIndex turns scrollOffset into a whole-row offsetIndex. On release
 * the wheel either flings through the Scroller, whose position computeScroll feeds back, or snaps.
 * snapToNearestItem folds the final offset into selectedIndex and zeroes the scroll state, so
 * scrollOffset, offsetIndex and selectedIndex are always read together. getValidIndex and onDraw
 * wrap indexes around the list in recycleMode and clamp them otherwise.
 */
package com.dalrodor.library.common.widget.wheel.time;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.dalrodor.library.common.widget.R;

import java.util.ArrayList;

public class TimerWheel extends View {

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
    }

    /**
     * 文字画笔
     */
    public TextPaint textPaint;
    /**
     * 字体度量信息
     */
    public Paint.FontMetrics fontMetrics;
    /**
     * 最长文字的宽度
     */
    public float maxTextWidth;
    /**
     * 内容区域的宽高
     */
    public int contentWidth, contentHeight;
    /**
     * contentCenterX中心x，contentCenterY中心y
     */
    public int centerX, centerY;
    /**
     * 渐变渲染
     */
    public LinearGradient topGradient;
    /**
     * Rebuilt on every frame in onDraw for the fourth row slot while the wheel is at rest.
     */
    public LinearGradient bottomGradient;
    /**
     * 单个item的高度
     */
    public int itemHeight;
    /**
     * 数据源
     */
    public ArrayList<String> dataList = new ArrayList<>();
    /**
     * 是否处于滑动状态
     */
    public boolean isScrolling = false;

    //==============CONFIG================
    /**
     * 字体大小
     */
    public int textSize;
    /**
     * 字体颜色
     */
    public int textColor;
    /**
     * 字体上下间隙大小
     */
    public int textPadding;
    /**
     * Size multiplier for the centre row, 2 by default; it also widens the measured content width.
     */
    public float maxScale;
    /**
     * Alpha for rows one full row step or more from the centre while scrolling, 0.4 by default.
     */
    public float minAlpha;
    public boolean recycleMode;
    /**
     * Rows the measured content height holds, 3 by default; onDraw draws two more so rows slide in
     * at the clipped edges.
     */
    public int maxShowNum;
    //======================================
    public Scroller scroller;
    /**
     * 当前触摸y与按下时y的差值
     */
    public float scrollOffset;
    /**
     * fling开始时的scrollOffset
     */
    public float flingStartOffset;
    /**
     * Distance moved by the last snap; resetScrollState clears it straight after.
     */
    public float scrollDelta;
    /**
     * 最小fling速度
     */
    public int minFlingVelocity;
    /**
     * 最大fling速度
     */
    public int maxFlingVelocity;
    /**
     * Y of ACTION_DOWN; every move offset is measured from it, and on a tap it also picks the
     * upper or lower third.
     */
    public float lastTouchY;
    /**
     * Data index shown at the centre when the wheel is at rest.
     */
    public int selectedIndex;
    /**
     * 当前滑动相对selectedIndex偏移的item数，可为正，可能为负
     */
    public int offsetIndex;
    /**
     * ViewConfiguration.getScaledTouchSlop()
     */
    public int touchSlop;
    /**
     * 速度追踪
     */
    public VelocityTracker velocityTracker;

    public TimerWheel(Context context) {
        this(context, null);
    }


    public interface OnScrollChangedListener {
    }

    /**
     * The tracker is created lazily and released on ACTION_UP or ACTION_CANCEL, so every gesture starts with fresh
     * velocity data.
     */
    public final void trackVelocityEvent(MotionEvent motionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
    }

    /**
     * Calculate the nearest Item after sliding, the scrolling data is not necessarily an integral multiple
     * of the number of data items, so we calculate the true increments.
     */
    public final void snapToNearestItem() {
        int nearestIndex;
        // Java % keeps the sign, so each direction is tested apart. With a row step of 40 and
        // scrollOffset 25, the remainder 25 is above 20, so offsetIndex rises by one.
        if (scrollOffset % (itemHeight + textPadding) > (itemHeight + textPadding) * 0.5f) {
            offsetIndex++;
        } else if (scrollOffset % (itemHeight + textPadding) < -(itemHeight + textPadding) * 0.5f) {
            offsetIndex--;
        }
        // A positive offset (dragging down) brings earlier items to the centre, hence the negated
        // index.
        nearestIndex = getValidIndex(-offsetIndex);
        selectedIndex = nearestIndex;
        scrollDelta = (offsetIndex * (itemHeight + textPadding) - scrollOffset);
        scrollOffset += scrollDelta;
        // Once selectedIndex has absorbed the offset, drawing starts again from a zero offset.
        resetScrollState();
        postInvalidate();
    }

    /**
     * selectedIndex + offsetIndex
     */
    public final int getValidIndex(int offsetIndex) {
        // Without recycleMode the index is clamped to 0..size-1; on an empty list that gives 0 for
        // negative input and -1 otherwise.
        int xIndex = selectedIndex + offsetIndex;
        if (recycleMode && !dataList.isEmpty()) {
            if (xIndex < 0) {
                // Wraps negatives into range. With size 5: -1 gives 4 and -7 gives 3. An empty
                // list is handled by the clamped branch instead.
                xIndex = dataList.size() + (xIndex + 1) % dataList.size() - 1;
            } else if (xIndex > dataList.size() - 1) {
                // With size 5, index 7 becomes 2.
                xIndex = xIndex % dataList.size();
            }
        } else {
            if (xIndex < 0) {
                xIndex = 0;
            } else if (xIndex > dataList.size() - 1) {
                xIndex = dataList.size() - 1;
            }
        }
        return xIndex;
    }

    public TimerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so theme styles can supply these
        // values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimerWheel, defStyle, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.TimerWheel_epvTextSize, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(R.styleable.TimerWheel_epvTextColor, 0xFF000000);
        textPadding = typedArray.getDimensionPixelSize(R.styleable.TimerWheel_epvTextPadding, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        maxScale = typedArray.getFloat(R.styleable.TimerWheel_epvTextMaxScale, 2f);
        minAlpha = typedArray.getFloat(R.styleable.TimerWheel_epvTextMinAlpha, 0.4f);
        recycleMode = typedArray.getBoolean(R.styleable.TimerWheel_epvRecycleMode, false);
        maxShowNum = typedArray.getInteger(R.styleable.TimerWheel_epvMaxShowNum, 3);
        // The TypedArray must be recycled before the constructor returns.
        typedArray.recycle();

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        fontMetrics = textPaint.getFontMetrics();
        // The height comes from the unscaled text size; onDraw later resizes the paint but never
        // changes itemHeight.
        itemHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * velocity
     *
     * @return velocity
     */
    private int getScrollYVelocity() {
        // Units are pixels per second, capped at maxFlingVelocity. This is only called on
        // ACTION_UP, after trackVelocityEvent has created the tracker.
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    @Override
    public void computeScroll() {
        /**
         * true表示在滑动阶段
         * false表示滑动结束
         */
        if (scroller.computeScrollOffset()) {
            // Both fling and startScroll start at y 0, so the drag offset held at release is added
            // back.
            scrollOffset = flingStartOffset + scroller.getCurrY();
            if (!scroller.isFinished()) {
                isScrolling = true;
                // updateScrollIndex posts the redraw that brings the next computeScroll call and
                // keeps the animation running.
                updateScrollIndex();
            } else {
                isScrolling = false;
                // Truncation toward zero; snapToNearestItem then rounds by the remainder.
                offsetIndex = (int) (scrollOffset / (itemHeight + textPadding));
                snapToNearestItem();
            }
        }
    }

    public void scrollByItems(int count) {
        // The count is relative to selectedIndex. In recycleMode with size 5, selected 0 and count
        // -1, the target is 4.
        int targetIndex = getValidIndex(count);
        smoothScrollToIndex(targetIndex);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Keeps every parent from intercepting this gesture, so scrolling containers never take
        // the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 介入点
     *
     * @param position 目标位置
     */
    public void smoothScrollToIndex(int position) {
        if (position < 0 || position >= dataList.size() || selectedIndex == position) {
            return;
        }
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // Any pending offset is folded into selectedIndex first, so the distance is measured from
        // rest.
        snapToNearestItem();
        int distance;
        int itemHeightWithPadding = itemHeight + textPadding;
        if (!recycleMode) {
            // Selected 5, target 3, step 40: distance 80. At the end offsetIndex is 2, and
            // getValidIndex(-2) gives 3.
            distance = (selectedIndex - position) * (itemHeightWithPadding);
        } else {
            int distanceUp = Math.abs(selectedIndex - position) * itemHeightWithPadding;
            int distanceDown = (dataList.size() - Math.abs(selectedIndex - position)) * itemHeightWithPadding;
            // Takes the shorter way round. Size 10, selected 1, target 8, step 40: up is 280 and
            // down is 120, so the distance is +120. Three rows back from 1 wraps to 8.
            distance = (selectedIndex - position) > 0 ? (distanceUp < distanceDown ? distanceUp : -distanceDown)
                    : (distanceUp < distanceDown ? -distanceUp : distanceDown);
        }
        // Runs over 500 ms; invalidate triggers the computeScroll calls that drive it.
        scroller.startScroll(0, 0, 0, distance, 500);
        invalidate();
    }

    /**
     * 重新设置offsetIndex
     */
    public final void updateScrollIndex() {
        // Truncates toward zero: with step 40, an offset of 55 gives 1 and -55 gives -1.
        int currentIndex = (int) (scrollOffset / (itemHeight + textPadding));
        //异常数据处理，尝试回到最近的位置
        if (!recycleMode) {
            // Dragging past the first or last item snaps back, so the non-recycling wheel stops at
            // its ends.
            if (selectedIndex - currentIndex < 0 || selectedIndex - currentIndex >= dataList.size()) {
                snapToNearestItem();
                return;
            }
        }
        if (offsetIndex != currentIndex) {
            offsetIndex = currentIndex;
        }
        postInvalidate();
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public int getCurIndex() {
        // Includes the current drag, unlike selectedIndex.
        return getValidIndex(-offsetIndex);
    }

    public final void resetScrollState() {
        scrollOffset = 0;
        flingStartOffset = 0;
        offsetIndex = 0;
        scrollDelta = 0;
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        //clip the rect
        canvas.clipRect(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2, centerY + contentHeight / 2);

        int count = dataList.size();
        int yChoose;
        int itemHeightWithPadding = itemHeight + textPadding;
        // With maxShowNum 3 this is 2, giving five slots from i = -2 to 2.
        int halfMaxShowNum = maxShowNum / 2 + 1;
        // number of row slots passed so far, selects which ones get a gradient
        int drawnCount = 0;
        for (int i = -halfMaxShowNum, pos; i <= halfMaxShowNum; i++) {
            pos = selectedIndex - offsetIndex + i;
            if (recycleMode) {
                //loop recycle mode
                if (pos < 0) {
                    pos = dataList.size() + (pos + 1) % dataList.size() - 1;
                } else if (pos > dataList.size() - 1) {
                    pos %= dataList.size();
                }
            }
            // Empty slots still count, so the gradient slots keep fixed positions.
            if (pos < 0 || pos >= count) {
                drawnCount++;
                continue;
            }
            // Centre, plus the slot offset, plus the drag left over within one row. With step 40
            // and scrollOffset 55 that leftover is 15.
            yChoose = (int) (centerY + (i * itemHeightWithPadding) + scrollOffset % itemHeightWithPadding);
            // Scale is 1 at the centre, 0 one step away and negative beyond, and zoom is clamped
            // to at least 1. With maxScale 2, distance 10 and step 40: scale 0.75, zoom 1.75,
            // alpha 0.85.
            float scale = 1 - Math.abs(yChoose - centerY) * 1.0f / (itemHeightWithPadding);
            float zoom = 1 + (maxScale - 1) * scale;
            zoom = zoom < 1 ? 1 : zoom;
            float alpha = minAlpha;
            // Avoids dividing by zero when maxScale is 1; alpha then stays at minAlpha.
            if (maxScale != 1) {
                alpha += (1 - minAlpha) * ((zoom - 1) / (maxScale - 1));
            }
            textPaint.setTextSize(textSize * zoom);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            String str = dataList.get(pos);

            float strWidth = textPaint.measureText(str);
            if (!isScrolling) {
                textPaint.setAlpha(255);
                // At rest, the second and fourth row slots get a white-to-transparent fade. A
                // shader replaces the paint colour, so textColor does not apply to them.
                if (drawnCount == 1) {
                    topGradient = new LinearGradient(0, yChoose - (fontMetrics.ascent + fontMetrics.descent), 0, yChoose,
                            new int[]{-1, 0}, null, Shader.TileMode.CLAMP);
                    textPaint.setShader(topGradient);
                } else if (drawnCount == 3) {
                    bottomGradient = new LinearGradient(0, yChoose + (fontMetrics.ascent + fontMetrics.descent), 0, yChoose,
                            new int[]{-1, 0}, null, Shader.TileMode.CLAMP);
                    textPaint.setShader(bottomGradient);
                } else {
                    textPaint.setShader(null);
                }
            } else {
                textPaint.setShader(null);
                textPaint.setAlpha((int) (alpha * 255));
            }
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on yChoose.
            canvas.drawText(str, centerX - strWidth / 2, yChoose - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
            drawnCount++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measureWidth;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        //content width
        contentWidth = (int) (maxTextWidth * maxScale + getPaddingLeft() + getPaddingRight());
        measureWidth = sizeWidth;
        // AT_MOST and UNSPECIFIED both take the content size, ignoring any AT_MOST limit.
        if (modeWidth != MeasureSpec.EXACTLY) {
            measureWidth = contentWidth;
        }

        int measureHeight;
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        //content height
        contentHeight = itemHeight * maxShowNum + textPadding * maxShowNum;
        measureHeight = sizeHeight;
        if (modeHeight != MeasureSpec.EXACTLY) {
            measureHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        //contentCenterX
        centerX = measureWidth / 2;
        //contentCenterY
        centerY = measureHeight / 2;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocityEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops it on the nearest item.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    //fast click
                    snapToNearestItem();
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Scaled to two thirds before both the threshold test and the fling: 3000 px/s
                // becomes 2000.
                int velocity = getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocity) > minFlingVelocity) {
                    flingStartOffset = scrollOffset;
                    //fling
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {
                    snapToNearestItem();
                }
                // The move never passed touchSlop, so this is a tap. With contentHeight 120, y
                // below 40 goes one item back and y above 80 one forward.
                if (!isScrolling) {
                    if (lastTouchY < contentHeight / 3) {
                        scrollByItems(-1);
                    } else if (lastTouchY > 2 * contentHeight / 3) {
                        scrollByItems(1);
                    }
                }
                isScrolling = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToNearestItem();
                isScrolling = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not incremental.
                scrollOffset = event.getY() - lastTouchY;
                // Once past the slop, the rest of the gesture counts as scrolling.
                if (isScrolling || Math.abs(scrollOffset) > touchSlop) {
                    isScrolling = true;
                    updateScrollIndex();
                }
        }
        // Consumes every event so the whole gesture stays here.
        return true;
    }

    public void setCurIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public void setDataList(ArrayList<String> data) {
        dataList.clear();
        // The entries are copied into the view's own list, so later changes to the caller's list
        // do not show.
        dataList.addAll(data);
        if (data != null && data.size() > 0) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                float textWidth = textPaint.measureText(data.get(i));
                // maxTextWidth is never reset, so it keeps the largest width across all calls.
                if (textWidth > maxTextWidth) {
                    maxTextWidth = textWidth;
                }
            }
            selectedIndex = 0;
        }
        // A layout pass is needed because the measured width depends on maxTextWidth.
        requestLayout();
        invalidate();
    }

    public void setTextFont(Typeface font) {
        // itemHeight and maxTextWidth keep the values measured with the earlier typeface.
        textPaint.setTypeface(font);
        invalidate();
    }

    public void setsRecycleMode(boolean sRecycleMode) {
        // Nothing is redrawn here; the mode applies at the next draw or index calculation.
        this.recycleMode = sRecycleMode;
    }
}
