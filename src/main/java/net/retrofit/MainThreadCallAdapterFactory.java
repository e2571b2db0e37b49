/*
 * Retrofit call adapter factory that accepts only Call and RxSingle return types. It wraps each
 * Call in an RxSingle built with the stored executor. create() supplies a MainThreadExecutor, so
 * that executor posts work to the Android main thread.
 */
package net.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class MainThreadCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public MainThreadCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public static MainThreadCallAdapterFactory create() {
        return new MainThreadCallAdapterFactory(new MainThreadExecutor());
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        // Returning null declines the type, so Retrofit tries the next registered factory.
        if (rawType != Call.class && rawType != RxSingle.class) {
            return null;
        }
        // The body type comes from the return type's parameter, and Retrofit uses it to choose the
        // response converter.
        final Type responseType = CallResponseTypes.getCallResponseType(type);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return new RxSingle<>(callbackExecutor, call);
            }
        };
    }
}
