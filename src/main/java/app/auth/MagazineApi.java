/*
 * Static wrappers for the magazine endpoints, with results returned through ResponseCallback. The
 * public magazine list and the bookmark detail list use a plain Retrofit callback that turns every
 * outcome into either a body or a fixed not-found failure. The other bookmark calls go through
 * ApiCallbackWrapper on the signed-in user service. Each method creates its service from the
 * shared Retrofit client on every call.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronex.companion.entity.MagazineBookmarkList;
import com.velronex.companion.entity.magazine.MagazineListEntity;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.MagazineBookmarkModel;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import api.ApiClient;
import app.util2.DeviceInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MagazineApi {
    /**
     * get no login magazine list
     */
    public static void getMagazines2(int pageIndex, int pageSize, @NonNull final ResponseCallback<MagazineListEntity> callback) {
        // This list comes from the general service, not the user service that the bookmark calls
        // use.
        CompanionAppApiService apiService = ApiClient.getRetrofit().create(CompanionAppApiService.class);
        // Fixed arguments choose the related data to include and a newest-first publishedAt
        // ordering, with the client version and paging added after them.
        apiService.getMagazines("section",
                "section.image",
                "magazine_categories",
                "coverPhoto",
                "related_recipes",
                "publishedAt:desc",
                DeviceInfo.getClientVersion(),
                pageIndex
                , pageSize).enqueue(new retrofit2.Callback<MagazineListEntity>() {
            @Override
            public void onResponse(Call<MagazineListEntity> call, Response<MagazineListEntity> response) {
                // A 2xx response delivers the body with an empty code string.
                if (response.isSuccessful()) {
                    callback.onResponse("", response.body());
                } else {
                    // Every non-2xx status, whatever it really was, is reported as 404
                    // "NotFoundError".
                    callback.onFailure(404, "NotFoundError");
                }
            }

            @Override
            public void onFailure(Call<MagazineListEntity> call, Throwable t) {
                // Transport failures such as a timeout or no connection also arrive as 404
                // "NotFoundError", so the caller cannot tell them apart from a server refusal.
                callback.onFailure(404, "NotFoundError");
            }
        });
    }

    /**
     * get magazine filter list
     */
    public static void getMagazineBookmarkFilterList2(Map<String, Long> param,
                                                @Nullable ResponseCallback<MagazineBookmarkList> callback) {
        CompanionAppUserApiService apiService = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        // Always asks for page 1, with the page size equal to the number of filter entries. A map
        // with 3 entries, for example, asks for page 1 of size 3.
        apiService.getMagazineBookmarkFilterList(1, param.size(), param).enqueue(
                new ApiCallbackWrapper<MagazineBookmarkList>(callback));
    }

    /**
     * Pages through the ids of the user's bookmarked magazines. The reply is adapted by
     * ApiCallbackWrapper, and the callback may be null.
     */
    public static void getMagazineBookmarkIdList(int pageIndex, int pageSize,
                                                 @Nullable ResponseCallback<MagazineBookmarkList> callback) {
        CompanionAppUserApiService apiService = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        apiService.getMagazineBookmarkIDList(pageIndex, pageSize).enqueue(
                new ApiCallbackWrapper<MagazineBookmarkList>(callback));
    }

    public static void getMagazineBookmarkDetails(Map<String, Long> filterData, @NonNull final ResponseCallback<MagazineListEntity> callback) {
        CompanionAppUserApiService apiService = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        // Uses the same include and sort arguments as getMagazines2, plus a "live" value and the
        // filter map. Outcomes are mapped in the same way.
        apiService.getMagazineBookmarkDetailList("section",
                "section.image",
                "magazine_categories",
                "coverPhoto",
                "related_recipes",
                "publishedAt:desc",
                DeviceInfo.getClientVersion(), "live",
                filterData
        ).enqueue(new Callback<MagazineListEntity>() {

            @Override
            public void onResponse(Call<MagazineListEntity> call, Response<MagazineListEntity> response) {
                if (response.isSuccessful()) {
                    callback.onResponse("", response.body());
                } else {
                    callback.onFailure(404, "NotFoundError");
                }
            }

            @Override
            public void onFailure(Call<MagazineListEntity> call, Throwable t) {
                callback.onFailure(404, "NotFoundError");
            }
        });
    }

    /**
     * The ids are wrapped in one request body, so several magazines can be bookmarked in a single
     * call.
     */
    public static void addMagazineBookmark2(List<Long> ids, @Nullable ResponseCallback callback) {
        CompanionAppUserApiService apiService = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        apiService.addMagazineBookmark(new MagazineBookmarkModel.Request(ids)).enqueue(
                new ApiCallbackWrapper<>(callback));
    }

    /**
     * Mirrors addMagazineBookmark2 and sends the id list in the same request model.
     */
    public static void deleteMagazineBookmark2(List<Long> ids, @Nullable ResponseCallback callback) {
        CompanionAppUserApiService apiService = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        apiService.deleteMagazineBookmark(new MagazineBookmarkModel.Request(ids)).enqueue(
                new ApiCallbackWrapper<>(callback));
    }
}
