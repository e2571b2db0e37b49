/*
 * Loads the user's profile and updates policy consent through the companion user API. Each
 * response's product and user privacy opt-in flags are copied into the UserSession singleton
 * before the PrivacyConsentView is told. Neither method checks connectivity or shows loading.
 */
package device;

import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.PolicyConsentModel;

import api.ApiClient;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import app.auth.UserSession;

import consent.PrivacyConsentView;

/**
 * 有关用户的业务逻辑处理类
 */
public class UserProfileController {

    public final PrivacyConsentView view;

    public UserProfileController(PrivacyConsentView view) {
        this.view = view;
    }

    /**
     * 获取用户的个人信息
     */
    public void fetchUserProfile() {
        ApiClient.getInstance()
                .create(CompanionAppUserApiService.class)
                .getUserProfile()
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<UserSessionEntity>() {
                    @Override
                    public void onResponse(String url, UserSessionEntity data) {
                        // A null profile response updates nothing and tells the view neither
                        // success nor failure.
                        if (data != null) {
                            // The session flags are written before the view is told, so the view
                            // sees the new values; the response's user must be non-null here.
                            UserSession.getInstance().updateProductPrivacyOptIn(data.getUser().isProductPrivacyOptIn());
                            UserSession.getInstance().updateUserPrivacyOptIn(data.getUser().isUserPrivacyOptIn());
                            if (view != null) {
                                view.onUserProfileLoaded(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (view != null) {
                            // Only the message reaches the view; the error code is dropped.
                            view.onUserProfileFailed(error);
                        }
                    }
                }));
    }

    public void updatePolicyConsent(UserPolicyConsentEntity userPolicyConsentEntity) {
        ApiClient.getInstance()
                .create(CompanionAppUserApiService.class)
                .updatePolicyConsent(new PolicyConsentModel.Request(userPolicyConsentEntity))
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<UserSessionEntity>() {
                    @Override
                    public void onResponse(String url, UserSessionEntity data) {
                        // Unlike fetchUserProfile there is no null check on the body here; both
                        // opt-ins are written in a single call.
                        UserSession.getInstance().updatePrivacyOptIns(data.getUser().isProductPrivacyOptIn(), data.getUser().isUserPrivacyOptIn());
                        if (view != null) {
                            view.onPolicyConsentUpdated();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {

                        if (view != null) {
                            // The view gets no error code or message when the consent update
                            // fails.
                            view.onPolicyConsentUpdateFailed();
                        }
                    }
                }));
    }

}
