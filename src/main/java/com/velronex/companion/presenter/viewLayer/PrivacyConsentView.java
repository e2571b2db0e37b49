/*
 * Callbacks for loading the user's profile, as a session entity or failure text, and for the
 * outcome of updating it.
 */
package com.velronex.companion.presenter.viewLayer;

import com.velronex.companion.net.entity.UserSessionEntity;

public interface PrivacyConsentView extends IBaseView {

    void onRequestUserProfileSuccess(UserSessionEntity result);

    void onRequestUserProfileFail(String error);

    void onUpdateUserProfileSuccess();

    void onUpdateUserProfileFail();
}
