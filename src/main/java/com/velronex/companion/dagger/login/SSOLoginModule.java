/*
 * Supplies the login presenters, binding two AuthorizationPresenter variants under different names
 * and a WelcomeUserPresenter that depends on the activity variant. The single
 * AuthorizationCallback given to the constructor is passed into every AuthorizationPresenter the
 * module creates. As a result, all presenters built from one module instance report to the same
 * callback, whether they serve an activity or a fragment.
 */
package com.velronex.companion.dagger.login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.presenter.AuthorizationCallback;
import com.velronex.companion.presenter.WelcomeUserPresenter;
import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SSOLoginModule {
  /**
   * Shared by every AuthorizationPresenter this module constructs; it is assigned once and never
   * replaced.
   */
  private AuthorizationCallback authorizationCallback;

  public SSOLoginModule(AuthorizationCallback authorizationCallback) {
    this.authorizationCallback = authorizationCallback;
  }

  /**
   * The name separates this binding from the activity variant of the same type, so consumers must
   * request this exact string.
   */
  @Provides
  @Named("fragment-authorization-presenter")
  public AuthorizationPresenter provideFragmentAuthorizationPresenter(AppCompatActivity activity, Fragment fragment, GeneralDialogPresenter generalDialogPresenter, CustomDialogPresenter customDialogPresenter) {
    return new AuthorizationPresenter(activity, fragment, authorizationCallback, generalDialogPresenter, customDialogPresenter);
  }

  /**
   * Same as the fragment variant minus the Fragment argument, using the four-argument
   * AuthorizationPresenter constructor.
   */
  @Provides
  @Named("activity-authorization-presenter")
  public AuthorizationPresenter provideAuthorizationPresenter(AppCompatActivity activity, GeneralDialogPresenter generalDialogPresenter, CustomDialogPresenter customDialogPresenter) {
    return new AuthorizationPresenter(activity, authorizationCallback, generalDialogPresenter, customDialogPresenter);
  }

  @Provides
  public WelcomeUserPresenter provideWelcomeUserPresenter(AppCompatActivity activity, GeneralDialogPresenter generalDialogPresenter, ToastPresenter toastPresenter, @Named("activity-authorization-presenter") AuthorizationPresenter authorizationPresenter, CustomDialogPresenter customDialogPresenter) {
    return new WelcomeUserPresenter(activity, generalDialogPresenter, toastPresenter, authorizationPresenter);
  }
}
