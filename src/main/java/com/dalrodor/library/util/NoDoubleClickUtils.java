/*
 * Provides two click-debounce schemes. isDoubleClick checks a single static timestamp shared by
 * all callers. checkDoubleClick uses per-listener state: after a click passes, it blocks further
 * callbacks until that listener's CountDownTimer finishes and clears the state.
 */
package com.dalrodor.library.util;

import android.os.CountDownTimer;

/**
 * <p>A utility class， Avoid quickly double click</p>
 */
public class NoDoubleClickUtils {

    private static long lastClickTime;
    private static final int SPACE_TIME = 500;  // 双击间隔时间：0.5秒

    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * Check whether double clicks
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // Returns true when this call comes within 500 ms of the previous one. Every call moves
        // the timestamp, so a steady run of quick taps keeps returning true.
        boolean isDoubleClick = (currentTime - lastClickTime) <= SPACE_TIME;
        lastClickTime = currentTime;
        return isDoubleClick;
    }

    /**
     * Fast multiple click avoidance
     *
     * @param listener 防抖动监听器
     */
    public static void checkDoubleClick(AvoidDoubleClickListener listener) {
        if (!listener.isCallbackClick) {
            listener.currentTime = System.currentTimeMillis();
            long differenceValue = listener.currentTime - listener.lastTime;
            // A tap passes only when its gap from the last recorded tap is strictly between
            // spaceTime and resetTime. With the defaults, a tap 300 ms later fires, but taps 5 ms
            // or 600 ms later do not.
            if (differenceValue > listener.spaceTime && differenceValue < listener.resetTime) {
                listener.onSingleClick();
                listener.isCallbackClick = true;
                listener.countDownTimer.start();
            }
            // Recorded on every unblocked attempt, whether or not it fired.
            listener.lastTime = listener.currentTime;
        }
    }

    /**
     * Monitoring for anti-shake
     */
    public abstract static class AvoidDoubleClickListener {

        private boolean isCallbackClick;
        private long currentTime;
        private long lastTime;
        private int resetTime = 500; // 复位时间，单位：毫秒
        private int spaceTime = 10;  // 间隔时间，单位：毫秒
        private CountDownTimer countDownTimer;

        public AvoidDoubleClickListener() {
            initCountdown();
        }

        /**
         * The value sets both the minimum gap and the length of the blocking timer.
         */
        public AvoidDoubleClickListener(int spaceTime) {
            this.spaceTime = spaceTime;
            initCountdown();
        }

        /**
         * 点击事件回调
         */
        public abstract void onSingleClick();

        public void onLongPress() {
        }

        public void onDestroy() {
            if (null != countDownTimer) {
                // Calls onFinish directly so the flag and timestamps reset at once.
                countDownTimer.onFinish();
            }
        }

        private void initCountdown() {
            // The timer runs for spaceTime ms. When it finishes it clears the flag and zeroes both
            // times, so the next tap is measured from 0.
            countDownTimer = new CountDownTimer(spaceTime, spaceTime) {
                @Override
                public void onTick(long ms) {
                }

                @Override
                public void onFinish() {
                    isCallbackClick = false;
                    lastTime = 0;
                    currentTime = 0;
                }
            };
        }
    }
}
