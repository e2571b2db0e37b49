/*
 * Builds one Retrofit instance on first use and hands out service proxies cached per interface
 * class. getInstance reaches the single ApiClient through Holder. retrofit() builds the OkHttp
 * client with resolveMarkerHeaders as its interceptor, then the Retrofit with its call adapter and
 * converter factories. getService and its two aliases create a proxy from that Retrofit only when
 * the cache has none. Every request then passes the interceptor, which reads the markers from the
 * original request and sends a rebuilt copy.
 */
package api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.auth.UserSession;
import app.constants.LocaleTags;
import config.ApiKeys;
import net.retrofit.EncryptConverterFactory;
import net.retrofit.MainThreadCallAdapterFactory;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton Retrofit client on ApiKeys.baseUrl. Services are created once and kept. The marker
 * headers that the service interfaces carry are resolved here: HEADER_AUTHORIZATION adds the
 * session's bearer token, CHANGE_BASE_URL_HEADER_KEY sends the call to another base URL; the
 * other markers are dropped before the request leaves.
 */
public class ApiClient {
    public static final String HEADER_AUTHORIZATION = "HEADER_AUTHORIZATION";
    public static final String HEADER_ENCRYPT = "HEADER_ENCRYPT";
    public static final String HEADER_RETRY = "HEADER_RETRY";
    public static final String CHANGE_BASE_URL_HEADER_KEY = "CHANGE_BASE_URL_HEADER_KEY";

    /**
     * Keyed by service interface. registerApiService always overwrites an entry, while getService
     * only fills a missing one.
     */
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    /**
     * Null until the first retrofit() call, so read it through retrofit() rather than directly.
     */
    public Retrofit retrofit;

    /**
     * The JVM loads Holder, and so creates the instance, only when getInstance first touches it,
     * and class initialization runs once.
     */
    public static class Holder {
        public static final ApiClient instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return Holder.instance;
    }

    public static Retrofit getRetrofit() {
        return getInstance().retrofit();
    }

    /**
     * Synchronized so that concurrent first calls build a single Retrofit; later calls only return
     * the stored one.
     */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ApiClient::resolveMarkerHeaders)
                    .build();
            // getBaseUrl drops one trailing slash and this adds it back, because Retrofit needs a
            // base URL ending in '/'. Retrofit asks converter factories in the order they were
            // added, and Gson accepts any type, so EncryptConverterFactory must stay before it to
            // get its turn.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(getBaseUrl() + "/")
                    .addCallAdapterFactory(MainThreadCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(EncryptConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public String getBaseUrl() {
        String baseUrl = ApiKeys.baseUrl;
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public void registerApiService(Class<?> service) {
        // Creates a fresh proxy even when one is cached, and replaces it.
        services.put(service, retrofit().create(service));
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }

    public <T> T create(Class<T> service) {
        return getService(service);
    }

    public <T> T createService(Class<T> service) {
        return getService(service);
    }

    /**
     * Failures that say nothing about the request itself: no connection, timeouts (the negative
     * codes of ApiCallbackWrapper) and server errors.
     */
    public boolean isUnexpectedError(int code) {
        // Example: -3 (NET_TIME_OUT) and 503 give true, while 0, 401 and 404 give false.
        return code < 0 || code >= 500;
    }

    public static Response resolveMarkerHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The builder drops all four markers, but the checks below read request, the unchanged
        // original, so they still see the marker values.
        Request.Builder builder = request.newBuilder()
                .removeHeader(HEADER_AUTHORIZATION)
                .removeHeader(HEADER_ENCRYPT)
                .removeHeader(HEADER_RETRY)
                .removeHeader(CHANGE_BASE_URL_HEADER_KEY);
        // Only the exact value "true" asks for the token, and an empty token from UserSession
        // sends the request without Authorization.
        if ("true".equals(request.header(HEADER_AUTHORIZATION))) {
            String authorization = UserSession.getInstance().getAuthorizationHeader();
            if (!TextUtils.isEmpty(authorization)) {
                builder.header("Authorization", authorization);
            }
        }
        if (request.header("Accept-Language") == null) {
            // The app's language, for the calls whose interfaces do not name it themselves.
            builder.header("Accept-Language", LocaleTags.getLocaleTag());
        }
        // A non-empty marker is needed to redirect at all. When the system property
        // companion.server.url is set, its value replaces the marker's.
        String changeBaseUrl = request.header(CHANGE_BASE_URL_HEADER_KEY);
        if (!TextUtils.isEmpty(changeBaseUrl)) {
            // The setting that points the app's server at another host applies to these calls too.
            HttpUrl base = HttpUrl.parse(System.getProperty("companion.server.url", changeBaseUrl));
            // An unparsable URL leaves the request on its original host.
            if (base != null) {
                // Only scheme, host and port are swapped, so a call to /v1/items?id=2 keeps that
                // path and query on the other host.
                builder.url(request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build());
            }
        }
        return chain.proceed(builder.build());
    }
}
