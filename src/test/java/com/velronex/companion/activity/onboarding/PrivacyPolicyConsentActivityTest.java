package com.velronex.companion.activity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserSession;
import support.Screens;
import support.Standins;

/**
 * The consent screen as the settings open it: the signed-in user's consent goes to the server
 * (api/v1/users/); a refused update leaves the screen open and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyConsentActivityTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theSignedInUsersConsentIsSentToTheServer() throws Exception {
        Standins.signIn();
        PrivacyPolicyConsentActivity screen = openFromSettings();
        // The seed's user gave consent to the usage analysis only.
        assertTrue(screen.usageCheckBox.isChecked());
        assertFalse(screen.productCheckBox.isChecked());

        screen.consentAllButton.performClick();
        Screens.idleUntil(screen::isFinishing);

        assertEquals("Your consent has been updated.", Screens.toast().get(0));
        JsonObject user = Screens.server("api/v1/users/").getAsJsonObject("user");
        assertTrue(user.get("productPrivacyOptIn").getAsBoolean());
        assertTrue(user.get("userPrivacyOptIn").getAsBoolean());
        assertTrue(UserSession.getInstance().getSession().getUser().isProductPrivacyOptIn());
    }

    @Test
    public void anUpdateTheServerRefusesLeavesTheScreenOpenAndSaysSo() throws Exception {
        // No one is signed in: the server refuses the update.
        UserSession.getInstance().getSessionField().set(null);
        UserSession.getInstance().init();
        PrivacyPolicyConsentActivity screen = openFromSettings();

        screen.declineButton.performClick();
        Screens.idleUntil(() -> Screens.toast().contains("Your consent could not be updated."));
        assertFalse(screen.isFinishing());
    }

    /** Puts the seed's consent back on the server for the other tests, then closes the screens. */
    @After
    public void restoreConsent() throws Exception {
        if (UserSession.getInstance().hasValidUser()) {
            PrivacyPolicyConsentActivity screen = openFromSettings();
            screen.productCheckBox.setChecked(false);
            screen.usageCheckBox.setChecked(true);
            screen.acceptButton.performClick();
            Screens.idleUntil(screen::isFinishing);
        }
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private PrivacyPolicyConsentActivity openFromSettings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyConsentActivity.class)
                .putExtra("key_by_setting_start_consent", true)
                .putExtra("key_login_successful_call_back_go_home_activity", false);
        ActivityController<PrivacyPolicyConsentActivity> controller =
                Robolectric.buildActivity(PrivacyPolicyConsentActivity.class, intent).setup();
        opened.add(0, controller);
        PrivacyPolicyConsentActivity screen = controller.get();
        // The profile that the screen asks for at opening arrives.
        long until = System.currentTimeMillis() + 1000;
        Screens.idleUntil(() -> System.currentTimeMillis() > until);
        return screen;
    }
}
