/*
 * Holds one process-wide set of coordination objects: an atomic counter, a fair single-permit
 * semaphore, a plain monitor object and a 30-second timeout given in both seconds and
 * milliseconds, reached through a holder class.
 */
package app.util;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

public class SharedState {

    public final long timeoutSeconds = 30L;

    public final int timeoutMillis = 30000;
    /**
     * 计数器
     */
    public final AtomicLong counter = new AtomicLong(0);
    /**
     * 信号量
     */
    public final Semaphore semaphore = new Semaphore(1, true);
    /**
     * 锁对象
     */
    public final Object lock = new Object();

    public static SharedState getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static SharedState instance;

        static {
            instance = new SharedState();
        }

        public static SharedState getInstance() {
            return instance;
        }
    }
}
