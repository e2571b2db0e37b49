/*
 * Assigns the given SsoLoginPresenter to a HomeSettingFragment's presenter field.
 */
package app.explore;

import sso.SsoLoginPresenter;

public final class SettingsFragmentInjector {
    public static void injectPresenter(HomeSettingFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
