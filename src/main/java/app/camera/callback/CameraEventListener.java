/*
 * A callback pair for a start event and a stop event.
 */
package app.camera.callback;

public interface CameraEventListener {
    void onStart();

    void onStop();
}
