/*
 * Lazily created singleton that holds the application context and resolves string resources for
 * code that has no context of its own.
 */
package app.util2;

import android.content.Context;

import com.velronex.companion.application.CompanionApplication;

public class ResourceProvider {
    public Context context;
    public ResourceProvider() {
        // The field is always null here, so the application context is always taken. Until that
        // context exists, getString would fail.
        if (context == null) {
            this.context = CompanionApplication.getAppContext();
        }
    }

    /**
     * The holder class is initialized on the first getInstance() call, which creates the single
     * instance then.
     */
    public static class InstanceHolder {
        public static ResourceProvider instance = new ResourceProvider();
        public static ResourceProvider getInstance() {
            return instance;
        }
    }
    public static ResourceProvider getInstance() {
        return ResourceProvider.InstanceHolder.getInstance();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
