/*
 * Renders the settings tab, whose header shows either the signed-in user or a guest state. Each
 * row opens another screen, a web page or the logout dialog. Clicks on the header, the logout text
 * and the rows all reach the single onClick, which dispatches by view id. loginCheck redraws the
 * header on initData and whenever the UserManager user observable reports a change; that callback
 * is added in initListeners and removed in onDestroy. Scrolling the page fades and scales in the
 * small top title.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Observable;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.settings.ChangeLanguageActivity;
import com.velronex.companion.activity.settings.CookingHistoryActivity;
import com.velronex.companion.activity.settings.NotificationSettingActivity;
import com.velronex.companion.activity.settings.UserAccountActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.presenter.AuthorizationCallback;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.dialog.AppDialog;
import com.velronex.companion.widget.tab.SettingItem;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.glide.GlideUtils;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingFragment extends BaseFragment implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    private LinearLayout clUserItem;
    private ImageView imgUserProfile;
    private CommonTextView tvUserName;
    private CommonTextView tvUserAccount;
    private CommonTextView tvUserLogout;

    private SettingItem settingFavourites;
    private SettingItem settingCookingHistory;
    private SettingItem settingPrivacyConsent;
    private SettingItem settingChangeLanguage;
    private SettingItem settingNotification;
    private SettingItem settingDevicePairing;
    private SettingItem settingTermsConditions;
    private SettingItem settingPrivacyPolicy;
    private SettingItem settingLegalAddress;
    private SettingItem settingUserProfile;

    private CommonTextView settingTitle;
    private CommonTextView settingBigTitle;
    private NestedScrollView settingNestedScrollView;
    private View settingTitleLayout;

    /**
     * Redraws the header on any property change of the user entity. It is kept as a field so that
     * onDestroy can remove the same instance from the UserManager singleton.
     */
    private Observable.OnPropertyChangedCallback changedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            loginCheck();
        }
    };

    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    /**
     * Is an empty AuthorizationCallback handed to SSOLoginModule. Header updates arrive through
     * changedCallback instead.
     */
    private final AuthorizationCallback authorizationCallback = () -> {

    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_setting;
    }

    /**
     * Looks up every view here. loginCheck and onScrollChange use these views without null checks,
     * so they rely on this having run first.
     */
    @Override
    protected void initUI(View mRootView) {
        clUserItem = mRootView.findViewById(R.id.fragment_home_setting_user_item);
        imgUserProfile = mRootView.findViewById(R.id.layout_home_settings_user_item_img_user_profile);
        tvUserName = mRootView.findViewById(R.id.layout_home_settings_user_item_tv_user_name);
        tvUserAccount = mRootView.findViewById(R.id.layout_home_settings_user_item_tv_user_account);
        tvUserLogout = mRootView.findViewById(R.id.fragment_home_setting_tv_logout);

        settingFavourites = mRootView.findViewById(R.id.fragment_setting_favourites);
        settingCookingHistory = mRootView.findViewById(R.id.fragment_setting_cooking_history);
        settingPrivacyConsent = mRootView.findViewById(R.id.fragment_setting_privacy_consent);
        settingChangeLanguage = mRootView.findViewById(R.id.fragment_setting_change_language);
        settingNotification = mRootView.findViewById(R.id.fragment_setting_notification);
        settingDevicePairing = this.mRootView.findViewById(R.id.fragment_setting_device_paring);
        settingTermsConditions = mRootView.findViewById(R.id.fragment_setting_terms_conditions);
        settingPrivacyPolicy = mRootView.findViewById(R.id.fragment_setting_privacy_policy);
        settingLegalAddress = mRootView.findViewById(R.id.fragment_setting_legal_address);
        settingUserProfile = mRootView.findViewById(R.id.fragment_setting_user_profile);
        settingTitle = mRootView.findViewById(R.id.fragment_setting_title_view);
        settingBigTitle = mRootView.findViewById(R.id.fragment_setting_big_title);
        settingNestedScrollView = mRootView.findViewById(R.id.fragment_setting_nested_scroll_view);
        settingTitleLayout = mRootView.findViewById(R.id.fragment_setting_title_layout);
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(authorizationCallback))
                .build()
                .inject(this);
    }

    @Override
    protected void initListeners() {
        // onClick only has cases for these ids, so each view passed here needs a matching case
        // there.
        RxHelper.preventRepeatedClicks(this, clUserItem, settingDevicePairing, tvUserLogout,
                settingChangeLanguage, settingNotification, settingFavourites, settingCookingHistory,
                settingPrivacyConsent, settingTermsConditions, settingPrivacyPolicy,
                settingLegalAddress, settingUserProfile);
        UserManager.getInstance().getUserEntityObservable().addOnPropertyChangedCallback(changedCallback);
        //top title transparent
        settingNestedScrollView.setOnScrollChangeListener(this);
    }

    @Override
    protected void initData() {
        // Draws the header once at start. Later updates come from changedCallback and from the
        // LiveDataBus subscription set up in onClick.
        loginCheck();
    }

    public void loginCheck() {
        // If the user is logged in but the session or its user is null, the texts and avatar keep
        // their previous values; only the logout visibility below changes.
        if (UserManager.getInstance().isLogin()) {
            UserSessionEntity userSessionEntity = UserManager.getInstance().getUserEntity();
            if (userSessionEntity != null && userSessionEntity.getUser() != null) {
                tvUserName.setText(userSessionEntity.getUser().getDisplayName());
                // The email is set, but the account line is hidden in both branches.
                tvUserAccount.setText(userSessionEntity.getUser().getEmail());
                tvUserAccount.setVisibility(View.GONE);
                setUserProfile(userSessionEntity);
            }
        } else {
            tvUserName.setText(getString(R.string.fragment_setting_guest));
            tvUserAccount.setVisibility(View.GONE);
            tvUserAccount.setText(getString(R.string.fragment_setting_please_login_or_sign_up));
            Drawable drawable = ActivityCompat.getDrawable(getContext(), R.drawable.lib_res_svg_profile_default);
            imgUserProfile.setImageDrawable(drawable);
            ((HomeActivity) getActivity()).refreshStatus();
        }
        // Re-reads the login flag, so the logout text is visible only while a user is logged in.
        tvUserLogout.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    private void setUserProfile(UserSessionEntity userSessionEntity) {
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the default
        // avatar.
        if (!TextUtils.isEmpty(userSessionEntity.getUser().getAvatar())) {
            GlideUtils.getInstance(getContext()).loadCircleImg(userSessionEntity.getUser().getAvatar(), imgUserProfile);
        } else {
            imgUserProfile.setImageResource(R.drawable.lib_res_svg_profile_default);
        }
    }

    /**
     * Dispatches by view id; an id without a case falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_setting_user_profile:
                // Logged-in users get a Custom Tab on a fixed profile page, while guests are sent
                // into login with an empty argument.
                if (UserManager.getInstance().isLogin()) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse("https://profile-uat.example?country_code=GB&track=False&language=en-GB&client_id=YOUR_CLIENT_ID"));
                } else {
                    authorizationPresenter.checkAndStartLogin("");
                }
                break;
            case R.id.fragment_setting_favourites:
                AppRouterUtil.startActivity(context, FavouriteActivity.class);
                break;
            case R.id.fragment_setting_cooking_history:
                AppRouterUtil.startActivity(context, CookingHistoryActivity.class);
                break;
            case R.id.fragment_setting_change_language:
                startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                break;
            case R.id.fragment_setting_privacy_policy:
                // openExternalBrowser only forwards to AppRouterUtil, so the literal {} segment in
                // these URLs reaches it unchanged.
                openExternalBrowser("https://recipes.example/{}/privacy-policy-of-the-app/");
                break;
            case R.id.fragment_setting_terms_conditions:
                openExternalBrowser("https://recipes.example/{}/terms-of-use-for-the-website-and-app/");
                break;
            case R.id.fragment_setting_legal_address:
                openExternalBrowser("https://recipes.example/{}/legal-notice/");
                break;
            case R.id.fragment_setting_privacy_consent:
                Bundle bundle = new Bundle();
                // The consent screen receives this flag set to true when it is opened from here.
                bundle.putBoolean("key_by_setting_start_consent", true);
                AppRouterUtil.startActivity(context, PrivacyPolicyConsentActivity.class, bundle);
                break;
            case R.id.fragment_setting_notification:
                startActivity(new Intent(getActivity(), NotificationSettingActivity.class));
                break;
            case R.id.fragment_setting_device_paring:
                AppRouterUtil.startActivity(context, DevicePairedListActivity.class);
                break;
            case R.id.fragment_home_setting_tv_logout:
                logout();
                break;
            case R.id.fragment_home_setting_user_item:
                // The lambda subscribes to the LiveDataBus channel named after this class.
                // Anything posted there reruns loginCheck while this fragment is at least started.
                AppRouterUtil.startActivity(context, UserAccountActivity.class, () -> {
                    LiveDataBus.getInstance().with(SettingFragment.class.getSimpleName()).observe(this, o -> {
                        loginCheck();
                    });
                });
                break;
            default:
                break;
        }
    }

    private void openExternalBrowser(String url) {
        AppRouterUtil.openExternalBrowser(context, url);
    }

    @Override
    public void onTabReselected() {
        // Scrolls only when the page is not already at the top.
        if (settingNestedScrollView.getScrollY() > 0) {
            settingNestedScrollView.fullScroll(500);
        }
    }

    /**
     * Builds a two-button dialog in which the top button logs out and the bottom one only closes
     * it.
     */
    private void logout() {
        AppDialog dialog = new AppDialog.Builder(getActivity())
                .setImgRes(R.drawable.lib_res_svg_skip_logout)
                .setTitle(getString(R.string.fragment_setting_dialog_sure_to_logout))
                .setTopBtnStr(getString(R.string.fragment_setting_dialog_logout))
                .setBottomBtnStr(getString(R.string.back).toUpperCase())
                .build();
        dialog.setOnItemClickListener(new AppDialog.OnItemClickListener() {
            @Override
            public void onClickTopButton() {
                // Pick the logout call that matches the account type.
                UserSessionEntity userSessionEntity = UserManager.getInstance().getUserEntity();
                // A missing session or user falls through to endSession.
                if (userSessionEntity != null && userSessionEntity.getUser() != null
                        && userSessionEntity.getUser().isMcAccount()) {
                    authorizationPresenter.logout();
                } else {
                    // Other accounts end the session instead.
                    authorizationPresenter.endSession();
                }
                // The dialog is dismissed as soon as either call returns.
                dialog.dismiss();
            }

            @Override
            public void onClickBottomButton() {
                dialog.dismiss();
            }
        });
        dialog.onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback from the singleton stops later user changes from calling
        // loginCheck on this destroyed fragment's views.
        UserManager.getInstance().getUserEntityObservable().removeOnPropertyChangedCallback(changedCallback);
        authorizationPresenter.detachView();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Once the scroll passes twice the big title's height, the method returns early and leaves
        // the values from the last handled scroll.
        if ((float) scrollY > settingBigTitle.getMeasuredHeight() * 2.0F) {
            return;
        }
        // Example with a big title 100 px high: scrollY 50 gives alpha 0.5, a half-faded,
        // half-size title and a gray bar. scrollY 150 clamps to 1, giving the full title and a
        // white bar. scrollY 250 returns early above.
        float alpha = (float) scrollY / settingBigTitle.getMeasuredHeight();
        alpha = alpha < 0 ? 0 : Math.min(alpha, 1);
        settingTitle.setAlpha(alpha);
        settingTitle.setScaleX(alpha);
        settingTitle.setScaleY(alpha);
        // Only an alpha clamped to exactly 1 turns the bar white; any smaller value keeps it gray.
        settingTitleLayout.setBackgroundColor(ContextCompat.getColor(context, alpha == 1 ? R.color.lib_res_color_white : R.color.lib_res_color_gray_f8f8f8));
    }
}
