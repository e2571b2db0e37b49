/*
 * Turns each outgoing request object into an encrypted JSON body. The adapter writes the object to
 * JSON, EncryptionNet wraps that text with the help of a key store, and the shared Gson writes the
 * resulting wrapper model as the body.
 */
package com.velronex.companion.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.dalrodor.library.util.encryptmodel.WrapperRequestModel;
import com.dalrodor.securenet.EncryptionNet;
import com.dalrodor.securenet.impl.LocalKeyStore;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Converts the request object to JSON and sends it encrypted, in the wrapper form that
 * EncryptResponseBodyConverter reads back.
 */
public class EncryptRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    EncryptRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A new key store is made and initialised with the application context on every call, so
        // the converter keeps no key state of its own between requests.
        LocalKeyStore store = new LocalKeyStore();
        store.initKeyStore(CompanionApplication.getGlobalContext());
        WrapperRequestModel requestModel = EncryptionNet.encodeRequest(adapter.toJson(value), store);
        return RequestBody.create(MEDIA_TYPE, gson.toJson(requestModel));
    }
}
