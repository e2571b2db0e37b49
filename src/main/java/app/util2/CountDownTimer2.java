/*
 * Abstract countdown driven by Handler messages against an elapsed-realtime deadline. start fixes
 * the deadline and posts the first message; each message calls onTick with the time left and
 * schedules the next one, and onFinish runs once the deadline has passed. cancel sets a flag and
 * drops queued messages, and start clears that flag, so a cancelled timer can be started again.
 * start, cancel and the message handler all lock the timer instance.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {

    public final long countDownInterval;
    public long millisInFuture;

    public long stopTimeInFuture;
    public boolean cancelled = false;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * Also moves the deadline of a running countdown, since the handler rereads stopTimeInFuture
     * on every message.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        this.stopTimeInFuture = SystemClock.elapsedRealtime() + this.millisInFuture;
    }

    public final synchronized CountDownTimer2 start() {
        cancelled = false;
        // A zero or negative duration calls onFinish at once, synchronously, without posting
        // anything.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }


    private static final int MSG = 1;


    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // Schedule the next tick, taking the time spent in onTick into account.
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;
                    // Near the end, the wait is the time left minus onTick's cost, floored at 0:
                    // 300 ms left with a 50 ms tick waits 250 ms.
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - lastTickDuration;
                        delay = delay < 0 ? 0 : delay;
                    } else {
                        // A slow onTick skips missed intervals: with a 1000 ms interval, a 1200 ms
                        // tick gives -200, and adding one interval waits 800 ms.
                        delay = countDownInterval - lastTickDuration;
                        while (delay < 0) delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
