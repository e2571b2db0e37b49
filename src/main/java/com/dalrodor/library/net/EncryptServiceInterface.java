/*
 * Retrofit endpoints whose bodies travel as AesRequestModel, together with the key-exchange
 * endpoints under authkey. Every call on an enc path names its key in X-Key-Id and its scheme in
 * X-Encrypt-Method. Responses are left as Object, for the caller to convert. The last three
 * methods repeat the key paths but return n_2 instead of Call.
 */
package com.dalrodor.library.net;

import authkey.SignatureAppKeyModel;
import authkey.SignatureKeyModel;

import eg.n_2;

import encrypt.AesRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface EncryptServiceInterface {
    @POST("api/v1/enc//users/login")
    Call<Object> getAppLoginCall(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel loginAESModel);

    @POST("api/v1/enc/users/login")
    Call<Object> getLoginCall(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel loginAESModel);

    @POST("api/v1/enc/apps/users/login")
    Call<Object> getDeviceLoginCall(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel loginAESModel);

    @POST("api/v1/enc/users/")
    Call<Object> getRegisterCall(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel registerModel);

    @POST("api/v1/enc/users/reset-password")
    Call<Object> postResetPwd(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel resetAESModel);

    /**
     * The only enc call that also sends an Authorization token.
     */
    @POST("api/v1/enc/users/change-password")
    Call<Object> postChangePwd(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Header("Authorization") String token, @Body AesRequestModel changePwdAESModel);

    /**
     * The key-exchange bodies are sent as plain models, not wrapped in AesRequestModel, and carry
     * no key headers.
     */
    @PUT("authkey/v1/app/signature-key")
    Call<Object> putSignatureKey(@Body SignatureAppKeyModel signatureAppKeyModel);

    @PUT("authkey/v1/signature-key")
    Call<Object> putSEKey(@Body SignatureKeyModel signatureKeyModel);

    @PUT("authkey/v1/response-key")
    Call<Object> putResponseKey(@Body authkey.RequestKeyModel requestKeyModel);

    /**
     * Takes no arguments; getRxPublicKey1 uses the same path.
     */
    @GET("authkey/v1/server/request-public-key")
    Call<Object> getPublicKey1();

    @POST("api/v1/enc/users/logout")
    Call<Object> userLogout(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel loginAESModel);

    @POST("api/v1/enc/users/tokens/refresh")
    Call<Object> refreshToken(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel loginAESModel);

    @POST("api/v1/enc/users/social/login")
    Call<Object> getSocialLoginCall(@Header("X-Key-Id") String key, @Header("X-Encrypt-Method") String method, @Body AesRequestModel socialAESModel);

    @GET("authkey/v1/server/request-public-key")
    n_2<Object> getRxPublicKey1();

    @PUT("authkey/v1/signature-key")
    n_2<Object> putRxSEKey(@Body SignatureKeyModel signatureKeyModel);

    @PUT("authkey/v1/response-key")
    n_2<Object> putRxSignatureKey(@Body authkey.RequestKeyModel requestKeyModel);
}
