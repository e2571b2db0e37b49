/*
 * Drives OpenID Connect sign-in and sign-out through the AppAuth library and a browser custom tab,
 * then hands the resulting tokens to the app's own server login. Login flows from startLogin
 * through the issuer discovery callback onConfigFetched, which stores the authorization request,
 * has the single-thread executor build the custom tab intent, and launches once the latch opens;
 * the browser result returns via authCallback to onAuthResult, handleAuthResponse, exchangeToken,
 * onTokenResponse and finally loginWithToken. Logout fetches discovery again, launches an
 * end-session request when the stored configuration has that endpoint, and performLogout clears
 * server and local state. The request holder, tab intent holder and latch are shared between the
 * calling thread and the executor. release marks the presenter released and nulls its
 * collaborators, and several steps check that flag to stop late callbacks.
 */
package sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.SSOUserEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.LoginOutModel;
import com.velronex.companion.net.model.TokenLoginModel;

import api.ApiClient;
import http.ResponseCallback;

import app.auth.SessionRefresher;
import app.auth.UserSession;
import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.recipe2.FavouriteActions;
import app.recipe2.FilterLoader;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.LiveDataCache;
import app.recipe3.SearchHistory;
import app.recipedetail.RecipeReviewFragment;
import app.sync.PairedDeviceManager;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util2.DeviceInfo;
import app.util2.LocaleUtils;
import app.util2.Navigator;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;

import app.bundle.BundleBuilder;

import app.callback.ApiCallbackWrapper;
import callback.ApiResponseCallback;

import config.ClientConfig;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.browser.customtabs.CustomTabsIntent;

import device.ConnectionCallback;
import device.ConnectionListener;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.NoClientAuthentication;
import oauth.RandomUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class SsoLoginPresenter{


    /**
     * Host activity, used as the context for the auth service, the toolbar colour, preferences and
     * navigation; release sets it to null.
     */
    public AppCompatActivity activity;
    public ConnectionListener listener;
    public DialogManager view;

    public CompanionDialogManager navigator;
    /**
     * Both launchers are registered inside a constructor, which satisfies the AndroidX rule that
     * result callers are registered before their owner is started.
     */
    public ActivityResultLauncher<Intent> authLauncher;
    public ActivityResultLauncher<Intent> logoutLauncher;

    /**
     * Set only by release; onConfigFetched, launchAuthIntent, buildAuthRequest and prepareWarmUp
     * check it so work that finishes after release does nothing.
     */
    public boolean released;
    /**
     * A single worker thread that runs warmUpBrowser; release shuts it down and clears it.
     */
    public ExecutorService executor;
    public AuthorizationService authService;

    public final TokenStore tokenStore;
    /**
     * Written by buildAuthRequest and read both on the executor thread by warmUpBrowser and by
     * launchAuthIntent, which is why these holders are atomic.
     */
    public final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    public final AtomicReference<CustomTabsIntent> tabIntent = new AtomicReference<>();
    public final BrowserMatcher browserMatcher = AnyBrowserMatcher.INSTANCE;
    /**
     * Counted down once by warmUpBrowser when the tab intent is ready; launchAuthIntent blocks on
     * it.
     */
    public CountDownLatch warmUpLatch = new CountDownLatch(1);


    /**
     * Registers both result launchers on the fragment, so results are delivered to it, while the
     * activity is still used for everything else. authCallback and logoutCallback are field
     * initializers, which Java runs before the constructor body, so they are already assigned when
     * registered here.
     */
    public SsoLoginPresenter(AppCompatActivity activity,
                             Fragment fragment,
                             ConnectionListener listener,
                             DialogManager view,
                             CompanionDialogManager navigator) {
        this.activity = activity;
        this.listener = listener;
        this.view = view;
        this.navigator = navigator;
        authLauncher = fragment.registerForActivityResult(
                new StartActivityForResult(),
                authCallback
        );
        logoutLauncher = fragment.registerForActivityResult(
                new StartActivityForResult(),
                logoutCallback
        );
        // createAuthService reads activity and browserMatcher, so activity must be assigned before
        // this call; browserMatcher is already set by its initializer.
        this.executor = Executors.newSingleThreadExecutor();
        this.authService = createAuthService();
        this.tokenStore = TokenStore.getInstance(CompanionApplication.getAppContext());
    }

    /**
     * Same setup as the fragment constructor, except the launchers are registered on the activity
     * itself.
     */
    public SsoLoginPresenter(AppCompatActivity activity,
                             ConnectionListener listener,
                             DialogManager view,
                             CompanionDialogManager navigator) {
        this.activity = activity;
        this.listener = listener;
        this.view = view;
        this.navigator = navigator;
        authLauncher = activity.registerForActivityResult(
                new StartActivityForResult(),
                authCallback
        );
        logoutLauncher = this.activity.registerForActivityResult(
                new StartActivityForResult(),
                logoutCallback
        );
        this.executor = Executors.newSingleThreadExecutor();
        this.authService = createAuthService();
        this.tokenStore = TokenStore.getInstance(CompanionApplication.getAppContext());
    }

    public final ActivityResultCallback<ActivityResult> authCallback = result -> onAuthResult(result);

    /**
     * Any non-OK result, including the user closing the tab, or a missing data intent, only
     * dismisses the loading dialog. An authorization exception in the intent shows a toast with
     * its code, yet login still continues when a non-empty authorization code is also present.
     */
    private void onAuthResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            onLoginFailed();
            return;
        }

        try {
            AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(result.getData());
            AuthorizationException authorizationException = AuthorizationException.fromIntent(result.getData());
            if (authorizationException != null) {
                view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.an_error_occured) + " (" + authorizationException.code + ")");
            }
            if (authorizationResponse == null || TextUtils.isEmpty(authorizationResponse.authorizationCode)) {
                onLoginFailed();
                return;
            }
            Logger.info("authorization code received");
            Logger.info("idToken is " + (authorizationResponse.idToken != null ? "present" : "null"));
            this.handleAuthResponse(authorizationResponse, authorizationException);
        } catch (IllegalArgumentException e) {
            onLoginFailed();
            view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.an_error_occured) + " (6007)");
        }
    }

    /**
     * Runs on the executor thread. It reads authRequest, so buildAuthRequest must store the
     * request before prepareWarmUp queues this task, and counting down the latch is what lets
     * launchAuthIntent continue.
     */
    private void warmUpBrowser() {
        Logger.debug("Warming up browser instance for auth request");
        CustomTabsIntent.Builder intentBuilder =
                authService.createCustomTabsIntentBuilder(authRequest.get().toUri());
        intentBuilder.setToolbarColor((activity).getColor(R.color.lib_res_color_grey_f3f3f3));
        CustomTabsIntent tabsIntent = intentBuilder.build();
        tabIntent.set(tabsIntent);
        warmUpLatch.countDown();
    }

    /**
     * Whatever result code the end-session page returns with, the full local logout runs.
     */
    public final ActivityResultCallback<ActivityResult> logoutCallback = result -> {
        performLogout();
    };

    /**
     * Only dismisses the loading dialog, so success and logout paths call it too just to close the
     * spinner; a null view after release is skipped.
     */
    public final void onLoginFailed() {
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    private void logoutWithConfiguration(AuthorizationServiceConfiguration serviceConfiguration, AuthorizationException authorizationException) {
        AuthState authState = tokenStore.getState();
        AuthorizationServiceConfiguration configuration = authState.getAuthorizationServiceConfiguration();
        // The end-session request is only sent when the stored configuration and its end-session
        // endpoint are present. Otherwise the local auth state is rebuilt and local logout runs.
        if (configuration != null && configuration.endSessionEndpoint != null) {
            // The id token hint identifies the session for the provider to end, and the redirect
            // URI brings the browser back so logoutCallback fires.
            Uri parse = Uri.parse("com.example.app://logout/prod");
            EndSessionRequest.Builder builder = new EndSessionRequest.Builder(configuration);
            EndSessionRequest request = builder.setIdTokenHint(authState.getIdToken()).setPostLogoutRedirectUri(parse).build();
            Logger.debug("End session request created");
            // When no browser can handle the intent an ActivityNotFoundException is reported as
            // 6008; then nothing is launched, logoutCallback never fires and performLogout does
            // not run.
            try {
                if (authService != null) {
                    Intent intent = authService.getEndSessionRequestIntent(request);
                    if (logoutLauncher != null) logoutLauncher.launch(intent);
                }
            } catch (ActivityNotFoundException e) {
                view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.an_error_occured) + " (6008)");
            }
            // The spinner is closed right after the launch; the local cleanup waits for
            // logoutCallback.
            onLoginFailed();
        } else {
            // Without an end-session endpoint the local logout runs immediately, with no browser
            // round trip.
            onLoginFailed();
            performLogout();
        }
    }

    /**
     * Shows the spinner, then fetches the issuer's discovery document; the callback runs
     * logoutWithConfiguration whether or not the fetch succeeded.
     */
    public void startLogout() {
        showLoading();
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(ClientConfig.ISSUER_URI),
                (serviceConfiguration, ex) -> logoutWithConfiguration(serviceConfiguration, ex));
    }

    /**
     * The request is enqueued and both outcomes are only logged, so local logout never waits on
     * the server. It reads the authorization header from the session, which is why performLogout
     * calls it before clearing the session.
     */
    public final void callServerLogout(){
        String authorization = UserSession.getInstance().getAuthorizationHeader();
        String device_id = DeviceInfo.getDeviceId();
        CompanionAppUserApiService userApi = ApiClient.getInstance().create(CompanionAppUserApiService.class);
        LoginOutModel.Request request = new LoginOutModel.Request(device_id);
        Call<LoginOutModel.Response> call = userApi.userLoginOut(authorization, request);
        call.enqueue(new Callback<LoginOutModel.Response>() {
            @Override
            public void onResponse(Call<LoginOutModel.Response> call, Response<LoginOutModel.Response> response) {
                Logger.info("GrpcClient  loginOut   response==" + response.toString());
            }

            @Override
            public void onFailure(Call<LoginOutModel.Response> call, Throwable t) {
                Logger.info("GrpcClient loginOut   t==" + t.toString());
            }
        });
    }


    /**
     * Steps run in a fixed order: the server logout first while credentials still exist, then the
     * session, auth state, connected devices, search history, favourites, paired devices, bound
     * services and refresh timer are cleared, and finally the login home screen opens.
     */
    public void performLogout() {
        // logout server
        callServerLogout();

        FilterLoader.loadFilters();

        // clear session
        UserSession.getInstance().clearSession();
        // Keeps the discovery configuration and registration but drops tokens, so a later login
        // starts from a clean state.
        resetAuthState();
        GrpcClient.getInstance().clearConnectedDevices();
        SearchHistory.getInstance().clear();
        FavouriteRecipeManager.getInstance().resetFavourites();
        PairedDeviceManager.clearPairedDevices();
        GrpcClient.getInstance().unbindServices();
        SessionRefresher.getInstance().cancelRefresh();
        PreferenceUtils.put(activity, "sp_paired_device", 0);

        // The login home screen is opened without animation and with key_enable_back set to false.
        Navigator navigator = new Navigator.Builder(activity, LoginHomeActivity.class)
                .setAnimate(false)
                .setExtras(new BundleBuilder().put("key_enable_back", Boolean.FALSE))
                .build();
        navigator.start();
        // Only listeners that also implement ConnectionCallback are told through onReady that
        // logout has finished.
        if (listener != null && listener instanceof ConnectionCallback) {
            ((ConnectionCallback) listener).onReady();
        }

    }


    /**
     * Shows the spinner and fetches discovery from ClientConfig.ISSUER_URI; onConfigFetched
     * continues the flow.
     */
    public void startLogin() {
        showLoading();
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(ClientConfig.ISSUER_URI),
                (serviceConfiguration, ex) -> onConfigFetched(serviceConfiguration, ex));
    }

    /**
     * Late discovery results after release are ignored. On failure the toast carries the
     * exception's code. On success the three calls must run in this order: the request is built,
     * the tab intent is prepared from it, then the launch waits for that preparation.
     */
    public final void onConfigFetched(
            @Nullable AuthorizationServiceConfiguration serviceConfiguration,
            @Nullable AuthorizationException authorizationException) {
        if (released) {
            return;
        }
        if (authorizationException != null) {
            onLoginFailed();
            Logger.info("fetchFromIssuer failed to fetch configuration");
            view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.an_error_occured) + " (" + authorizationException.code + ") ");
            return;
        }
        buildAuthRequest(serviceConfiguration);
        prepareWarmUp();
        launchAuthIntent();
    }

    /**
     * Blocks the calling thread until warmUpBrowser counts the latch down. An interrupt is only
     * logged and the method goes on with whatever tabIntent holds at that moment.
     */
    public final void launchAuthIntent() {
        try {
            warmUpLatch.await();
        } catch (InterruptedException e) {
            Logger.debug("Interrupted while waiting for auth intent");
        }

        if (released) return;
        Intent auth = authService.getAuthorizationRequestIntent(authRequest.get(), tabIntent.get());
        if (auth != null) {
            authLauncher.launch(auth);
        } else {
            onLoginFailed();
            view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.an_error_occured) + " (6008)");
        }
    }

    /**
     * The state is rebuilt from the current configuration, carrying over the last registration only
     * when it is non-null. Everything else in the old state is dropped.
     */
    public final void resetAuthState() {
        AuthState currentState = tokenStore.getState();
        AuthState newState = new AuthState(currentState.getAuthorizationServiceConfiguration());
        if (currentState.getLastRegistrationResponse() != null) {
            newState.update(currentState.getLastRegistrationResponse());
        }
        tokenStore.setState(newState);
    }

    /**
     * onAuthResult only calls this with a non-null response that holds an authorization code. The
     * response is stored first, then its code is exchanged for tokens and the outcome goes to
     * onTokenResponse.
     */
    public final void handleAuthResponse(
            @Nullable AuthorizationResponse authorizationResponse,
            @Nullable AuthorizationException authorizationException) {

        tokenStore.saveAuthorization(authorizationResponse, authorizationException);
        exchangeToken(authorizationResponse.createTokenExchangeRequest(),
                this::onTokenResponse);
    }

    /**
     * NoClientAuthentication sends no client secret, as for a public client. The request goes
     * through the presenter's own authService, which release disposes and clears.
     */
    public final void exchangeToken(
            TokenRequest tokenRequest,
            AuthorizationService.TokenResponseCallback tokenResponseCallback) {
        ClientAuthentication clientAuth = NoClientAuthentication.INSTANCE;
        authService.performTokenRequest(tokenRequest, clientAuth, tokenResponseCallback);
    }

    /**
     * An authorization exception produces a toast, but a non-null response is still processed;
     * only a null response ends the flow with the spinner dismissed.
     */
    public final void onTokenResponse(@Nullable TokenResponse tokenResponse,
                                 @Nullable AuthorizationException authorizationException) {
        if (authorizationException != null) {
            Logger.errorWithTag("AuthorizationException", authorizationException.toJsonString());
            view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.login_fail) + " (" + authorizationException.code + ")");
        }
        if (tokenResponse == null) {
            onLoginFailed();
            return;
        }
        // The tokens are persisted before the app-server login, so they stay stored whatever that
        // call returns.
        tokenStore.saveTokenResponse(tokenResponse, authorizationException);

        // The SSO user is only set when the access token is present. loginWithToken runs in both cases.
        if (tokenResponse.accessToken != null) {
            UserSession.getInstance().setSsoUser(new SSOUserEntity(tokenResponse.accessToken));
        }
        // The client id of the original token request is passed as the third argument of
        // loginWithToken.
        loginWithToken(tokenResponse.accessToken, tokenResponse.idToken, tokenResponse.request.clientId);
    }

    /**
     * Refreshes tokens from the stored state's refresh request without touching the presenter's
     * fields: it builds its own AuthorizationService on the application context and disposes it in
     * the callback after the result is delivered, so it does not depend on release.
     */
    public void fetchSsoToken(ResponseCallback<String> callback) {
        ClientAuthentication clientAuth = NoClientAuthentication.INSTANCE;
        TokenStore tokenStore = TokenStore.getInstance(CompanionApplication.getAppContext());
        AppAuthConfiguration.Builder appAuthConfigurationBuilder = new AppAuthConfiguration.Builder();
        appAuthConfigurationBuilder.setBrowserMatcher(AnyBrowserMatcher.INSTANCE);
        appAuthConfigurationBuilder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);
        AuthorizationService authService = new AuthorizationService(CompanionApplication.getAppContext(), appAuthConfigurationBuilder.build());
        authService.performTokenRequest(
                tokenStore.getState().createTokenRefreshRequest(),
                clientAuth,
                (tokenResponse,
                 authorizationException) -> {
                    deliverTokenResponse(callback, tokenStore, tokenResponse, authorizationException);
                    authService.dispose();
                });
    }

    /**
     * Failure codes are the exception's code, or -1 when neither a response nor an exception
     * arrived. The code is -2 when the response lacks an access token. The response is persisted
     * only when its refresh token is non-empty.
     */
    public static void deliverTokenResponse(ResponseCallback<String> callback, TokenStore tokenStore, @Nullable TokenResponse tokenResponse, @Nullable AuthorizationException authorizationException) {
        if (tokenResponse == null) {
            callback.onFailure(authorizationException != null ? authorizationException.code : -1, CompanionApplication.getAppContext().getString(R.string.an_error_occured));
            return;
        }
        if (!TextUtils.isEmpty(tokenResponse.refreshToken)) {
            tokenStore.saveTokenResponse(tokenResponse, authorizationException);
        }
        // For example, a response carrying a refresh token but an empty access token is still
        // saved, and the caller receives -2.
        if (TextUtils.isEmpty(tokenResponse.accessToken)) {
            callback.onFailure(-2, CompanionApplication.getAppContext().getString(R.string.an_error_occured));
        } else {
            // Success passes an empty request id with the access token, then records that token as
            // the SSO user.
            callback.onResponse("" , tokenResponse.accessToken);
            UserSession.getInstance().setSsoUser(new SSOUserEntity(tokenResponse.accessToken));
        }
    }

    // Builds the custom tab intent in the background; launchAuthIntent waits on the latch.
    public final void prepareWarmUp() {
        // A fresh latch per attempt; reusing the old one, whose count is already zero after an
        // earlier login, would let launchAuthIntent run before the new tab intent exists.
        warmUpLatch = new CountDownLatch(1);
        if (!released && executor != null) {
            // executor.execute queues warmUpBrowser on the single worker thread, so only one
            // intent is built at a time.
            executor.execute(this::warmUpBrowser);
        }
    }


    /**
     * Logged-out users get the weekly planner login prompt instead; logged-in users go straight to
     * the add-to-planner view for the given id.
     */
    public void openIfLoggedIn(long id, String from) {
        if (!UserSession.getInstance().isLoggedIn()) {
            navigateToPage(from);
            return;
        }
        navigator.showAddToPlanner(id);
    }


    /**
     * This and the three methods below each open a different navigator login prompt, passing this
     * presenter and the from value.
     */
    public void navigateHome(String from) {
        navigator.showFavouriteLoginPrompt(this, from);
    }

    public void navigateBack(String from) {
        navigator.showNoteLoginPrompt(this, from);
    }

    public void navigateToPage(String from) {
        navigator.showWeeklyPlannerLoginPrompt(this, from);
    }

    public void navigateToSetup(String from) {
        navigator.showMagazineFavouriteLogin(this, from);
    }

    /**
     * Exchanges the SSO tokens for an app session on the server. On success the session is saved
     * and the refresher started before listeners hear of it, then filters and favourites reload
     * and two cached flags keyed by class simple names are set to true.
     */
    public final void loginWithToken(String token, String idToken, String code) {
        Logger.info("tokenLogin");
        String device_id = DeviceInfo.getDeviceId();

        TokenLoginModel.Request request = new TokenLoginModel.Request(token, idToken, code, device_id);
        CompanionAppUserApiService domain = ApiClient
                .getInstance()
                .create(CompanionAppUserApiService.class);
        domain.tokenLogin(request).enqueue(new ApiCallbackWrapper<>(new ApiResponseCallback<UserSessionEntity>() {
            @Override
            public void onResponse(String requestId, UserSessionEntity entity) {
                UserSession.getInstance().saveSession(entity);
                SessionRefresher.getInstance().startRefresh();
                // Here it only closes the loading dialog on the success path.
                SsoLoginPresenter.this.onLoginFailed();
                navigator.dismissLoginDialog();
                if (listener != null) {
                    listener.onLoginSuccess();
                }
                FilterLoader.loadFilters();
                FavouriteActions.syncFavourites();
                LiveDataCache.getInstance().getOrCreate(RecipeDetailActivity.class.getSimpleName()).setValue(Boolean.TRUE);
                LiveDataCache.getInstance().getOrCreate(RecipeReviewFragment.class.getSimpleName()).setValue(Boolean.TRUE);

            }

            @Override
            public void onFailure(int code, String message) {
                // After release view is null, so a failure arriving then is dropped without a
                // toast.
                if (view != null) {
                    SsoLoginPresenter.this.onLoginFailed();
                    view.showToast(R.drawable.remote_button_btn_classic_failed, CompanionApplication.getAppContext().getString(R.string.login_fail) + "(" + code + ")");
                }
            }
        }));
    }


    public final void showLoading() {
        if (view != null) {
            view.showLoadingDialog();
        }
    }


    /**
     * Returns early after release or without an activity. The stored sp_sso_language value,
     * default "en", is sent as Language, and its LocaleUtils mapping as CountryCode.
     */
    public final void buildAuthRequest(
            @NonNull AuthorizationServiceConfiguration serviceConfig) {
        if (released || activity == null) return;

        new AuthState(serviceConfig);
        String ssoCountryCode = (String) PreferenceUtils.get(activity, "sp_sso_language", "en");
        String ssoLanguageCode = LocaleUtils.getCountryFromCode(ssoCountryCode);
        Logger.infoWithTag("SSO_CODE", "AuthorizationPresenter ----ssoLanguageCode : " + ssoLanguageCode + "  , ssoCountryCode: " + ssoCountryCode);
        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("CountryCode", ssoLanguageCode);
        additionalParameters.put("Language", ssoCountryCode);

        Uri redirectUri = Uri.parse(ClientConfig.REDIRECT_URI);
        // A random state value; AppAuth compares it with the state in the redirect and reports a
        // mismatch as an exception.
        final String state = RandomUtil.generateState();

        AuthorizationRequest authorizationRequest = new AuthorizationRequest.Builder(
                serviceConfig,
                ClientConfig.CLIENT_ID, "code",
                redirectUri
        ).setScope("openid profile offline_access")
                .setState(state)
                .setPrompt("login")
                .setAdditionalParameters(additionalParameters)
                .build();

        Logger.debug(authorizationRequest.toUri().toString());
        authRequest.set(authorizationRequest);
    }

    /**
     * AnyBrowserMatcher accepts any installed browser for the custom tab, and the default
     * connection builder accepts only HTTPS endpoints.
     */
    public final AuthorizationService createAuthService() {
        Logger.verbose("Creating authorization service");
        AppAuthConfiguration.Builder appAuthConfigurationBuilder = new AppAuthConfiguration.Builder();
        appAuthConfigurationBuilder.setBrowserMatcher(browserMatcher);
        appAuthConfigurationBuilder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);
        return new AuthorizationService(activity, appAuthConfigurationBuilder.build());
    }

    public void detachView() {
        release();
    }

    /**
     * shutdown lets an already queued warm-up finish but accepts no new tasks; dispose releases
     * the custom tabs connection held by the service.
     */
    public void release() {
        this.released = true;
        this.activity = null;
        this.listener = null;
        if (this.executor != null) this.executor.shutdown();
        this.executor = null;
        if (this.authService != null) this.authService.dispose();
        this.authService = null;
        this.view = null;
        this.navigator = null;
        this.authLauncher = null;
        this.logoutLauncher = null;
    }

    /**
     * Returns null once release has run.
     */
    public ConnectionListener getAuthListener() {
        return listener;
    }
}
