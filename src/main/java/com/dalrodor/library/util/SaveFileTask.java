/*
 * Saves one bitmap to a file off the main thread and reports the saved path. onPreExecute picks
 * the target path from the current UTC millisecond time and the format, preferring a folder named
 * after the app under the external storage root and otherwise the cache directory. doInBackground
 * passes the bitmap and that path to ImageUtil. onPostExecute asks the media scanner to index the
 * file and hands the result to the callback. The context is held only weakly.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.lang.ref.WeakReference;

public class SaveFileTask extends AsyncTask<Bitmap, Void, String> {
    private WeakReference<Context> weakReference;
    private Bitmap.CompressFormat compressFormat;
    private Callback callback;
    private String dirName;
    /**
     * Written in onPreExecute and read later in doInBackground and refreshGallery; AsyncTask runs
     * onPreExecute before doInBackground, so the path is set by then.
     */
    private String foodImgCachePath = "";

    public SaveFileTask(Context context, String dirName, Bitmap.CompressFormat compressFormat, Callback callback) {
        this.weakReference = new WeakReference<>(context);

        this.dirName = dirName;
        this.compressFormat = compressFormat;
        this.callback = callback;
    }

    /**
     * The external storage root is used when it is mounted and writable. Otherwise the cache
     * directory is used.
     */
    private void initImgCachePath(String newFileName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            if (sdCardDir.exists() && sdCardDir.isDirectory() && sdCardDir.canWrite()) {
                foodImgCachePath = getExternalFilePath(sdCardDir, newFileName);
            } else {
                // E.g. cache dir "/c" and name "123.jpg" give "/c/123.jpg".
                foodImgCachePath = weakReference.get().getCacheDir().getAbsolutePath() + File.separator + newFileName;
            }
        } else {
            foodImgCachePath = weakReference.get().getCacheDir().getAbsolutePath() + File.separator + newFileName;
        }
    }

    /**
     * Root "/sdcard", app name "App" and name "123.png" give "/sdcard/App/123.png"; the app folder
     * is created first.
     */
    private String getExternalFilePath(File root, String newFileName) {
        String path = root.getAbsolutePath() + File.separator + AndroidUtils.getAppName(weakReference.get())
                + (File.separator);
        createFile(path);
        return path + newFileName;
    }

    /**
     * mkdir makes only the last level; the root was already checked to exist and be writable.
     */
    private void createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Every format other than PNG gets the ".jpg" extension.
        String suffix = Bitmap.CompressFormat.PNG == compressFormat ? ".png" : ".jpg";
        // The name comes from the time in milliseconds, so two tasks started in the same
        // millisecond get the same path.
        initImgCachePath(TimeUtils.clientGetUTCMilliSec() + suffix);
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        // Only the first bitmap is used; a null one gives a null path, which onPostExecute still
        // hands to the callback.
        Bitmap resource = params[0];
        if (resource == null) {
            return null;
        }
        return ImageUtil.getInstance(weakReference.get()).saveBitmap(resource, foodImgCachePath, compressFormat);
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        // The gallery refresh runs only when a callback is set, and it is sent for the computed
        // path even when saving returned null.
        if (callback != null) {
            refreshGallery();
            callback.saved(path);
        }
    }

    /**
     * Broadcasts a scan request so the media scanner indexes the file; skipped if the context has
     * already been collected.
     */
    private void refreshGallery() {
        Context context = weakReference.get();
        if (context == null) {
            return;
        }
        File saveFile = new File(foodImgCachePath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(saveFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public interface Callback {
        void saved(String path);
    }
}
