/*
 * Checks RootChecker against the ro.secure system property: a default device is not rooted, and
 * once ShadowSystemProperties sets the property to 0, a new checker reports rooted.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootCheckerTest {

    @Test
    public void aSecureDeviceIsNotRootedAndAnInsecureOneIs() {
        assertFalse(new RootChecker().isRooted());

        ShadowSystemProperties.override("ro.secure", "0");
        assertTrue(new RootChecker().isRooted());
    }
}
