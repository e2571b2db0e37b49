/*
 * Asks the server whether the installed version should be upgraded and publishes the answer
 * through a shared LiveData cache entry. initRemoteConfig reads the version name, enqueues the
 * request through the app's Retrofit service, and posts the body under UPGRADE_DATA_KEY only when
 * the response succeeds with a body; failures are only logged. The boolean flags and the
 * force-update LiveData are plain state that other code sets and reads.
 */
package app.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.AppUpgradeEntity;
import com.velronex.companion.net.CompanionAppApiService;

import api.ApiClient;
import app.recipe3.LiveDataCache;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the result of the version check (GET api/v1/versions/check/) made at start-up, and the
 * flags that the activities use to show its dialog once.
 */
public class UpgradeManager {
    /**
     * Key of the cache entry that initRemoteConfig posts to and getUpgradeData reads; anything
     * reaching the same entry through LiveDataCache must use this key.
     */
    public static final String UPGRADE_DATA_KEY = "app_upgrade_data";

    /**
     * Changed only through setInitialized and setUpgradeChecked; nothing in this class sets either
     * flag, so both stay false until a caller does.
     */
    public boolean initialized;
    public boolean upgradeChecked;
    /**
     * Never given a value in this class, so observers see nothing until some caller sets one.
     */
    public final MutableLiveData<Boolean> forceUpdateData = new MutableLiveData<>();

    /**
     * The instance is built the first time getInstance touches Holder, and class loading makes
     * that creation happen once.
     */
    public static class Holder {
        public static final UpgradeManager instance = new UpgradeManager();
    }

    public static UpgradeManager getInstance() {
        return Holder.instance;
    }

    public void initRemoteConfig() {
        Context context = CompanionApplication.getAppContext();
        // If the package lookup fails, the request still goes out with this initial value.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("UpgradeManager: " + e.getMessage());
        }
        // enqueue returns at once and the callback runs later, so getUpgradeData holds no new
        // value right after this call.
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .getAppUpgradeInfo(context.getPackageName(), version, "android", "production")
                .enqueue(new Callback<AppUpgradeEntity>() {
                    @Override
                    public void onResponse(Call<AppUpgradeEntity> call, Response<AppUpgradeEntity> response) {
                        // An error status or an empty body leaves whatever value the cache entry
                        // already held.
                        if (response.isSuccessful() && response.body() != null) {
                            getUpgradeData().postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AppUpgradeEntity> call, Throwable t) {
                        Logger.error("UpgradeManager: version check failed " + t.getMessage());
                    }
                });
    }

    /**
     * Looks the entry up by key on each call, so every caller shares one cached LiveData.
     */
    public LiveDataCache.CacheLiveData<AppUpgradeEntity> getUpgradeData() {
        return LiveDataCache.getInstance().getOrCreate(UPGRADE_DATA_KEY);
    }

    public MutableLiveData<Boolean> getForceUpdateData() {
        return forceUpdateData;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isUpgradeChecked() {
        return upgradeChecked;
    }

    public void setUpgradeChecked(boolean upgradeChecked) {
        this.upgradeChecked = upgradeChecked;
    }
}
