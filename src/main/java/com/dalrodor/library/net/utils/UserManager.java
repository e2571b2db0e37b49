/*
 * Keeps the current user session in an observable field and saves it as JSON in the encrypted
 * "user_config" file, with the time of the last token change kept in the "token_date" file. init
 * must run after EncryptedFileUtils.init; it sets the context and the UUID path, then loads the
 * session. Loading first moves any JSON still held in SharedPreferences under USER_CONFIG into the
 * encrypted file. When nothing can be loaded, a visitor user carrying GUEST_ID fills the session,
 * and the login checks compare the user id with that value. Each update changes the in-memory
 * entity and rewrites the whole JSON file.
 */
package com.dalrodor.library.net.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.dalrodor.library.net.entity.UserEntity;
import com.dalrodor.library.net.entity.UserPreferenceEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.util.FileUtils;
import com.dalrodor.library.util.JsonUtils;
import com.dalrodor.library.util.SharedPreferencesUtils;
import com.dalrodor.library.util.TimeUtils;

import java.util.UUID;

/**
 * 用户信息管理类
 */
public class UserManager {


    /**
     * Preference flag set to true on every save and to false on logout; deviceIsLogin treats a
     * missing flag as true.
     */
    public static final String SP_IS_LOGIN = "sp_is_login";

    /**
     * Id that marks the visitor user; any other id counts as logged in.
     */
    private static final Long GUEST_ID = 999999999999L;

    /**
     * Preference key of older plain JSON; initUserInfo reads it once, moves the value into the
     * encrypted file and removes it.
     */
    public static final String USER_CONFIG = "com_dalrodor_user_config";
    public static final String TOKEN_DATE = "com_dalrodor_token_date"; // 创建token的时间

    /**
     * Null after logOut until getUserEntity rebuilds it from storage.
     */
    private ObservableField<UserSessionEntity> userEntity = new ObservableField<>();

    private String UUIDPath;// uuid存储路径

    private UserPreferenceEntity preferenceEntity; // 用户偏好
    private Context context;

    public static UserManager getInstance() {
        return UserManager.UserManagerHolder.instance;
    }

    public void init (Context c){
        context = c;
        UUIDPath = context.getFilesDir().getAbsoluteFile() + "/uuid/uuid.txt";
        initUserInfo();
    }

    public Context getContext(){
        return context;
    }

    /**
     * Besides replacing the session, saving sets SP_IS_LOGIN to true again.
     */
    public void setUserEntity(UserSessionEntity user) {
        userEntity.set(user);
        saveUserEntity();
    }

    /**
     * Same as setUserEntity, but also records the current time as the token time, for a newly
     * issued session.
     */
    public void resetUserEntity(UserSessionEntity userEntity) {
        setUserEntity(userEntity);
        saveTokenDate();
    }

    /**
     * writeFile deletes and recreates the file, so every save writes the complete session, not
     * just the changed field.
     */
    private void saveUserEntity(){
        SharedPreferencesUtils.put(context, SP_IS_LOGIN, true);
        EncryptedFileUtils.getInstance().writeFile(EncryptedFilePathManager.FILE_NAME_USER_CONFIG, JsonUtils.toJson(userEntity.get()));
    }
    private void saveTokenDate(){
        // The milliseconds are stored as decimal text, so a value of 1234 is written as "1234".
        long curDate = TimeUtils.clientGetUTCMilliSec();
        EncryptedFileUtils.getInstance().writeFile(EncryptedFilePathManager.FILE_NAME_TOKEN_DATA, curDate + "");
    }

    public ObservableField<UserSessionEntity> getUserEntityObservable() {
        return userEntity;
    }

    /**
     * Reloads from storage when the field was cleared, and initUserInfo always leaves a non-null
     * entity, so this returns either the saved session or a visitor.
     */
    public UserSessionEntity getUserEntity() {
        if(userEntity.get() == null){
            initUserInfo();
        }
        return userEntity.get();
    }

    private UserManager() {
    }

    private static class UserManagerHolder {
        private static UserManager instance = new UserManager();
    }


    private void initUserInfo(){
        if(userEntity.get() == null){
            userEntity.set(new UserSessionEntity());
        }

        // Older JSON in preferences wins over the encrypted file: it is copied there and removed
        // from preferences, so this move happens only once.
        String userEntityStr = (String) SharedPreferencesUtils.get(context, USER_CONFIG, "");
        if(TextUtils.isEmpty(userEntityStr)){
            userEntityStr = EncryptedFileUtils.getInstance().readFile(EncryptedFilePathManager.FILE_NAME_USER_CONFIG);
        }else{
            SharedPreferencesUtils.remove(context, USER_CONFIG);
            SharedPreferencesUtils.put(context, SP_IS_LOGIN, true);
            EncryptedFileUtils.getInstance().writeFile(EncryptedFilePathManager.FILE_NAME_USER_CONFIG, userEntityStr);
        }

        UserSessionEntity entity = null;
        // An empty string covers both a missing file and a failed decryption; either way no saved
        // session is used.
        if(TextUtils.isEmpty(userEntityStr)){
            entity = null;
        }else{
            entity = JsonUtils.fromJson(userEntityStr, UserSessionEntity.class);
        }

        // Without a parsed session, the empty entity created above gets a visitor user, and
        // nothing is saved, so the visitor is never written to disk.
        if(entity == null){
            UserEntity user = initVisitorUser();
            userEntity.get().setUser(user);
        }else{
            userEntity.set(entity);
        }
    }

    /**
     * getUserEntity reloads a cleared session, so calling this after logOut sets the token on the
     * visitor entity, saves it and sets SP_IS_LOGIN to true again.
     */
    public void updateToken(String token) {
        if (userEntity == null) {
            return;
        }

        getUserEntity().setAccessToken(token);
        saveUserEntity();
        saveTokenDate();
    }

    /**
     * Like the other update methods below, this changes one user field in memory and rewrites the
     * whole session without touching the token time.
     */
    public void updateDisplayName(String displayName) {
        if (userEntity == null) {
            return;
        }
        getUserEntity().getUser().setDisplayName(displayName);
        saveUserEntity();
    }

    public void updateProductPrivacyOptIn(boolean isProductPrivacy) {
        if (userEntity == null) {
            return;
        }
        getUserEntity().getUser().setProductPrivacyOptIn(isProductPrivacy);
        saveUserEntity();
    }

    public void updateUserPrivacyOptIn(boolean isUserPrivacy) {
        if (userEntity == null) {
            return;
        }
        getUserEntity().getUser().setUserPrivacyOptIn(isUserPrivacy);
        saveUserEntity();
    }

    public void updateAvatar(String avatar) {
        if (userEntity == null) {
            return;
        }
        getUserEntity().getUser().setAvatar(avatar);
        saveUserEntity();
    }

    /**
     * The display name joins the first and last names with a dash, giving "Visitor-User".
     */
    private UserEntity initVisitorUser(){
        UserEntity user = new UserEntity();
        user.setId(GUEST_ID);
        user.setFirstName("Visitor");
        user.setLastName("User");
        user.setDisplayName(user.getFirstName() + "-" + user.getLastName());
        return user;
    }

    // 如果是登录状态  返回true
    public boolean isLogin(){
        // Checks only the user id and ignores SP_IS_LOGIN; each getUserEntity call may reload from
        // storage if the field is null.
        return (getUserEntity() != null && getUserEntity().getUser() != null && getUserEntity().getUser().getId() != GUEST_ID.longValue());
    }

    public boolean deviceIsLogin(){
        // The preference flag must also be true, and it defaults to true, so only the false
        // written by logOut makes this fail early.
        if(!(Boolean) SharedPreferencesUtils.get(context, SP_IS_LOGIN, true)){
            return false;
        }
        return (getUserEntity() != null && getUserEntity().getUser() != null && getUserEntity().getUser().getId() != GUEST_ID.longValue());
    }

    // 退出
    public void logOut(){
        // Deletes both files before clearing the field, so the next getUserEntity finds no file
        // and rebuilds a visitor.
        EncryptedFileUtils.getInstance().deleteFile(EncryptedFilePathManager.FILE_NAME_USER_CONFIG);
        EncryptedFileUtils.getInstance().deleteFile(EncryptedFilePathManager.FILE_NAME_TOKEN_DATA);
        SharedPreferencesUtils.put(context, SP_IS_LOGIN, false);
        if (userEntity == null) {
            return;
        }
        userEntity.set(null);
    }

    // 获取UUID
    public String getUUID(){
        // The UUID sits in a plain file outside the encrypted folder, so logOut leaves it alone;
        // empty content makes a new UUID that is then written.
        String uuid = FileUtils.getFileContent(UUIDPath);
        if(TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
            FileUtils.writeTxtToFile(uuid, UUIDPath);
        }
        return uuid;
    }

    // 返回用户id
    public long getUserId(){
        // Gives the stored id only when deviceIsLogin holds, and gives GUEST_ID otherwise.
        if(deviceIsLogin()){
            return getInstance().getUserEntity().getUser().getId();
        }else{
            return GUEST_ID;
        }
    }

    // 返回访客id
    public long getGuestId(){
        return GUEST_ID;
    }

    // 获取token，访客模式下token为空
    public String getToken(){
        if(deviceIsLogin()){
            // Adds the "Bearer " prefix used in HTTP Authorization headers; a visitor or a
            // logged-out device gets "".
            return "Bearer " + getInstance().getUserEntity().getAccessToken();
        }else{
            return "";
        }
    }
}
