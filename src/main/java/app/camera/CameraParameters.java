/*
 * Holds a set of camera settings as public mutable fields with matching getters. Nothing here
 * checks or reacts to a change, so callers may read or write the fields directly or go through the
 * accessors.
 */
package app.camera;

public class CameraParameters {

    /**
     * Starts at -1 and changes only through setZoom or a direct field write, with no range check.
     */
    public int zoom = -1;
    public boolean metering = false;
    public boolean smoothZoom = false;
    public boolean videoStabilization = false;
    public boolean autoFocus = true;
    public boolean burstMode = false;
    public boolean locked = false;
    public boolean recording = false;
    public FocusMode focusMode = FocusMode.AUTO;

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isSmoothZoom() {
        return smoothZoom;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVideoStabilization() {
        return videoStabilization;
    }

    public boolean isMetering() {
        return metering;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public enum FocusMode {
        AUTO,
        CONTINUOUS,
        INFINITY,
        MACRO
    }
}
