/*
 * Wraps one registered activity-result launcher so each launch brings its own callback, which is
 * stored in a field, run once on the result, then cleared.
 */
package com.velronex.companion.utils.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class BaseActivityResultLauncher<I, O> {

    ActivityResultCallback<O> callback;
    final ActivityResultLauncher<I> launcher;

    public BaseActivityResultLauncher(ActivityResultCaller activityResultCaller, ActivityResultContract<I, O> activityResultContract) {
        // Registration happens once, in the constructor, so instances must be built while the
        // caller can still register; a result that arrives with no stored callback is dropped.
        launcher = activityResultCaller.registerForActivityResult(activityResultContract, result -> {
            if (callback != null) {
                callback.onActivityResult(result);
                callback = null;
            }
        });
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        this.callback = callback;
        this.launcher.launch(input);
    }
}
