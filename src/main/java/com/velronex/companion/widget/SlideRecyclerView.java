/*
 * Adds swipe-to-reveal rows to a RecyclerView. Each row is a ViewGroup whose last child is an
 * action area, and sliding a row left scrolls its content by up to that child's width.
 * onInterceptTouchEvent records the down point and the row, then claims the gesture once it turns
 * horizontal. onTouchEvent moves the row with the finger and, on release, starts a Scroller that
 * settles the row fully open or closed. computeScroll plays that animation on openedGroup, the one
 * row allowed to stay open; a touch on another row, a layout request or disabling canScroll closes
 * it.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    /**
     * Coordinates of the last ACTION_DOWN seen in onInterceptTouchEvent; the distance tests
     * measure from here.
     */
    public int downX, downY;
    public int touchSlop;
    /**
     * Width of the touched row's last child, or -1 when the row has fewer than two children or
     * there is no row. Every slide test requires a value above 0.
     */
    public int maxSlideDistance;
    public boolean isSliding;
    public ViewGroup touchedGroup;
    /**
     * The row released after the last slide; computeScroll animates this row and no other.
     */
    public ViewGroup openedGroup;
    public VelocityTracker velocityTracker;

    /**
     * Finger x at the previous move, so each move scrolls the row by lastX - x.
     */
    public int lastX;
    public Scroller scroller;

    public boolean canScroll = true;   // true : 슬라이드 가능,  false: 슬라이드 불가능
    public InterceptTouchViewListener interceptListener;

    public SlideRecyclerView(Context context) {
        super(context);
        initScroller();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    public final void initScroller() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Rows must be ViewGroups for this cast to succeed; the result is null when no child is
        // under the point.
        ViewGroup vg = (ViewGroup) findChildViewUnder(x, y);
        boolean shouldIntercept = (interceptListener != null && vg != null && interceptListener.shouldIntercept(vg.getTag()));
        // A disabled list, or a row whose tag the listener claims, gets plain RecyclerView
        // handling with no swipe at all.
        if (!canScroll || shouldIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        // The tracker collects events from both handlers until the gesture ends.
        addVelocityMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Any settle still running is stopped so the new gesture starts from where the row
                // is.
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                downX = x;
                downY = y;
                lastX = x;
                touchedGroup = vg;
                // Touching a different row closes the previously opened one over 500 ms.
                if (openedGroup != null && openedGroup != vg && openedGroup.getScrollX() != 0) {
                    animateCloseOpened();
                }
                if (touchedGroup != null && touchedGroup.getChildCount() >= 2) {
                    // For a row made of content plus a 120-pixel action button, the row can slide
                    // 120 pixels.
                    maxSlideDistance = touchedGroup.getChildAt(touchedGroup.getChildCount() - 1).getWidth();
                } else {
                    maxSlideDistance = -1;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 슬라이딩 속도가 500 이상이고 세로 속도보다 크거나, 가로 이동 거리가 세로 거리와 슬롭 거리보다 크다.
                velocityTracker.computeCurrentVelocity(1000); //1000ms 내 이동속도를 추적한다.(pixels per second)
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int xDistance = Math.abs(x - downX);
                int yDistance = Math.abs(y - downY);
                // The && binds tighter than ||: a fast horizontal fling, or a drag whose
                // horizontal distance beats both the vertical distance and the slop, qualifies.
                // For example, 30 across and 10 down with slop 16 qualifies at any speed.
                boolean shouldScroll = (Math.abs(xVelocity) >= 500 && xVelocity > yVelocity || xDistance > yDistance && xDistance > touchSlop);
                // The swipe is claimed only while the list itself is idle. Returning true sends
                // the rest of the gesture to onTouchEvent.
                if (shouldScroll && maxSlideDistance > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                    isSliding = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A gesture that ends without being claimed snaps any open row shut without
                // animation, so a tap on a row also closes an open one.
                recycleVelocityTracker();
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                resetOpenedGroup();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        ViewGroup vg = (ViewGroup) findChildViewUnder(x, y);
        boolean shouldIntercept = (interceptListener != null && vg != null && interceptListener.shouldIntercept(vg.getTag()));
        if (!canScroll || shouldIntercept) {
            return super.onTouchEvent(ev);
        }
        addVelocityMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                boolean shouldScroll = false;
                // Once sliding has begun, every move scrolls without testing again.
                if (isSliding) {
                    shouldScroll = true;
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                    int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                    int xDistance = Math.abs(x - downX);
                    int yDistance = Math.abs(y - downY);
                    shouldScroll = (Math.abs(xVelocity) >= 500 && xVelocity > yVelocity || xDistance > yDistance && xDistance > touchSlop)
                            && maxSlideDistance > 0 && getScrollState() == SCROLL_STATE_IDLE;
                }
                if (shouldScroll) {
                    // A finger moving left gives a positive dx that opens the row; lastX 200 and x
                    // 190 scroll it 10 further. A step that would leave the range 0 to
                    // maxSlideDistance is dropped whole, not clamped: at 115 of 120, a step of 10
                    // leaves the row at 115.
                    int dx = lastX - x;
                    if (touchedGroup != null && touchedGroup.getScrollX() + dx >= 0 && touchedGroup.getScrollX() + dx <= maxSlideDistance)
                        touchedGroup.scrollBy(dx, 0);
                    // lastX advances even when the step was dropped.
                    lastX = x;
                    isSliding = true;
                    return true;
                } else
                    return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (isSliding) {
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        // The previous settle is finished on the old row before openedGroup
                        // switches to the row just released.
                        openedGroup.scrollTo(scroller.getFinalX(), 0);  //立即到达最终位置
                    }
                    isSliding = false;
                    // The released row becomes the open row for computeScroll.
                    openedGroup = touchedGroup;
                    velocityTracker.computeCurrentVelocity(1000); //计算1秒时间内手指移动(像素)
                    int scrollX = openedGroup.getScrollX();
                    //如果水平护东速度大于500时
                    if (velocityTracker.getXVelocity() >= 500) { //增大坐标是反向的
                        scroller.startScroll(
                                scrollX, 0,                     //开始坐标
                                -scrollX, 0,                    //移动向量
                                Math.abs(scrollX));             //移动时间
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        scroller.startScroll(
                                scrollX, 0,                     //开始坐标
                                maxSlideDistance - scrollX, 0,  //移动向量
                                Math.abs(maxSlideDistance - scrollX));      //移动时间
                    } else if (scrollX > maxSlideDistance / 2) {    //当前确定滚动距离超出了一半
                        scroller.startScroll(
                                scrollX, 0,                     //开始坐标
                                maxSlideDistance - scrollX, 0,  //移动向量
                                Math.abs(maxSlideDistance - scrollX));      //移动时间
                    } else {   //当前确定滚动距离没有超出一半
                        scroller.startScroll(
                                scrollX, 0,                     //开始坐标
                                -scrollX, 0,                    //移动向量
                                Math.abs(scrollX));             //移动时间
                    }
                    // Invalidating starts the computeScroll frames that run the settle.
                    invalidate();
                } else {
                    // A release that was not a slide closes any open row.
                    if (openedGroup != null && openedGroup.getScrollX() != 0) //自动收缩已滑开的
                        animateCloseOpened();
                }
                recycleVelocityTracker();
                // The event still reaches RecyclerView so it can end its own gesture.
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame advances the Scroller and applies its x to openedGroup. A row scrolled out of
        // the visible positions is jumped straight to its final x.
        if (scroller.computeScrollOffset()) {
            if (isViewInLayoutRange(openedGroup)) {
                //滚动到最新坐标
                openedGroup.scrollTo(scroller.getCurrX(), 0);
                //刷新屏幕
                invalidate();
            } else {
                //不处于显示范围,也就是滑出范围了
                scroller.abortAnimation();
                openedGroup.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    /**
     * 将触摸事件加入速度追踪器
     */
    public final void addVelocityMovement(MotionEvent ev) {
        // The tracker is created lazily at the first event of a gesture.
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    /**
     * 回收速度追踪器
     */
    public final void recycleVelocityTracker() {
        // The tracker goes back to the system pool, and the null lets the next gesture obtain a
        // fresh one.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 自动收缩已滑开的项，平滑动画
     */
    public void animateCloseOpened() {
        // The duration is a fixed 500 ms whatever the distance. Callers check that openedGroup is
        // non-null and open before calling.
        scroller.startScroll(
                openedGroup.getScrollX(), 0, //起始坐标
                -openedGroup.getScrollX(), 0, //移动向量
                500);     //滚动时间
        invalidate();
    }

    /**
     * 重置被打开的自定义容器统统为关闭状态
     */
    public void resetOpenedGroup() {
        // Unlike animateCloseOpened, this closes the row at once without animation.
        if (openedGroup != null && openedGroup.getScrollX() != 0)                      //收缩已滑开的
            openedGroup.scrollTo(0, 0);
    }

    /**
     * 本View的position是否在layoutManager的显示范围内
     */
    public final boolean isViewInLayoutRange(View view) {
        // With a LinearLayoutManager, this is true only when the view's position lies between the
        // first and last visible positions inclusive. Any other layout manager always counts as in
        // range.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
            int firstVisibleItem = llManager.findFirstVisibleItemPosition();
            int lastVisibleItem = llManager.findLastVisibleItemPosition();
            int viewPosition = llManager.getPosition(view);
            return viewPosition >= firstVisibleItem && viewPosition <= lastVisibleItem;
        }
        return true;
    }

    @Override
    public void requestLayout() {
        // Any layout request closes an open row with animation. openedGroup is checked first, so
        // the scroller is not used while no row has been opened.
        if (openedGroup != null && openedGroup.getScrollX() != 0) {
            animateCloseOpened();
        }
        super.requestLayout();
    }

    public void setCanScroll(boolean canScroll) {
        // Setting the same value again does nothing, and disabling also snaps any open row shut.
        if (this.canScroll == canScroll)
            return;
        this.canScroll = canScroll;
        if (!canScroll)
            resetOpenedGroup();
    }

    public void setEdit(boolean isEdit) {
    }

    public void setOnInterceptTouchViewListener(InterceptTouchViewListener listener) {
        interceptListener = listener;
    }

    /**
     * Returning true for a row's tag leaves that row's touches to default RecyclerView handling,
     * so it cannot be swiped.
     */
    public interface InterceptTouchViewListener {

        boolean shouldIntercept(Object tag);
    }
}
