/*
 * Runs recipes on a connected device through one shared executor that keeps the current listener
 * and device id as fields. start checks the user session, reads the connected device id and then
 * counts paired devices, reporting offline, no recipes, ready or a loaded recipe to the listener.
 * executeRecipe builds an EXECUTE request for a recipe id and version and forwards its progress
 * and cancel events to the listener last stored by start, so start or prepare should run first for
 * those events to reach anyone.
 */
package app.config;

import com.google.gson.Gson;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.entity.OpenRecipeEntity;

import app.auth.UserSession;
import app.recipe.LocalizedRecipeText;
import app.recipe2.RecipeRequests;
import app.sync.PairedDeviceManager;
import app.util2.DeviceInfo;
import app.util2.RxViewUtils;

import app.background.BackgroundScheduler;

import reactive.Emitter;

import java.util.List;

import app.api.ResultCallback;

import app.mainthread.MainScheduler;

/**
 * Provides a centralized mechanism for executing recipes on MC connected devices
 */
public class RecipeExecutor {

    /**
     * Serializes the recipe info into the JSON string nested inside each execute request.
     */
    public final Gson gson = new Gson();
    /**
     * Stored by start and read only by the executeRecipe callbacks; loading paths use the listener
     * passed as an argument instead.
     */
    public ExecuteListener listener;
    /**
     * An empty id makes fetchIfAvailable report onReady instead of loading recipe details.
     */
    public String deviceId;

    public interface ExecuteListener {
        void onRecipeLoaded(LocalizedRecipeText localRecipe);

        void onNoRecipes();

        void onDeviceOffline();

        void onReady();

        void onProgress(String progressText, int progress);

        void onCancel();
    }

    public static class Holder {
        /**
         * Created when the Holder class is first initialized, which the language defers until its
         * first use, normally through getInstance.
         */
        public static RecipeExecutor instance = new RecipeExecutor();
    }

    /**
     * Get the shared instance of the recipe executor
     *
     * @return Shared instance of the recipe executor
     */
    public static RecipeExecutor getInstance() {
        return Holder.instance;
    }

    public void start(ExecuteListener listener) {
        this.listener = listener;
        if (UserSession.getInstance().hasValidUser()) {
            // The id is read again in executeRecipe, so each call sees the device connected at
            // that moment.
            deviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
            fetchIfAvailable(listener);
        } else {
            listener.onDeviceOffline();
        }
    }


    public static void countRecipes(Emitter<Integer> observer) throws Throwable {
        List<LocalizedRecipeText> list = PairedDeviceManager.getPairedDevices();
        // A null list counts as zero, which leads fetchIfAvailable to call onNoRecipes.
        observer.emit(list != null ? list.size() : 0);
    }

    public final void fetchIfAvailable(ExecuteListener listener2) {
        RxViewUtils.executeWithCallback((Emitter<Integer> observer) -> {
            countRecipes(observer);
        }, new RxViewUtils.SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                // With a count of 3, an empty device id gives onReady and a non-empty one loads
                // recipe details; a count of 0 gives onNoRecipes.
                if (count > 0) {
                    if (deviceId.isEmpty()) {
                        listener2.onReady();
                    } else {
                        loadRecipeDetail(listener2);
                    }
                } else {
                    listener2.onNoRecipes();
                }
            }
        });
    }

    public void executeRecipe(long id, String version, LocalizedRecipeText localRecipe) {
        deviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        String mcVersion = DeviceInfo.getClientVersion();
        OpenRecipeEntity entity = new OpenRecipeEntity();
        entity.setCommand("EXECUTE");
        entity.setCompanionAppId(DeviceInfo.getDeviceId());
        entity.setCompanionAppName(DeviceInfo.getBluetoothName());
        entity.setDeviceId(deviceId);
        OpenRecipeEntity.OpenRecipeInfo info = new OpenRecipeEntity.OpenRecipeInfo(id, version, mcVersion);
        // The info is stored as a JSON string inside ExecuteInfo rather than as a nested object.
        OpenRecipeEntity.ExecuteInfo executeInfo = new OpenRecipeEntity.ExecuteInfo(2, gson.toJson(info));
        entity.setExecuteInfo(executeInfo);
        RecipeRequests.openRecipe2(UserSession.getInstance().getAuthorizationHeader(), localRecipe.getSummary(), entity,
                new ResultCallback() {
                    @Override
                    public void onProgress(String message, int progress) {
                        // Guards against executeRecipe running before start has stored any
                        // listener.
                        if (RecipeExecutor.this.listener != null) {
                            RecipeExecutor.this.listener.onProgress(message, progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (RecipeExecutor.this.listener != null) {
                            RecipeExecutor.this.listener.onCancel();
                        }
                    }
                });
    }

    /**
     * The recipe screen's name for start: its listener takes every callback of start and of
     * executeRecipe.
     */
    public final void prepare(ExecuteListener listener) {
        start(listener);
    }

    public final void loadRecipeDetail(ExecuteListener listener) {
        // The lookup is subscribed on the background scheduler and its results are delivered on
        // the main scheduler, so listener callbacks run there.
        PairedDeviceManager
                .observePairedDevice(deviceId)
                .observeOn(MainScheduler.get())
                .subscribeOn(BackgroundScheduler.get())
                .subscribe(new RxViewUtils.SimpleObserver<LocalizedRecipeText>() {
                    @Override
                    public void onNext(LocalizedRecipeText localRecipe) {
                        // Null results are dropped, so the listener gets no call at all in that
                        // case.
                        if (localRecipe != null)
                            listener.onRecipeLoaded(localRecipe);
                    }
                });
    }
}
