/*
 * Android image helpers built around a lazily created shared instance that keeps the application
 * context, which only saveBitmap uses to locate the cache directory. compressBitmap reads a file's
 * bounds and EXIF orientation, decodes it with a power-of-two sample size and rotates it upright.
 * saveBitmap writes a bitmap to a file, imageToBase64 encodes a file's raw bytes, and
 * translateRes2Uri builds a resource URI. Failures are logged through both LogUtils and Log, and
 * the caller gets null or a fallback value instead of an exception.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    private static final String   TAG = "ImageUtil";

    /**
     * Created once by the first caller; any context passed in later calls is ignored.
     */
    private static ImageUtil      instance;
    private        Context        mContext;

    private ImageUtil(Context context) {
        // Only the application context is kept, so no Activity is held by the static instance.
        mContext = context.getApplicationContext();
    }

    public static ImageUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtil(context);
        }
        return instance;
    }

    public Bitmap compressBitmap(String filePath, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass decodes only the bounds into options.outWidth and options.outHeight,
        // without allocating pixels.
        BitmapFactory.decodeFile(filePath, options);

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            LogUtils.TGIE(e.toString());
            Log.e(TAG, "compress bitmap failed");
        }
        int orientation = 0;
        // If the EXIF read fails, orientation stays 0 and falls to the no-rotation default case.
        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }
        int rawWidth;
        int rawHeight;
        float rotate;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                // For 90 and 270 degrees the width and height are swapped, so the aspect ratio
                // compared below is that of the upright image.
                rawWidth = options.outHeight;
                rawHeight = options.outWidth;
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rawWidth = options.outWidth;
                rawHeight = options.outHeight;
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rawWidth = options.outHeight;
                rawHeight = options.outWidth;
                rotate = 270;
                break;
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rawWidth = options.outWidth;
                rawHeight = options.outHeight;
                rotate = 0;
                break;
        }

        float rawScaleRate = rawWidth * 1.0F / rawHeight;
        float scaleRate = width * 1.0F / height;
        int targetWidth;
        int targetHeight;
        // The target box keeps the source aspect and covers the requested size. For example,
        // 4000x3000 (1.33) against 1000x1000 (1.0) keeps a height of 1000 and gives a width of
        // 4000*1000/3000 = 1333.
        if (scaleRate > rawScaleRate) {
            targetWidth = width;
            targetHeight = rawHeight * targetWidth / rawWidth;
        } else {
            targetHeight = height;
            targetWidth = rawWidth * targetHeight / rawHeight;
        }

        int inSampleSize = 1;
        // Halving continues until both sides fit, with inSampleSize going 1, 2, 4 and so on.
        // 4000x3000 against 1333x1000 takes two steps and ends at 4.
        while (rawWidth > targetWidth || rawHeight > targetHeight) {
            rawWidth /= 2;
            rawHeight /= 2;
            inSampleSize *= 2;
        }
        // The halving can undershoot the target: 4000x3000 with 4 decodes to 1000x750.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // Returns null when the file cannot be decoded.
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // A rotation of 0 applies an identity matrix. The filter flag smooths the resampling for
        // the other angles.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return bitmap;
    }

    public String saveBitmap(Bitmap bitmap, String destFilePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = null;
        try {
            // A null or empty path falls back to temp.png in the cache directory, whatever format
            // is chosen.
            File file = TextUtils.isEmpty(destFilePath) ?
                    new File(mContext.getCacheDir(), "temp.png") : new File(destFilePath);
            fos = new FileOutputStream(file);
            bos = new ByteArrayOutputStream();
            // The image is compressed into memory at quality 90 and then written to the file in
            // one call.
            bitmap.compress(format, 90, bos);
            fos.write(bos.toByteArray());
            // Returns the absolute path on success. On an IOException the method returns
            // destFilePath as given, which may be null or empty.
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.TGIE(e.toString());
            Log.e(TAG, "save temporary bitmap failed");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.TGIE(e.toString());
                    Log.e(TAG, "save temporary bitmap failed");
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LogUtils.TGIE(e.toString());
                    Log.e(TAG, "save temporary bitmap failed");
                }
            }
        }
        return destFilePath;
    }

    public static String imageToBase64(String imgFile){
        if (TextUtils.isEmpty(imgFile)) {
            return null;
        }
        String result = null;
        try (InputStream is = new FileInputStream(imgFile)){
            // The buffer is sized by available(), which for a file stream gives the bytes
            // remaining, and then filled by one read. An empty file reads 0 bytes and yields null.
            byte[] data = new byte[is.available()];
            if (is.read(data) != 0) {
                // Base64.DEFAULT wraps the output with line breaks.
                result = Base64.encodeToString(data, Base64.DEFAULT);
            }
        } catch (Exception e) {
            LogUtils.TGIE(e.toString());
            Log.e(TAG, "encrypt image with base64 format failed");
        }
        return result;
    }

    public static String translateRes2Uri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId)
                .toString();
    }
}
