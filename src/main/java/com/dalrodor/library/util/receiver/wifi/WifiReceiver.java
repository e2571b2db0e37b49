/*
 * Translates Wi-Fi broadcasts into Handler messages for the receiver's owner. onReceive first
 * stores the context and looks up the WifiManager. Once enabled is true and the intent has an
 * action, it calls one handler method per action, and unknown actions send message 199. Each
 * handler method maps a state to a fixed message code and sometimes attaches the SSID or a flag in
 * a Bundle or in obj. All sends go through four helpers that drop the message when handler is
 * null.
 */
package com.dalrodor.library.util.receiver.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.Logger;

/**
 * Description:采集wifi网络服务的广播
 */

public class WifiReceiver extends BroadcastReceiver {
    public Handler handler;
    public boolean enabled;

    /**
     * Refreshed by every onReceive before the enabled check. handleSupplicantChange reads it, so
     * it must be set before that method is called directly.
     */
    public WifiManager wifiManager;
    public Context context;

    public WifiReceiver() {
    }

    /**
     * 密码错误，包括新增或者修改密码
     *
     * @param sSSID ssid
     */
    public final void notifyPasswordError(String sSSID) {
        // Message 120 carries the SSID in its data bundle under the same key that network messages
        // 100 and 101 use.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("key_wifi_ssid_from_receiver", sSSID);
        message.what = 120;
        message.setData(bundle);
        Logger.log("WIFI_STATUS","Received: WIFI password error");
        sendMessage(message);
    }

    public final void handleNetworkChange(Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        NetworkInfo.State state;
        String sExtraInfo; /*wifi name*/

        // A missing NetworkInfo becomes UNKNOWN with an empty name, which matches no branch below,
        // so nothing is sent.
        state =
                networkInfo == null ? NetworkInfo.State.UNKNOWN : networkInfo.getState();
        sExtraInfo = networkInfo == null ? "" : networkInfo.getExtraInfo();
        if (state.equals(NetworkInfo.State.DISCONNECTED)) {
            Logger.log("WIFI_STATUS","Received: Network disconnected   " + sExtraInfo);
            Bundle bundle = new Bundle();
            bundle.putString("key_wifi_ssid_from_receiver", sExtraInfo);
            // Reached only with a non-null NetworkInfo, since a null one yields UNKNOWN above; the
            // finer-grained detailed state is added as a Serializable.
            bundle.putSerializable("key_wifi_disconnect_detail_state", networkInfo.getDetailedState());
            sendMessageWithData(100, bundle);
        } else if (state.equals(NetworkInfo.State.CONNECTING)) {
            Logger.log("WIFI_STATUS","Received: Network connecting     " + sExtraInfo);
            sendMessageWhat(102);
        } else if (state.equals(NetworkInfo.State.CONNECTED)) {
            Logger.log("WIFI_STATUS","Received: Network connected  " + sExtraInfo);
            Bundle bundle = new Bundle();
            bundle.putString("key_wifi_ssid_from_receiver", sExtraInfo);
            sendMessageWithData(101, bundle);
        }
    }

    public final void handleSupplicantChange(Intent intent) {
        // wrong password info get from this field. ERROR_AUTHENTICATING = 1;
        int nSupplicantError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
        SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        String currentSSID = connectionInfo.getSSID();
        // The error extra defaults to -1 when absent, so only an explicit authentication error
        // enters this branch.
        if (nSupplicantError == WifiManager.ERROR_AUTHENTICATING) {
            // A password error is reported only when both the current connection and the new state
            // are DISCONNECTED; an authentication error in any other combination sends 106.
            if (connectionInfo.getSupplicantState() == SupplicantState.DISCONNECTED && newState == SupplicantState.DISCONNECTED) {
                notifyPasswordError(currentSSID);
            } else {
                sendMessageWhat(106);
            }
        } else {
            // Without an authentication error, only COMPLETED and the four states listed below
            // send a message; any other state, or a missing one, is ignored.
            if (newState == SupplicantState.COMPLETED) {
                // sendDelayedMessage drops any pending 105 first, so several COMPLETED broadcasts
                // within 2000 ms collapse into one message sent 2 s after the last of them.
                sendDelayedMessage(105, currentSSID, 2000L);
            } else if (newState == SupplicantState.INVALID
                    || newState == SupplicantState.INTERFACE_DISABLED
                    || newState == SupplicantState.INACTIVE
                    || newState == SupplicantState.UNINITIALIZED) {
                sendMessageWhat(106);
            }
        }
    }

    public final void handleWifiStateChange(Intent intent) {
        // A missing extra falls back to WIFI_STATE_UNKNOWN and so reaches the final else, which
        // sends 114.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN);
        if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            Logger.log("WIFI_STATUS","Received: WIFI disabled");
            sendMessageWhat(113);
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLING) {
            Logger.log("WIFI_STATUS","Received: WIFI disabling");
            sendMessageWhat(112);
        } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            Logger.log("WIFI_STATUS","Received: WIFI enabled");
            sendMessageWhat(111);
        } else if (wifiState == WifiManager.WIFI_STATE_ENABLING) {
            Logger.log("WIFI_STATUS","Received: WIFI enabling");
            sendMessageWhat(110);
        } else {
            Logger.log("WIFI_STATUS","Received: WIFI unknown");
            sendMessageWhat(114);
        }
    }

    public final void handleIconThemeChange(Intent intent) {
        // Only the three known theme names send a message; a missing extra is null and matches
        // none of them, because equals is called on the literals.
        String extra = intent.getStringExtra("com.dalrodor.device.wifi.EXTRA_WIFI_ICON_THEME");
        Logger.log("WIFI_STATUS","Received: WIFI icon theme changed -- " + extra);
        if ("default".equals(extra)) {
            sendMessageWhat(500);
        } else if ("dark".equals(extra)) {
            sendMessageWhat(501);
        } else if ("highlight".equals(extra)) {
            sendMessageWhat(502);
        }
    }

    public final void handlePingResult(Intent intent) {
        // The flag defaults to true when the extra is absent and is sent as a boxed Boolean in
        // obj.
        boolean isNoInternet = intent.getBooleanExtra("com.dalrodor.device.wifi.EXTRA_WIFI_NO_INTERNET", true);
        Logger.log("WIFI_STATUS","Received: WIFI has pinged -- " + (isNoInternet ? "keep line" : "no-internet"));
        Message message = new Message();
        message.what = 104;
        message.obj = isNoInternet;
        sendMessage(message);
    }

    public final void handleScanResults(Intent intent) {
        // Defaults to false when absent; the flag travels in the message's data bundle, not in
        // obj.
        boolean updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
        Message message = new Message();
        message.what = 122;
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_wifi_scan_ready", updated);
        message.setData(bundle);
        sendMessage(message);
    }

    public final void handleSignalChange(Intent intent) {
        Logger.log("WIFI_STATUS","Received: WIFI signal strength changed");
        sendMessageWhat(123);
    }

    /**
     * Builds a new Message instead of taking one from the handler's pool; Handler.sendMessage
     * assigns the target.
     */
    public void sendMessageWhat(int what) {
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            handler.sendMessage(message);
        }
    }

    public void sendMessage(Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Removes any pending message with the same code before posting, so only the newest delay
     * stays queued. The removal matches on the code alone, whatever SSID the pending message held.
     */
    public void sendDelayedMessage(int what, String sSSID, long lDelayMillis) {
        if (handler != null) {
            //先清除后添加
            handler.removeMessages(what);
            Message message = new Message();
            message.what = what;
            message.obj = sSSID;
            handler.sendMessageDelayed(message, lDelayMillis);
        }
    }

    public void sendMessageWithData(int what, Bundle bundle) {
        if (handler != null) {
            Message message = new Message();
            message.what = what;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 具体内容： 1、wifi信号强度发生变化 2、wifi 客户端与接入点的关联状态 3、wifi可用的接入点列表发生变化
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and WifiManager are captured before the enabled check, so they are current
        // even for broadcasts that are then ignored.
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (!enabled) {
            return;
        }
        // A null intent or an empty action is dropped without sending the fallback 199 message.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        Logger.log("WIFI_STATUS","Received Action: " + action);
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            handleNetworkChange(intent);
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            handleSupplicantChange(intent);
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            handleWifiStateChange(intent);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            handleScanResults(intent);
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            handleSignalChange(intent);
        } else if ("com.dalrodor.device.wifi.ACTION_CUSTOM_WIFI_NO_INTERNET".equals(action)) {
            handlePingResult(intent);
        } else if ("com.dalrodor.device.wifi.ACTION_CUSTOM_WIFI_ICON_THEME".equals(action)) {
            handleIconThemeChange(intent);
        } else {
            sendMessageWhat(199);
        }

    }

}
