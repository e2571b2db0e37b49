/*
 * Posts message 800 to a caller-supplied Handler for each broadcast it receives, without checking
 * the intent's action; nothing is sent until enabled is true or while handler is null.
 */
package com.dalrodor.library.util.receiver.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class BootReceiver extends BroadcastReceiver {
    public Handler handler;
    public boolean enabled;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            return;
        }

        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 800;
            handler.sendMessage(message);
        }
    }

}
