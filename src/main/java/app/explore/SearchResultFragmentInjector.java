package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Sets the injected presenter on the fragment's public presenter field.
 */
public final class SearchResultFragmentInjector implements a_2<SearchResultFragment> {
    public static void injectPresenter(SearchResultFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
