/*
 * Wraps an Android Handler and forwards posts to it; the shared instance from getInstance is bound
 * to the main looper, so any thread can use it to run work, optionally delayed, on the main
 * thread.
 */
package app.recipe3;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public final Handler handler;

    public MainHandler(Handler handler) {
        this.handler = handler;
    }

    public static final class InstanceHolder {
        public static final MainHandler INSTANCE = new MainHandler(new Handler(Looper.getMainLooper()));

        public static MainHandler getInstance() {
            return INSTANCE;
        }
    }

    public static MainHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    /**
     * Passing null removes every pending callback and message on the handler; since getInstance
     * hands out one shared handler, this also cancels work posted by other callers.
     */
    public void removeCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
