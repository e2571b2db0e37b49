/*
 * Holds the fixed file names that EncryptedFileUtils turns into paths inside its encrypted
 * directory.
 */
package com.dalrodor.library.net.utils;

/**
 * 用户文件管理类
 *
 */
public class EncryptedFilePathManager {
    public static final String FILE_NAME_TOKEN_DATA = "token_date";
    public static final String FILE_NAME_USER_CONFIG = "user_config";
    public static final String FILE_NAME_URL_TUTORIALS_VIDEO = "url_tutorials_video";
}
