package config;

/**
 * Account sign-in (OAuth) settings, assigned by CompanionApplication.configureEndpoints.
 */
public class ClientConfig {
    public static String ISSUER_URI;
    public static String REDIRECT_URI;
    public static String CLIENT_ID;
}
