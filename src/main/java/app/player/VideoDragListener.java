/*
 * Lets the user drag the video player inside its parent by rewriting its left and top margins. A
 * down event stores the touch point and its offset from the view's current margins. Each move
 * places the view so that offset is kept, clamped to 0..maxLeftMargin and 0..maxTopMargin. The up
 * event decides whether the gesture counted as a drag.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 播放器拖拽监听器
 *
 */
public class VideoDragListener implements View.OnTouchListener {

    public GSYBaseVideoPlayer mPlayer;

    public int downRawX;
    public int downRawY;

    public int touchOffsetX;
    public int touchOffsetY;

    /**
     * 最大左边距
     */
    public int maxLeftMargin;
    /**
     * 最大上边距
     */
    public int maxTopMargin;

    /**
     * @param mPlayer 播放器控件
     * @param maxLeftMargin 最大左边距
     * @param maxTopMargin 最大上边距
     */
    public VideoDragListener(GSYBaseVideoPlayer mPlayer,int maxLeftMargin,int maxTopMargin){
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.mPlayer = mPlayer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int)motionEvent.getRawX();
        int rawY = (int)motionEvent.getRawY();
        // Masking drops the pointer-index bits so the switch compares only the action code.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        FrameLayout.LayoutParams layoutParams;
        switch (action){
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                // The cast requires the player's layout params to be FrameLayout.LayoutParams; any
                // other type throws ClassCastException.
                layoutParams = (FrameLayout.LayoutParams)mPlayer.getLayoutParams();
                touchOffsetX = rawX - layoutParams.leftMargin;
                touchOffsetY = rawY - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                layoutParams = (FrameLayout.LayoutParams) mPlayer.getLayoutParams();
                layoutParams.leftMargin = rawX - touchOffsetX;
                layoutParams.topMargin = rawY - touchOffsetY;
                // Upper bounds are applied before the zero floor, so zero wins if a maximum is
                // negative. Example: offset 50, rawX 700 and maxLeftMargin 600 give 650, which is
                // clamped to 600.
                if (layoutParams.leftMargin >= maxLeftMargin){
                    layoutParams.leftMargin = maxLeftMargin;
                }

                if (layoutParams.topMargin >= maxTopMargin){
                    layoutParams.topMargin = maxTopMargin;
                }

                if (layoutParams.leftMargin <= 0){
                    layoutParams.leftMargin = 0;
                }

                if (layoutParams.topMargin <= 0){
                    layoutParams.topMargin = 0;
                }
                mPlayer.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // A movement of 5 pixels or more on either axis counts as a drag, and returning
                // true consumes the up event so the view's own click handling does not run. A
                // smaller movement returns false and lets the click through.
                if(Math.abs(downRawY - rawY) >= 5 || Math.abs(downRawX - rawX) >= 5){
                    return true;
                }else{
                    return false;
                }
        }
        return false;
    }

}
