package component;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;

import sso.SsoLoginPresenter;

/**
 * Static entry the activity component calls; delegates to the module's providePresenter and
 * returns its result.
 */
public final class ActivityPresenterFactory implements zh.a_2 {
  public static SsoLoginPresenter providePresenter(ActivityModule instance, AppCompatActivity activity,
      DialogManager dialogManager, CompanionDialogManager companionDialog) {
    return xe.b_2.c(instance.providePresenter(activity, dialogManager, companionDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
