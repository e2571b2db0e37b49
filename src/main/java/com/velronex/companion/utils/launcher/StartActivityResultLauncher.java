/*
 * Launches an Intent and hands the caller the ActivityResult, with an extra launch overload that
 * also takes activity options.
 */
package com.velronex.companion.utils.launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

public class StartActivityResultLauncher extends BaseActivityResultLauncher<Intent, ActivityResult> {

    public StartActivityResultLauncher(ActivityResultCaller activityResultCaller) {
        super(activityResultCaller, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Stores the one-shot callback before launching, as the base launch does, so the shared result
     * handler can deliver it and then clear it.
     */
    public void launch(Intent intent, ActivityOptionsCompat options, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        this.launcher.launch(intent, options);
    }
}
