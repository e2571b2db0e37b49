/*
 * Stores small text values as files encrypted with a keystore-backed master key, under an
 * "encryptedFile" folder in the app's private files directory. A single shared instance must get
 * init(Context) before use, because that call sets the context and every path. getFilePath turns a
 * logical name into a path. Writes run on a background scheduler and reads run synchronously, and
 * both take the same instance lock so neither sees a half-written file. The master key alias is
 * created lazily on the first read or write.
 */
package app.auth;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import app.background.BackgroundScheduler;
import androidx.security.crypto.MasterKeys;
import androidx.security.crypto.EncryptedFile;
import io.reactivex.disposables.Disposable;
import app.mainthread.MainScheduler;
import reactive.Emitter;
import io.reactivex.Observer;
import app.util2.RxViewUtils;
import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public class EncryptedFileStore {
    public Context context;
    /**
     * Set together with masterKeyAlias by initMasterKey. They stay null until the first read or
     * write.
     */
    public KeyGenParameterSpec keySpec;
    public String masterKeyAlias;
    /**
     * These paths stay null until init runs.
     */
    public String filesDirPath;
    public String userConfigPath;
    public String tokenDataPath;
    public String ssoUserDataPath;

    public static EncryptedFileStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * The instance is created eagerly when the holder class is first loaded, so every caller
         * shares one object and one lock.
         */
        public static EncryptedFileStore instance = new EncryptedFileStore();

        public static EncryptedFileStore getInstance() {
            return instance;
        }
    }

    public void init(Context context) {
        this.context = context;
        // Every stored file lives in this subfolder. writeFile creates the folder on demand.
        this.filesDirPath = context.getFilesDir().getAbsoluteFile() + "/encryptedFile";
        this.userConfigPath = filesDirPath + "/user_config.txt";
        this.tokenDataPath = filesDirPath + "/token_date.txt";
        this.ssoUserDataPath = filesDirPath + "/sso_user_data.txt";
    }

    /**
     * Does nothing if the name resolves to an empty path or the file is absent. The result of
     * File.delete is not checked.
     */
    public void deleteFile(String filename) {
        String filePath = getFilePath(filename);
        if (TextUtils.isEmpty(filePath)) {
            Logger.warn("delete file path is empty");
            return;
        }
        File saveFile = new File(filePath);
        if (saveFile.exists()) {
            saveFile.delete();
        }
    }

    public void writeFileAsync(String fileName, String content) {
        // Fire-and-forget: writeFile runs on the background scheduler. The observer takes no
        // action on any event, so the caller gets no sign of success or failure.
        RxViewUtils
                .observable(emitter -> {
                    writeFile(content, fileName, emitter);
                })
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void writeFile(String content, String filename, Emitter emitter) throws Throwable {
        // Uses the same monitor as the synchronized readFile, so a read never overlaps a write on
        // this instance.
        synchronized (this) {
            if (content != null) {
                String filePath = getFilePath(filename);
                if (TextUtils.isEmpty(filePath)) {
                    Logger.warn("filePath is empty");
                    return;
                }
                // Needs to run before the EncryptedFile builder, which requires a master key
                // alias.
                initMasterKey();
                File dir = new File(filesDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File saveFile = new File(filePath);
                // EncryptedFile.openFileOutput refuses to open a file that already exists, so any
                // old copy is removed first.
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                OutputStream os = null;
                try {
                    EncryptedFile encryptedFile = new EncryptedFile.Builder(
                            new File(filePath), context, masterKeyAlias,
                            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();
                    byte[] fileContent = content.getBytes(StandardCharsets.UTF_8);
                    os = encryptedFile.openFileOutput();
                    os.write(fileContent);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    throw e;
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    // The stream is flushed and closed even when the write failed. A close error
                    // is rethrown from here as well.
                    if (os != null) {
                        try {
                            os.flush();
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }
                // Reached only when the write and close completed without a security or IO
                // error.
                emitter.onSuccess("");
            } else {
                // Null content writes nothing and never signals the emitter.
                Logger.warn("content is null");
            }
        }
    }

    /**
     * Returns the decrypted text, or "" when the name is empty, the file is absent, or decryption
     * or IO fails.
     */
    public synchronized String readFile(String filename) {
        String filePath = getFilePath(filename);
        if (TextUtils.isEmpty(filePath)) {
            Logger.warn("filePath is empty");
            return "";
        }
        File userFile = new File(filePath);
        if (!userFile.exists()) {
            Logger.warn("userFile not exists");
            return "";
        }
        initMasterKey();
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    userFile, context, masterKeyAlias,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();

            is = encryptedFile.openFileInput();
            os = new ByteArrayOutputStream();
            // Copies the stream one byte at a time until read() returns -1 at end of stream.
            int nextByte = is.read();
            while (nextByte != -1) {
                os.write(nextByte);
                nextByte = is.read();
            }
            return os.toString();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Three known names map to fixed paths, and any other name gets ".txt" appended. Example:
     * "profile" becomes <filesDir>/encryptedFile/profile.txt. An empty or null name returns "".
     */
    public final String getFilePath(String filename) {
        String filePath = "";
        if (TextUtils.isEmpty(filename)) {
            Logger.warn("file name is empty");
            return filePath;
        }
        if ("user_config".equals(filename)) {
            filePath = userConfigPath;
        } else if ("token_date".equals(filename)) {
            filePath = tokenDataPath;
        } else if ("sso_user_data".equals(filename)) {
            filePath = ssoUserDataPath;
        } else {
            filePath = filesDirPath + "/" + filename + ".txt";
        }
        return filePath;
    }


    public final void initMasterKey() {
        // Runs only when no alias is held yet or the spec is unset, so later calls reuse the alias
        // already obtained. If getOrCreate fails, the error is printed and the fields keep their
        // old values.
        if (TextUtils.isEmpty(masterKeyAlias) || this.keySpec == null) {
            keySpec = MasterKeys.AES256_GCM_SPEC;
            try {
                masterKeyAlias = MasterKeys.getOrCreate(keySpec);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
