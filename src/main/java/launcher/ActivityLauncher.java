package launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts screens for a result. It registers with its activity or fragment when it is built, so
 * it must be built before that host is started; each launch hands its result to the callback
 * given with it.
 */
public class ActivityLauncher {

    public final ActivityResultLauncher<Intent> launcher;

    public ActivityResultCallback<ActivityResult> callback;

    public ActivityLauncher(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResult);
    }

    private void onResult(ActivityResult result) {
        ActivityResultCallback<ActivityResult> pending = callback;
        callback = null;
        if (pending != null) {
            pending.onActivityResult(result);
        }
    }

    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        launcher.launch(intent);
    }

    public void launchForResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        launch(intent, callback);
    }
}
