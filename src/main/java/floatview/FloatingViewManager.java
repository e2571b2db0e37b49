/*
 * Shows and hides a floating button view at the bottom of the home activity, driven by device
 * status events. onDeviceStatusUpdate filters each event by connection state and connected device
 * id, then parses the response's extra info JSON with Gson into an ExtraInfoEntity for
 * handleDeviceStatus. handleDeviceStatus decides whether to remove the view, create and attach it,
 * or only push the entity into the LiveData the view observes. floatViewMap holds at most one
 * entry, under a fixed key, and marks whether the view is attached. setActivity and
 * setLifecycleOwner must run before a view can be created, and startGeneration stops a delayed
 * completion removal from closing a newer session's view.
 */
package floatview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.widget.FloatButtonView;
import com.velronex.grpc.status.server.Device;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.dialog2.DialogManager;
import event.DeviceStatusEvent;
import app.recipe3.MainHandler;
import app.util.DensityUtils;
import app.util.Logger;
import app.util2.ActivityStack;
import app.util2.DeviceInfo;

/**
 * Unified management floatViews
 */
public class FloatingViewManager {

    /**
     * Id of this installation, read once at construction; handleDeviceStatus only acts on
     * responses whose app connecting id equals it and removes the view otherwise.
     */
    public final String appConnectingId;

    public WeakReference<AppCompatActivity> activityRef;

    /**
     * Holds the attached view under one fixed key, so containsKey tells whether the view is
     * currently in the layout.
     */
    public final HashMap<String, FloatButtonView> floatViewMap = new HashMap<>();

    public FloatButtonView floatButtonView;

    public CoordinatorLayout.LayoutParams layoutParams;

    public DialogManager commandListener;

    public LifecycleOwner lifecycleOwner;

    public MutableLiveData<ExtraInfoEntity> entityLiveData;

    /**
     * Counts START commands; a delayed removal captures it and runs only if no START arrived
     * meanwhile.
     */
    private int startGeneration;


    public FloatingViewManager() {
        appConnectingId = DeviceInfo.getDeviceId();
    }

    public static class SingletonHolder {
        public static FloatingViewManager instance = new FloatingViewManager();
    }

    public static FloatingViewManager getInstance() {
        return FloatingViewManager.SingletonHolder.instance;
    }


    /**
     * overlying view for the MC30 device
     */
    public void addFloatView() {
        // The activity is cast to HomeActivity to reach its coordinator layout, so a registered
        // activity of another type would fail here.
        if (activityRef != null && activityRef.get() != null) {
            if (layoutParams == null) {
                initLayoutParams();
            }
            Logger.log("GrpcProcessor  addView==" + floatViewMap.containsKey("MC30"));
            // The map check keeps the same view from being added twice; a second addView of a view
            // that already has a parent throws.
            if (!floatViewMap.containsKey("MC30")) {
                if (!activityRef.get().isFinishing()) {
                    ((HomeActivity) activityRef.get()).coordinatorLayout.addView(floatButtonView, layoutParams);
                    floatViewMap.put("MC30", floatButtonView);
                }
            }
        }
    }

    public final void handleDeviceStatus(Device.DeviceStatusResponse deviceStatusResponse, ExtraInfoEntity infoEntity) {


        // Case order: a foreign app connecting id removes the view; command other than 1 is
        // ignored; an empty hex command or a status other than "CONNECT" removes it; otherwise the
        // command type is routed.
        if (TextUtils.equals(deviceStatusResponse.getAppConnectingId(), appConnectingId)) {

            if (infoEntity.getCommand() == 1) {

                if (!deviceStatusResponse.getHexCommand().isEmpty() && deviceStatusResponse.getIotConnectionStatus().equals("CONNECT")) {


                    if (TextUtils.equals(infoEntity.getCommandType(), "START")) {
                        startGeneration++;
                    }
                    // Removing before createFloatView empties the map, so a START with type other
                    // than 1 gets a new view and a new LiveData rather than reusing the old one.
                    if (TextUtils.equals(infoEntity.getCommandType(), "START") && infoEntity.getType() != 1) {
                        removeFloatView();
                    }

                    if (!TextUtils.isEmpty(infoEntity.getCommandType())) {

                        // Stop and done results only update the existing view's LiveData and never
                        // create one; if no view exists, entityLiveData may be null and the update
                        // is skipped.
                        if (infoEntity.getType() == 2 && (TextUtils.equals(infoEntity.getCommandType(), "STOP") ||
                                TextUtils.equals(infoEntity.getCommandType(), "DONE"))) {
                            if (entityLiveData != null) {
                                entityLiveData.setValue(infoEntity);
                            }
                            return;
                        }

                        if (TextUtils.equals(infoEntity.getCommandType(), "RECIPE_DONE") ||
                                TextUtils.equals(infoEntity.getCommandType(), "RECIPE_STOP")) {
                            if (entityLiveData != null) {
                                entityLiveData.setValue(infoEntity);
                            }
                            return;
                        }


                        // The order matters: createFloatView sets floatButtonView and
                        // entityLiveData, which addFloatView and the setValue call below then use.
                        createFloatView();
                        addFloatView();
                        if (entityLiveData != null) {
                            entityLiveData.setValue(infoEntity);
                        }
                    }
                } else {
                    removeFloatView();
                }
            }
        } else {
            removeFloatView();
        }

    }

    public void createFloatView() {
        // Reuses the attached view when there is one; a new view gets a fresh LiveData bound to
        // lifecycleOwner. If the activity is gone, floatButtonView stays null and nothing is
        // created.
        floatButtonView = floatViewMap.get("MC30");
        if (floatButtonView == null) {
            if (activityRef != null && activityRef.get() != null) {
                floatButtonView = new FloatButtonView(activityRef.get());
                entityLiveData = new MutableLiveData<>();
                floatButtonView.bindExtraInfo(entityLiveData, lifecycleOwner);
                setDismissListener();
            }
        }
    }

    public void initLayoutParams() {
        // Created once on first add and reused: full width, wrapped height, anchored to the bottom
        // with a 54 dp bottom margin and 10 dp side margins.
        layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = DensityUtils.dpToPx(54.0F);
        layoutParams.rightMargin = DensityUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DensityUtils.dpToPx(10.0F);
    }

    public void removeFloatView() {
        if (floatViewMap.containsKey("MC30")) {
            Logger.log("GrpcClient GrpcProcessor  remove==" + floatButtonView.hashCode() + "  " + floatViewMap.containsKey("MC30"));
            floatButtonView = floatViewMap.get("MC30");
            // Observers and timers are stopped before detaching so the view stops updating itself
            // after removal.
            floatButtonView.removeTimeObserver();
            floatButtonView.cancelTimers();
            // The map entry is cleared even when the activity is gone; in that case the view is
            // not removed from the layout and floatButtonView keeps its reference.
            floatViewMap.remove("MC30");
            if (activityRef != null && activityRef.get() != null) {
                ((HomeActivity) activityRef.get()).coordinatorLayout.removeView(floatButtonView);
                floatButtonView = null;
            }
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setCommandListener(DialogManager commandListener) {
        this.commandListener = commandListener;
    }

    public void onDeviceStatusUpdate(DeviceStatusEvent event) {
        boolean connect = event.isConnected();
        Device.DeviceStatusResponse deviceStatusResponse = event.getResponse();
        String connectDeviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        Logger.log("grpcClient-FloatingViewManager update floatView, connectDeviceId= " + connectDeviceId);
        // A missing connected device, a disconnected event or a null response removes the view. A
        // response from a different device is only logged and leaves the view as it is.
        if (!TextUtils.isEmpty(connectDeviceId) && connect && deviceStatusResponse != null) {
            if (!TextUtils.isEmpty(deviceStatusResponse.getAppConnectingId()) && TextUtils.equals(deviceStatusResponse.getDeviceId(), connectDeviceId)) {
                // An empty extra info payload means there is no command to show, so the view is
                // removed.
                if (TextUtils.isEmpty(event.getResponse().getExtraInfo())) {
                    removeFloatView();
                    return;
                }
                ExtraInfoEntity extraInfoEntity = new Gson().fromJson(new String(event.getResponse().getExtraInfo().getBytes(StandardCharsets.UTF_8)), ExtraInfoEntity.class);
                handleDeviceStatus(deviceStatusResponse, extraInfoEntity);
            } else {
                Logger.log("grpcClient-FloatingViewManager setGrpcData: deviceId is not connectDeviceId, return, deviceId= " + deviceStatusResponse.getDeviceId());
            }
        } else {
            removeFloatView();
            Logger.log("grpcClient-FloatingViewManager setGrpcData: condition not meet, removeFloatView");
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setDismissListener() {
        floatButtonView.setDissmissViewListener(new FloatButtonView.DismissViewListener() {
            @Override
            public void onCancel() {
                // Removal is posted to the main handler so the view is detached on the main thread
                // after the callback returns.
                MainHandler.getInstance().post(() -> removeFloatView());
            }

            @Override
            public void onComplete(int type, String uuid) {
                // When the home activity is on top, removal waits 5000 ms. Example: a START raises
                // startGeneration to 3, completion captures 3; if another START makes it 4 within
                // the delay, the check fails and the new view stays.
                if (ActivityStack.getInstance().peek() instanceof HomeActivity) {
                    final int generation = startGeneration;
                    MainHandler.getInstance().postDelayed(() -> {
                        // Type 1 completions pass the uuid to sendRecipeCommand before the
                        // generation check, so the message is sent even when removal is skipped.
                        if (type == 1) {
                            sendRecipeCommand(uuid);
                        }
                        if (generation == startGeneration) {
                            removeFloatView();
                        }
                    }, 5000);
                } else {
                    MainHandler.getInstance().post(() -> removeFloatView());
                }
            }
        });
    }

    public void sendRecipeCommand(String uuid) {
        // Needs setCommandListener to have run; the uuid is handed to showMessagePopup.
        commandListener.showMessagePopup(uuid);
    }
}
