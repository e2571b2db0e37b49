/*
 * Holds one process-wide fair lock used to serialise token refreshes: callers take it with
 * lockRefreshToken and release it with unlockRefreshToken.
 */
package com.dalrodor.library.util;

import java.util.concurrent.locks.ReentrantLock;

public class LockUtils {

    /**
     * The lock is fair, so waiting threads acquire it in the order they arrived.
     */
    private final ReentrantLock refreshTokenLock = new ReentrantLock(true);

    public static LockUtils getInstance() {
        return LockUtilsHolder.instance;
    }

    public synchronized void lockRefreshToken() {
        synchronized (refreshTokenLock) {
            refreshTokenLock.lock();
        }
        LogUtils.Jacob("refreshTokenLock success");
    }

    public void unlockRefreshToken() {
        if (refreshTokenLock.isLocked()) {
            refreshTokenLock.unlock();
        }
        LogUtils.Jacob("unlockRefreshToken success");
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance.
     */
    private static class LockUtilsHolder {
        private static LockUtils instance = new LockUtils();
    }
}
