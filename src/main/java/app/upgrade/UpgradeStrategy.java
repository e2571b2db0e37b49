package app.upgrade;

import app.di.ActivityComponent;

/**
 * What an activity does with the result of an upgrade check (see app.upgrade2).
 */
public interface UpgradeStrategy {

    void apply(ActivityComponent component);

    default void execute(ActivityComponent component) {
        apply(component);
    }
}
