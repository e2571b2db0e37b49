/*
 * Executor that posts each Runnable to a Handler on the main looper, so tasks run later on the UI
 * thread in the order posted.
 */
package net.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable r) {
        mainHandler.post(r);
    }
}
