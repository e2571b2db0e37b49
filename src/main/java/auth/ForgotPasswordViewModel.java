/*
 * Sends a forgot-password email request built from the address and the client version. The outcome
 * is reported through a Boolean LiveData: true on a response, false on failure. Observers read it
 * through getResult.
 */
package auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.EmailModel;

import api.ApiClient;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import app.util2.DeviceInfo;

public class ForgotPasswordViewModel {
    public MutableLiveData<Boolean> result = new MutableLiveData<>();

    public LiveData<Boolean> getResult() {
        return result;
    }

    /**
     * Returns at once, and the outcome arrives later through the enqueued callback. Each call
     * overwrites the previous value, so observers see only the latest outcome.
     */
    public void sendForgotPasswordEmail(String email) {
        EmailModel emailModel = new EmailModel(email, DeviceInfo.getClientVersion());
        ApiClient.getInstance()
                .create(CompanionAppUserApiService.class)
                .mCConnectForgotCConnectForgotPasswordEmail(emailModel)
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback() {
                    @Override
                    public void onFailure(int code, String message) {
                        result.setValue(false);
                    }

                    @Override
                    public void onResponse(String responseMessage, Object entity) {
                        result.setValue(true);
                    }
                }));
    }
}
