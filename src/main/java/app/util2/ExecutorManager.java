package app.util2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the app's small storage jobs, so they run in the order given.
 */
public class ExecutorManager {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorManager getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final ExecutorManager instance = new ExecutorManager();
    }

    public Executor getExecutor() {
        return executor;
    }
}
