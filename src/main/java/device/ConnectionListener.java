package device;

/**
 * The listener SsoLoginPresenter reports its sign-in events to.
 */
public interface ConnectionListener extends AuthListener {
}
