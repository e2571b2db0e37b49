package app.background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx scheduler for storage and network work off the main thread.
 */
public class BackgroundScheduler {

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getInstance() {
        return get();
    }

    public static Scheduler getScheduler() {
        return get();
    }
}
