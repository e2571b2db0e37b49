package support;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The screens a test opens, closed again after it: an activity left open keeps observing the
 * app's shared state and would answer in the next test.
 */
public final class Activities {
    private final Deque<ActivityController<?>> opened = new ArrayDeque<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.push(controller);
        return controller.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** For an @After: closes what was opened, the last first. */
    public void closeAll() {
        while (!opened.isEmpty()) {
            opened.pop().pause().stop().destroy();
        }
    }
}
