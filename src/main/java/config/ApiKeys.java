package config;

/**
 * REST endpoint settings, assigned by CompanionApplication.configureEndpoints.
 */
public class ApiKeys {
    public static String baseUrl;
    public static String API_KEY;
}
