/*
 * Reads a response body as a CompanionAppWrapperRequestModel and picks the branch by its code. On
 * code 0 it Base64-decodes the payload and IV, decrypts them with the constructor key using
 * AES/CBC/PKCS5Padding, and parses the plaintext with the type adapter. On any other code the raw
 * JSON goes straight to the adapter. Code 80201 also starts a new key request through
 * EncryptKeyLoader first.
 */
package net.retrofit;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.velronex.companion.net.model.CompanionAppWrapperRequestModel;

import java.io.IOException;

import app.util.Logger;

import okhttp3.ResponseBody;

import app.recipe2.EncryptKeyLoader;

import security.CryptoKeys;

import retrofit2.Converter;

public class EncryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final byte[] key;
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public EncryptResponseBodyConverter(byte[] key, Gson gson, TypeAdapter<T> adapter) {
        this.key = key;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it is read once and the same text serves both the logging
        // and both branches.
        final String json = value.string();
        Logger.debug("CompanionAppEncryptResponseBodyConverter.java",
                "convert(CompanionAppEncryptResponseBodyConverter.java:38)" + json);
        CompanionAppWrapperRequestModel responseModel = gson.fromJson(json, CompanionAppWrapperRequestModel.class);
        if (responseModel.getCode() == 0) {
            byte[] encrypted = android.util.Base64.decode(responseModel.getPayload(), Base64.NO_WRAP);
            byte[] iv = Base64.decode(responseModel.getIv(), Base64.NO_WRAP);
            String decrypted = CryptoKeys.decrypt(encrypted, key, iv, "AES/CBC/PKCS5Padding");
            return adapter.fromJson(decrypted);
        } else {
            // Code 80201 asks EncryptKeyLoader for a key, passing false and onExpired as the
            // callback. This response is still returned by parsing its unencrypted JSON below.
            if (responseModel.getCode() == 80201) {
                EncryptKeyLoader.requestKey(false, EncryptResponseBodyConverter::onExpired);
            }
            // Non-zero responses are parsed as plain JSON by the target type's own adapter.
            return adapter.fromJson(json);
        }
    }

    public static void onExpired() {

    }
}
