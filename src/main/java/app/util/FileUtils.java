/*
 * Writes a string to a file as UTF-8, creating missing parent folders and the file first, and
 * reports success as a boolean instead of throwing.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 文件操作类
 */
public class FileUtils {
    /**
     * 写字符串到文件
     *
     * @param content  内容
     * @param filePath 保存文件路径
     * @return 是否成功
     */
    public static boolean writeStringToFile(String content, String filePath) {
        Logger.debug("fileName " + filePath);

        File file = new File(filePath);
        // The path needs a parent directory, since getParentFile returns null for a bare file
        // name.
        if (!file.exists()) {
            // 创建上层文件夹
            file.getParentFile().mkdirs();
            // A false result from createNewFile is only logged; writing is still attempted.
            try {
                // 再创建文件
                if (!file.createNewFile()) {
                    // 创建文件失败
                    Logger.error("fileName create failed");
                }
            } catch (IOException e) {
                Logger.error(e.getMessage());
                return false;
            }
        }
        try {
            // FileOutputStream truncates any existing content, so the file ends up holding exactly
            // this string.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(content.getBytes("UTF-8"));
                outputStream.flush();
                outputStream.close();
                return true;
            }
        } catch (FileNotFoundException e) {
            Logger.error(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.getMessage());
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return false;
    }
}
