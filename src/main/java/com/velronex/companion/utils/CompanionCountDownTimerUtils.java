/*
 * Builder-style wrapper around CountDownTimer2 that collects a duration, a tick interval and three
 * listeners, then builds an inner timer that forwards ticks and the finish to them. The setters
 * only store values; create(), or the first start(), copies them into a new InnerCountDownTimer.
 * Setters called after that have no effect until create() runs again, except
 * setTotalMillisInFuture, which changes the existing inner timer directly. getCountDownTimer
 * returns a new, independent instance on each call.
 */
package com.velronex.companion.utils;

import app.util2.CountDownTimer2;

public class CompanionCountDownTimerUtils {
    /**
     * Null until create(); start() builds it on first use.
     */
    protected InnerCountDownTimer actualCountDownTimer;
    protected SessionDelegate sessionDelegate;
    protected FinishDelegate finishDelegate;
    protected TickDelegate tickDelegate;
    protected long countDownInterval; //数字变化间隔
    protected long totalMillisInFuture = 0; //倒计时总时间
    private static final long ONE_SECOND = 1000L;

    public static CompanionCountDownTimerUtils getCountDownTimer() {
        return new CompanionCountDownTimerUtils();
    }

    public CompanionCountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CompanionCountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public CompanionCountDownTimerUtils setSessionDelegate(SessionDelegate sessionDelegate) {
        this.sessionDelegate = sessionDelegate;
        return this;
    }

    public CompanionCountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.totalMillisInFuture = millisInFuture;
        return this;
    }

    /**
     * Unlike setMillisInFuture, this acts on the already built timer and does nothing before
     * create().
     */
    public void setTotalMillisInFuture(long millisInFuture) {
        if (actualCountDownTimer != null) actualCountDownTimer.setMillisInFuture(millisInFuture);
    }

    /**
     * 设置倒计时总时间，并加上500毫秒的补偿值
     *
     * @param millisInFuture millisInFuture
     * @return CompanionCountDownTimerUtils
     */
    public CompanionCountDownTimerUtils setMillisInFutureCompensation(long millisInFuture) {
        // For example, 3000 ms becomes 3500 ms.
        this.totalMillisInFuture = millisInFuture + 500L;
        return this;
    }

    public CompanionCountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public void create() {
        // Any earlier timer is cancelled before it is replaced.
        if (this.actualCountDownTimer != null) {
            actualCountDownTimer.cancel();
            actualCountDownTimer = null;
        }
        // With no interval set (0 or negative), the interval is made longer than the whole
        // countdown: a total of 5000 ms gives 6000 ms.
        if (this.countDownInterval <= 0L) {
            this.countDownInterval = totalMillisInFuture + ONE_SECOND;
        }

        // The listeners are copied into the inner timer here, so changing them afterwards needs
        // another create().
        this.actualCountDownTimer = new InnerCountDownTimer(totalMillisInFuture, countDownInterval);
        this.actualCountDownTimer.setSessionDelegate(sessionDelegate);
        this.actualCountDownTimer.setTickDelegate(tickDelegate);
        this.actualCountDownTimer.setFinishDelegate(finishDelegate);
    }

    public void start() {
        // Later start() calls reuse the same inner timer with the values it was built with.
        if (actualCountDownTimer == null) create();
        actualCountDownTimer.start();
    }


    /**
     * Leaves the inner timer in place, so a later start() reuses it instead of rebuilding it.
     */
    public void cancel() {
        if (actualCountDownTimer != null) actualCountDownTimer.cancel();
    }


    /**
     * Holds its own copies of the listeners, which shadow the outer fields of the same names.
     */
    protected class InnerCountDownTimer extends CountDownTimer2 {
        private SessionDelegate sessionDelegate;
        private FinishDelegate finishDelegate;
        private TickDelegate tickDelegate;

        /**
         * 设置倒计时总时间，以及每次回值变化的间隔
         *
         * @param millisInFuture    millisInFuture
         * @param countDownInterval countDownInterval
         */
        public InnerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (sessionDelegate != null) {
                sessionDelegate.onNotify(millisUntilFinished);
            }
            if (tickDelegate != null) {
                tickDelegate.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (finishDelegate != null) finishDelegate.onFinish();
        }

        public void setFinishDelegate(FinishDelegate finishDelegate) {
            this.finishDelegate = finishDelegate;
        }

        public void setTickDelegate(TickDelegate tickDelegate) {
            this.tickDelegate = tickDelegate;
        }

        public void setSessionDelegate(SessionDelegate sessionDelegate) {
            this.sessionDelegate = sessionDelegate;
        }
    }


    public interface SessionDelegate {
        void onNotify(long time);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }
}
