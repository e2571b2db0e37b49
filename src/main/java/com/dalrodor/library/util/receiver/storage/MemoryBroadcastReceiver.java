/*
 * Watches storage broadcasts and reports low device storage to a caller-supplied Handler as empty
 * message 300. Only the storage-low action produces a message. Broadcasts are dropped until
 * enabled is true, and also when the intent is null.
 */
package com.dalrodor.library.util.receiver.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * 存储模块监听广播
 */
public class MemoryBroadcastReceiver extends BroadcastReceiver {

    public Handler handler;

    public boolean enabled;

    public MemoryBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            return;
        }
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
        } else if (action.equals(Intent.ACTION_DEVICE_STORAGE_OK)) {
        } else if (action.equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
            // 设备没有足够的可用空间存放相关信息
            if (handler != null) {
                handler.sendEmptyMessage(300);
            }
        }
    }

}
