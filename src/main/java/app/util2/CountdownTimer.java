/*
 * Wraps a CountDownTimer2 subclass behind a fluent builder: the setters store the delay, interval
 * and listeners, start() builds a fresh inner timer from them, and resume() actually runs it.
 * Because start() only constructs the timer, a caller must call resume(), either after start() or
 * instead of it, for ticks to happen. Listener changes made after start() reach only the next
 * timer that start() builds.
 */
package app.util2;

public class CountdownTimer {

    public CountdownTimerImpl timer;
    public FinishListener finishListener;
    public TickListener tickListener;
    public long delayMillis = 0;
    public long intervalMillis;

    public static CountdownTimer create() {
        return new CountdownTimer();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Cancels and drops any previous timer, so at most one inner timer exists at a time.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // A non-positive interval becomes the delay plus one second. For example, a 5000 ms delay
        // with interval 0 ticks every 6000 ms, so no tick falls inside the countdown.
        if (intervalMillis <= 0) {
            intervalMillis = delayMillis + 1000;
        }

        // The delay is the timer's total duration, and the stored listeners are copied onto the
        // new instance.
        timer = new CountdownTimerImpl(delayMillis, intervalMillis);
        timer.setListener(null);
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);
    }

    public CountdownTimer setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public CountdownTimer setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public CountdownTimer setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public CountdownTimer setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    /**
     * Does nothing until a timer exists, that is, until start() or resume() has run.
     */
    public void seekTo(long millis) {
        if (timer != null) {
            timer.setMillisInFuture(millis);
        }
    }

    /**
     * Builds the timer first when none exists, so resume() alone is enough to begin a countdown.
     */
    public void resume() {
        if (timer == null) {
            start();
        }
        timer.start();
    }

    /**
     * Inner subclass that forwards tick and finish callbacks to the listeners set on it. A null
     * listener silently drops that callback.
     */
    public class CountdownTimerImpl extends CountDownTimer2 {

        public FinishListener finishListener;
        public TickListener tickListener;

        public CountdownTimerImpl(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tickListener != null) {
                tickListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }

        public void setListener(TimerListener listener) {

        }

        public void setTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
        }

        public void setFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
        }

    }

    public interface TimerListener {

    }

    public interface TickListener {
        void onTick(long l);
    }

    public interface FinishListener {
        void onFinish();
    }
}
