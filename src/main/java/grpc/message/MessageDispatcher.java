/*
 * Owns the reference to a GrpcMessageHandler and puts Android Messages on its queue. After
 * release() the handler is null, so every later send is silently dropped rather than queued.
 */
package grpc.message;

import android.os.Message;

import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

public class MessageDispatcher {

    public GrpcMessageHandler handler;
    public MessageDispatcher(GrpcMessageHandler handler) {
        this.handler = handler;
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending message and callback, including the
     * 3000 ms delayed ones, and the null check makes a second release a no-op.
     */
    public void release() {
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    public void sendEmptyDelayed(int what, long delayMillis) {
        if (handler != null){
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }
    /**
     * obtainMessage takes a Message from the pool with what and arg1 set and arg2 fixed at 0.
     */
    public void sendEmpty(int what, int arg1) {
        if (handler != null){
            handler.sendMessage(handler.obtainMessage(what, arg1, 0));
        }
    }

    public void sendDeviceStatus(int what, int connect, int change, Device.DeviceStatusResponse statusResponse) {
        if (handler != null){
            Message message = handler.obtainMessage();
            message.what = what;
            message.obj = statusResponse;
            message.arg1 = connect;
            message.arg2 = change;
            handler.sendMessage(message);
        }
    }
    /**
     * arg2 stays at the 0 from obtainMessage, which is why disconnect results carry only one flag.
     */
    public void sendMixDeviceStatus(int what, int change, MixDeviceStatusEntity mixDeviceStatusEntity) {
        if (handler != null){
            Message message = handler.obtainMessage();
            message.what = what;
            message.obj = mixDeviceStatusEntity;
            message.arg1 = change;
            handler.sendMessage(message);
        }
    }
}
