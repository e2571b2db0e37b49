/*
 * One shared thread pool for background work, reached through the holder singleton. Tasks first
 * fill 4 core threads, then a queue of 20. Only when that queue is full do extra threads start, up
 * to 20, and each ends after one idle second. With the queue full and 20 threads busy, the oldest
 * queued task is discarded.
 */
package com.velronex.companion.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppExecutors {
    private static final long keepAliveTime = 1L;
    private static final int coreSize = 4;
    private static final int maxSize = 20;
    private ThreadPoolExecutor mIOExecutor;

    private AppExecutors() {
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>(maxSize);
        mIOExecutor = new ThreadPoolExecutor(
                coreSize,
                maxSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                workQueue,
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public Executor getDiskIO() {
        return mIOExecutor;
    }

    public static AppExecutors getInstance() {
        return AppExecutorsHolder.mInstance;
    }

    /**
     * The singleton is never rebuilt, so the pool takes no more tasks after this.
     */
    public void shutDown() {
        mIOExecutor.shutdown();
    }

    public static final class AppExecutorsHolder {
        public static final AppExecutors mInstance = new AppExecutors();
    }

}
