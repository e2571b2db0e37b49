/*
 * Upgrade handler that keeps the base's empty apply, so it shows nothing.
 */
package app.upgrade2;

import com.velronex.companion.entity.AppUpgradeEntity;

public class SilentUpgradeHandler extends BaseUpgradeHandler {
    public SilentUpgradeHandler(AppUpgradeEntity upgradeEntity) {
        super(upgradeEntity);
    }
}
