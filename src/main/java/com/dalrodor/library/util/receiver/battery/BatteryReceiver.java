/*
 * Turns a battery broadcast into a BatteryStatus object and posts it to a caller-supplied Handler
 * as message 200. Each battery extra is copied and logged only when the intent carries it, so an
 * absent extra leaves the matching field unset, yet the object is still sent even if no extras are
 * present. Nothing happens until enabled is true, and a null intent is ignored.
 */
package com.dalrodor.library.util.receiver.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;

import app.util.Logger;

import battery.BatteryStatus;

public class BatteryReceiver extends BroadcastReceiver {
    public Handler handler;
    public boolean enabled;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            return;
        }
        if (intent == null)
            return;
        BatteryStatus batteryStatus = new BatteryStatus();
        if(intent.hasExtra(BatteryManager.EXTRA_VOLTAGE)) {
            // The 0 default is never used here because hasExtra is checked first; the same holds
            // for the other single-extra blocks below.
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            Logger.log("BATTERY_STATUS","voltage: " + voltage);
            batteryStatus.setVoltage(voltage);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            Logger.log("BATTERY_STATUS","temperature: " + temperature);
            batteryStatus.setTemperature(temperature);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_LEVEL)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            Logger.log("BATTERY_STATUS","level: " + level);
            batteryStatus.setLevel(level);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_SCALE)) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            Logger.log("BATTERY_STATUS","scale: " + scale);
            batteryStatus.setScale(scale);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_STATUS)) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // EXTRA_PLUGGED is read only inside the status block and defaults to 0 when missing,
            // so the charging flag is set only alongside a status. Any nonzero plug type, for
            // example 2, makes the flag true, while 0 makes it false.
            int isCharging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            boolean isChargingFlag;
            if(isCharging > 0) {
                isChargingFlag = true;
            } else {
                isChargingFlag = false;
            }
            Logger.log("BATTERY_STATUS","status: " + status);
            Logger.log("BATTERY_STATUS","isCharging: " + isChargingFlag);
            batteryStatus.setStatus(status);
            batteryStatus.setCharging(isChargingFlag);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_HEALTH)) {
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            Logger.log("BATTERY_STATUS","health: " + health);
            batteryStatus.setHealth(health);
        }
        if (intent.hasExtra(BatteryManager.EXTRA_TECHNOLOGY)) {
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            Logger.log("BATTERY_STATUS","technology: " + technology);
            batteryStatus.setTechnology(technology);
        }

        // A new BatteryStatus is built for each enabled broadcast, so the handler never receives
        // an object reused from an earlier broadcast.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 200;
            msg.obj = batteryStatus;
            handler.sendMessage(msg);
        }
    }

}
