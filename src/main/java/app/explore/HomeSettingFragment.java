/*
 * Shows the home settings screen: a user header, a list of setting rows that open other screens or
 * web pages, and a logout action. BaseFragment's hook order drives setup: initInjector fills
 * presenter, findViews binds the rows, initData fills the user info and version text, and
 * initListeners routes every row's click into onClick and subscribes loginStateCallback to the
 * session field. refreshUserInfo is the one place that sets row visibility from the login state
 * and isMcAccount. It reruns whenever the session field changes or a login result arrives.
 * onDestroy unsubscribes the callback and releases the presenter.
 */
package app.explore;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Observable;

import javax.inject.Inject;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.home.DevicePairedListActivity;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.settings.ChangeLanguageActivity;
import com.velronex.companion.activity.settings.HelpCenterActivity;
import com.velronex.companion.activity.settings.MyReviewActivity;
import com.velronex.companion.activity.settings.NotificationSettingActivity;
import com.velronex.companion.activity.settings.RecipeSettingActivity;
import com.velronex.companion.activity.settings.UserAccountActivity;
import com.velronex.companion.activity.settings.cookinghistory.CookingHistoryActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.activity.settings.myrecipe.MyRecipeActivity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.widget.tab.SettingItem;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.auth.UserSession;
import app.bundle.BundleBuilder;
import app.dialog.AccountSettingsDialog;
import image.ImageLoader;
import app.recipe3.LiveDataCache;
import app.recipe3.MainHandler;
import resources.ResourceUtils;
import app.util2.AppNavigationUtils;
import app.util2.Navigator;
import app.util2.RxViewUtils;
import component.ActivityModule;
import component.AppComponent;
import dialog.AppDialog;
import device.ConnectionCallback;
import sso.SsoLoginPresenter;

public class HomeSettingFragment extends BaseFragment implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Account dialog opened from the account row; it is kept so dialogCallback can dismiss it and
     * then clear the field.
     */
    public AccountSettingsDialog dialog;
    @Inject
    public SsoLoginPresenter presenter;
    public LinearLayout userItem;
    public View accountDivider;
    public View languageDivider;
    public View myRecipeDivider;
    public View consentDivider;
    public View deviceDivider;
    public ImageView avatarView;
    public SettingItem devicePairingItem;
    public CommonTextView userNameView;
    public SettingItem languageItem;
    public SettingItem notificationItem;
    public SettingItem permissionItem;
    public SettingItem commentsItem;
    public SettingItem cookingHistoryItem;
    public SettingItem myRecipeItem;
    public SettingItem privacyConsentItem;
    public CommonTextView userAccountView;
    public CommonTextView logoutView;
    public SettingItem accountItem;
    public SettingItem favouritesItem;
    public SettingItem productLinkItem;
    public SettingItem helpCenterItem;
    public SettingItem termsItem;
    public SettingItem privacyPolicyItem;
    public SettingItem legalItem;
    public CommonTextView titleView;
    public CommonTextView bigTitleView;
    public CommonTextView versionView;
    public NestedScrollView scrollView;
    public View titleLayout;
    public SettingItem recipeDeviceItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_setting;
    }

    /**
     * super must run first because it builds component, which is then passed as appModule.
     * dialogCallback is a field initializer, so it is already set when this runs during
     * onViewCreated.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        AppComponent.builder()
                .appModule(component)
                .activityModule(new ActivityModule(dialogCallback))
                .build()
                .injectHomeSetting(this);
    }

    /**
     * Runs after findViews in BaseFragment's hook order, so refreshUserInfo can use the bound
     * views.
     */
    @Override
    public void initData() {
        refreshUserInfo();
        versionView.setText("1.2.3");
    }

    @Override
    public void initListeners() {
        // Registers this fragment as the click handler for every row and the logout view; onClick
        // tells them apart by view id.
        RxViewUtils.setOnClickListeners(this, userItem, devicePairingItem, logoutView, languageItem, notificationItem,
                permissionItem, accountItem, favouritesItem, myRecipeItem, commentsItem, cookingHistoryItem,
                privacyConsentItem, productLinkItem, helpCenterItem, termsItem, privacyPolicyItem, legalItem,
                recipeDeviceItem);
        // Pairs with the removal in onDestroy. Without it, the session field would keep holding this
        // callback and, through it, the fragment.
        UserSession.getInstance().getSessionField().addOnPropertyChangedCallback(loginStateCallback);
        // Feeds onScrollChange, which fades the small title.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void findViews(View view) {
        userItem = view.findViewById(R.id.fragment_home_setting_user_item);
        avatarView = view.findViewById(R.id.layout_home_settings_user_item_img_user_profile);
        userNameView = view.findViewById(R.id.layout_home_settings_user_item_tv_user_name);
        userAccountView = view.findViewById(R.id.layout_home_settings_user_item_tv_user_account);
        logoutView = view.findViewById(R.id.fragment_home_setting_tv_logout);
        accountItem = view.findViewById(R.id.fragment_setting_lidl_account_settings);
        favouritesItem = view.findViewById(R.id.fragment_setting_favourites);
        cookingHistoryItem = view.findViewById(R.id.fragment_setting_cooking_history);
        myRecipeItem = view.findViewById(R.id.fragment_setting_my_recipe);
        commentsItem = view.findViewById(R.id.fragment_setting_my_comments);
        privacyConsentItem = view.findViewById(R.id.fragment_setting_privacy_consent);
        languageItem = view.findViewById(R.id.fragment_setting_change_language);
        notificationItem = view.findViewById(R.id.fragment_setting_notification);
        permissionItem = view.findViewById(R.id.fragment_setting_app_permission);
        // Looked up on rootView rather than view; both are the same tree, because onViewCreated
        // receives the root returned by onCreateView.
        devicePairingItem = rootView.findViewById(R.id.fragment_setting_device_paring);
        productLinkItem = view.findViewById(R.id.fragment_setting_terms_mc_product_link);
        helpCenterItem = view.findViewById(R.id.fragment_setting_mc_web_help_center);
        termsItem = view.findViewById(R.id.fragment_setting_terms_conditions);
        privacyPolicyItem = view.findViewById(R.id.fragment_setting_privacy_policy);
        legalItem = view.findViewById(R.id.fragment_setting_legal_address);
        titleView = view.findViewById(R.id.fragment_setting_title_view);
        bigTitleView = view.findViewById(R.id.fragment_setting_big_title);
        scrollView = view.findViewById(R.id.fragment_setting_nested_scroll_view);
        titleLayout = view.findViewById(R.id.fragment_setting_title_layout);
        accountDivider = view.findViewById(R.id.fragment_setting_lidl_account_settings_divider);
        languageDivider = view.findViewById(R.id.fragment_setting_change_language_divider);
        myRecipeDivider = view.findViewById(R.id.fragment_setting_my_recipe_divider);
        consentDivider = view.findViewById(R.id.fragment_setting_privacy_consent_divider);
        deviceDivider = view.findViewById(R.id.fragment_setting_device_paring_divider);
        versionView = view.findViewById(R.id.fragment_setting_app_version);
        recipeDeviceItem = view.findViewById(R.id.fragment_setting_recipe_device);
    }

    @Override
    public void onStatusBarColorChanged(int statusBarColor) {
        // Applies only when the host is a BaseActivity. A white value is replaced with the gray
        // color resource, and any other value passes through unchanged.
        if (getActivity() instanceof BaseActivity) {
            // -1 falls back to the default gray background
            int targetColorRes = statusBarColor == Color.WHITE
                    ? R.color.lib_res_color_gray_f8f8f8
                    : statusBarColor;
            applyStatusBarColor(targetColorRes);
        }
    }

    @Override
    public void onPrepareContent() {
        // Returns the list to the top with a 500 ms smooth scroll, but only when it is scrolled
        // down.
        if (scrollView.getScrollY() > 0) scrollView.smoothScrollTo(0, 0, 500);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view id registered in initListeners; an unmatched id falls to
        // default and does nothing.
        switch (v.getId()) {
            // A new dialog is created on each click and replaces the field that dialogCallback
            // later dismisses.
            case R.id.fragment_setting_lidl_account_settings:
                dialog = new AccountSettingsDialog(presenter, context);
                dialog.show();
                break;
            case R.id.fragment_setting_favourites:
                // These rows go through Navigator.Builder with
                // key_login_successful_call_back_go_home_activity set to false in the login
                // extras; only the user row sets it to true.
                Navigator.Builder<FavouriteActivity> builder1 = new Navigator.Builder<>(context, FavouriteActivity.class);
                builder1
                        .setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false))
                        .build()
                        .start();
                break;
            case R.id.fragment_setting_my_recipe:
                Navigator.Builder<MyRecipeActivity> builder2 = new Navigator.Builder<>(context, MyRecipeActivity.class);
                builder2
                        .setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false))
                        .build()
                        .start();
                break;
            case R.id.fragment_setting_app_permission:
                AppNavigationUtils.openAppSettings(getActivity());
                break;
            case R.id.fragment_setting_notification:
                startActivity(new Intent(getActivity(), NotificationSettingActivity.class));
                break;
            case R.id.fragment_setting_privacy_consent:
                Navigator.Builder<PrivacyPolicyConsentActivity> builder3 = new Navigator.Builder<>(context, PrivacyPolicyConsentActivity.class);
                // Consent is the only row that also passes target extras, with
                // key_by_setting_start_consent set to true.
                builder3
                        .setTargetExtras(new BundleBuilder().put("key_by_setting_start_consent", true).put("key_login_successful_call_back_go_home_activity", false))
                        .setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false))
                        .build()
                        .start();
                break;
            case R.id.fragment_setting_change_language:
                startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                break;
            case R.id.fragment_setting_mc_web_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.fragment_setting_terms_mc_product_link:
                // The four web rows share openUrl and differ only in the path passed to it.
                openUrl("https://www.cooking-app.example/{}/product");
                break;
            case R.id.fragment_setting_terms_conditions:
                openUrl("https://www.cooking-app.example/{}/terms-of-use-for-the-website-and-app/");
                break;
            case R.id.fragment_setting_privacy_policy:
                openUrl("https://www.cooking-app.example/{}/privacy-policy-of-the-app/");
                break;
            case R.id.fragment_setting_legal_address:
                openUrl("https://www.cooking-app.example/{}/legal-notice/");
                break;
            case R.id.fragment_setting_my_comments:
                Navigator.Builder<MyReviewActivity> builder4 = new Navigator.Builder<>(context, MyReviewActivity.class);
                builder4.setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false)).build().start();
                break;
            case R.id.fragment_setting_cooking_history:
                Navigator.Builder<CookingHistoryActivity> builder5 = new Navigator.Builder<>(context, CookingHistoryActivity.class);
                builder5.setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false)).build().start();
                break;
            case R.id.fragment_setting_device_paring:
                Navigator.Builder<DevicePairedListActivity> builder6 = new Navigator.Builder<>(context, DevicePairedListActivity.class);
                builder6.setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", false)).build().start();
                break;
            case R.id.fragment_setting_recipe_device:
                startActivity(new Intent(getActivity(), RecipeSettingActivity.class));

                break;
            case R.id.fragment_home_setting_user_item:
                // The user row also sets setCheckLogin(true) and registers observeLoginResult as
                // the logged-in action, so the header refreshes when a login result is posted to
                // the cache.
                Navigator.Builder<UserAccountActivity> builder = new Navigator.Builder<>(context, UserAccountActivity.class);
                builder
                        .setCheckLogin(true)
                        .setOnLoggedInAction(HomeSettingFragment.this::observeLoginResult)
                        .setLoginExtras(new BundleBuilder().put("key_login_successful_call_back_go_home_activity", true))
                        .build()
                        .start();
                break;
            case R.id.fragment_home_setting_tv_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fade and scale the small title in while the big title scrolls away
        if (scrollY > bigTitleView.getMeasuredHeight() * 2f) return;
        // Scroll positions beyond twice the big title's height have already returned above, so the
        // last values stay in place. With a measured height of 100, scrollY 50 gives alpha and
        // scale 0.5 with the gray title bar. Any scrollY from 100 to 200 clamps to 1 and switches
        // both the status bar and the title bar to white.
        float alphaValue = (float) scrollY / bigTitleView.getMeasuredHeight();
        // A negative scrollY is clamped to 0, which keeps the small title invisible and scaled to
        // nothing.
        if (alphaValue < 0) alphaValue = 0;
        alphaValue = Math.min(alphaValue, 1);
        titleView.setAlpha(alphaValue);
        titleView.setScaleX(alphaValue);
        titleView.setScaleY(alphaValue);
        // The color flips only at exactly 1, so any partial fade keeps the gray background.
        onStatusBarColorChanged(alphaValue == 1 ? R.color.lib_res_color_white : R.color.lib_res_color_gray_f8f8f8);
        titleLayout.setBackgroundColor(ResourceUtils.getColor(context, alphaValue == 1 ? R.color.lib_res_color_white : R.color.lib_res_color_gray_f8f8f8));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().getSessionField().removeOnPropertyChangedCallback(loginStateCallback);
        presenter.release();
    }

    public void refreshUserInfo() {
        // A valid user whose session or user is null leaves the header views as they were; only
        // the logout row below is updated.
        if (UserSession.getInstance().hasValidUser()) {
            UserSessionEntity session = UserSession.getInstance().getSession();
            if (session != null && session.getUser() != null) {
                userNameView.setText(session.getUser().getDisplayName());
                userAccountView.setText(session.getUser().getEmail());
                // The email is written into the view, but the view stays hidden.
                userAccountView.setVisibility(View.GONE);
                // For isMcAccount users the account, consent and device pairing rows are hidden
                // together with their dividers; other users see them.
                accountItem.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                accountDivider.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                privacyConsentItem.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                consentDivider.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                devicePairingItem.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                deviceDivider.setVisibility(session.getUser().isMcAccount() ? View.GONE : View.VISIBLE);
                loadAvatar(session);
            }
        } else {
            // Guest state. The cast after this block requires getActivity() to return a HomeActivity; any
            // other object throws ClassCastException.
            userNameView.setText(getString(R.string.fragment_setting_guest));
            userAccountView.setVisibility(View.GONE);
            userAccountView.setText(getString(R.string.fragment_setting_please_login_or_sign_up));
            avatarView.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.lib_res_svg_profile_default));
            accountItem.setVisibility(View.GONE);
            accountDivider.setVisibility(View.GONE);
            privacyConsentItem.setVisibility(View.GONE);
            devicePairingItem.setVisibility(View.GONE);
            consentDivider.setVisibility(View.GONE);
            deviceDivider.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).refreshStatus();
        }
        // Logout is visible only for a valid user, and showLogoutDialog relies on that when it
        // reads the session without null checks.
        logoutView.setVisibility(!UserSession.getInstance().hasValidUser() ? View.GONE : View.VISIBLE);
    }

    public final void showLogoutDialog() {
        final AppDialog logoutDialog = new AppDialog.AppDialogBuilder(getActivity())
                .setImageRes(R.drawable.lib_res_svg_skip_logout)
                .setTitle(getString(R.string.fragment_setting_dialog_sure_to_logout))
                .setTopText(getString(R.string.fragment_setting_dialog_logout))
                .setBottomButtonText(getString(R.string.back).toUpperCase())
                .build();
        logoutDialog.setButtonListener(new AppDialog.ButtonListener() {
            @Override
            public void onTopClick() {
                // Users without isMcAccount go through presenter.startLogout and the rest go
                // through presenter.performLogout; in both cases the dialog closes right after the
                // call.
                if (!UserSession.getInstance().getSession().getUser().isMcAccount())
                    presenter.startLogout();
                else
                    presenter.performLogout();
                logoutDialog.dismiss();
            }

            @Override
            public void onBottomClick() {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    /**
     * Passed into ActivityModule in initInjector; onFailed does nothing, so a failure leaves the
     * UI unchanged.
     */
    public final ConnectionCallback dialogCallback = new ConnectionCallback() {
        @Override
        public void onFailed() {
        }

        @Override
        public void onReady() {
            // Dismisses only while isDetached() is false and the account dialog is still showing. The
            // field is cleared afterwards. onFailure leaves the dialog open.
            if (!HomeSettingFragment.this.isDetached() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };

    public final void openUrl(String url) {
        AppNavigationUtils.openWebUrl(context, url);
    }

    public final void loadAvatar(UserSessionEntity userSession) {
        // A null or empty avatar string shows the default profile drawable instead of loading an
        // image.
        if (!TextUtils.isEmpty(userSession.getUser().getAvatar())) {
            ImageLoader.getInstance(getContext()).loadImage(userSession.getUser().getAvatar(), avatarView);
        } else {
            avatarView.setImageResource(R.drawable.lib_res_svg_profile_default);
        }
    }

    /**
     * Posts the refresh to MainHandler rather than running it inside the notification, so
     * refreshUserInfo runs later from that handler's queue.
     */
    public Observable.OnPropertyChangedCallback loginStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MainHandler.getInstance().post(this::refresh);
        }

        private void refresh() {
            HomeSettingFragment.this.refreshUserInfo();
        }
    };

    private void observeLoginResult() {
        HomeSettingFragment fragment = this;
        // Observes the cache entry keyed by the simple class name HomeSettingFragment, with this
        // fragment as owner; each emitted value triggers refreshUserInfo.
        LiveDataCache.getInstance()
                .getOrCreate(HomeSettingFragment.class.getSimpleName())
                .observe(fragment, HomeSettingFragment.this::onUserChanged);
    }

    /**
     * Ignores result and rebuilds the header from UserSession.
     */
    private void onUserChanged(Object result) {
        refreshUserInfo();
    }
}
