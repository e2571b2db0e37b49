/*
 * Binds the base launcher to the single-permission contract: launch takes one permission name, and
 * the callback gets whether it was granted.
 */
package com.velronex.companion.utils.launcher;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

public class RequestPermissionLauncher extends BaseActivityResultLauncher<String, Boolean> {

    public RequestPermissionLauncher(ActivityResultCaller activityResultCaller) {
        super(activityResultCaller, new ActivityResultContracts.RequestPermission());
    }
}
