/*
 * Wraps the key-exchange, key-verification and encrypted-login endpoints of
 * EncryptServiceInterface as static calls. The callback methods each build a fresh service from
 * NetHelper's shared Retrofit, enqueue the call, and pass the result through NetCallBack to the
 * caller's OnCallBack. setPublicKey3 is the exception: it hands the caller's NetKeyCallback
 * straight to enqueue. The Observable methods build the service from getEncryptionRetrofit for the
 * default server URL and return the service's Observable, leaving subscription and threading to
 * the caller. No state is kept between calls.
 */
package com.dalrodor.library.net.request;

import com.dalrodor.library.net.EncryptServiceInterface;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.NetKeyCallback;
import com.dalrodor.library.net.keymodel.KeyPair2Model;
import com.dalrodor.library.net.keymodel.KeyPair3Model;
import com.dalrodor.library.net.keymodel.PublicKey1Response;
import com.dalrodor.library.net.keymodel.SEKeyModel;
import com.dalrodor.library.net.keymodel.VerifyKeyModel;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.PublicKey1Model;
import com.dalrodor.library.util.encryptmodel.WrapperRequestModel;
import com.dalrodor.library.util.encryptmodel.WrapperResponseModel;

import io.reactivex.Observable;
import retrofit2.Call;

public class NetAuthKey {

    public static void getPublicKey1(final OnCallBack<PublicKey1Model.PublicKey1Entity> callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        Call<PublicKey1Model.PublicKey1Entity> call = service.getPublicKey1();
        // enqueue returns at once; the response or failure reaches callBack later through
        // NetCallBack, which adapts the Retrofit callback to OnCallBack.
        call.enqueue(new NetCallBack<PublicKey1Model.PublicKey1Entity>(callBack));
    }

    public static void setPublicKey2(KeyPair2Model.KeyPair2Request request, final OnCallBack callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        // The request goes to putResponseKey and the body is typed as Object, so callBack receives
        // no typed model.
        Call call = service.putResponseKey(request);
        call.enqueue(new NetCallBack<Object>(callBack));
    }

    public static void setPublicKey3(KeyPair3Model.KeyPair3Request request, final NetKeyCallback callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        Call call = service.putSignatureKey(request);
        // NetKeyCallback is passed to enqueue itself rather than wrapped in NetCallBack, so it
        // must be a Retrofit Callback and handles the raw response.
        call.enqueue(callBack);
    }

    public static void setSEKey(SEKeyModel.SEKeyRequest request, final OnCallBack callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        Call call = service.putSEKey(request);
        call.enqueue(new NetCallBack<Object>(callBack));
    }

    public static void getIoTKey(String deviceId, final OnCallBack callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        // The second argument is the same fixed string for every device; only deviceId varies
        // between calls.
        Call call = service.putIoTKey(deviceId, "DS28C36");
        call.enqueue(new NetCallBack<Object>(callBack));
    }

    public static void verifyHubKey(String deviceId,VerifyKeyModel.VerifyKeyRequest request, final OnCallBack<VerifyKeyModel.VerifyKeyEntity> callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        // deviceId and the request body are sent together, and the VerifyKeyEntity result reaches
        // callBack through NetCallBack.
        Call call = service.verifyKeys(deviceId,request);
        call.enqueue(new NetCallBack(callBack));
    }


    public static void getAppLoginCall(String userId, String token, WrapperRequestModel request, final OnCallBack<WrapperResponseModel> callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        // userId and token are handed to the service as they are, with no Bearer prefix; the body
        // is the caller's WrapperRequestModel.
        Call call = service.getAppLoginCall(userId, token, request);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void getDeviceLoginCall(String deviceId, String version, WrapperRequestModel request, final OnCallBack<WrapperResponseModel> callBack) {
        EncryptServiceInterface service = NetHelper.getInstance().getRetrofit().create(EncryptServiceInterface.class);
        Call call = service.getDeviceLoginCall(deviceId, version, request);
        call.enqueue(new NetCallBack<WrapperResponseModel>(callBack));
    }


    /**
     * ******************************* RxJava2--->Observable Method *****************************************************
     */
    public static Observable<PublicKey1Response> getPublicKey1Observable() {
        // These methods read the default server URL on every call rather than once, and use the
        // encryption Retrofit built for that URL instead of the shared one.
        String baseUrl = NetHelper.getInstance().getDefaultServerURL();
        EncryptServiceInterface service = NetHelper.getInstance().getEncryptionRetrofit(baseUrl).create(EncryptServiceInterface.class);
        return service.getRxPublicKey1();
    }

    public static Observable<KeyPair2Model.KeyPair2Response> getPublicKey2Observable(KeyPair2Model.KeyPair2Request request) {
        String baseUrl = NetHelper.getInstance().getDefaultServerURL();
        EncryptServiceInterface service = NetHelper.getInstance().getEncryptionRetrofit(baseUrl).create(EncryptServiceInterface.class);
        // The KeyPair2 request goes to putRxSignatureKey here, while the callback method
        // setPublicKey2 sends the same request type to putResponseKey.
        return service.putRxSignatureKey(request);
    }

    public static Observable<SEKeyModel.SEKeyResponse> getSEKeyObservable(SEKeyModel.SEKeyRequest request) {
        String baseUrl = NetHelper.getInstance().getDefaultServerURL();
        EncryptServiceInterface service = NetHelper.getInstance().getEncryptionRetrofit(baseUrl).create(EncryptServiceInterface.class);
        return service.putRxSEKey(request);
    }
}
