/*
 * Supplies Retrofit with converters for both directions of an encrypted call, each built from one
 * shared Gson and a TypeAdapter that Gson resolves for the declared type. Retrofit asks the
 * factory for a converter per method type; the response side hands off to
 * EncryptResponseBodyConverter, which decrypts before parsing.
 */
package com.velronex.companion.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalrodor.library.util.LogUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EncryptGsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory builds, so a setting such as disabled HTML escaping
     * applies to requests and responses alike.
     */
    private final Gson gson;

    public static EncryptGsonConverterFactory create() {
        return create(new Gson());
    }

    public static EncryptGsonConverterFactory create(Gson gson) {
        return new EncryptGsonConverterFactory(gson);
    }

    private EncryptGsonConverterFactory(Gson gson) {
        // Fails at construction, so a missing Gson shows up here rather than on the first network
        // call.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter comes from the full generic type, so a parameterized response type keeps its
        // type arguments when parsed.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        LogUtils.TGI("requestBodyConverter:" + type.toString());
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new EncryptRequestBodyConverter<>(gson, adapter);
    }
}
