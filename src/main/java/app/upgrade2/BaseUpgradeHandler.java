/*
 * Base upgrade strategy that holds the upgrade entity for subclasses. Its apply is empty, so a
 * handler that does not override it does nothing.
 */
package app.upgrade2;

import com.velronex.companion.entity.AppUpgradeEntity;

import app.di.ActivityComponent;
import app.upgrade.UpgradeStrategy;

public class BaseUpgradeHandler implements UpgradeStrategy {
    public AppUpgradeEntity entity;

    public BaseUpgradeHandler(AppUpgradeEntity upgradeEntity) {
        this.entity = upgradeEntity;
    }

    @Override
    public void apply(ActivityComponent component) {
    }
}
