/*
 * Holds one AuthState per process behind getInstance, reading it from private preferences on first
 * use and writing the whole state back as JSON after every change. The two save methods fold an
 * authorization or token response into the current state and then persist it. Every access is
 * synchronized on the store, so a read never sees a half-applied update.
 */
package sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

import app.util.Logger;

/**
 * Keeps the AppAuth sign-in state of the account, saved as JSON in its own preferences file so it
 * outlives the process.
 */
public class TokenStore {
    public static final String PREFS_NAME = "sso_auth_state";
    public static final String KEY_STATE = "state";

    public static TokenStore instance;

    public final SharedPreferences prefs;
    public AuthState state;

    public TokenStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized TokenStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so a store first made from an activity does not
            // hold on to that activity.
            instance = new TokenStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized AuthState getState() {
        if (state == null) {
            String json = prefs.getString(KEY_STATE, null);
            // Starting from an empty state means a missing, empty or unreadable entry still leaves
            // a usable state.
            state = new AuthState();
            if (!TextUtils.isEmpty(json)) {
                try {
                    state = AuthState.jsonDeserialize(json);
                } catch (JSONException e) {
                    Logger.error("TokenStore: stored state unreadable, " + e.getMessage());
                }
            }
        }
        return state;
    }

    public synchronized void setState(AuthState state) {
        this.state = state;
        // apply() writes in the background, but the in-memory state is already current, so later
        // getState calls see it at once.
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply();
    }

    public synchronized void saveAuthorization(AuthorizationResponse response, AuthorizationException exception) {
        AuthState current = getState();
        current.update(response, exception);
        setState(current);
    }

    public synchronized void saveTokenResponse(TokenResponse response, AuthorizationException exception) {
        AuthState current = getState();
        current.update(response, exception);
        setState(current);
    }
}
