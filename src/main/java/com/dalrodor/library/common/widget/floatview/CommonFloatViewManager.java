/*
 * Inflates one layout, measures it at its natural size and shows it as a draggable floating view
 * in one of three modes: a system overlay window, a window attached to the activity through
 * WindowManager, or a child of a given FrameLayout placed by margins. Each show method records the
 * mode, then calls initParams, initPosition and initTouchEvent in that order, and then adds the
 * view. isShow blocks a second add or a remove while hidden. The start position comes from the
 * config's gravity and paddings, with screen size filled in from ScreenUtils when the config holds
 * 0. Touches go first to a GestureDetector, where a tap fires the click listener, and otherwise
 * drive a drag through moveFloatViewPosition.
 */
package com.dalrodor.library.common.widget.floatview;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
import static android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.dalrodor.library.util.ScreenUtils;

/**
 * 悬浮控件管理类
 */

public class CommonFloatViewManager {

    /**
     * Picks the container and how coordinates are read during a drag.
     */
    private enum ShowType {
        OVERVIEW_SYSTEM,
        OVERVIEW_ACTIVITY,
        OVERVIEW_GROUP;
    }

    private View rootView;
    private Context context;
    private FloatViewConfig config;

    /**
     * Set by the show methods and cleared by hide, so repeated calls do nothing.
     */
    private boolean isShow;
    private int floatViewWidth;
    private int floatViewHeight;
    /**
     * Stays on the mode of the last show so hide can take the matching removal path.
     */
    private ShowType showType = ShowType.OVERVIEW_SYSTEM;

    private View.OnClickListener clickListener;

    //system 和 activity 模式所需参数
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;

    //group 模式所需参数
    private ViewGroup.MarginLayoutParams marginLayoutParams;

    public CommonFloatViewManager(Context context,@LayoutRes int layoutResId,FloatViewConfig config) {
        this.context = context;
        this.config = config;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(context).inflate(layoutResId,null,false);

        // A 0 here means unset; the measured screen size is written back into the shared config
        // object.
        if(this.config.getScreenWidth() == 0){
            this.config.setScreenWidth(ScreenUtils.getScreenWidth(this.context));
        }
        if(this.config.getScreenHeight() == 0){
            this.config.setScreenHeight(ScreenUtils.getScreenHeight(this.context));
        }

        //测量
        rootView.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so these sizes are the layout's natural size;
        // positioning and clamping depend on them.
        this.floatViewWidth = rootView.getMeasuredWidth();
        this.floatViewHeight = rootView.getMeasuredHeight();
    }

    public boolean isShow(){
        return isShow;
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Params are created on the first call, or again when the mode's window type differs, and
     * reused afterwards. SYSTEM and ACTIVITY share windowLayoutParams.
     */
    private void initParams(){
        if(showType == ShowType.OVERVIEW_SYSTEM){
            if(windowLayoutParams == null || windowLayoutParams.type == TYPE_APPLICATION_ATTACHED_DIALOG) {
                windowLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,TYPE_SYSTEM_ERROR, FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
                // Before Android O the window uses TYPE_SYSTEM_ERROR; from O on it is switched to
                // TYPE_APPLICATION_OVERLAY.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    windowLayoutParams.type = TYPE_APPLICATION_OVERLAY;
                }
                // With LEFT|TOP gravity, x and y are offsets from the top-left corner, which is
                // what initPosition and dragging write.
                windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                windowLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }else if(showType == ShowType.OVERVIEW_ACTIVITY){
            if(windowLayoutParams == null || windowLayoutParams.type != TYPE_APPLICATION_ATTACHED_DIALOG) {
                windowLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, TYPE_APPLICATION_ATTACHED_DIALOG, FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
                windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                windowLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }else if(showType == ShowType.OVERVIEW_GROUP){
            if(marginLayoutParams == null){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Turns the config gravity into a top-left corner using integer division. For example,
     * RIGHT_CENTER on a 1080x1920 screen with a 200x100 view and right padding 30 gives x = 1080 -
     * 200 - 30 = 850 and y = 960 - 50 = 910. initParams must run first, because the result is
     * written into those params.
     */
    private void initPosition(){
        int x = 0;
        int y = 0;
        switch (config.getGravity()){
            case LEFT_TOP:
                x = config.getPaddingLeft();
                y = config.getPaddingTop();
                break;
            case LEFT_CENTER:
                x = config.getPaddingLeft();
                y = config.getScreenHeight() / 2 - floatViewHeight / 2;
                break;
            case LEFT_BOTTOM:
                x = config.getPaddingLeft();
                y = config.getScreenHeight() - floatViewHeight - config.getPaddingBottom();
                break;
            case RIGHT_TOP:
                x = config.getScreenWidth() - floatViewWidth - config.getPaddingRight();
                y = config.getPaddingTop();
                break;
            case RIGHT_CENTER:
                x = config.getScreenWidth() - floatViewWidth - config.getPaddingRight();
                y = config.getScreenHeight() / 2 - floatViewHeight / 2;
                break;
            case RIGHT_BOTTOM:
                x = config.getScreenWidth() - floatViewWidth - config.getPaddingRight();
                y = config.getScreenHeight() - floatViewHeight - config.getPaddingBottom();
                break;
            case TOP_CENTER:
                x = config.getScreenWidth() / 2 - floatViewWidth / 2;
                y = config.getPaddingTop();
                break;
            case BOTTOM_CENTER:
                x = config.getScreenWidth() / 2 - floatViewWidth / 2;
                y = config.getScreenHeight() - floatViewHeight - config.getPaddingBottom();
                break;
            case CENTER:
                x = config.getScreenWidth() / 2 - floatViewWidth / 2;
                y = config.getScreenHeight() / 2 - floatViewHeight / 2;
                break;
        }
        if(showType == ShowType.OVERVIEW_SYSTEM || showType == ShowType.OVERVIEW_ACTIVITY) {
            windowLayoutParams.x = x;
            windowLayoutParams.y = y;
        }else if(showType == ShowType.OVERVIEW_GROUP){
            // In group mode the offset is added to the view's current left and top, then clamped
            // so the view stays on screen. For example, on a 1080-wide screen with a 200-wide
            // view, left 900 becomes 880 and -20 becomes 0.
            int left = rootView.getLeft() + x;
            if(left < 0){
                left = 0;
            }
            if(left > config.getScreenWidth() - floatViewWidth){
                left = config.getScreenWidth() - floatViewWidth;
            }
            int top = rootView.getTop() + y;
            if(top < 0){
                top = 0;
            }
            if(top > config.getScreenHeight() - floatViewHeight){
                top = config.getScreenHeight() - floatViewHeight;
            }
            marginLayoutParams.setMargins(left,top,0,0);
        }
    }

    private void initTouchEvent(){
        // A single tap is consumed here and fires the click listener, so a tap never moves the
        // view.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(clickListener != null){
                    clickListener.onClick(rootView);
                }
                return true;
            }
        });
        // Each show installs a new listener with fresh drag state, replacing the previous one.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Holds the down point: the finger's offset inside the view in window modes, or the
            // last screen point in group mode.
            float[] mPosition = {0,0};
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports a tap, the drag code below is skipped for that event.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if(showType == ShowType.OVERVIEW_SYSTEM || showType == ShowType.OVERVIEW_ACTIVITY){
                            //按下时记录按照布局相当于的位置
                            mPosition[0] = event.getX();
                            mPosition[1] = event.getY();
                        }else if(showType == ShowType.OVERVIEW_GROUP){
                            //按下时记录按照屏幕相当于的位置
                            mPosition[0] = event.getRawX();
                            mPosition[1] = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(showType == ShowType.OVERVIEW_SYSTEM || showType == ShowType.OVERVIEW_ACTIVITY) {
                            //相对于布局拖动时才适用 (布局参数为Left,Top,Right,Bottom)
                            int x = (int) (event.getRawX() - mPosition[0]);
                            int y = (int) (event.getRawY() - mPosition[1]);
                            moveFloatViewPosition(x, y);
                        }else if(showType == ShowType.OVERVIEW_GROUP) {
                            // Group mode moves by the change since the last event and then stores
                            // the new point. A move from (500,800) to (510,790) shifts the view by
                            // (10,-10).
                            int x = (int) (event.getRawX() - mPosition[0]);
                            int y = (int) (event.getRawY() - mPosition[1]);
                            moveFloatViewPosition(x,y);
                            mPosition[0] = event.getRawX();
                            mPosition[1] = event.getRawY();
                        }
                        break;
                }
                // Returning true for every event keeps the MOVE events coming after DOWN.
                return true;
            }
        });
    }

    /**
     * Raw touch y counts from the top of the screen, so the visible frame's top is subtracted. y
     * 770 with a frame top of 63 gives 707. Window modes are not clamped.
     */
    private void moveFloatViewPosition(int x, int y){
        if(showType == ShowType.OVERVIEW_SYSTEM || showType == ShowType.OVERVIEW_ACTIVITY) {
            Rect frame = new Rect();
            rootView.getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            windowLayoutParams.x = x;
            windowLayoutParams.y = y - statusBarHeight;
            updateWindowParams();
        }else if(showType == ShowType.OVERVIEW_GROUP){
            // Uses the same clamping as initPosition, and requestLayout applies the margins that
            // were changed in place.
            int left = rootView.getLeft() + x;
            if (left < 0) {
                left = 0;
            }
            if (left > config.getScreenWidth() - floatViewWidth) {
                left = config.getScreenWidth() - floatViewWidth;
            }
            int top = rootView.getTop() + y;
            if (top < 0) {
                top = 0;
            }
            if (top > config.getScreenHeight() - floatViewHeight) {
                top = config.getScreenHeight() - floatViewHeight;
            }
            marginLayoutParams.setMargins(left, top, 0, 0);
            rootView.requestLayout();
        }
    }

    private void updateWindowParams(){
        windowManager.updateViewLayout(rootView,windowLayoutParams);
    }

    /**
     * Adds the view as an overlay window. The mode is set before initParams, which picks the
     * window type from it.
     */
    public void showInSystem(){
        if(isShow){
            return;
        }
        showType = ShowType.OVERVIEW_SYSTEM;
        initParams();
        initPosition();
        initTouchEvent();
        windowManager.addView(rootView,windowLayoutParams);
        isShow = true;
    }
    /**
     * Adds the view as a window of type TYPE_APPLICATION_ATTACHED_DIALOG through the same
     * WindowManager.
     */
    public void showInActivity(){
        if(isShow){
            return;
        }
        showType = ShowType.OVERVIEW_ACTIVITY;
        initParams();
        initPosition();
        initTouchEvent();
        windowManager.addView(rootView,windowLayoutParams);
        isShow = true;
    }
    /**
     * The margin params become the view's layout params in the given FrameLayout, so later margin
     * changes move it.
     */
    public void showInGroup(FrameLayout layout){
        if(isShow){
            return;
        }
        showType = ShowType.OVERVIEW_GROUP;
        initParams();
        initPosition();
        initTouchEvent();
        isShow = true;
        layout.addView(rootView, marginLayoutParams);
    }

    /**
     * isShow is cleared before the view is removed. Group mode removes the view from whatever
     * parent holds it at that moment.
     */
    public void hide(){
        if(!isShow){
            return;
        }
        isShow = false;
        if(showType == ShowType.OVERVIEW_SYSTEM){
            windowManager.removeView(rootView);
        }else if(showType == ShowType.OVERVIEW_ACTIVITY){
            windowManager.removeView(rootView);
        }else if(showType == ShowType.OVERVIEW_GROUP){
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
