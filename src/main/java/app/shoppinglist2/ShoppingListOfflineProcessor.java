package app.shoppinglist2;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import app.auth.ShoppingListApi;
import app.recipe3.MainHandler;
import app.recipe3.ShoppingIngredientCache;
import app.strapi.ApiResponse;
import app.util.Logger;
import app.util2.ActivityStack;

import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.shoppinglist.IngredientOfflineData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replays tick changes cached while offline. Afterwards it always clears the cache and asks the
 * presenter to reload from the server, whether the upload succeeded or failed.
 */
public class ShoppingListOfflineProcessor {

    public int retryLimit = 2;
    public ShoppingListPresenter presenter;

    /**
     * The instance is created when the holder class is first loaded, so getInstance always returns
     * the same object.
     */
    public static class InstanceHolder {
        public static ShoppingListOfflineProcessor instance = new ShoppingListOfflineProcessor();

        public static ShoppingListOfflineProcessor get() {
            return instance;
        }
    }

    public static ShoppingListOfflineProcessor getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Starts uploading cached offline tick operations in a fixed order.
     *
     * <p>This replays locally cached tick changes to the server in a fixed
     * order (custom items first, then recipe items).
     */
    public void startSync() {
        Context context = CompanionApplication.getAppContext();
        boolean connected = NetworkUtils.isConnected(context);
        // Without a connection nothing is sent and the cache is kept for a later call.
        if (!connected) {
            return;
        }
        ShoppingIngredientCache shoppingIngredientCache = ShoppingIngredientCache.getInstance();
        List<IngredientOfflineData> customItems = shoppingIngredientCache.getCustomIngredients();
        List<IngredientOfflineData> recipeItems = shoppingIngredientCache.getRegularIngredients();
        // With nothing cached, return before building any request, so finishSync neither clears
        // nor refreshes.
        if (customItems.size() == 0 && recipeItems.size() == 0) {
            return;
        }
        Observable<Pair> customRequest = Observable.create(emitter ->
                ShoppingListOfflineProcessor.this.uploadCustomTicks(customItems, emitter));
        Observable<Pair> recipeRequest = Observable.create(emitter ->
                ShoppingListOfflineProcessor.this.uploadRecipeTicks(recipeItems, emitter));
        // Each request's position here matches the index its upload reports through notifyResult:
        // 0 for custom items and 1 for recipe items.
        ArrayList<Observable<Pair>> workers = new ArrayList<>();
        workers.add(customRequest);
        workers.add(recipeRequest);
        Observable<Pair> chain = Observable.concat(workers);
        chain = chain.doOnNext(taggedValue -> removeDoneTask(workers, taggedValue));
        chain = chain.retry(retryLimit);
        chain = chain.subscribeOn(Schedulers.io());
        chain.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShoppingListOfflineProcessor::onTaskNext,
                this::onSyncError,
                this::onSyncComplete
            );
    }

    public void setPresenter(ShoppingListPresenter presenter) {
        this.presenter = presenter;
    }

    private void uploadCustomTicks(List<IngredientOfflineData> customItems, ObservableEmitter<Pair> emitter) throws Throwable {
        postCustomTickItems(customItems, emitter);
    }

    private void uploadRecipeTicks(List<IngredientOfflineData> recipeItems, ObservableEmitter<Pair> emitter) throws Throwable {
        postRecipeTickItems(recipeItems, emitter);
    }

    /**
     * Empties the finished task's slot in the task list, so a retry does not send it again. The
     * slot is replaced rather than removed, because concat walks this same list.
     */
    private static void removeDoneTask(ArrayList<Observable<Pair>> tasks, Pair taggedValue) throws Throwable {
        int index = (Integer) taggedValue.second;
        tasks.set(index, Observable.empty());
    }

    private static void onTaskNext(Pair taggedValue) throws Throwable {
    }

    /**
     * Logs the failure, notifies the top activity and finishes the sync.
     */
    private void onSyncError(Throwable throwable) throws Throwable {
        // Failure still goes through finishSync, so the unsent cached ticks are cleared and the
        // list is reloaded from the server.
        Logger.log("ShoppingListOfflineProcessor  throwable==" + throwable.getMessage());
        dismissCurrentActivity();
        finishSync();
    }

    /**
     * Completes the sync by clearing cache and scheduling the post-sync refresh path.
     */
    private void onSyncComplete() throws Throwable {
        Logger.log("ShoppingListOfflineProcessor  complete==");
        finishSync();
    }

    public void dismissCurrentActivity() {
        Activity activity = ActivityStack.getInstance().getTopActiveActivity();
        if (activity != null) {
            // A top activity that is not a BaseActivity makes this cast throw ClassCastException.
            BaseActivity baseActivity = (BaseActivity) activity;
            // onSyncFailed always runs on the main thread. It is posted when this is called from
            // another thread and called directly otherwise.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                MainHandler.getInstance().post(() -> {
                    baseActivity.activityComponent.getDialogManager().showOfflineUploadDialog();
                });
            } else {
                baseActivity.activityComponent.getDialogManager().showOfflineUploadDialog();
            }
        }
    }

    /**
     * Clears cached offline ops and triggers one post-sync shopping-list refresh.
     */
    public final void finishSync() {
        // The cache is cleared before the refresh, so the next startSync finds nothing to upload.
        // A null presenter, when setPresenter was never called, only clears the cache.
        ShoppingIngredientCache.getInstance().clearAll();
        if (presenter != null) {
            presenter.refreshFromServer();
        }
    }

    /**
     * Submits the cached custom-item changes to the backend and propagates success
     * or failure back into the task stream.
     */
    public void postCustomTickItems(List<IngredientOfflineData> items, ObservableEmitter<Pair> resultEmitter) {
        ShoppingListApi.syncCustomItems(items, new Callback<ApiResponse>() {

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Logger.log("ShoppingListOfflineProcessor  postCustomTickItems  t==" + t.getMessage());
                // A transport failure reaches the stream as an error, the same way a rejected
                // response does in notifyResult.
                resultEmitter.onError(t);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                notifyResult(response, resultEmitter, 0);
            }
        });
    }

    /**
     * Submits the cached recipe-ingredient changes to the backend and propagates
     * success or failure back into the task stream.
     */
    public void postRecipeTickItems(List<IngredientOfflineData> items, ObservableEmitter<Pair> resultEmitter) {
        ShoppingListApi.syncRecipeItems(items, new Callback<ApiResponse>() {

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Logger.log("ShoppingListOfflineProcessor  postRecipeTickItems  t==" + t.getMessage());
                resultEmitter.onError(t);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                notifyResult(response, resultEmitter, 1);
            }
        });
    }

    /**
     * A non-OK response becomes an error with the message "fail". An OK response emits a value
     * tagged with the request index, 0 for custom and 1 for recipe, and completes, so that concat
     * goes on to the next request.
     */
    public final void notifyResult(Response<ApiResponse> response, ObservableEmitter<Pair> resultEmitter, int index) {
        if (!ShoppingListApi.isResponseOk(response)) {
            resultEmitter.onError(new Throwable("fail"));
        } else {
            resultEmitter.onNext(new Pair<>("success", index));
            resultEmitter.onComplete();
        }
    }
}
