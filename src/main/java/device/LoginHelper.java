package device;

/**
 * The sign-in listener that ActivityModule hands to every presenter it creates. An activity may
 * give it as a lambda, which is run when a sign-in has completed.
 */
public interface LoginHelper extends ConnectionListener {

    @Override
    void onLoginSuccess();
}
