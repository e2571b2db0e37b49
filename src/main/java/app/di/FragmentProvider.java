/*
 * Provider for the fragment stored in a FragmentModule. DaggerFragmentComponent calls
 * provideFragment directly.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements javax.inject.Provider<Fragment> {
    public final FragmentModule module;

    public FragmentProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return provideFragment(module);
    }

    /**
     * Throws NullPointerException when the module was built with a null fragment.
     */
    public static Fragment provideFragment(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
