/*
 * Stores and reads UTF-8 text in files encrypted with the Jetpack Security EncryptedFile API, one
 * file per name under the "encryptedFile" folder of the app's private files directory. init must
 * run first, because it supplies the Context and the directory and file paths that checkFilePath
 * hands back. Each write or read first makes sure a Keystore master key alias exists through
 * createKey. It then wraps the target file in an EncryptedFile using the AES256_GCM_HKDF_4KB
 * scheme. A write replaces the whole file, a read returns an empty string whenever nothing can be
 * decrypted, and a delete removes only the file.
 */
package com.dalrodor.library.net.utils;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import com.dalrodor.library.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * 加密文件操作工具类
 */
public class EncryptedFileUtils {
    private String dirPath; // 加密文件存储路径
    private String userConfigFilePath; // 用户配置文件路径
    private String tokenDateFilePath; //  存储的token对应的日期路径（格式）
    /**
     * Alias returned by MasterKeys.getOrCreate; it stays null until key creation succeeds.
     */
    private String mainKeyAlias;
    private KeyGenParameterSpec keyGenParameterSpec;
    private Context context;

    /**
     * The holder class creates the shared instance the first time it is touched, so every caller
     * gets the same object.
     */
    public static EncryptedFileUtils getInstance(){
        return EncryptedFileUtils.EncryptedFileUtilsHolder.instance;
    }

    /**
     * Must be called before any read, write or delete; the two known names resolve to paths such
     * as <filesDir>/encryptedFile/user_config.txt.
     */
    public void init (Context c){
        context = c;
        dirPath = context.getFilesDir().getAbsoluteFile() + "/encryptedFile";
        userConfigFilePath = dirPath + "/"+ EncryptedFilePathManager.FILE_NAME_USER_CONFIG + ".txt";
        tokenDateFilePath = dirPath + "/"+ EncryptedFilePathManager.FILE_NAME_TOKEN_DATA + ".txt"; //  存储的token对应的日期路径
    }

    private static class EncryptedFileUtilsHolder {
        private static EncryptedFileUtils instance = new EncryptedFileUtils();
    }

    // 创建主key
    private void createKey(){
        // Once an alias and spec are held, the key is not looked up again. If getOrCreate throws,
        // only the stack trace is printed and the alias stays empty, so the next call tries again.
        if (!TextUtils.isEmpty(mainKeyAlias) && keyGenParameterSpec != null){
            return;
        }
        keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC;
        try {
            mainKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two known names reuse the paths built in init, and any other non-empty name becomes
     * dirPath/name.txt, so "url_tutorials_video" maps to <dir>/url_tutorials_video.txt. A null or
     * empty name gives "", which every caller treats as "do nothing".
     */
    private String checkFilePath(String fileName){
        String filePath = "";
        if(TextUtils.isEmpty(fileName)){
            LogUtils.Jacob("file name is empty");
            return filePath;
        }
        if(EncryptedFilePathManager.FILE_NAME_USER_CONFIG.equals(fileName)){
            filePath = userConfigFilePath;
        }else if(EncryptedFilePathManager.FILE_NAME_TOKEN_DATA.equals(fileName)){
            filePath = tokenDateFilePath;
        }else{
            filePath = dirPath + "/" + fileName + ".txt";
        }
        return filePath;
    }

    public void writeFile(String fileName, String content){
        // Null content is refused, but an empty string still produces an empty encrypted file.
        if(content == null){
            LogUtils.Jacob("content is null");
            return;
        }
        String filePath = checkFilePath(fileName);
        if(TextUtils.isEmpty(filePath)){
            LogUtils.Jacob("filePath is empty");
            return;
        }

        createKey();

        // The folder has to exist before EncryptedFile can open its output stream.
        File dirFile = new File(dirPath);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File userFile = new File(filePath);
        // EncryptedFile will not open output over an existing file, so the old one is deleted
        // first; this makes each write a full replacement.
        if(userFile.exists()){
            userFile.delete();
        }

        OutputStream outputStream = null;

        try {
            // The key alias and scheme here must match those in readFile, or the file cannot be
            // decrypted later.
            EncryptedFile encryptedFile = new EncryptedFile.Builder(new File(filePath), context, mainKeyAlias
                    , EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
            byte[] fileContent = content.getBytes(StandardCharsets.UTF_8);

            outputStream = encryptedFile.openFileOutput();
            outputStream.write(fileContent);

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing the encrypted stream writes out its final segment, so the file is only
            // complete after this block runs.
            if (outputStream != null){
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns "" for an empty name, a missing file or any crypto or I/O error, so a caller cannot
     * tell an absent file from a failed read.
     */
    public String readFile(String fileName){
        String filePath = checkFilePath(fileName);
        if(TextUtils.isEmpty(filePath)){
            LogUtils.Jacob("filePath is empty");
            return "";
        }

        File userFile = new File(filePath);
        if(!userFile.exists()){
            LogUtils.Jacob("userFile not exists");
            return "";
        }

        // Decryption needs the same master key that wrote the file, so the alias is ensured before
        // the builder runs.
        createKey();

        InputStream inputStream = null;

        ByteArrayOutputStream outputStream = null;
        try {
            EncryptedFile encryptedFile = new EncryptedFile.Builder(userFile, context, mainKeyAlias
                    , EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
            inputStream = encryptedFile.openFileInput();

            outputStream = new ByteArrayOutputStream();
            int nextByte;
            // Copies the plaintext one byte at a time into memory, which is enough for the small
            // text files stored here.
            while ((nextByte = inputStream.read()) != -1) {
                outputStream.write(nextByte);
            }

            // toString() decodes with the platform default charset, which on Android is UTF-8 and
            // so matches the encoding used in writeFile.
            return outputStream.toString();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null){
                    inputStream.close();
                }
                if (outputStream != null){
                    outputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Removes only the file; the master key and the folder remain, and a missing file is silently
     * ignored.
     */
    public void deleteFile(String fileName){
        String filePath = checkFilePath(fileName);
        if(TextUtils.isEmpty(filePath)){
            LogUtils.Jacob("delete file path is empty");
            return;
        }
        File userFile = new File(filePath);
        if(userFile.exists()){
            userFile.delete();
        }
    }

}
