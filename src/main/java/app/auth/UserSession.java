/*
 * Holds the current user's session in an ObservableField, loading it on demand from preferences or
 * the encrypted file store and falling back to a visitor user whose id is visitorId. The update
 * methods change the in-memory entity, then persistSession writes it as JSON to "user_config" and
 * sets the "sp_is_login" flag. Login checks combine that flag with a non-visitor user id. logout
 * deletes the stored files and clears the field, so the next getSession rebuilds the session from
 * what remains in storage. TokenRefreshHelper reads the token here and writes refreshed tokens
 * back through updateAccessToken.
 */
package app.auth;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.SSOUserEntity;
import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.UserSessionEntity;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.PreferenceUtils;

public class UserSession {

    /**
     * Sentinel id for the visitor user; isLoggedIn and hasValidUser reject it, and getUserId
     * returns it when not logged in.
     */
    public static final Long visitorId = 999999999999L;
    public ObservableField<UserSessionEntity> sessionField;

    public String uuidFilePath;
    /**
     * Cache for the SSO user: getSsoUser fills it lazily, setSsoUser replaces it, and logout
     * clears it.
     */
    public SSOUserEntity ssoUser;
    /**
     * 单例模式
     * 延迟初始化（只初始化一次）
     */
    public static UserSession getInstance(){
        return SessionHolder.getInstance();
    }

    public static class SessionHolder {
        public static UserSession instance = new UserSession();

        public static UserSession getInstance() {
            return instance;
        }
    }

    public UserSession(){
        sessionField = new ObservableField<>();
    }

    public void init(){
        // Only init sets this path, and it needs the application context to be ready.
        uuidFilePath = CompanionApplication.getAppContext().getFilesDir().getAbsoluteFile() + "/uuid/uuid.txt";
        loadSession();
    }

    public void clearSession(){
        // Stored files are deleted synchronously before memory is cleared, exactly as logout does.
        logout();
    }

    public boolean isLoggedIn(){
        // The flag defaults to true when absent, so a stored non-visitor session counts as logged
        // in until logout writes false.
        boolean isLogin = (boolean)PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_is_login", true);
        if(!isLogin) return false;
        return getSession()!=null && getSession().getUser() != null &&
                getSession().getUser().getId() != visitorId;
    }

    public SSOUserEntity getSsoUser() {
        if(ssoUser == null){
            // A failed or empty read is not cached, so every later call reads the file again until
            // data appears.
            String json = EncryptedFileStore.getInstance().readFile("sso_user_data");
            if(!TextUtils.isEmpty(json)){
                SSOUserEntity ssoUser = JsonUtils.fromJson2(json, SSOUserEntity.class);
                this.ssoUser = ssoUser;
                return ssoUser;
            }else{
                return null;
            }
        }else{
            return ssoUser;
        }
    }

    public String getAuthorizationHeader(){
        if(!isLoggedIn()){
            // Returns an empty string rather than null for visitors or after logout.
            return "";
        }
        return "Bearer "+UserSession.getInstance().getSession().getAccessToken();
    }

    public UserSessionEntity getSession(){
        // loadSession always leaves a non-null entity, so this never returns null, and after
        // logout the first call reloads from storage.
        if(sessionField.get() == null){
            loadSession();
        }
        return sessionField.get();
    }

    public ObservableField<UserSessionEntity> getSessionField() {
        return sessionField;
    }

    public long getUserId(){
        if(isLoggedIn()){
            return getInstance().getSession().getUser().getId();
        }
        return visitorId;
    }

    public final void loadSession(){
        //初始化为基本数据类型的默认值，而不是null
        if(sessionField.get() == null){
            sessionField.set(new UserSessionEntity());
        }
        // Session JSON found under this preference key is removed from preferences, the login flag
        // is set, and the JSON is copied into the encrypted "user_config" file.
        String json = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "com_dalrodor_user_config", "");
        if(TextUtils.isEmpty(json)){
            json = EncryptedFileStore.getInstance().readFile("user_config");
        }else{
            PreferenceUtils.remove(CompanionApplication.getAppContext(), "com_dalrodor_user_config");
            PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_is_login", true);
            EncryptedFileStore.getInstance().writeFileAsync("user_config", json);
        }
        // If there is no JSON or parsing yields null, the visitor user is attached to the existing
        // entity, which keeps its other fields such as the token.
        UserSessionEntity session = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson2(json, UserSessionEntity.class);

        if(session == null){
            UserEntity userEntity = createVisitorUser();
            sessionField.get().setUser(userEntity);
        }else{
            sessionField.set(session);
        }
    }

    public final void onSessionUpdated() {
    }


    /**
     * The display name is built as "Visitor-User".
     */
    public final UserEntity createVisitorUser(){
        UserEntity userEntity = new UserEntity();
        userEntity.setId(visitorId);
        userEntity.setFirstName("Visitor");
        userEntity.setLastName("User");
        userEntity.setDisplayName(userEntity.getFirstName()+"-"+userEntity.getLastName());
        return userEntity;
    }

    public boolean hasValidUser(){
        // Same user check as isLoggedIn but without the preference flag; TokenRefreshHelper uses
        // it to decide whether to refresh.
        return getSession()!=null && getSession().getUser() != null && getSession().getUser().getId() != visitorId;
    }

    public void logout(){
        EncryptedFileStore.getInstance().deleteFile("user_config");
        EncryptedFileStore.getInstance().deleteFile("token_date");
        EncryptedFileStore.getInstance().deleteFile("sso_user_data");
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_is_login", false);
        this.ssoUser = null;
        if(sessionField == null){
            return;
        }
        // Clearing the value makes the next getSession call run loadSession, which yields a
        // visitor once "user_config" is gone.
        sessionField.set(null);
    }

    public final void persistSession() {
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_is_login", true);
        // Every save also sets the login flag to true, and the whole current entity is serialised,
        // not just the changed field.
        EncryptedFileStore.getInstance().writeFileAsync("user_config", JsonUtils.toJson2(sessionField.get()));
    }

    public void setSsoUser(SSOUserEntity ssoUser) {
        this.ssoUser = ssoUser;
        saveSsoUserData(ssoUser);
    }

    public void setSession(UserSessionEntity session) {
        sessionField.set(session);
        persistSession();
    }

    public void saveSession(UserSessionEntity session) {
        setSession(session);
        onSessionUpdated();
        // The save time also counts as a refresh, so a token request within 5 seconds of a new
        // session reuses its token.
        TokenRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
    }

    public final void saveSsoUserData(SSOUserEntity ssoUserEntity) {
        Logger.logToFile("LidlAccountSettingsDialog.  ssoUserEntity saved");
        EncryptedFileStore.getInstance().writeFileAsync("sso_user_data", JsonUtils.toJson2(ssoUserEntity));
    }




    public void updateUserProfile(String displayName, String avatar) {
        // getSession reloads an empty field first, so after logout these updates apply to the
        // reloaded or visitor entity and persist it.
        if(sessionField == null) return;
        getSession().getUser().setDisplayName(displayName);
        getSession().getUser().setAvatar(avatar);
        persistSession();
    }

    public void updateProductPrivacyOptIn(boolean optIn) {
        if(sessionField == null) return;
        getSession().getUser().setProductPrivacyOptIn(optIn);
        persistSession();
    }

    /**
     * TokenRefreshHelper calls this with each newly refreshed token, which is then written to
     * storage.
     */
    public void updateAccessToken(String accessToken) {
        if(sessionField == null) return;
        getSession().setAccessToken(accessToken);
        persistSession();
        onSessionUpdated();
    }

    public void updatePrivacyOptIns(boolean productOptIn, boolean userOptIn) {
        if(sessionField == null) return;
        getSession().getUser().setProductPrivacyOptIn(productOptIn);
        getSession().getUser().setUserPrivacyOptIn(userOptIn);
        persistSession();
    }

    public void updateUserPrivacyOptIn(boolean optIn) {
        if(sessionField == null) return;
        getSession().getUser().setUserPrivacyOptIn(optIn);
        persistSession();
    }
}
