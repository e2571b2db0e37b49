/*
 * Runs OpenID Connect sign-in and sign-out through the AppAuth library, then logs the app user in
 * or out with the app's own backend. Login runs from startLogin through issuer discovery and a
 * PKCE authorization request. A Custom Tabs intent is then prepared on a single background thread
 * and launched through an activity result launcher. The returned code is exchanged for tokens, and
 * a final token login sets the new user session. The request and the prepared intent pass between
 * threads through atomic references and a latch that doAuth waits on. Logout either opens the
 * provider's end-session page and clears local data when it returns, or resets the auth state and
 * clears local data at once.
 */
package com.velronex.companion.presenter.sso;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.DeviceEntityCommand;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.net.proxy.NetUserProxy;
import com.velronex.companion.presenter.AuthorizationCallback;
import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.service.GrpcUtil;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.singleton.WeeklyPlannerDayList;
import com.dalrodor.library.net.constant.UrlConstant;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import sso.TokenStore;

/**
 * @description sso login presenter
 */
public class AuthorizationPresenter {

    /**
     * Nulled by detachView; onFetchConfigurationCompleted checks it so a discovery fetch finishing
     * after detach goes no further.
     */
    private AppCompatActivity activity;
    private AuthorizationCallback authorizationCallback;

    /**
     * Set from each successful login discovery; endSession takes its configuration from the token
     * store instead.
     */
    private AuthorizationServiceConfiguration serviceConfiguration;
    private GeneralDialogPresenter generalDialogPresenter;
    private CustomDialogPresenter customDialogPresenter;

    /**
     * Replaced by warmUpBrowser on every login and counted down once the warm-up task has stored
     * the Custom Tabs intent.
     */
    private CountDownLatch mAuthIntentLatch = new CountDownLatch(1);
    private TokenStore mStateManager;
    private ExecutorService mExecutor;
    private AuthorizationService mAuthService;
    /**
     * Written by createAuthRequest, then read by the warm-up task on the executor thread and by
     * doAuth, hence the atomic holder.
     */
    private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    /**
     * Filled by the warm-up task and read by doAuth only after the latch opens.
     */
    private final AtomicReference<CustomTabsIntent> mAuthIntent = new AtomicReference<>();
    private ActivityResultLauncher<Intent> ssoLoginCallback;
    private ActivityResultLauncher<Intent> ssoLogoutCallback;
    /**
     * Lets the authorization page open in any installed browser; read by
     * createAuthorizationService during construction.
     */
    private BrowserMatcher mBrowserMatcher = AnyBrowserMatcher.INSTANCE;

    /**
     * Results come back to the fragment; AndroidX allows this registration only before the
     * fragment is started, so the presenter must be created early. The ssoLoginResult and
     * ssoLogoutResult fields are already set here because field initializers run before the
     * constructor body.
     */
    public AuthorizationPresenter(AppCompatActivity activity, Fragment fragment, AuthorizationCallback callback, GeneralDialogPresenter generalDialogPresenter, CustomDialogPresenter customDialogPresenter) {
        this.activity = activity;
        this.authorizationCallback = callback;
        this.generalDialogPresenter = generalDialogPresenter;
        this.customDialogPresenter = customDialogPresenter;
        ssoLoginCallback = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ssoLoginResult);
        ssoLogoutCallback = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ssoLogoutResult);
        mExecutor = Executors.newSingleThreadExecutor();
        // Must follow the activity assignment, because createAuthorizationService builds the
        // service with activity as its context.
        mAuthService = createAuthorizationService();
        mStateManager = TokenStore.getInstance(activity);
    }

    /**
     * Same setup as the fragment constructor, but results are delivered to the activity itself.
     */
    public AuthorizationPresenter(AppCompatActivity activity, AuthorizationCallback callback, GeneralDialogPresenter generalDialogPresenter, CustomDialogPresenter customDialogPresenter) {
        this.activity = activity;
        this.authorizationCallback = callback;
        this.generalDialogPresenter = generalDialogPresenter;
        this.customDialogPresenter = customDialogPresenter;
        ssoLoginCallback = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ssoLoginResult);
        ssoLogoutCallback = this.activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), ssoLogoutResult);
        mExecutor = Executors.newSingleThreadExecutor();
        mAuthService = createAuthorizationService();
        mStateManager = TokenStore.getInstance(activity);
    }


    /**
     * Stops the executor after any queued warm-up task and disposes the authorization service. The
     * presenter is not reusable afterwards: startLogin, endSession and the dialog helpers
     * dereference the cleared fields directly.
     */
    public void detachView() {
        activity = null;
        this.authorizationCallback = null;
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mExecutor = null;
        if (mAuthService != null) {
            mAuthService.dispose();
        }
        mAuthService = null;
        this.generalDialogPresenter = null;
        this.customDialogPresenter = null;
        this.ssoLoginCallback = null;
    }

    /**
     * Only shows a login dialog, handing it this presenter and the recipe id; no login starts
     * here.
     */
    public void checkAndStartLogin(String recipeId) {
        this.customDialogPresenter.showFavouriteLoginDialog(this, recipeId);
    }

    public void checkAndStartLoginOperationRecipe(String recipeId) {
        this.customDialogPresenter.showOperationRecipeLoginDialog(this, recipeId);
    }

    public void checkAndStartLoginNote(String recipeId) {
        this.customDialogPresenter.showRecipeNoteLoginDialog(this, recipeId);
    }

    /**
     * With nobody logged in, the login dialog replaces the planner dialog and weekDay is unused.
     */
    public void showAddWeeklyPlannerDialog(long weekDay,String recipeId){
        if (!UserManager.getInstance().isLogin()) {
            checkAndStartLoginOperationRecipe(recipeId);
        } else {
            this.customDialogPresenter.showAddWeeklyPlannerDialog(weekDay);
        }
    }

    /**
     * The loading dialog shown here stays up until the login ends; the failure paths below dismiss
     * it.
     */
    public void startLogin() {
        this.generalDialogPresenter.showLoadingDialog();
        // Fetches the issuer's OpenID discovery document and continues in
        // onFetchConfigurationCompleted with either a configuration or an exception.
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(UrlConstant.SSOLogin.LIDL_URL),
                (configuration, ex) -> {
                    onFetchConfigurationCompleted(configuration, ex);
                });
    }

    /**
     * The three steps must run in this order: createAuthRequest stores the request that the
     * warm-up task reads, and doAuth waits for that task before launching. A fetch error only
     * closes the dialog and logs, with no message to the user.
     */
    private void onFetchConfigurationCompleted(
            AuthorizationServiceConfiguration configuration,
            AuthorizationException ex) {
        if (activity == null) {
            return;
        }
        if (ex != null) {
            this.generalDialogPresenter.dismissLoadingDialog();
            LogUtils.Stan("fetchFromIssuer failed to fetch configuration");
            return;
        }
        this.serviceConfiguration = configuration;
        LogUtils.Stan("fetchFromIssuer -->   " + configuration.toJson());
        createAuthRequest(configuration);
        warmUpBrowser();
        doAuth();
    }

    private void createAuthRequest(AuthorizationServiceConfiguration configuration) {
        if (activity==null){
            return;
        }
        AuthState authState = new AuthState(configuration);
        // Prefixing with an empty string turns each stored object into text; with nothing stored,
        // country is "DE" and language "de-DE".
        String country = "" + SharedPreferencesUtils.get(activity, "sp_sso_country", "DE");
        String language = "" + SharedPreferencesUtils.get(activity, "sp_locale_language", "de-DE");
        Map<String, String> map = new HashMap<>();
        map.put("CountryCode", country);
        // Joins both values, so the defaults give "de-DE" + "-" + "DE" = "de-DE-DE"; both entries
        // go out as extra query parameters on the authorization URI.
        map.put("Language", language + "-" + country);

        Uri redirect_uri = Uri.parse(UrlConstant.SSOLogin.REDIRECT_URL);
        // A fresh random verifier per request; the builder derives the code challenge sent to the
        // server, and the verifier is carried into the later token exchange.
        String codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier();
        AuthorizationRequest request = new AuthorizationRequest.Builder(
                        configuration, // the authorization service configuration
                        UrlConstant.SSOLogin.CLIENT_ID, // the client ID, typically pre-registered and static
                        ResponseTypeValues.CODE, // the response_type value: we want a code
                        redirect_uri) // the redirect URI to which the auth response is sent
                .setScope("openid profile")
                .setCodeVerifier(codeVerifier)
                .setAdditionalParameters(map)
                .build();
        LogUtils.Dewen(request.toUri().toString());
        mAuthRequest.set(request);
    }

    /**
     * Blocks until the warm-up task counts the latch down, then builds the browser intent from the
     * stored request and Custom Tabs intent; the result arrives in ssoLoginResult. An interrupted
     * wait still goes on to the launch with whatever intent is stored.
     */
    private void doAuth() {
        try {
            mAuthIntentLatch.await();
        } catch (InterruptedException ex) {
            LogUtils.Dewen("Interrupted while waiting for auth intent");
        }

        Intent authIntent = mAuthService.getAuthorizationRequestIntent(
                mAuthRequest.get(),
                mAuthIntent.get());
        ssoLoginCallback.launch(authIntent);
    }

    private void warmUpBrowser() {
        // Created before the task is queued, so doAuth waits for this request's intent and not a
        // count left from an earlier login.
        mAuthIntentLatch = new CountDownLatch(1);
        mExecutor.execute(() -> {
            LogUtils.Dewen("Warming up browser instance for auth request");
            // Building the Custom Tabs intent with the request URI lets AppAuth warm up the
            // browser for that URI ahead of the launch.
            CustomTabsIntent.Builder intentBuilder =
                    mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());
            intentBuilder.setToolbarColor(activity.getColor(R.color.lib_res_color_grey_f3f3f3));
            mAuthIntent.set(intentBuilder.build());
            mAuthIntentLatch.countDown();
        });
    }

    private AuthorizationService createAuthorizationService() {
        LogUtils.TGI("Creating authorization service");
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        builder.setBrowserMatcher(mBrowserMatcher);
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);
        return new AuthorizationService(activity, builder.build());
    }

    /**
     * Any outcome of the end-session page, cancel included, clears the local session through
     * logout.
     */
    private ActivityResultCallback<ActivityResult> ssoLogoutResult = (
            ActivityResult result) -> {
        logout();
    };

    /**
     * Only RESULT_OK with data proceeds; a cancel, missing data or empty authorization code just
     * dismisses the loading dialog. Any exception read from the same intent is stored with the
     * response.
     */
    private ActivityResultCallback<ActivityResult> ssoLoginResult = (
            ActivityResult result) -> {
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            AuthorizationResponse authorization =
                    AuthorizationResponse.fromIntent(result.getData());
            AuthorizationException authorizationException =
                    AuthorizationException.fromIntent(result.getData());
            if (authorization == null || TextUtils.isEmpty(authorization.authorizationCode)) {
                this.generalDialogPresenter.dismissLoadingDialog();
                return;
            }
            String code = authorization.authorizationCode;
            String idToken = authorization.idToken;
            LogUtils.Stan("code received");
            LogUtils.Stan("idToken present: " + (authorization.idToken != null));
            exchangeAuthorizationCode(authorization, authorizationException);
        } else {
            this.generalDialogPresenter.dismissLoadingDialog();
        }
    };

    /**
     * Persists the authorization response first, then sends the code to the token endpoint;
     * createTokenExchangeRequest carries over the code, redirect URI and PKCE verifier of the
     * original request.
     */
    private void exchangeAuthorizationCode(AuthorizationResponse
                                                   authorizationResponse, AuthorizationException tokenException) {
        this.mStateManager.saveAuthorization(authorizationResponse,
                tokenException);
        performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(), this::handleCodeExchangeResponse);
    }

    /**
     * The app sends no client secret with the code exchange; the PKCE verifier in the request
     * proves it.
     */
    private void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {

        ClientAuthentication clientAuth = NoClientAuthentication.INSTANCE;
        mAuthService.performTokenRequest(
                request,
                clientAuth,
                callback);
    }

    /**
     * An exception alone is only logged; the login stops only when no token response came back.
     * Otherwise the response is saved and the access token, ID token and client ID of the original
     * request go to the backend login.
     */
    private void handleCodeExchangeResponse(TokenResponse response, AuthorizationException ex) {
        if (ex != null) {
            LogUtils.Sensi("AuthorizationException", ex.toJsonString());
        }
        if (response == null) {
            this.generalDialogPresenter.dismissLoadingDialog();
            this.generalDialogPresenter.showConnectToast(R.drawable.remote_button_btn_classic_failed
                    , CompanionApplication.getGlobalContext().getString(R.string.login_fail));
            return;
        }
        mStateManager.saveTokenResponse(response, ex);
        tokenLogin(response.accessToken, response.idToken, response.request.clientId);
    }

    /**
     * Each field is null-checked in the callbacks because detachView may clear it while the
     * request is in flight.
     */
    private void tokenLogin(String token, String idToken, String clientId) {
        LogUtils.Stan("tokenLogin");
        NetUserProxy.tokenLogin(token, idToken,clientId, new OnCallBack<UserSessionEntity>() {
            @Override
            public void onResponse(String message, UserSessionEntity userSessionEntity) {
                // The new session replaces the current user before the dialogs close and the
                // success callback runs.
                UserManager.getInstance().resetUserEntity(userSessionEntity);
                if (generalDialogPresenter != null) {
                    generalDialogPresenter.dismissLoadingDialog();
                }
                if (customDialogPresenter != null) {
                    customDialogPresenter.dismissLoginDialog();
                }
                if (authorizationCallback != null) {
                    authorizationCallback.onLoginSuccess();
                }
                if (generalDialogPresenter != null) {
                    generalDialogPresenter.showConnectToast(R.drawable.remote_button_btn_classic_done
                            , CompanionApplication.getGlobalContext().getString(R.string.login_success_content));
                }
                // After success, the bookmark list is requested again and true is set on the bus
                // channel keyed by RecipeDetailActivity's simple name.
                BookmarkFlow.getBookmarkList();
                LiveDataBus.getInstance().with(RecipeDetailActivity.class.getSimpleName()).setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                // Once detached, the failure is dropped without a toast.
                if (generalDialogPresenter == null) {
                    return;
                }
                generalDialogPresenter.dismissLoadingDialog();
                generalDialogPresenter.showConnectToast(R.drawable.remote_button_btn_classic_failed
                        , CompanionApplication.getGlobalContext().getString(R.string.login_fail));
            }
        });
    }

    /**
     * The callback uses neither the freshly fetched configuration nor its error; the end-session
     * request is built from the configuration in the stored auth state.
     */
    public void endSession() {
        this.generalDialogPresenter.showLoadingDialog();
        AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(UrlConstant.SSOLogin.LIDL_URL),
                (configuration, ex) -> {
                    AuthState signOutState = mStateManager.getState();
                    AuthorizationServiceConfiguration authorizationServiceConfiguration =
                            signOutState.getAuthorizationServiceConfiguration();
                    // With no end-session endpoint, the local auth state is reset and the app user
                    // is logged out locally; no browser logout is launched.
                    if (authorizationServiceConfiguration != null
                            && authorizationServiceConfiguration.endSessionEndpoint != null) {
                        // The stored ID token goes along as a hint, and the provider redirects to
                        // the fixed post-logout URI; on return, ssoLogoutResult runs logout.
                        EndSessionRequest endSessionRequest =
                                new EndSessionRequest.Builder(authorizationServiceConfiguration)
                                        .setIdTokenHint(signOutState.getIdToken())
                                        .setPostLogoutRedirectUri(Uri.parse("example-app://logout.example/prod"))
                                        .build();
                        LogUtils.Dewen(endSessionRequest.toUri().toString());
                        Intent intent = mAuthService.getEndSessionRequestIntent(
                                endSessionRequest);

                        ssoLogoutCallback.launch(intent);
                        generalDialogPresenter.dismissLoadingDialog();
                    } else {
                        // The stored auth state is reset before the dialog closes and local app
                        // data is cleared.
                        signOut();
                        generalDialogPresenter.dismissLoadingDialog();
                        logout();
                    }
                }
        );

    }

    private void signOut() {
        // discard the authorization and token state, but retain the configuration and
        // dynamic client registration (if applicable)
        AuthState currentState = mStateManager.getState();
        AuthState clearedState =
                new AuthState(currentState.getAuthorizationServiceConfiguration());
        // Without a stored registration response, the cleared state holds only the configuration.
        if (currentState.getLastRegistrationResponse() != null) {
            clearedState.update(currentState.getLastRegistrationResponse());
        }
        mStateManager.setState(clearedState);
    }


    /**
     * Clears the user, planner, favourites and stored devices, then resets the two device
     * preferences. After that it opens LoginHomeActivity and calls stopGrpc last. Needs activity
     * still attached, since the preference writes and the intent both use it.
     */
    public void logout() {
        UserManager.getInstance().logOut();
        WeeklyPlannerDayList.getInstance().logout();
        FavouriteDataUtils.getInstance().logout();
        DeviceEntityCommand.deleteAll();
        SharedPreferencesUtils.put(activity, "connect_device", "");
        SharedPreferencesUtils.put(activity, "sp_paired_device", 0);
        Intent intent = new Intent(activity, LoginHomeActivity.class);
        activity.startActivity(intent);
        GrpcUtil.getInstance().stopGrpc();
    }

    public AuthorizationCallback getAuthorizationCallback() {
        return this.authorizationCallback;
    }

}
