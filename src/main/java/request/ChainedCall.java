package request;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import retrofit2.Call;

import app.util.Logger;

/**
 * Queued chained HTTP requests.
 *
 * If a fallback call is set, it is started first; this call is only sent after the fallback
 * has responded successfully.
 */
public class ChainedCall {

    public ChainedCall fallback; // Chained HTTP call objects.
    public ChainedCall previous; // Chained HTTP call objects.
    public MutableLiveData<Integer> liveData; //Used to send push messages to the UI thread.
    public ResponseCallback callback; //Callback for the current request.
    public Callable<Call> call; //A Callable object used to send HTTP requests.

    public ChainedCall(Callable<Call> call) {
        this.call = call;
    }

    /**
     * Starts the chained HTTP request.
     */
    public void start() {
        // The fallback runs first and receives this call as its previous, so its success enqueues
        // this one. Fallbacks can nest to any depth.
        if (fallback != null) {
            fallback.setPrevious(this);
            fallback.start();
        } else if (call != null) {
            enqueueCall();
        }
    }

    /**
     * Builder to set the Callback for the current request.
     * @param callback ResponseCallback object.
     * @return the ChainedCall object.
     */
    public ChainedCall setCallback(ResponseCallback callback) {
        return withCallback(callback);
    }

    public void execute() {
        start();
    }

    public ChainedCall withCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Enqueues the  HTTP request object.
     */
    public final void enqueueCall() {

        try {
            // The Callable is invoked on every enqueue. Anything it or enqueue throws is reported
            // as failure code -4.
            Call httpCall = call.call();

            httpCall.enqueue(new ApiCallbackWrapper<>(new ResponseCallback<Object>() {
                @Override
                public void onFailure(int errorCode, String error) {

                    // A failure ends the chain: previous is not enqueued and liveData is not set.
                    if (callback != null) {
                        callback.onFailure(errorCode, error);
                    }

                    Logger.info("httpCall.enqueue:" + error);
                }

                @Override
                public void onResponse(String url, Object object) {

                    if (callback != null) {
                        callback.onResponse(url, object);
                    }

                    // Success hands off to the next link of the chain.
                    if (previous != null) {
                        previous.enqueueCall();
                    }

                    // Only the last link, which has no previous, posts 1, so that value marks the
                    // whole chain as finished. setValue must run on the main thread.
                    if (previous == null && liveData != null) {
                        liveData.setValue(1);
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            ResponseCallback callback = this.callback;
            if (callback != null) {
                callback.onFailure(-4, e.getMessage());
            }
        }
    }

    public final void setPrevious(ChainedCall previous) {
        this.previous = previous;
    }

    public void setLiveData(MutableLiveData<Integer> liveData) {
        this.liveData = liveData;
    }

}
