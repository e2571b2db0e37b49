/*
 * Sends event records to a server through one lazily created instance, with Gson serializing the
 * request bodies. postEvent picks a request method from the entity's behavior string. Each of
 * those methods builds the service from the shared Retrofit and enqueues the call on the one
 * shared ARSEventCallBack. That callback runs on success or failure, clears the busy flag and
 * notifies the registered listener. Callers can therefore poll isExecuting or wait for onSend
 * before posting the next event.
 */
package com.dalrodor.library.ars.network;

import com.dalrodor.library.ars.constant.ARSUrlConstants;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;
import com.dalrodor.library.net.NetCallBack;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ARSNetHelper {
    private static ARSNetHelper instance;
    private OkHttpClient client;
    private Retrofit retrofit;
    private ARSEventCallBack callBack;

    /**
     * True from postEvent until the shared callback runs. It is cleared straight away for
     * behaviors that send no request.
     */
    private boolean isExecuting;
    public boolean isExecuting() {
        return this.isExecuting;
    }

    private ARSEventListener eventListener;


    /**
     * Private, so instances come only from getInstance. Each of the three timeouts is 60 seconds.
     * The header interceptor is added before the log interceptor, so it sees each request first.
     */
    private ARSNetHelper() {
        this.client = new OkHttpClient
                .Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ARSOkHttpHeaderInterceptor())
                .addInterceptor(new ARSOkHttpLogInterceptor())
                .build();

        this.retrofit = new Retrofit
                .Builder()
                .client(this.client)
                .baseUrl(ARSUrlConstants.BaseUrl.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Creates the instance and its callback only on the first call. The callback reads the static
     * instance, so the instance must exist before any request is enqueued.
     */
    public static ARSNetHelper getInstance() {
        if (instance == null) {
            instance = new ARSNetHelper();
            instance.callBack = new ARSEventCallBack();
        }
        return instance;
    }

    /**
     * Only one listener is kept: setting another replaces it, and passing null stops
     * notifications.
     */
    public void setEventListener(ARSEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Behavior names are matched exactly and case-sensitively, and a null behavior throws
     * NullPointerException. The five user behaviors and any unknown name send nothing and reset
     * the flag at once. No callback fires for them, so the listener is not notified.
     */
    public void postEvent(EventRequestEntity entity) {
        isExecuting = true;
        if (entity.getBehavior().equals("RECIPE_BOOKMARK")) {
            requestRecipeBookMark(entity);
        } else if (entity.getBehavior().equals("DEVICE_OPERATION")) {
            requestDeviceOperation(entity);
        } else if (entity.getBehavior().equals("DEVICE_STATE")) {
            requestDeviceState(entity);
        } else if (entity.getBehavior().equals("RECIPE_LIKE")) {
            requestRecipeLike(entity);
        } else if (entity.getBehavior().equals("USER_COMMENT")
                || entity.getBehavior().equals("USER_DISABLE")
                || entity.getBehavior().equals("USER_FOLLOW")
                || entity.getBehavior().equals("USER_READ")
                || entity.getBehavior().equals("USER_VIEW")) {
            // user behaviors are not reported
            isExecuting = false;
        } else if (entity.getBehavior().equals("RECIPE_POST")) {
            requestRecipePost(entity);
        } else if (entity.getBehavior().equals("RECIPE_REVIEW")) {
            requestRecipeReview(entity);
        } else if (entity.getBehavior().equals("RECIPE_UPDATE")) {
            requestRecipeUpdate(entity);
        } else {
            isExecuting = false;
        }
    }

    /**
     * Each request method creates a service proxy from the shared Retrofit and enqueues the call
     * asynchronously. It returns before the response, and the result arrives on callBack.
     */
    private void requestRecipeBookMark(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestRecipeBookMark(entity)
                .enqueue(callBack);
    }

    private void requestDeviceOperation(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestDeviceOperation(entity)
                .enqueue(callBack);
    }

    private void requestDeviceState(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestDeviceState(entity)
                .enqueue(callBack);
    }

    private void requestRecipeLike(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestRecipeLike(entity)
                .enqueue(callBack);
    }

    private void requestUserComment(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestUserComment(entity)
                .enqueue(callBack);
    }

    private void requestRecipePost(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestRecipePost(entity)
                .enqueue(callBack);
    }

    private void requestRecipeReview(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestRecipeReview(entity)
                .enqueue(callBack);
    }

    private void requestRecipeUpdate(EventRequestEntity entity) {
        retrofit.create(NetServiceInterface.class)
                .requestRecipeUpdate(entity)
                .enqueue(callBack);
    }


    /**
     * Shared by all requests; it reaches the helper through the static instance rather than
     * through a field of its own. Success and failure are handled alike, and Retrofit reports HTTP
     * error codes through onResponse. So onSend means only that the attempt finished, not that the
     * server accepted it.
     */
    static class ARSEventCallBack extends NetCallBack {
        @Override
        public void onResponse(Call call, Response response) {
            instance.isExecuting = false;
            if (instance.eventListener != null) {
                instance.eventListener.onSend();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            instance.isExecuting = false;
            if (instance.eventListener != null) {
                instance.eventListener.onSend();
            }
        }
    }
}
