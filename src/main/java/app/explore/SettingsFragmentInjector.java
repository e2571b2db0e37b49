package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Sets the injected presenter on the fragment's public presenter field.
 */
public final class SettingsFragmentInjector implements a_2<SettingsFragment> {
    public static void injectPresenter(SettingsFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
