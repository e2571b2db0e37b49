package device;

/**
 * Told by SsoLoginPresenter when a sign-in has completed. Every event has an empty default, so a
 * listener overrides only those it needs.
 */
public interface AuthListener {

    default void onLoginSuccess() {
    }

    default void onFailed() {
    }
}
