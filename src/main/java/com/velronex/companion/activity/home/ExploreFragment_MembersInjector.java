/*
 * Fills ExploreFragment's authorizationPresenter field from a Provider. create wraps the provider,
 * and injectMembers gets one presenter per call and assigns it through the static
 * injectAuthorizationPresenter. That direct assignment works because the field is protected and
 * this class shares its package.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {

    private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

    public ExploreFragment_MembersInjector(Provider<AuthorizationPresenter> authorizationPresenterProvider) {
        this.authorizationPresenterProvider = authorizationPresenterProvider;
    }

    public static MembersInjector<ExploreFragment> create(Provider<AuthorizationPresenter> authorizationPresenterProvider) {
        return new ExploreFragment_MembersInjector(authorizationPresenterProvider);
    }

    @Override
    public void injectMembers(ExploreFragment instance) {
        // get() is called on every injection, so whether fragments share one presenter depends on
        // the provider's scope.
        injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
    }

    @Named("fragment-authorization-presenter")
    public static void injectAuthorizationPresenter(ExploreFragment instance, AuthorizationPresenter authorizationPresenter) {
        instance.authorizationPresenter = authorizationPresenter;
    }
}
