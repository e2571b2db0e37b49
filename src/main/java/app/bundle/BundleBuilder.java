package app.bundle;

import android.os.Bundle;

/**
 * Collects screen extras one key at a time; build() hands them over as a Bundle.
 */
public class BundleBuilder {

    public final Bundle bundle = new Bundle();

    public BundleBuilder put(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
