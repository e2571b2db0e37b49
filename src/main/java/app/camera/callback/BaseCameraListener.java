/*
 * Adds focus and blur callbacks to the start and stop events of CameraEventListener.
 */
package app.camera.callback;

public abstract class BaseCameraListener implements CameraEventListener {
    public abstract void onFocus();

    public abstract void onBlur();
}
