package app.di;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentActivityProvider implements javax.inject.Provider<AppCompatActivity> {
    @Override
    public AppCompatActivity get() {
        return provideActivity(null);
    }

    /**
     * Returns the activity stored in the given module; the message states null is not allowed.
     */
    public static AppCompatActivity provideActivity(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
