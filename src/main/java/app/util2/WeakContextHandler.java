package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its context weakly and runs posted work only while that context
 * is alive and the handler has not been released. One made without a context runs posted work
 * until released.
 */
public class WeakContextHandler extends Handler {

    public final WeakReference<Context> contextRef;
    public final boolean withContext;
    public boolean released;

    public WeakContextHandler() {
        this(null);
    }

    public WeakContextHandler(Context context) {
        super(Looper.getMainLooper());
        this.contextRef = new WeakReference<>(context);
        this.withContext = context != null;
    }

    public Context getContext() {
        return contextRef.get();
    }

    public void postIfAlive(Runnable runnable, long delayMillis) {
        postDelayed(() -> {
            if (isAlive()) {
                runnable.run();
            }
        }, delayMillis);
    }

    public boolean isAlive() {
        if (released) {
            return false;
        }
        if (!withContext) {
            return true;
        }
        Context context = contextRef.get();
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        }
        return context != null;
    }

    public void release() {
        released = true;
        removeCallbacksAndMessages(null);
        contextRef.clear();
    }
}
