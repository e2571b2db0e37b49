package launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the lifecycle of the screen it is built with: it registers with that screen when it is
 * built, keeps the last state the screen reached, and lets go of the screen once it is destroyed.
 */
public class ActivityStateListener implements LifecycleEventObserver {

    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public ActivityStateListener(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        state = event.getTargetState();
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
