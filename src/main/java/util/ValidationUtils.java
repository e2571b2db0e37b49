package util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of what the user types into forms.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
