package task;

import app.util2.RxViewUtils;

/**
 * Fire-and-forget background tasks and delayed main-thread actions, run by RxViewUtils.
 */
public class TaskRunner {

    public static <T> void execute(RxViewUtils.Task<T> task) {
        RxViewUtils.executeAsync(task);
    }

    public static void runDelayed(long delayMillis, RxViewUtils.Action<Long> action) {
        RxViewUtils.timerObservable(delayMillis, action);
    }
}
