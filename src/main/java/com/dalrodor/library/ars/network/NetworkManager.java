/*
 * Sends each ArsRequest to one of several POST endpoints and marks itself busy while a call is in
 * flight, so a caller can hold later requests back. getInstance lazily builds the shared instance
 * and its ResponseCallback. sendRequest sets busy, picks an endpoint by the request's type string
 * and enqueues the call asynchronously. When that call completes or fails, ResponseCallback clears
 * busy on the shared instance and tells the registered listener, which may then send the next
 * request. Types with no endpoint clear busy at once and trigger no callback.
 */
package com.dalrodor.library.ars.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import callback.BaseCallback;
import model.ArsRequest;

public final class NetworkManager {

    /**
     * One object serves every call, and it reads the static instance rather than an outer
     * reference, so getInstance must have run first. Success and failure are handled alike, and
     * onRequestFinished takes no arguments, so the listener cannot tell them apart.
     */
    public static class ResponseCallback extends BaseCallback {

        @Override
        public void onResponse(Call call, Response response) {

            // network task finished. clear busy flag
            instance.busy = false;

            // With no listener registered, busy is still cleared but nobody is told, so a queued
            // request waits until the next dispatch.
            if (instance.listener != null) {
                instance.listener.onRequestFinished();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // network task finished. clear busy flag
            instance.busy = false;

            if (instance.listener != null) {
                instance.listener.onRequestFinished();
            }
        }
    }

    public static NetworkManager instance;

    /**
     * This is the only place responseCallback is set, so an instance made with the public
     * constructor has none.
     */
    public static NetworkManager getInstance() {

        if (instance == null) {
            instance = new NetworkManager();

            instance.responseCallback = new ResponseCallback();
        }

        return instance;
    }

    public Retrofit retrofit;
    /**
     * True from sendRequest until the callback runs, or until sendRequest finds a type it does not
     * send.
     */
    public boolean busy;
    public OkHttpClient httpClient;

    public RequestListener listener;

    public ResponseCallback responseCallback;

    public NetworkManager() {

        // Each phase of a call (connect, read, write) may take up to 60 seconds before the call
        // fails and onFailure runs.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .readTimeout(60,TimeUnit.SECONDS) // socket timeout
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .build();

        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("companion.server.url", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Matching is exact and case-sensitive, and a null type throws on the first equals while busy
     * is already true. For example, "DEVICE_STATE" leads to sendDeviceState, which posts to the
     * device-state endpoint.
     */
    public void sendRequest(ArsRequest item) {
        busy = true;

        if (item.getType().equals("RECIPE_BOOKMARK")) {
            sendRecipeBookMark(item);
        } else if (item.getType().equals("DEVICE_OPERATION")) {
            sendDeviceOperation(item);
        } else if (item.getType().equals("DEVICE_STATE")) {
            sendDeviceState(item);
        } else if (item.getType().equals("RECIPE_LIKE")) {
            sendRecipeLike(item);
        } else if (item.getType().equals("USER_COMMENT")
                || item.getType().equals("USER_DISABLE")
                || item.getType().equals("USER_FOLLOW")
                || item.getType().equals("USER_READ")
                || item.getType().equals("USER_VIEW")) {
            // not implemented; nothing is sent, so no callback will clear the flag
            busy = false;
        } else if (item.getType().equals("RECIPE_POST")) {
            sendRecipePost(item);
        } else if (item.getType().equals("RECIPE_REVIEW")) {
            sendRecipeReview(item);
        } else if (item.getType().equals("RECIPE_UPDATE")) {
            sendRecipeUpdate(item);
        } else if (item.getType().equals("USER_LOGIN")) {
            sendUserLogin(item);
        } else if (item.getType().equals("USER_LOGOUT")) {
            sendUserLogout(item);
        } else if (item.getType().equals("USER_REGISTRATION")) {
            sendUserRegistration(item);
        } else if (item.getType().equals("USER_UPDATE")) {
            sendUserUpdate(item);
        } else {
            // An unknown type sends nothing, so busy is cleared here and the listener is not
            // called.
            busy = false;
        }
    }

    public final void sendDeviceOperation(ArsRequest item) {
        // A fresh service proxy is built on every send. enqueue returns at once, and the result
        // arrives later through responseCallback.
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestDeviceOperation(item);
        call.enqueue(responseCallback);
    }

    public final void sendDeviceState(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestDeviceState(item);
        call.enqueue(responseCallback);
    }

    public final void sendRecipeBookMark(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestRecipeBookMark(item);
        call.enqueue(responseCallback);
    }

    public final void sendRecipeLike(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestRecipeLike(item);
        call.enqueue(responseCallback);
    }

    public final void sendRecipePost(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestRecipePost(item);
        call.enqueue(responseCallback);
    }

    public final void sendRecipeReview(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestRecipeReview(item);
        call.enqueue(responseCallback);
    }

    public final void sendRecipeUpdate(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestRecipeUpdate(item);
        call.enqueue(responseCallback);
    }

    public final void sendUserRegistration(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestUserRegistration(item);
        call.enqueue(responseCallback);
    }

    public final void sendUserLogin(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestUserLogin(item);
        call.enqueue(responseCallback);
    }

    public final void sendUserLogout(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestUserLogout(item);
        call.enqueue(responseCallback);
    }

    public final void sendUserUpdate(ArsRequest item) {
        NetServiceInterface service = retrofit.create(NetServiceInterface.class);

        Call<Void> call = service.requestUserUpdate(item);
        call.enqueue(responseCallback);
    }

    /**
     * Only one listener is held, and a new one replaces the last. Passing null unregisters it.
     */
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }
}
