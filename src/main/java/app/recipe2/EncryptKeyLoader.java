/*
 * Fetches the server's public encryption key, stores it in the application component, and then
 * runs a follow-up callback. loadPublicKey uses this on the io scheduler with a favourites sync as
 * the follow-up.
 */
package app.recipe2;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.EncryptPublicKey;

import java.util.Objects;

import api.ApiClient;
import app.strapi.ApiResponse;
import app.util2.AppNavigationUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 加密key获取
 *
 */
public class EncryptKeyLoader {
    public static void loadPublicKey() {
        requestKey(false, FavouriteActions::syncFavourites);
    }

    public static EncryptPublicKey extractKey(ApiResponse<EncryptPublicKey> response) throws Exception {
        // Returns null rather than throwing when the code is non-zero or the data is missing.
        // requestKey screens such responses out before its map stage, so saveKey never sees null.
        if (response.getCode() == 0 && response.getData() != null) {
            return response.getData();
        } else {
            return null;
        }
    }

    public static void saveKey(EncryptPublicKey key) throws Exception {
        CompanionApplication.getInstance().getAppComponent().setServerPublicKey(key.getServerPublicKey());
    }

    /**
     * Responses with a non-zero code or no data are filtered out before map, and any error ends in
     * the empty error handler. single picks a one-thread scheduler instead of io. saveKey and the
     * success callback run on the main thread, and success is tied to the stream completing rather
     * than to a key being saved.
     */
    public static void requestKey(boolean single, AppNavigationUtils.Callback2 success) {
        ApiClient.getInstance().create(CompanionAppUserApiService.class).getEncryptPublicKey()
                .filter(response -> extractKey(response) != null)
                .map(EncryptKeyLoader::extractKey)
                .filter(Objects::nonNull)
                .subscribeOn(single ? Schedulers.single() : Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(success::onFinished)
                .subscribe(EncryptKeyLoader::saveKey, throwable -> {
                });
    }
}
