/*
 * Adapts ActivityModule's activity getter to the javax.inject Provider interface, so a component
 * can pass the activity on as a dependency.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityProvider implements javax.inject.Provider<AppCompatActivity> {
    public final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    /**
     * Rejects a null activity with a NullPointerException from Dagger's precondition check instead
     * of handing null to dependents.
     */
    public static AppCompatActivity provideActivity(ActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
