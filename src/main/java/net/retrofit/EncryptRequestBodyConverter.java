/*
 * Serializes a request object to JSON with the given type adapter, encrypts it under the fixed key
 * with a fresh IV, and sends it as a CompanionAppWrapperRequestModel. The wrapper holds the Base64
 * ciphertext and the Base64 IV, and Gson turns only that wrapper into the final JSON body. The
 * keyId field is stored but not read here.
 */
package net.retrofit;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.velronex.companion.net.model.CompanionAppWrapperRequestModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import security.CryptoKeys;
import com.dalrodor.library.util.encrypt.RSAUtils;

import retrofit2.Converter;

public class EncryptRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public final String keyId;
    public final byte[] key;
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public EncryptRequestBodyConverter(String keyId, byte[] key, Gson gson, TypeAdapter<T> adapter) {
        this.keyId = keyId;
        this.key = key;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A new IV is made on every call, so the same object encrypts to different bytes each
        // time. The IV travels in the wrapper as the header so the receiver can decrypt.
        byte[] iv = RSAUtils.getRandomString(16).getBytes(StandardCharsets.UTF_8);
        byte[] data = adapter.toJson(value).getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = CryptoKeys.encrypt(data, key, iv);
        // NO_WRAP keeps the Base64 text on one line, so it can sit as a plain JSON string value.
        String payload = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        String header = Base64.encodeToString(iv, Base64.NO_WRAP);
        CompanionAppWrapperRequestModel requestModel = new CompanionAppWrapperRequestModel(payload, header);
        String json = gson.toJson(requestModel);
        // Only the wrapper JSON is logged, which holds the ciphertext and IV, not the plaintext
        // request.
        Logger.debug("CompanionAppEncryptRequestBodyConverter.java",
                "convert(CompanionAppEncryptRequestBodyConverter.java:58)" + json);
        return RequestBody.create(MEDIA_TYPE, json);
    }
}
