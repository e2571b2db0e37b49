package app.camera;

import app.scanner.CaptureResult;

/**
 * Receives a preview error or a capture result.
 */
public interface PreviewCallback {

    void onError(Exception err);

    void onResult(CaptureResult result);
}
