/*
 * Calls ActivityModule.provideFullPresenter and throws NullPointerException if it returns null, so
 * getLoginDialogManager never yields null. The presenter argument must already be built, which
 * getLoginDialogManager ensures by calling getSsoLoginPresenter first.
 */
package component;

import androidx.appcompat.app.AppCompatActivity;

import device.LoginDialogManager;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;

import sso.SsoLoginPresenter;

public final class FullPresenterFactory {
  public static LoginDialogManager provideFullPresenter(ActivityModule instance,
      AppCompatActivity activity, DialogManager dialogManager, ToastHelper toastHelper,
      SsoLoginPresenter presenter, CompanionDialogManager companionDialog) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFullPresenter(activity, dialogManager, toastHelper, presenter, companionDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
