/*
 * Exposes RxAndroid's main-thread scheduler through three static names, where get() does the
 * lookup and the other two delegate to it.
 */
package app.mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Rx scheduler of the main thread.
 */
public class MainScheduler {

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getInstance() {
        return get();
    }

    public static Scheduler getScheduler() {
        return get();
    }
}
