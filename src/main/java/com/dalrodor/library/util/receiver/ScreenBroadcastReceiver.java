/*
 * Forwards screen-on and screen-off broadcasts to a caller-supplied Handler as message codes 803
 * and 804. The owner must set both enabled and handler; until enabled is true, or while handler is
 * null, every broadcast is dropped, and any other action sends nothing.
 */
package com.dalrodor.library.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    public Handler handler;
    public boolean enabled;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            return;
        }
        if (handler == null)
            return;
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Message message = handler.obtainMessage();
            message.what = 803;
            handler.sendMessage(message);
        }else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Message message = handler.obtainMessage();
            message.what = 804;
            handler.sendMessage(message);
        }
    }
}
