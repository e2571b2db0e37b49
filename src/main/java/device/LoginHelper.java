package device;

/**
 * The sign-in listener that ActivityModule hands to every presenter it creates.
 */
public interface LoginHelper extends ConnectionListener {
}
