/*
 * Stores the given presenter in the fragment's presenter field, which setupAdapter and
 * onDestroyView use.
 */
package favourites;

import sso.SsoLoginPresenter;

public final class FavouriteMagazineFragmentInjector {

    public static void injectPresenter(FavouriteMagazineFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
