package app.auth;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.util.DateFormatter;
import app.util.SharedState;

import reactive.Emitter;

import network.NetworkUtils;

import app.recipe3.MainHandler;

import app.util2.Helpers;
import app.util2.RxViewUtils;

/**
 * Session Refresher and Maintainer.
 * Refreshes the session token periodically when online.
 */
public class SessionRefresher {

    /**
     * Five minutes: 5 * 60 * 1000 = 300,000 ms. It serves both as the "expiring soon" window and
     * as the lead time before the first scheduled check.
     */
    public static final int REFRESH_THRESHOLD_MS = 5 * 60 * 1000;

    /**
     * Singleton instance holder.
     */
    public static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first initialized, and JVM class
         * initialization runs that only once across threads.
         */
        public static final SessionRefresher INSTANCE = new SessionRefresher();
        public static SessionRefresher getInstance() {
            return INSTANCE;
        }
    }

    /**
     * There is one thread, so scheduled checks run one after another on the same background
     * thread.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public ScheduledFuture<?> refreshFuture;

    public static SessionRefresher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Logout because the token is invalid.
     */
    public static void logout() {
        CompanionApplication.getInstance().handleTokenInvalid();
    }

    /**
     * Refresh the token and treat the token as invalid if the refresh fails.
     */
    public static void validateSession() {
        // Only onError is overridden, so an error from checkSessionValid marks the token invalid.
        // Unlike refreshIfExpiring, this path does not post through MainHandler.
        RxViewUtils.executeWithCallback(emitter -> checkSessionValid(emitter), new RxViewUtils.SimpleObserver<String>() {
            @Override
            public void onError(Throwable error) {
                CompanionApplication.getInstance().handleTokenInvalid();
            }
        });
    }

    /**
     * Refreshes the token unless a refresh is already running; signals an error if the refresh fails.
     *
     * @param emitter Emitter instance used to emit the error signal.
     * @throws Throwable If any exception occurs during processing or validation.
     */
    public static void checkSessionValid(Emitter<String> emitter) throws Throwable{
            // Returns without emitting, so while another refresh is running no error is signalled
            // and no logout follows.
            if (TokenRefreshHelper.isRefreshing()) {
                return;
            }
            // This uses the same lock as refreshIfExpiring, so the two refresh paths never run a
            // refresh at the same time.
            synchronized (SharedState.getInstance().lock) {
                if (TokenRefreshHelper.syncRefreshTokenWithRetry(0) == null) {
                    emitter.onError(new Throwable());
                }
            }
    }

    /**
     * Retrieve the time until the token expires in milliseconds.
     *
     * @return The expiration delay in milliseconds, or -1 if the token is empty.
     */
    public long getTokenExpiryDelay() {
        String token = UserSession.getInstance().getSession().getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            return DateFormatter.toMillis(Helpers.parseJwtExpiration(token));
        }
        // -1 keeps isTokenExpiringSoon false. In scheduleRefresh it yields -300,001, which is
        // clamped to 0, so the first check starts at once.
        return -1;
    }

    /**
     * Check if the token has expired.
     *
     * @return true if the token is expired, false if it is still valid or empty.
     */
    public boolean isTokenExpired() {
        String token = UserSession.getInstance().getSession().getAccessToken();
        // An empty token counts as not expired, so no refresh is attempted for it.
        return !TextUtils.isEmpty(token) && Helpers.isTokenExpired(token);
    }

    /**
     * Check if the token is approaching expiration within the threshold.
     *
     * @return true if the token is about to expire within the defined window, false otherwise.
     */
    public boolean isTokenExpiringSoon() {
        long delayMillis = getTokenExpiryDelay();
        // For example, 120,000 ms left gives true and 600,000 ms gives false. Zero or negative
        // values give false, because an expired token is caught by isTokenExpired instead.
        return delayMillis > 0 && delayMillis <= REFRESH_THRESHOLD_MS;
    }

    /**
     * Validates the session if the token has already expired and starts the periodic refresh checker.
     */
    public void onAppResume() {

        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            return;
        }
        // Only an already expired token is refreshed immediately. A token that is merely close to
        // expiry is left to the periodic check.
        if (isTokenExpired() && !TokenRefreshHelper.isRefreshing()) {
            validateSession();
        }
        // This runs even if validateSession fails. Offline or signed-out resumes return earlier
        // and leave the checker unstarted.
        startRefresh();
    }

    /**
     * Cancel the scheduled refresh check.
     */
    public void cancelRefresh() {
        if (refreshFuture != null) {
            // Passing false lets a check that is already running finish. Clearing the field lets
            // scheduleRefresh schedule a new task.
            refreshFuture.cancel(false);
            refreshFuture = null;
        }
    }

    /**
     * Schedule a delayed refresh check based on token expiry (allowing 5-minute buffer).
     * Repeats every 30 seconds.
     */
    public final void scheduleRefresh() {
        // There is at most one periodic task, and repeated calls do nothing until cancelRefresh.
        if (refreshFuture != null) {
            return;
        }
        // For example, 1,200,000 ms to expiry gives a first check after 900,000 ms, then one every
        // 30 s. A token already inside the window gives a negative delay, which is clamped to 0.
        // If refreshIfExpiring throws, scheduleAtFixedRate suppresses all later runs.
        long delayMs = getTokenExpiryDelay() - REFRESH_THRESHOLD_MS;
        refreshFuture = scheduler.scheduleAtFixedRate(this::refreshIfExpiring,
                Math.max(0L, delayMs), 30_000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Start the periodic token refresh checker.
     */
    public final void startRefresh() {
        scheduleRefresh();
    }

    /**
     * Refresh the token if it has expired or is about to; logs out if the refresh fails.
     */
    private void refreshIfExpiring() {

        // The gates are rechecked on every tick because sign-in and network state can change
        // between runs. A skipped tick leaves the task scheduled.
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            return;
        }
        if (TokenRefreshHelper.isRefreshing()) {
            return;
        }
        if (isTokenExpired() || isTokenExpiringSoon()) {
            synchronized (SharedState.getInstance().lock) {
                if (TokenRefreshHelper.syncRefreshTokenWithRetry(0) == null) {
                    // This runs on the scheduler thread, so logout is posted through MainHandler
                    // rather than called directly.
                    MainHandler.getInstance().post(() -> logout());
                }
            }
        }
    }
}
