/*
 * Calls ActivityModule.provideFragmentPresenter with the activity, fragment and dialog helpers,
 * and throws NullPointerException with the quoted message if the module returns null; AppComponent
 * is its caller.
 */
package component;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;

import sso.SsoLoginPresenter;

public final class FragmentPresenterFactory {
  public static SsoLoginPresenter provideFragmentPresenter(ActivityModule instance,
      AppCompatActivity activity, Fragment fragment, DialogManager dialogManager,
      CompanionDialogManager companionDialog) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFragmentPresenter(activity, fragment, dialogManager, companionDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
