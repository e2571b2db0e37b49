package oauth;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Random values for OAuth requests.
 */
public class RandomUtil {

    /**
     * A fresh state value for an authorization request: 16 random bytes, base64url without
     * padding.
     */
    public static String generateState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
