package com.dalrodor.library.util;

import app.util.CountdownTimerBuilder;

/**
 * The countdown timer of app.util.CountdownTimerBuilder under the names and delegates its library
 * callers use.
 */
public class CountDownTimerUtils extends CountdownTimerBuilder {

    public interface TickDelegate extends OnTickListener {
        void onTick(long millisUntilFinished);

        @Override
        default void onTick2(long millisUntilFinished) {
            onTick(millisUntilFinished);
        }
    }

    public interface FinishDelegate extends OnFinishListener {
        void onFinish();

        @Override
        default void onFinish2() {
            onFinish();
        }
    }

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    @Override
    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        super.setMillisInFuture(millisInFuture);
        return this;
    }

    /**
     * Adds the builder's buffer, so the last tick still comes before the full time has run out.
     */
    public CountDownTimerUtils setMillisInFutureCompensation(long millisInFuture) {
        super.setMillisInFutureWithBuffer(millisInFuture);
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        super.setInterval(countDownInterval);
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        super.setTickListener(tickDelegate);
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        super.setFinishListener(finishDelegate);
        return this;
    }
}
