/*
 * Turns an encrypted response body into the target object in stages: Gson first reads the raw text
 * into a WrapperResponseModel envelope, EncryptionNet then unwraps it using keys from a
 * LocalKeyStore, and the type adapter parses the recovered plain JSON.
 */
package com.velronex.companion.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.dalrodor.library.util.encryptmodel.WrapperResponseModel;
import com.dalrodor.library.util.exception.WrongResponseKeyException;
import com.dalrodor.securenet.EncryptionNet;
import com.dalrodor.securenet.impl.LocalKeyStore;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converts an encrypted response body into the target type.
 */
public class EncryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    EncryptResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body, so it cannot be read again after this line.
        String jsonString = value.string();
        WrapperResponseModel responseModel = gson.fromJson(jsonString, WrapperResponseModel.class);
        // A new key store is built and initialised for every response, using the application-wide
        // context.
        LocalKeyStore store = new LocalKeyStore();
        store.initKeyStore(CompanionApplication.getGlobalContext());
        String parseBodyString;
        try {
            parseBodyString = EncryptionNet.parseResponseModel(responseModel,store);
        } catch (WrongResponseKeyException e) {
            // convert may only throw IOException, so the key error is wrapped; an enqueued
            // Retrofit call then reports it as a failure.
            throw new IOException(e);
        }
        return adapter.fromJson(parseBodyString);
    }
}
