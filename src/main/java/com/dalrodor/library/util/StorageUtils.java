/*
 * Reports free and total bytes through StatFs for external storage, the "/apd" directory and the
 * data partition, preferring "/apd" whenever that path exists and falling back to external storage
 * otherwise. Space checks compare free bytes with a fixed threshold or with a file's length. It
 * also sums folder and zip-entry sizes and chooses a cache directory.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StorageUtils {

    /**
     * Compared with free bytes divided by 1000 twice, so the limit is 500,000,000 bytes.
     */
    private final static int LeftMiniSize = 500;

    /**
     * Bytes are available blocks times block size; for example 1,000 blocks of 4,096 bytes give
     * 4,096,000.
     */
    private static long getAvailableSize(String path) {
        StatFs statfs = new StatFs(path);
        statfs.restat(path);
        long blockSize = statfs.getBlockSizeLong();
        long availBlocks = statfs.getAvailableBlocksLong();
        long freeMemory = availBlocks * blockSize;
        return freeMemory;
    }

    private static long getTotalSize(String path) {
        StatFs statfs = new StatFs(path);
        statfs.restat(path);
        long blockSize = statfs.getBlockSizeLong();
        long totalBlocks = statfs.getBlockCountLong();
        long totalMemory = totalBlocks * blockSize;
        return totalMemory;
    }

    /**
     * 0 also stands for an unmounted medium, so callers cannot tell it from a full one.
     */
    public static long getSDAvailableSize() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            String sdcard = path.toString();
            return getAvailableSize(sdcard);
        }
        return 0;
    }

    public static long getAPDTotalSize() {
        if (!isAPDExisted()) {
            return 0;
        }
        String apd = "/apd";
        return getTotalSize(apd);
    }

    /**
     * Checks no existence itself; within this class it is reached only after isAPDExisted returned
     * true.
     */
    public static long getAPDAvailableSize() {
        String apd = "/apd";
        return getAvailableSize(apd);
    }

    public static long getAvailableSize(){
        if(isAPDExisted()){
            return getAPDAvailableSize();
        }else {
            return getSDAvailableSize();
        }
    }


    public static boolean isAPDExisted() {
        File file = new File("/apd");
        return file.exists();
    }

    /**
     * Both branches end in a slash so callers can append a file name.
     */
    public static String getFileRootPath() {
        if (isAPDExisted()) {
            return "/apd/";
        } else {
            return Environment.getExternalStorageDirectory() + "/";
        }
    }

    public static long getSystemAvailableSize() {
        String path = "/data";
        return getAvailableSize(path);
    }

    public static long getSystemTotalSize() {
        File path = Environment.getDataDirectory();
        return getTotalSize(path.getPath());
    }

    /**
     * File.length is 0 for a missing file. Returns true only when free space is strictly larger:
     * 100 bytes free for a 100-byte file gives false. Paths without the two sdcard prefixes are
     * checked against /data.
     */
    public static boolean hasEnoughMemory(String filePath) {
        File file = new File(filePath);
        long filesize = file.length();
        if (filePath.startsWith("/sdcard") || filePath.startsWith("/mnt/sdcard"))
            return getSDAvailableSize() <= filesize ? false : true;
        return getSystemAvailableSize() <= filesize ? false : true;
    }

    public static long getSDTotalSize() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            String sdcard = path.toString();
            return getTotalSize(sdcard);
        }
        return 0;
    }

    public static long getSysTotalSize() {
        String path = "/data";
        return getTotalSize(path);
    }

    /**
     * Recurses into subdirectories. listFiles returns null for a plain file or an unreadable
     * directory, so .length throws, the catch logs it and the total so far is returned; a plain
     * file argument yields 0.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0, len = fileList.length; i < len; i++) {

                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            LogUtils.TGIE(e.toString());
        }
        return size;
    }

    public static String formatSize(Context context, long size) {
        String fileSize = Formatter.formatFileSize(context, size);
        return fileSize;
    }

    public static boolean isSpaceEnough() {
        if (isAPDExisted()) {
            return isAPDSpaceEnough();
        } else {
            return isSDSpaceEnough();
        }
    }

    /**
     * Integer division: 499,999,999 free bytes give 499 and false, 500,000,000 give 500 and true;
     * an unmounted card gives 0 and false.
     */
    private static boolean isSDSpaceEnough() {
        long sdTotal = getSDTotalSize();
        long left = getSDAvailableSize();
        if (left / 1000 / 1000 < LeftMiniSize) {
            return false;
        } else {
            return true;
        }
    }

    private static boolean isAPDSpaceEnough() {
        long apdTotal = getAPDTotalSize();
        long left = getAPDAvailableSize();
        if (left / 1000 / 1000 < LeftMiniSize) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sums uncompressed sizes; ZipEntry.getSize returns -1 for an unknown size, lowering the total
     * by one per such entry. Any failure yields -1, with only IOException logged.
     */
    public static long getZipTrueSize(String zipFileString) {
        long size = -1;
        try {
            try(ZipFile zipFile = new ZipFile(zipFileString)){
                Enumeration e = zipFile.entries();
                long total = 0;
                while (e.hasMoreElements()) {
                    ZipEntry zipEntry;
                    zipEntry = (ZipEntry) e.nextElement();
                    total += zipEntry.getSize();
                }
                return total;
            }
        } catch (IOException ie) {
            LogUtils.TGIE(ie.toString());
        } catch (Exception e) {
            // other failures are ignored and reported as -1
        }
        return size;
    }

    public static String getDiskCachePath(Context context) {
        // External cache is used when storage is mounted or not removable; otherwise the internal
        // cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }
}
