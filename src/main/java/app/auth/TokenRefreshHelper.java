/*
 * Refreshes the signed-in user's access token by POSTing the current token to the API's refresh
 * endpoint, storing the new token in UserSession and then asking the gRPC client to restart.
 * syncRefreshTokenWithRetry wraps syncRefreshToken2 and calls itself again while an attempt
 * returns the marker "RETRY_STRING", up to maxRefreshRetries attempts. Both methods hold the
 * SharedState lock, so concurrent callers queue and run one refresh at a time. Callers get the new
 * token on success, the literal string "null" for no valid user, HTTP 500, some network errors or
 * being offline, and Java null for other failures.
 */
package app.auth;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;

import api.ApiClient;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import java.net.HttpURLConnection;

import app.util.Logger;
import app.util.SharedState;

import config.ApiKeys;

import org.json.JSONObject;

import network.NetworkUtils;

public class TokenRefreshHelper{
    /**
     * Epoch millis of the last successful refresh or session save; it starts at 0, and the first
     * attempt reads it to skip refreshing within 5 seconds.
     */
    public static final AtomicLong lastRefreshTime = new AtomicLong(0);
    /**
     * syncRefreshToken2 sets this before each request; returns of the retry marker leave it set,
     * so it stays true across retries.
     */
    public static final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * With the default 3, attempts run at index 0, 1 and 2, and a call with index 3 gives up.
     */
    public static int maxRefreshRetries = 3;
    public static boolean isRefreshing(){
        return refreshing.get();
    }

    /**
     * index counts attempts already made, so callers start at 0; each retry recurses while still
     * holding the lock.
     */
    public static String syncRefreshTokenWithRetry(int index){
        synchronized (SharedState.getInstance().lock){
            if(index >= maxRefreshRetries){
                // failed
                setRefreshing(false);
                Logger.logToFile("RefreshTokenHelper.java", "multiSyncRefreshTokenRetry(RefreshTokenHelper.java:43)Failed to refresh 3 times");
                return null;
            }

            // No request is made for a visitor or a missing user, and the refreshing flag is left
            // unchanged here.
            if(!UserSession.getInstance().hasValidUser()){
                return "null";
            }
            String jwt = UserSession.getInstance().getSession().getAccessToken();

            // Only the first attempt takes this shortcut: with the last refresh at t=10000 and now
            // t=13000, the gap of 3000 is under 5000, so a caller queued behind a finished refresh
            // gets the current token without another request.
            if(index == 0 && Math.abs(lastRefreshTime.get()-System.currentTimeMillis()) < 5000L && !TextUtils.isEmpty(jwt)){
                Logger.logToFile("RefreshTokenHelper.java", "multiSyncRefreshTokenRetry(RefreshTokenHelper.java:52)token Refreshed, no more requests");
                setRefreshing(false);
                return jwt;
            }

            String jwtRefreshed = syncRefreshToken2();
            // The marker comes back only for HTTP 502, 503, 504 and socket timeouts.
            if("RETRY_STRING".equals(jwtRefreshed)){
                return syncRefreshTokenWithRetry(index+1);
            }else{
                return jwtRefreshed;
            }
        }
    }

    public static void setRefreshing(boolean ready){
        refreshing.set(ready);
    }

    public static void setLastRefreshTime(long time){
        lastRefreshTime.set(time);
    }

    public static String syncRefreshToken2(){
        // synchronized is reentrant, so this nested lock does not block when the retry wrapper
        // already holds it.
        synchronized (SharedState.getInstance().lock){
            if(!UserSession.getInstance().hasValidUser()){
                setRefreshing(false);
                return "null";
            }
            setRefreshing(true);
            HttpURLConnection connection = null;
            DataOutputStream out = null;
            BufferedReader reader = null;
            InputStream is= null;
            try {
                String jwt = UserSession.getInstance().getSession().getAccessToken();
                String urlString = ApiClient.getInstance().getBaseUrl()+"/api/v1/token/refresh";
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                // The current token goes both in the bearer header and in the JSON body as {"jwt":
                // token}.
                connection.setRequestProperty("Authorization", "Bearer "+ jwt);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Request-ID", UUID.randomUUID().toString());
                connection.setRequestProperty("x-api-key", ApiKeys.API_KEY);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Both timeouts are 60 seconds; a read timeout raises SocketTimeoutException,
                // which is retried.
                connection.setConnectTimeout(1000 * 60);
                connection.setReadTimeout(1000 * 60);
                connection.connect();
                out = new DataOutputStream(connection.getOutputStream());
                JSONObject jo = new JSONObject();
                jo.put("jwt", jwt);
                out.writeBytes(jo.toString());
                out.flush();
                int response = connection.getResponseCode();
                if (response == 200) {
                    is = connection.getInputStream();
                    reader = new
                            BufferedReader(new InputStreamReader(is,"UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String readLine;
                    while ((readLine = reader.readLine()) != null) {
                        sb.append(readLine);
                    }
                    JSONObject json = new JSONObject(sb.toString());
                    // An HTTP 200 body can still carry code 10009, which counts as an invalid
                    // token and ends with null and no retry.
                    if(json.has("code") && json.getInt("code") == 10009){
                        setRefreshing(false);
                        Logger.error("RefreshToken, response code: 10009 token invalid  "+response);
                        return null;
                    }
                    jwt = json.getString("jwt");
                    if(TextUtils.isEmpty(jwt)){
                        setRefreshing(false);
                        return null;
                    }
                    // The token and timestamp are stored before the gRPC restart, so later callers
                    // hit the 5-second shortcut.
                    UserSession.getInstance().updateAccessToken(jwt);
                    setLastRefreshTime(System.currentTimeMillis());
                    setRefreshing(false);
                    Logger.logToFile("RefreshTokenHelper.java", "syncRefreshToken(RefreshTokenHelper.java:66)refresh success");
                    Logger.debug("GrpcClient check grpc connection status with 5 sec delayed after refreshing token");
                    GrpcClient.getInstance().runStartOnMainThread();
                    return jwt;
                } else if (response == 500) {
                            setRefreshing(false);
                            return "null";
                }else if (response == 502 ||
                        response == 503 ||
                        response == 504){
                    return "RETRY_STRING";
                }else {
                    // Other status codes are only logged and fall through to the connectivity
                    // check at the end.
                    Logger.logToFile("RefreshTokenHelper.java", "syncRefreshToken(RefreshTokenHelper.java:69)refresh failed ,responseCode="+response);
                }
            } catch (SocketTimeoutException e) {
                Logger.logToFile("RefreshTokenHelper.java", "syncRefreshToken(RefreshTokenHelper.java:71)refresh happened SocketTimeoutException="+e.getMessage()+","+e.toString());
                return "RETRY_STRING";
            } catch (InterruptedIOException | UnknownHostException | SocketException e) {
                setRefreshing(false);
                return "null";
            }catch (Exception e){
                Logger.logToFile("RefreshTokenHelper.java", "syncRefreshToken(RefreshTokenHelper.java:71)refresh happened " + "exception=" + e.getMessage() + "," + e.toString());
            } finally {
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        // This runs only when the output stream was opened, and it also closes the
                        // connection's input stream before closing the output.
                        if (connection.getInputStream() != null) {
                            connection.getInputStream().close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // This is reached after unhandled status codes or generic exceptions: null if the
            // device reports a network connection, the string "null" if it is offline.
            setRefreshing(false);
            return NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext()) ? null : "null";
        }
    }
}
