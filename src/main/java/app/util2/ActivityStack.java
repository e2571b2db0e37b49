package app.util2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities of the app in the order they were created; BaseActivity pushes itself on create and
 * removes itself on destroy.
 */
public class ActivityStack {

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final ActivityStack instance = new ActivityStack();
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity still on the stack, or null.
     */
    public synchronized Activity peek() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The most recent activity that is neither finishing nor destroyed, or null.
     */
    public synchronized Activity getTopActiveActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public synchronized void finishAllExcept(Class<? extends Activity> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.isInstance(activity)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
