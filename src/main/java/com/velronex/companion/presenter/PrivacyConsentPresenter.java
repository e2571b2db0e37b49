/*
 * Reads and updates the signed-in user's privacy consent flags and reports the outcome to a
 * PrivacyConsentView. Both requests take the access token from the user entity stored in
 * UserManager, so that entity must be present before either method is called. On success, each
 * method copies the product and user privacy opt-in flags from the returned session into
 * UserManager before notifying the view. This keeps the cached flags in step with the server's
 * answer.
 */
package com.velronex.companion.presenter;

import com.velronex.companion.net.OnEventCallback;
import com.velronex.companion.net.proxy.NetUserProxy;
import com.velronex.companion.presenter.viewLayer.PrivacyConsentView;
import com.dalrodor.library.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;

/**
 * @description Privacy consent presenter.
 */

public class PrivacyConsentPresenter implements IBasePresenter {
    private final PrivacyConsentView privacyConsentView;

    public PrivacyConsentPresenter(PrivacyConsentView privacyConsentView) {
        this.privacyConsentView = privacyConsentView;
    }

    public void requestUserProfile() {
        NetUserProxy.requestUserProfile(UserManager.getInstance().getUserEntity().getAccessToken(), new OnCallBack<UserSessionEntity>() {

            @Override
            public void onResponse(String code, UserSessionEntity userSessionEntity) {
                // A null session is dropped: the stored flags stay as they were and the view gets
                // neither success nor failure.
                if (userSessionEntity != null) {
                    UserManager.getInstance().updateProductPrivacyOptIn(userSessionEntity.getUser().isProductPrivacyOptIn());
                    UserManager.getInstance().updateUserPrivacyOptIn(userSessionEntity.getUser().isUserPrivacyOptIn());
                    if (privacyConsentView != null) {
                        privacyConsentView.onRequestUserProfileSuccess(userSessionEntity);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (privacyConsentView != null) {
                    // Only the error text is passed on; the numeric code is not.
                    privacyConsentView.onRequestUserProfileFail(error);
                }
            }
        });
    }

    public void updatePolicyConsent(UserPolicyConsentEntity userPolicyConsentEntity) {
        NetUserProxy.updatePolicyConsent(UserManager.getInstance().getUserEntity().getAccessToken(), userPolicyConsentEntity,
                new OnEventCallback<UserSessionEntity>("USER_UPDATE") {

                    @Override
                    public void onResponse(String data, UserSessionEntity response) {
                        // The flags are stored before super.onResponse runs, so UserManager
                        // already holds the new values when the base class handling executes.
                        UserManager.getInstance().updateProductPrivacyOptIn(response.getUser().isProductPrivacyOptIn());
                        UserManager.getInstance().updateUserPrivacyOptIn(response.getUser().isUserPrivacyOptIn());
                        super.onResponse(data, response);
                        if (privacyConsentView != null) {
                            privacyConsentView.onUpdateUserProfileSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The base class handling runs first, and the view is then told of the
                        // failure without the code or message.
                        super.onFailure(code, error);
                        if (privacyConsentView != null) {
                            privacyConsentView.onUpdateUserProfileFail();
                        }
                    }
                });
    }
}
