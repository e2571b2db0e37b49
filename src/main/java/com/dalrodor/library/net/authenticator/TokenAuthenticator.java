/*
 * Answers OkHttp authentication challenges by refreshing the token through NetUser and retrying
 * the failed request with the new token as a Bearer Authorization header. Whenever the refresh
 * throws an exception, the LockUtils refresh-token lock is released first.
 */
package com.dalrodor.library.net.authenticator;

import com.dalrodor.library.net.exception.TokenErrorException;
import com.dalrodor.library.net.request.NetUser;
import com.dalrodor.library.util.LockUtils;
import com.dalrodor.library.util.LogUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Handle 401 response and refresh the token with lock mechanism
 */
public class TokenAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        String refreshToken = null;
        try {
            refreshToken = NetUser.refreshTokenAsync();
        } catch (TokenErrorException e1) {
            // A token error releases the lock and is then rethrown, wrapped in a new
            // TokenErrorException, so the call fails instead of being retried.
            LockUtils.getInstance().unlockRefreshToken();
            throw new TokenErrorException(e1);
        } catch (IOException ioException) {
            LockUtils.getInstance().unlockRefreshToken();
            throw new IOException(ioException);
        } catch (Exception e) {
            LockUtils.getInstance().unlockRefreshToken();
        }

        LogUtils.Dewen("TokenAuthenticator, new token received:" + (refreshToken != null));

        // Building from response.request() keeps the original method, URL and body, and header()
        // replaces any earlier Authorization value.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + refreshToken)
                .build();
    }
}
