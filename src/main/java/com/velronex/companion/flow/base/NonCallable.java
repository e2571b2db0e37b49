/*
 * Placeholder step: call() returns null, and FlowContinuation skips the request for any instance
 * of it.
 */
package com.velronex.companion.flow.base;

import java.util.concurrent.Callable;

public class NonCallable<T> implements Callable<T> {

    @Override
    public T call() throws Exception {
        return null;
    }


}
