/*
 * Login callback for connection flows that adds a ready signal and turns login success into a
 * no-op by default.
 */
package device;

public interface ConnectionCallback extends LoginHelper {

    void onReady();

    @Override
    default void onLoginSuccess() {
    }

}
