/*
 * Exposes FragmentModule's executor manager through the Provider interface. Both get and the
 * static method return whatever createExecutorManager yields, which is
 * ExecutorManager.getInstance().
 */
package app.di;

import app.util2.ExecutorManager;

public final class ExecutorManagerProvider implements javax.inject.Provider<ExecutorManager> {
    public final FragmentModule module;

    public ExecutorManagerProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public ExecutorManager get() {
        return provideExecutorManager(module);
    }

    public static ExecutorManagerProvider create(FragmentModule module) {
        return new ExecutorManagerProvider(module);
    }

    /**
     * A null is rejected with a NullPointerException carrying the provides-method message.
     */
    public static ExecutorManager provideExecutorManager(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createExecutorManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
