/*
 * Process-wide holder of Retrofit setups. A singleton builds two OkHttp clients in its
 * constructor, one with OkHttpHeaderInterceptor and one with EncryptedHeaderInterceptor, each
 * paired with a Retrofit on the default server URL using RxJava2 and Gson. Other methods build
 * extra Retrofit instances on demand, some reusing those clients. A LinkedList of calls acts as a
 * stack, so a caller can register calls and cancel them singly or all at once.
 */
package com.dalrodor.library.net;

import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.dalrodor.library.net.authenticator.TokenAuthenticator;
import com.dalrodor.library.net.constant.UrlConstant;
import com.dalrodor.library.net.interceptor.EncryptedHeaderInterceptor;
import com.dalrodor.library.net.interceptor.OkHttpHeaderInterceptor;
import com.dalrodor.library.net.interceptor.OkHttpLogInterceptor;
import com.dalrodor.library.net.interceptor.OkHttpQueryParamInterceptor;
import com.dalrodor.library.net.interceptor.OkHttpTimeoutInterceptor;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetHelper {

    private Retrofit     retrofit;
    private Retrofit     encryptRetrofit;
    private Retrofit customRetrofit;
    /**
     * Used as a stack: insertCall pushes at the head and cancelCalls pops from it.
     */
    private LinkedList<Call> calls = new LinkedList<>();
    private String deviceId;


    /**
     * The Holder idiom creates the instance on the first call here, relying on the JVM's one-time
     * class initialisation.
     */
    public static NetHelper getInstance() {
        return Holder.instance;
    }

    private OkHttpClient     client;
    private OkHttpClient     encryptClient;
    private OkHttpLogInterceptor     okHttpLogInterceptor;
    private OkHttpTimeoutInterceptor okHttpTimeoutInterceptor;
    private TokenAuthenticator       tokenAuthenticator;

    public void insertCall(Call call) {
        calls.push(call);
    }


    /**
     * Only calls already executed are cancelled, but the call is removed from the list either way;
     * a null argument skips cancel.
     */
    public void cancelCall(Call call) {
        if (call != null && call.isExecuted()) {
            call.cancel();
        }

        if (calls.contains(call)) {
            calls.remove(call);
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Empties the whole list; calls not yet executed are dropped without cancel.
     */
    public void cancelCalls() {
        while (calls.size() > 0) {
            Call call = calls.pop();
            if (call != null && call.isExecuted()) {
                call.cancel();
            }
        }

    }

    private static class Holder {
        private static NetHelper instance = new NetHelper();
    }


    /**
     * Both clients share the same log interceptor, timeout interceptor and TokenAuthenticator,
     * made lazily by the getters below, and use 60-second connect, read and write timeouts.
     */
    private NetHelper() {
        if (this.client == null) {
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new OkHttpHeaderInterceptor())
                    .addInterceptor(getOkHttpLogInterceptor())
                    .addInterceptor(getOkHttpTimeoutInterceptor())
                    .authenticator(getTokenAuthenticator())
                    .build();
        }
        if (this.retrofit == null) {
            this.retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getDefaultServerUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        if (this.encryptClient == null) {
            this.encryptClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new EncryptedHeaderInterceptor())
                    .addInterceptor(getOkHttpLogInterceptor())
                    .addInterceptor(getOkHttpTimeoutInterceptor())
                    .authenticator(getTokenAuthenticator())
                    .build();
        }
        if (this.encryptRetrofit == null) {
            this.encryptRetrofit = new Retrofit.Builder()
                    .client(encryptClient)
                    .baseUrl(getDefaultServerUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

    }

    /**
     * An empty SERVER_URL ends the process through System.exit(0), so callers get a non-empty URL
     * or no running process.
     */
    private String getDefaultServerUrl() {
        if (!TextUtils.isEmpty(UrlConstant.BaseUrl.SERVER_URL)) {
            return UrlConstant.BaseUrl.SERVER_URL;
        } else {
            System.exit(0);
            return "";
        }
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Builds a new Retrofit on the shared plain client on each call and stores it in
     * customRetrofit; with no RxJava2 adapter, service methods must use Retrofit's built-in return
     * types such as Call.
     */
    public Retrofit getCustomRetrofit(String baseUrl){
        customRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return customRetrofit;
    }
    /**
     * baseHeader and baseData are concatenated with nothing between them, so any separating slash
     * must be in one of them; Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    public Retrofit getCustomRetrofit(String baseHeader,String baseData){
        customRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseHeader+baseData)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return customRetrofit;
    }
    /**
     * Builds a separate client with fresh interceptors and no TokenAuthenticator, adding
     * OkHttpQueryParamInterceptor for the given maps, and a Retrofit without the RxJava2 adapter.
     */
    public Retrofit getCustomQueryParamRetrofit(List<Map<String,String>> hashMapHeader) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new OkHttpHeaderInterceptor())
                .addInterceptor(new OkHttpQueryParamInterceptor(hashMapHeader))
                .addInterceptor(new OkHttpLogInterceptor())
                .addInterceptor(new OkHttpTimeoutInterceptor())
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getDefaultServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    /**
     * Extends the encrypting client with one more interceptor through newBuilder and replaces
     * encryptRetrofit. The given factory is registered before Gson, so Retrofit tries it first for
     * each type.
     */
    public Retrofit getCustomRetrofit(Converter.Factory factory, Interceptor interceptor) {
        this.encryptRetrofit = new Retrofit.Builder()
                .client(encryptClient.newBuilder().addInterceptor(interceptor).build())
                .baseUrl(getDefaultServerUrl())
                .addConverterFactory(factory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return encryptRetrofit;
    }

    /**
     * Uses the plain client, not encryptClient, and unlike getCustomRetrofit(String) adds the
     * RxJava2 adapter; it also overwrites customRetrofit.
     */
    public Retrofit getEncryptionRetrofit(String url){
        customRetrofit =new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return customRetrofit;
    }

    /**
     * Returns the constant without the empty check in getDefaultServerUrl, so it can be empty.
     */
    public String getDefaultServerURL() {
        return UrlConstant.BaseUrl.SERVER_URL;
    }


    /**
     * Each detection is enabled only from the API level that offers it, and penaltyDeath makes any
     * violation kill the process after logging. The builder is returned unapplied and has no
     * effect until built and passed to StrictMode.setVmPolicy.
     */
    private StrictMode.VmPolicy.Builder getStrictModeBuilder() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        builder.detectLeakedSqlLiteObjects();
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.HONEYCOMB) {
            builder.detectActivityLeaks();
            builder.detectLeakedClosableObjects();
        }

        if (version >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.detectLeakedRegistrationObjects();
        }

        if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        if (version >= Build.VERSION_CODES.O) {
            builder.detectContentUriWithoutPermission();
        }
        builder.penaltyLog().penaltyDeath();
        return builder;
    }

    /**
     * Lazy getters like this one make both clients in the constructor share one instance.
     */
    private OkHttpLogInterceptor getOkHttpLogInterceptor() {
        if (this.okHttpLogInterceptor == null) {
            this.okHttpLogInterceptor =  new OkHttpLogInterceptor();
        }
        return this.okHttpLogInterceptor;
    }

    private OkHttpTimeoutInterceptor getOkHttpTimeoutInterceptor() {
        if (this.okHttpTimeoutInterceptor == null) {
            this.okHttpTimeoutInterceptor =  new OkHttpTimeoutInterceptor();
        }
        return this.okHttpTimeoutInterceptor;
    }

    private TokenAuthenticator getTokenAuthenticator() {
        if (this.tokenAuthenticator == null) {
            this.tokenAuthenticator =  new TokenAuthenticator();
        }
        return this.tokenAuthenticator;
    }

}
