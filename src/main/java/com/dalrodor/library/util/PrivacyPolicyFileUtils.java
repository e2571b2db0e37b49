/*
 * Keeps per-language privacy policy text files in the app's internal files directory. init must
 * run first: it sets the two static directory paths, creates both directories, then starts a
 * background thread that copies each bundled asset policy into local storage unless a local copy
 * already exists. updateLocalPrivacyPolicy later overwrites one language's file and getFileContent
 * reads it back. Both are synchronized on the class, as is each copy step of the thread, so a
 * read, write or copy of a file never overlaps another. Hash file paths come from a nested
 * subdirectory, and getHashNumber turns a stored number into a long, falling back to 0.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPolicyFileUtils {
    private static final String DOT = ".";
    private static final String SUFFIX_TXT = "txt";
    private static String PREFIX_PRIVACY_POLICY_FILE_NAME = "PrivacyPolicy_";
    private static String PREFIX_HASH_FILE_NAME = "Hash_";
    /**
     * Null until initPrivacyPolicyPath runs; any path built from it before then begins with the
     * text "null".
     */
    private static String PRIVACY_POLICY_DIR;
    private static String PRIVACY_POLICY_HASH_DIR;

    /**
     * The order matters: the directories need the paths, and the copy writes into the directories.
     */
    public static void init(Context context) {
        initPrivacyPolicyPath(context);
        createDir();
        copyFileFromAssetToLocal(context);
    }

    public static void initPrivacyPolicyPath(Context context) {
        // Both paths end in a slash so a file name can be appended directly, e.g. files dir "/f"
        // gives "/f/privacyPolicy/".
        PRIVACY_POLICY_DIR = context.getFilesDir().getAbsoluteFile() + "/privacyPolicy/";
        PRIVACY_POLICY_HASH_DIR = context.getFilesDir().getAbsoluteFile() + "/privacyPolicy/hash/";
    }

    /**
     * mkdir creates only the last path level, and the hash directory lies inside the policy
     * directory, so the policy directory must be created first.
     */
    public static void createDir() {
        File file = new File(PRIVACY_POLICY_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(PRIVACY_POLICY_HASH_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Returns at once; the copying runs on a new thread, taking the class lock for one language
     * code at a time.
     */
    public static void copyFileFromAssetToLocal(Context context){
        new Thread() {
            @Override
            public void run() {
                for (String itemCode : fileSuffixes) {
                    synchronized (PrivacyPolicyFileUtils.class) {
                        // Codes that already have a local file are skipped, so content written by
                        // updateLocalPrivacyPolicy is not replaced by the bundled asset.
                        if (!isFileExist(itemCode)) {
                            InputStream inputStream = null;
                            FileOutputStream fos = null;
                            // For code "DE" this is PRIVACY_POLICY_DIR + "PrivacyPolicy_DE.txt".
                            String filePath = PRIVACY_POLICY_DIR + PREFIX_PRIVACY_POLICY_FILE_NAME + itemCode + DOT + SUFFIX_TXT;
                            try {
                                String assetFilePath = "privacyPolicy/"
                                        + PREFIX_PRIVACY_POLICY_FILE_NAME + itemCode + DOT + SUFFIX_TXT;
                                inputStream = context.getAssets().open(assetFilePath);
                                BufferedInputStream bis = new BufferedInputStream(inputStream);

                                fos = new FileOutputStream(filePath);
                                // Copies in 1024-byte chunks until read returns -1 at the end of
                                // the asset.
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                                bis.close();
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The partial file is closed and deleted so isFileExist reports it
                                // missing and a later run copies it again.
                                closeQuietly(fos);
                                new File(filePath).delete();
                            } finally {
                                closeQuietly(inputStream);
                                closeQuietly(fos);
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Replaces the whole file with the content encoded as UTF-8, creating it if needed. Any
     * exception, including a null content, is only logged, so the caller gets no sign of failure.
     */
    public static synchronized void updateLocalPrivacyPolicy(String privacyPolicySuffix, String content){
        String filePath = PRIVACY_POLICY_DIR
                + PREFIX_PRIVACY_POLICY_FILE_NAME + privacyPolicySuffix + DOT + SUFFIX_TXT;
        File file = new File(filePath);
        FileOutputStream fos = null;
        try{
            if(!file.exists()){
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            fos.write(content.getBytes("UTF-8"));
            fos.flush();
            fos.close();
        } catch(Exception ex){
            LogUtils.TGI(ex.getMessage());
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Closes a non-null stream and prints, rather than throws, a failure to close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only when the local policy file for the code exists; any exception gives false.
     */
    public static boolean isFileExist(String privacyPolicySuffix){
        try{
            File file = new File(PRIVACY_POLICY_DIR
                    + PREFIX_PRIVACY_POLICY_FILE_NAME + privacyPolicySuffix + DOT + SUFFIX_TXT);
            if(!file.exists()){
                return false;
            }
            return true;
       } catch(Exception ex){
            return  false;
        }
    }

    /**
     * Returns null when the file is missing or reading fails. readLine drops line endings and
     * lines are joined with nothing between, so a file holding "a", newline, "b" comes back as
     * "ab".
     */
    public static synchronized String getFileContent(String privacyPolicySuffix) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        String line;
        StringBuilder sb;
        String filePath = PRIVACY_POLICY_DIR
                + PREFIX_PRIVACY_POLICY_FILE_NAME + privacyPolicySuffix + DOT + SUFFIX_TXT;
        File file = new File(filePath);
        if(!file.exists()){
            return null;
        }
        try {
            fis = new FileInputStream(filePath);
            isr = new InputStreamReader(fis,"UTF-8");
            bufferedReader = new BufferedReader(isr);
            sb = new StringBuilder("");
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            fis.close();
            isr.close();
            bufferedReader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The whole file content must parse as a long: "42" gives 42, while empty, missing or
     * non-numeric content such as "abc" gives 0.
     */
    public static long getHashNumber(String hashFilePath){
        String hashString = FileUtils.getFileContent(hashFilePath);
        if(!TextUtils.isEmpty(hashString)) {
            try{
                return Long.parseLong(hashString);
            } catch(NumberFormatException ex){
                return 0;
            }
        } else{
            return 0;
        }
    }

    /**
     * Only builds the path and creates nothing; code "EN" gives PRIVACY_POLICY_HASH_DIR +
     * "Hash_EN.txt".
     */
    public static String getHashPath(String privacyPolicySuffix){
        return PRIVACY_POLICY_HASH_DIR + PREFIX_HASH_FILE_NAME + privacyPolicySuffix + DOT + SUFFIX_TXT;
    }

    /**
     * The language codes the background copy walks through; each needs a matching
     * "privacyPolicy/PrivacyPolicy_<code>.txt" asset, or its copy fails and is logged.
     */
    private static String[]  fileSuffixes = {
            "DE",
            "ES",
            "FR",
            "EN",
            "IT",
            "NL",
            "PL",
            "PT",
    };

    private static String[]  hashFileSuffixes = {
            "DE",
            "ES",
            "FR",
            "EN",
            "IT",
            "NL",
            "PL",
            "PT",
    };
}
