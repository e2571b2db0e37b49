package app.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.PreferenceUtils;

import app.recipe3.RecipeFilterPresenter;
import app.util2.Helpers;

import config.ClientConfig;

import security.CryptoKeys;

/**
 * Holds app settings. Setters for the public key and device models also write to preferences; the
 * other setters change only the in-memory field.
 */
public class AppConfig {
    public String language;
    public String publicKey;
    public boolean enabled = true;
    public String sortKey = "popularity";
    public ArrayList<String> deviceModels = new ArrayList<>();

    public byte[] publicKeyBytes;

    /**
     * Synchronized so concurrent first calls build the array once. Later calls return the same
     * cached array.
     */
    public synchronized byte[] getPublicKeyBytes() {
        if (publicKeyBytes == null) {
            try {
                publicKeyBytes = CryptoKeys.getPublicKey().getEncoded();
            } catch (Exception ex) {
                publicKeyBytes = "DAF72C1E66F25258FD1249D44EC21C31".getBytes();
            }
        }
        return publicKeyBytes;
    }

    public String getLanguage() {
        // A null or empty language is reloaded from "sp_locale_language", default "en", and cached
        // in the field.
        if (TextUtils.isEmpty(language)) {
            language = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_locale_language", "en");
        }
        return language;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public List<String> getMcVersions() {
        // A null or empty list is replaced by a new list of three defaults, so the result is never
        // empty.
        if (deviceModels == null || deviceModels.isEmpty()) {
            deviceModels = new ArrayList<>();
            deviceModels.add("MC3.0");
            deviceModels.add("MC1.1");
            deviceModels.add("MC2.0");
        }
        return deviceModels;
    }

    public ArrayList<String> getDeviceModels() {
        return deviceModels;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        // Persisted under the key that loadSettings reads back.
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_encrypt_public_key", publicKey);
    }

    public void setDeviceModels(ArrayList<String> deviceModels) {
        // Stored as JSON under the key that loadDeviceModels parses back.
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_recipe_device_setting", JsonUtils.toJson2(deviceModels));
        this.deviceModels = deviceModels;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * False once the splash screen has run; a process started again on a restored screen keeps
     * true, and BaseActivity then restarts the app.
     */
    public boolean restoreState = true;

    public boolean isRestoreState() {
        return restoreState;
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public String getCurrentLanguage() {
        return getLanguage();
    }

    public List<String> getLocale() {
        return getMcVersions();
    }

    public List<String> getToken() {
        return getMcVersions();
    }

    public void updateLanguage(String language) {
        setLanguage(language);
    }

    public String getRecipeSortBy() {
        return getSortKey();
    }

    public void setRecipeSortBy(String sortKey) {
        setSortKey(sortKey);
    }

    public String getLocalLanguage() {
        return getLanguage();
    }

    public String getSortOption() {
        return getSortKey();
    }

    public void setSortOption(String sortKey) {
        setSortKey(sortKey);
    }

    public String getSearchParams() {
        return getSortKey();
    }

    public String getFilterMode() {
        return getSortKey();
    }

    /**
     * The device types recipes are filtered by.
     */
    public List<String> getDeviceTypeIdentifiers() {
        return getMcVersions();
    }

    public List<String> getAccessToken() {
        return getMcVersions();
    }

    public ArrayList<String> getRecipeSources() {
        return getDeviceModels();
    }

    public void saveRecipeSources(ArrayList<String> recipeSources) {
        setDeviceModels(recipeSources);
    }

    public List<Map<String, String>> getSelectedFilters() {
        return RecipeFilterPresenter.getInstance().buildFilterParams();
    }

    public String getEditProfileUrl() {
        return buildAccountUrl();
    }

    public void setServerPublicKey(String publicKey) {
        setPublicKey(publicKey);
    }

    public String getKeyId() {
        return getPublicKey();
    }

    /**
     * The key of the encrypted request and response bodies.
     */
    public byte[] getKey() {
        return getPublicKeyBytes();
    }

    public String buildAccountUrl() {
        // Prefixing "" turns whatever the preference holds into a String.
        String countryCode = "" + PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_sso_country", "DE");
        String language = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_sso_language", "en-GB");
        Map<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("language", language);
        params.put("track", true);
        params.put("client_id", ClientConfig.CLIENT_ID);
        return Helpers.buildLoginUrl("https://accounts.retailer.example", "https://myaccount.retailer.example", params);
    }

    /**
     * An empty preference appends the defaults to the current list. A parse failure only prints
     * the stack trace and leaves the list as it was.
     */
    public final void loadDeviceModels() {
        String objStr = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_recipe_device_setting", "");
        if (TextUtils.isEmpty(objStr)) {
            deviceModels.add("MC3.0");
            deviceModels.add("MC1.1");
            deviceModels.add("MC2.0");
        } else {
            try {
                deviceModels = (ArrayList<String>) JsonUtils.fromJsonType(objStr, new TypeToken<List<String>>(){}.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Overwrites language and public key from preferences, then reloads the device models.
     */
    public void loadSettings() {
        language = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_locale_language", "en");
        publicKey = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_encrypt_public_key",
                TextUtils.equals("release", "release") ?
                        "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAr1njjK3/fr4M3Nt3iDUzxfZgQigWYpkYhRfAqfiGpG1VZYJJR+Isd7NAwWB0pGGPwicyOQJ4hePxYiufCFPRiuBThVTH9c0qm3FUVfYLSgGoJrOxkAnrvNEjuUq1WkEJ2uDQTcQMZ+xt4jT51ONtjk1z+mvrJGaA6+OCpNg6ZIbxNyKgvqZXQlA43TZnD04lFO5w4Qy4qP6PNISbBCjDxojAxs0ZhXXKGkRoYSSH8hvjlq7NesXMqM57CiIKCwoaGKM9ytkBX4BfqZ3nhUSdLos3Tbp1O3dGuwYsm9kX6yIdH94p4qHVGQK2ef6Nbqp7gJAohta4kC/wQvwC1p5R7lsQmd/XGvKH58dxpjmJD0OKW5MTam3DxzB2+pLrn19GZP3xZMEdZPiCyv3KwM2EhLvQILzfBYP/cAlxdiI3GwVNFOFMZVPl9k5dnmu8Nv+uFTFMurYSJVB6BnYDiE8HY39FG7qgx/0ru1XzSj3Qs2ShnAFLlAg/H3xvabniDhpAhjwgm9gv28jYkk9qgLqIVfv9xvj9A7Zj3JefVmtZx0KFKG4fEKtIdsRzOcpTB4AjmtSG20R5OZhk2zOIPzbBOhmB27UsdjzQScfF2Krf601XEmGRvYr49iQfUglSeO6QWJpo9qUOji1q5/9z5uzFCjQftjbxd+aQ/HayibAIT9MCAwEAAQ==" :
                        "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAps+0cs0/5pPhvNHbO9Wof1uWa5CJqHOkVyktNuYUgMrXciVPbsdg+OPoJ+S7hbLOtStJnM1dxuZKehGuLGcEnGJxEJh5/jUFwZlm8fLGGpCmQtRlMEL50FUJVhYkhiWVJTwlg7HKxbRIxi/snhHAUN5ia0V3XXMExZ3KmVl1XoyeUcNrWo6JkrKD68NznLMaPpKSytLobdEvnbSFQuNPexMPqrlyyejhRLOyx7MknfI14cFtEFXZQQaeNn2If5sscZxWNYmLgs+qGmEJEq4F6FPLi/CImf+CZsxrHUuowy3VzqFrCNSuTi5NLCb5KnPdvqqVnkoppZSz3Lg3YInaMKOzpV3I6tujiACk1vgmjfcJr428+oOR5zvDKzIYUwrldTV+niQeLx+4GDF1jFtwEaerhjF1H9OnZoXlHqrYykDPL7GuBg7dBg1cR+J7y2APZdNAn3n1Wk1WkTMDQdWXW28sZZhwN7zH3oPaTzw572hrgtNnp3OB5PF8CafCoa2GS0ZoEc7fQVn1gqYtoypZuUHd4Q0wHCEH9aErW7lVpXt5ExTg7rWMh73SgAQwlfjunxoWoXL/iJTMhrYka5FN53Hi1ER42En/+Q5DSsQELCL+7Yzej12NtMoEpRCBIIJZ2vhBdWDLJsZiVfsQ4TZeKHtu/PXooDQcoRAizGaDsCMCAwEAAQ=="
        );
        loadDeviceModels();
    }
}
