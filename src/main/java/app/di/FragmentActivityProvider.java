/*
 * Supplies the activity held by a FragmentModule as a Provider. There is no create factory;
 * DaggerFragmentComponent calls provideActivity statically. A null activity throws.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentActivityProvider implements javax.inject.Provider<AppCompatActivity> {
    public final FragmentModule module;

    public FragmentActivityProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(module);
    }

    public static AppCompatActivity provideActivity(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
