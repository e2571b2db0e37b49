/*
 * Requests several permissions at once and reduces the result map, one entry per permission, to a
 * single Boolean for the caller.
 */
package com.velronex.companion.utils.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;

import com.velronex.companion.utils.ListUtils;

import java.util.Map;

public class RequestMultiplePermissionsLauncher extends BaseActivityResultLauncher<String[], Map<String, Boolean>> {

    public RequestMultiplePermissionsLauncher(ActivityResultCaller activityResultCaller) {
        super(activityResultCaller, new ActivityResultContracts.RequestMultiplePermissions());
    }

    /**
     * @param consume true 表示全部结果为同意权限 所需权限已全部满足
     *                false 表示有部分结果为拒绝权限 所需权限未全部满足
     */
    public void launch(String[] permissions, Consumer<Boolean> consume) {
        // The caller receives the negation of ListUtils.find run over the granted flags, with a
        // predicate that matches a denied (false) flag.
        launch(permissions, (ActivityResultCallback<Map<String, Boolean>>) map -> consume.accept(!ListUtils.find(map.values(), it -> !it)));
    }
}
