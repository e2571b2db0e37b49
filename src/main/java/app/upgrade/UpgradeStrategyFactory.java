package app.upgrade;

import com.velronex.companion.entity.AppUpgradeEntity;

import app.upgrade2.ForceUpgradeHandler;
import app.upgrade2.PromptUpgradeHandler;
import app.upgrade2.SilentUpgradeHandler;

/**
 * Picks the handler for an upgrade check: a forced upgrade, an offered one, or none found.
 */
public class UpgradeStrategyFactory {

    public static UpgradeStrategy createStrategy(AppUpgradeEntity entity) {
        if (entity == null || !entity.isFound()) {
            return new SilentUpgradeHandler(entity);
        }
        if (entity.isForceUpgrade()) {
            return new ForceUpgradeHandler(entity);
        }
        return new PromptUpgradeHandler(entity);
    }
}
