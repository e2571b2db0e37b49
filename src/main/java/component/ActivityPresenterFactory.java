/*
 * Calls ActivityModule.providePresenter and throws NullPointerException with the quoted message if
 * it returns null, so ActivityComponent never receives a null presenter from here.
 */
package component;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;

import sso.SsoLoginPresenter;

public final class ActivityPresenterFactory {
  public static SsoLoginPresenter providePresenter(ActivityModule instance, AppCompatActivity activity,
      DialogManager dialogManager, CompanionDialogManager companionDialog) {
    return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(activity, dialogManager, companionDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
