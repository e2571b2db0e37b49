package favourites;

import sso.SsoLoginPresenter;

import we.a_2;

public final class FavouriteMagazineFragmentInjector implements a_2<FavouriteMagazineFragment> {

    /**
     * This sets the presenter field directly on the fragment instance.
     */
    public static void injectPresenter(FavouriteMagazineFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
