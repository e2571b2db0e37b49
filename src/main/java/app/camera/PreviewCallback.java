/*
 * Receives either a captured preview frame as SourceData or the exception that prevented one.
 */
package app.camera;

import com.journeyapps.barcodescanner.SourceData;

public interface PreviewCallback {

    void onError(Exception err);

    void onResult(SourceData result);
}
