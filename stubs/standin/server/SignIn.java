package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the sign-in service (OpenID Connect, reached by the app through AppAuth), which is
 * not rebuilt here: it answers AppAuth's discovery, authorization, token and end-session calls for
 * an account of the server stand-in's seed, and gives out the token that the server's
 * api/v2/users/login takes ({@link StandinServer#signInToken(long)}).
 * <p>
 * AppAuth talks to a sign-in service over https only, so this one listens on its own https port of
 * 127.0.0.1 with the self-signed certificate of signin.p12 beside this file, and the process that
 * starts it trusts that certificate. {@link #start} points the app's setting companion.auth.url
 * (read by CompanionApplication.configureEndpoints) at it.
 * <p>
 * There is no log-in page: the browser counts as signed in with the account given to start, so an
 * authorization request is answered at once with the redirect carrying a code (or error
 * access_denied when that e-mail and password are not the seed's). ID tokens are unsigned.
 */
public final class SignIn {
    public static final String URL_PROPERTY = "companion.auth.url";
    private static final char[] STORE_PASSWORD = "standin".toCharArray();
    private static final long TOKEN_SECONDS = 600;
    private static SignIn running;

    private final HttpsServer https;
    private final StandinServer server;
    private final String issuer;
    private final String email;
    private final String password;
    private final SecureRandom random = new SecureRandom();
    /** Codes given out and not yet exchanged, and refresh tokens, each with what they were given for. */
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();

    private static final class Grant {
        final long userId;
        final String clientId;
        final String redirectUri;
        final String nonce;

        Grant(long userId, String clientId, String redirectUri, String nonce) {
            this.userId = userId;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.nonce = nonce;
        }
    }

    private SignIn(StandinServer server, String email, String password) throws IOException, GeneralSecurityException {
        this.server = server;
        this.email = email;
        this.password = password;
        SSLContext tls = tlsContext();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-signin");
            thread.setDaemon(true);
            return thread;
        }));
        https.createContext("/", this::serve);
        issuer = "https://127.0.0.1:" + https.getAddress().getPort();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        https.start();
    }

    /**
     * Starts the sign-in service beside the running server stand-in, signed in with the given account
     * of its seed, and points the app at it; returns its address (the issuer).
     */
    public static synchronized String start(StandinServer server, String email, String password) {
        if (running == null) {
            try {
                running = new SignIn(server, email, password);
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(URL_PROPERTY, running.issuer);
        return running.issuer;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.https.stop(0);
            running = null;
        }
    }

    /** Serves with the certificate of signin.p12 and trusts that certificate alone. */
    private static SSLContext tlsContext() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = SignIn.class.getResourceAsStream("/standin/server/signin.p12")) {
            store.load(in, STORE_PASSWORD);
        }
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("signin", store.getCertificate("signin"));
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Map<String, List<String>> query = Http.parseQuery(exchange.getRequestURI().getRawQuery());
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                switch (path) {
                    case ".well-known/openid-configuration":
                        sendJson(exchange, 200, discovery());
                        break;
                    case "oauth/authorize":
                        authorize(exchange, query);
                        break;
                    case "oauth/token":
                        token(exchange, Http.parseQuery(form));
                        break;
                    case "oauth/logout":
                        String back = first(query, "post_logout_redirect_uri");
                        redirect(exchange, back, "state", first(query, "state"));
                        break;
                    case "oauth/jwks":
                        JsonObject keys = new JsonObject();
                        keys.add("keys", new JsonArray());
                        sendJson(exchange, 200, keys);
                        break;
                    default:
                        sendJson(exchange, 404, error("not_found"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject discovery() {
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", issuer);
        doc.addProperty("authorization_endpoint", issuer + "/oauth/authorize");
        doc.addProperty("token_endpoint", issuer + "/oauth/token");
        doc.addProperty("end_session_endpoint", issuer + "/oauth/logout");
        doc.addProperty("jwks_uri", issuer + "/oauth/jwks");
        doc.add("response_types_supported", array("code"));
        doc.add("subject_types_supported", array("public"));
        doc.add("id_token_signing_alg_values_supported", array("none"));
        doc.add("grant_types_supported", array("authorization_code", "refresh_token"));
        return doc;
    }

    /** The browser step: the redirect to the app with a code for the signed-in account. */
    private void authorize(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String redirectUri = first(query, "redirect_uri");
        String state = first(query, "state");
        if (redirectUri == null) {
            sendJson(exchange, 400, error("invalid_request"));
            return;
        }
        long userId = server.userId(email, password);
        if (!"code".equals(first(query, "response_type"))) {
            redirect(exchange, redirectUri, "error", "unsupported_response_type", "state", state);
        } else if (userId < 0) {
            redirect(exchange, redirectUri, "error", "access_denied", "state", state);
        } else {
            String code = randomToken();
            codes.put(code, new Grant(userId, first(query, "client_id"), redirectUri, first(query, "nonce")));
            redirect(exchange, redirectUri, "code", code, "state", state);
        }
    }

    /** A code, given out once, or a refresh token, for a sign-in token, an ID token and a new refresh token. */
    private void token(HttpExchange exchange, Map<String, List<String>> form) throws IOException {
        String type = first(form, "grant_type");
        Grant grant;
        if ("authorization_code".equals(type)) {
            grant = codes.remove(first(form, "code"));
            if (grant != null && !grant.redirectUri.equals(first(form, "redirect_uri"))) {
                grant = null;
            }
        } else if ("refresh_token".equals(type)) {
            grant = refreshTokens.get(first(form, "refresh_token"));
        } else {
            sendJson(exchange, 400, error("unsupported_grant_type"));
            return;
        }
        if (grant == null) {
            sendJson(exchange, 400, error("invalid_grant"));
            return;
        }
        String refreshToken = randomToken();
        refreshTokens.put(refreshToken, new Grant(grant.userId, grant.clientId, grant.redirectUri, null));
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", server.signInToken(grant.userId));
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", TOKEN_SECONDS);
        tokens.addProperty("refresh_token", refreshToken);
        tokens.addProperty("id_token", idToken(grant));
        sendJson(exchange, 200, tokens);
    }

    /** An unsigned ID token (alg none) with the claims AppAuth checks. */
    private String idToken(Grant grant) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", String.valueOf(grant.userId));
        claims.addProperty("aud", grant.clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_SECONDS);
        claims.addProperty("email", email);
        if (grant.nonce != null) {
            claims.addProperty("nonce", grant.nonce);
        }
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A 302 to the URI with the given query parameters added (names and values in pairs; null values left out). */
    private static void redirect(HttpExchange exchange, String uri, String... params) throws IOException {
        if (uri == null) {
            sendJson(exchange, 200, new JsonObject());
            return;
        }
        StringBuilder location = new StringBuilder(uri);
        char separator = uri.contains("?") ? '&' : '?';
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                location.append(separator).append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
                separator = '&';
            }
        }
        exchange.getResponseHeaders().set("Location", location.toString());
        exchange.sendResponseHeaders(302, -1);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        return body;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static String first(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
