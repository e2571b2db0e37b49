package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

public final class MagazineFragmentInjector implements a_2<MagazineListViewAllFragment> {
    /**
     * Sets the presenter that setupAdapter hands to the adapter and f1 releases.
     */
    public static void injectPresenter(MagazineListViewAllFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
