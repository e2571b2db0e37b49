package app.di;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentActivityProvider implements zh.a_2<AppCompatActivity> {
    @Override
    public AppCompatActivity get() {
        return provideActivity(null);
    }

    /**
     * Returns the activity stored in the given module; the message states null is not allowed.
     */
    public static AppCompatActivity provideActivity(FragmentModule instance) {
        return xe.b_2.c(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
