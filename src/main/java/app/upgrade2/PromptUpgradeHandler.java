/*
 * Upgrade handler that shows the upgrade dialog at most once per UpgradeManager instance, since
 * apply checks and then sets the manager's initialized flag. The top button opens the app store
 * and dismisses the dialog. The bottom button stores a preference flag and posts true to the
 * manager's force-update data.
 */
package app.upgrade2;

import android.app.Activity;

import com.velronex.companion.entity.AppUpgradeEntity;

import app.di.ActivityComponent;
import app.upgrade.UpgradeManager;
import app.util.PreferenceUtils;
import app.util2.AppNavigationUtils;
import dialog.AppDialog;

public class PromptUpgradeHandler extends BaseUpgradeHandler {
    public PromptUpgradeHandler(AppUpgradeEntity upgradeEntity) {
        super(upgradeEntity);
    }

    @Override
    public void apply(ActivityComponent component) {
        if (UpgradeManager.getInstance().isInitialized()) {
            return;
        }
        // This is set before the dialog is shown, so a second apply returns early even while the
        // first dialog is still open.
        UpgradeManager.getInstance().setInitialized(true);

        component.getDialogManager().showUpgradeDialog(entity.isForceUpgrade(), new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                finishActivity(component);
            }

            @Override
            public void onBottomClick() {
                showUpgradeNotice(component.getActivity());
                UpgradeManager.getInstance().getForceUpdateData().postValue(true);
            }
        });
    }

    public void finishActivity(ActivityComponent component) {
        AppNavigationUtils.openAppStore(component.getActivity());
        component.getDialogManager().dismissUpgradeDialog();
    }

    public void showUpgradeNotice(Activity context) {
        // Skips the preference write when the activity is null or already destroyed.
        if (context != null && !context.isDestroyed()) {
            PreferenceUtils.put(context, String.valueOf(10020303), true);
        }
    }
}
