/*
 * Builds Retrofit converters that encrypt request bodies and decrypt response bodies, but only for
 * service methods carrying an Encrypt annotation whose isEncrypt() is true. Each side scans the
 * method's annotations with its own predicate, then pairs the shared Gson with a type adapter for
 * the declared body type and key material taken from the application component. Methods without
 * that annotation get null, leaving them to other factories.
 */
package net.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.velronex.companion.application.CompanionApplication;

import annotation.Encrypt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

import app.util.Logger;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;

public class EncryptConverterFactory extends Converter.Factory {
    public final Gson gson;

    public EncryptConverterFactory(Gson gson) {
        // Failing here keeps a null Gson from surfacing later inside getAdapter during converter
        // creation.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * A default Gson carries no custom type adapters, so encrypted bodies use Gson's reflective
     * mapping.
     */
    public static EncryptConverterFactory create() {
        return withGson(new Gson());
    }

    public static EncryptConverterFactory withGson(Gson gson) {
        return new EncryptConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The request side checks method annotations only. An @Encrypt on a parameter is ignored.
        if (CollectionUtils.anyMatch(Arrays.asList(methodAnnotations), EncryptConverterFactory::isEncryptRequest)) {
            Logger.debug("CompanionAppEncryptGsonConverterFactory.java",
                    "requestBodyConverter(CompanionAppEncryptGsonConverterFactory.java:69)" + type.toString());
            TypeToken<?> typeToken = TypeToken.get(type);
            // This adapter serializes or parses only the inner body type, not the encrypted
            // wrapper around it.
            TypeAdapter<?> adapter = gson.getAdapter(typeToken);
            // The key id and key are read when the converter is created and stored in it. They are
            // not looked up again on each call.
            return new EncryptRequestBodyConverter<>(CompanionApplication.getInstance().getAppComponent().getKeyId(),
                    CompanionApplication.getInstance().getAppComponent().getKey(),
                    gson,
                    adapter);
        }
        // Null means "not mine", so another factory must be registered to build plain bodies.
        return null;
    }

    /**
     * An Encrypt annotation with isEncrypt() false counts the same as none, so the body stays
     * plain.
     */
    public static boolean isEncryptRequest(Annotation type) {
        if (type instanceof Encrypt) {
            return ((Encrypt) type).isEncrypt();
        }
        return false;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CollectionUtils.anyMatch(Arrays.asList(annotations), EncryptConverterFactory::isEncryptResponse)) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // Only the key is passed here; the iv comes from each response, and the key is read
            // once when the converter is built.
            return new EncryptResponseBodyConverter<>(CompanionApplication.getInstance().getAppComponent().getKey(),
                    gson,
                    adapter);
        }
        return null;
    }

    /**
     * This is the same test as isEncryptRequest, applied to the response side's annotations.
     */
    public static boolean isEncryptResponse(Annotation type) {
        if (type instanceof Encrypt) {
            return ((Encrypt) type).isEncrypt();
        }
        return false;
    }
}
