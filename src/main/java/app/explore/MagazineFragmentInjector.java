package app.explore;

import sso.SsoLoginPresenter;

public final class MagazineFragmentInjector {
    /**
     * Sets the presenter that setupAdapter hands to the adapter and onDestroyView releases.
     */
    public static void injectPresenter(MagazineListViewAllFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
