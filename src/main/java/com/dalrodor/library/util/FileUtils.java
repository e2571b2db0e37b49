package com.dalrodor.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files: app.util.FileUtils writes them; this adds reading under the library's names.
 */
public class FileUtils extends app.util.FileUtils {

    /**
     * The whole file as UTF-8 text, or "" when the file is missing or cannot be read.
     */
    public static String getFileContent(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = inputStream.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.TGIE(e.toString());
            return "";
        }
    }

    /**
     * Replaces the file's content with the text, creating the file and its folders if needed.
     */
    public static boolean writeTxtToFile(String content, String filePath) {
        return writeStringToFile(content, filePath);
    }
}
