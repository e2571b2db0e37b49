/*
 * Assigns the given SsoLoginPresenter to a SearchResultFragment's presenter field.
 */
package app.explore;

import sso.SsoLoginPresenter;

public final class SearchResultFragmentInjector {
    public static void injectPresenter(SearchResultFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
