package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements javax.inject.Provider<Fragment> {
    @Override
    public Fragment get() {
        return provideFragment(null);
    }

    /**
     * Returns the fragment stored in the module; the message states null is not allowed.
     */
    public static Fragment provideFragment(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
