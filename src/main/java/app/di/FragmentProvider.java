package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements zh.a_2<Fragment> {
    @Override
    public Fragment get() {
        return provideFragment(null);
    }

    /**
     * Returns the fragment stored in the module; the message states null is not allowed.
     */
    public static Fragment provideFragment(FragmentModule instance) {
        return xe.b_2.c(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
