package injector;

import com.velronex.companion.activity.settings.EditSSOProfileActivity;

import sso.SsoLoginPresenter;

/**
 * Sets the injected presenter on the activity's loadingController field.
 */
public final class EditSSOProfileActivityInjector {
    public static void injectPresenter(EditSSOProfileActivity instance, SsoLoginPresenter presenter) {
        instance.loadingController = presenter;
    }
}
