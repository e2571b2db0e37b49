/*
 * Builds and drives an Android CountDownTimer through fluent setters, forwarding its tick and
 * finish events to optional listeners. Setters only change the builder's fields, which reach a
 * timer only when build() runs. start() builds only if no timer exists yet, so settings changed
 * after the first build need an explicit build() call to take effect.
 */
package app.util;

import android.os.CountDownTimer;

public class CountdownTimerBuilder {
    // 定时器间隔
    public long interval;
    public OnFinishListener finishListener;
    public OnTickListener tickListener;
    // 计时器
    public CountdownTicker timer;
    // 定时器运行时间
    public long millisInFuture = 0;

    public interface OnFinishListener {
        void onFinish2();
    }

    public interface OnTickListener {
        void onTick2(long millisUntilFinished);
    }

    public interface TimerCallback {
    }

    public static CountdownTimerBuilder create() {
        return new CountdownTimerBuilder();
    }

    /**
     * 如果开始了,取消定时器
     */
    public void cancel() {
        // Leaves the timer in place, so a later start() reruns it from its full duration.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 构造定时器
     */
    public void build() {
        // Cancels any previous timer so two never run at once. An unset interval becomes the
        // duration plus 1000 ms, e.g. 5000 gives 6000, and that value is stored, so a later build
        // with a new duration keeps 6000.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (interval <= 0) {
            // 未设置间隔时,间隔取运行时间加1000毫秒
            interval = millisInFuture + 1000;
        }

        timer = new CountdownTicker(millisInFuture, interval);
        timer.setCallback(null);
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);
    }

    public CountdownTimerBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public CountdownTimerBuilder setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public CountdownTimerBuilder setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    /**
     * Adds 500 ms to the given duration, e.g. 3000 becomes 3500.
     */
    public CountdownTimerBuilder setMillisInFutureWithBuffer(long millisInFuture) {
        this.millisInFuture = millisInFuture + 500;
        return this;
    }

    public CountdownTimerBuilder setTickListener(OnTickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    public void start() {
        if (timer == null) {
            build();
        }

        timer.start();
    }

    /**
     * Forwards CountDownTimer callbacks to the listeners, skipping any that are null; setCallback
     * ignores its argument.
     */
    public static class CountdownTicker extends CountDownTimer {
        public OnFinishListener finishListener;

        public OnTickListener tickListener;

        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setFinishListener(OnFinishListener finishListener) {
            this.finishListener = finishListener;
        }

        public void setCallback(TimerCallback callback) {
        }

        public void setTickListener(OnTickListener tickListener) {
            this.tickListener = tickListener;
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                this.finishListener.onFinish2();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tickListener != null) {
                this.tickListener.onTick2(millisUntilFinished);
            }
        }
    }
}
