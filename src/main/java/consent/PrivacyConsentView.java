package consent;

import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * The privacy consent screen as UserProfileController reports to it.
 */
public interface PrivacyConsentView {
    void onUserProfileLoaded(UserSessionEntity data);

    void onUserProfileFailed(String error);

    void onPolicyConsentUpdated();

    void onPolicyConsentUpdateFailed();
}
