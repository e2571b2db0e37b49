/*
 * Upgrade handler that shows the upgrade dialog on every apply call, passing the entity's force
 * flag. The top button opens the app store through finishActivity, and the bottom button does
 * nothing.
 */
package app.upgrade2;

import com.velronex.companion.entity.AppUpgradeEntity;

import app.di.ActivityComponent;
import app.util2.AppNavigationUtils;
import dialog.AppDialog;

public class ForceUpgradeHandler extends BaseUpgradeHandler {
    public ForceUpgradeHandler(AppUpgradeEntity upgradeEntity) {
        super(upgradeEntity);
    }

    @Override
    public void apply(ActivityComponent component) {
        component.getDialogManager().showUpgradeDialog(entity.isForceUpgrade(), new AppDialog.ButtonListener() {

            @Override
            public void onTopClick() {
                finishActivity(component);
            }

            @Override
            public void onBottomClick() {

            }
        });
    }

    /**
     * Unlike the prompting handler, this does not dismiss the dialog after opening the store.
     */
    public void finishActivity(ActivityComponent component) {
        AppNavigationUtils.openAppStore(component.getActivity());
    }
}
