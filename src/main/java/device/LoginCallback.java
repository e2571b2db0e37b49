package device;

/**
 * A LoginHelper given as a lambda: only the completed sign-in is reported.
 */
public interface LoginCallback extends LoginHelper {

    @Override
    void onLoginSuccess();
}
