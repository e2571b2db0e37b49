package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.PublicKey;

/**
 * Stand-in for the app's server: log-in (e-mail and password, or a sign-in token), log-out, the
 * token refresh, the profile and its consents, password change and forgotten password, the
 * privacy policy, and the key exchange of the encrypted calls.
 * <p>
 * A wrong e-mail or password is answered 400 with code 20001, a wrong current password 400 with
 * code 20002, an unknown e-mail 400 with code 20004.
 */
final class AccountRoutes {
    /** The profile fields a PATCH of the user may change. */
    private static final String[] EDITABLE = {"displayName", "avatar", "firstName", "lastName", "birthday",
            "gender", "ageGroup", "country", "privacyViewed", "userPrivacyOptIn", "productPrivacyOptIn"};

    private AccountRoutes() {
    }

    static void register(StandinServer server, State state) {
        // Log-in with e-mail (or user name) and password; api/v2/users/login also takes a token.
        Http.Handler login = req -> {
            String token = req.str("accessToken") != null ? req.str("accessToken") : req.str("idToken");
            if (req.str("password") == null && token != null) {
                State.User user = state.holder(token, "signin", false);
                return user == null ? Http.fail(400, 20003, "The sign-in token is not valid")
                        : Http.ok(state.session(user));
            }
            String email = req.str("email") != null ? req.str("email") : req.str("userName");
            State.User user = state.userByEmail(email);
            if (user == null || user.password == null || !user.password.equals(req.str("password"))) {
                return Http.fail(400, 20001, "Wrong e-mail or password");
            }
            return Http.ok(state.session(user));
        };
        server.add("POST", "api/v2/users/login", Http.ENCRYPTED, login);
        server.add("POST", "api/v2/users/legacy-login", Http.ENCRYPTED, login);
        server.add("POST", "api/v1/users/legacy-login", 0, login);
        server.add("POST", "api/v1/users/login", 0, login);

        // Log-out: the token of the call is no longer taken.
        Http.Handler logout = req -> {
            state.revoked.add(State.bearer(req.headers.getFirst("Authorization")));
            return Http.ok("logged out");
        };
        server.add("POST", "api/v1/users/logout", Http.AUTH, logout);
        server.add("POST", "api/v2/users/logout", Http.AUTH | Http.ENCRYPTED, logout);

        // The refresh gives a new access token for one given out here and not revoked, expired or not.
        server.add("POST", "api/v1/token/refresh", 0, req -> {
            String old = req.str("jwt") != null ? req.str("jwt") : req.str("token");
            if (old == null) {
                old = State.bearer(req.headers.getFirst("Authorization"));
            }
            State.User user = state.holder(old, "access", true);
            if (user == null) {
                return Http.fail(200, 10009, "The token is missing or invalid");
            }
            JsonObject fresh = new JsonObject();
            fresh.addProperty("jwt", state.issue(user, "access", state.seed.get("tokenLifetimeSeconds").getAsLong()));
            return Http.raw(fresh);
        });

        Http.Handler profile = req -> Http.ok(current(state, req));
        Http.Handler update = req -> {
            JsonObject body = req.obj();
            for (String field : EDITABLE) {
                if (body.has(field)) {
                    req.user.profile.add(field, body.get(field));
                }
            }
            if (body.has("avatar")) {
                req.user.profile.addProperty("avatarUpdate", true);
            }
            return Http.ok(current(state, req));
        };
        server.add("GET", "api/v1/users", Http.AUTH, profile);
        server.add("PATCH", "api/v1/users", Http.AUTH, update);
        server.add("GET", "api/v2/users", Http.AUTH | Http.ENCRYPTED, profile);
        server.add("PATCH", "api/v2/users", Http.AUTH | Http.ENCRYPTED, update);

        // Password change: the current password must match.
        Http.Handler change = req -> {
            String current = req.str("currentPassword") != null ? req.str("currentPassword") : req.str("oldPassword");
            String email = req.str("email");
            if (current == null || !current.equals(req.user.password)
                    || (email != null && !email.isEmpty() && !email.equalsIgnoreCase(req.user.email()))) {
                return Http.fail(400, 20002, "The current password is wrong");
            }
            String fresh = req.str("newPassword");
            if (fresh == null || fresh.isEmpty()) {
                return Http.badRequest("The new password is empty");
            }
            req.user.password = fresh;
            return Http.ok();
        };
        server.add("POST", "api/v1/mc2/user/change-password", Http.AUTH, change);
        server.add("POST", "api/v1/users/change-password", Http.AUTH, change);

        // Forgotten password: the mail is kept (state.mails) for a known e-mail.
        Http.Handler forgot = req -> {
            if (state.userByEmail(req.str("email")) == null) {
                return Http.fail(400, 20004, "No account has this e-mail");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("email", req.str("email"));
            mail.addProperty("locale", req.str("locale"));
            mail.addProperty("sentAt", State.now());
            state.mails.add(mail);
            return Http.ok();
        };
        server.add("POST", "api/v1/mc2/user/forgot-password-email/send", 0, forgot);
        server.add("POST", "api/v1/users/reset-password", 0, forgot);

        server.add("GET", "api/v1/privacyPolicy", 0, req -> {
            JsonObject policy = state.seed.getAsJsonObject("privacyPolicy");
            JsonObject data = new JsonObject();
            data.addProperty("url", state.text(policy.get("url"), req.lang));
            data.add("version", policy.get("version"));
            return Http.ok(data);
        });

        // Keys of the encrypted calls.
        Http.Handler publicKey = req -> {
            JsonObject data = new JsonObject();
            data.addProperty("serverPublicKey", state.crypto.publicKey());
            return Http.ok(data);
        };
        server.add("GET", "api/v1/authkey/server/request-public-key", 0, publicKey);
        server.add("GET", "authkey/v1/server/request-public-key", 0, publicKey);
        server.add("PUT", "authkey/v1/response-key", 0, req -> {
            PublicKey key = Crypto.findPublicKey(req.obj());
            if (key == null) {
                return Http.badRequest("No RSA public key in the body");
            }
            state.crypto.responseKey = key;
            return Http.ok();
        });
        Http.Handler signatureKey = req -> {
            PublicKey key = Crypto.findPublicKey(req.obj());
            if (key == null) {
                return Http.badRequest("No RSA public key in the body");
            }
            state.crypto.signatureKey = key;
            return Http.ok();
        };
        server.add("PUT", "authkey/v1/signature-key", 0, signatureKey);
        server.add("PUT", "authkey/v1/app/signature-key", 0, signatureKey);
    }

    /** The caller's session as the profile calls answer it: the token of the call and the profile. */
    static JsonObject current(State state, Http.Req req) {
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", State.bearer(req.headers.getFirst("Authorization")));
        JsonElement user = req.user.profile.deepCopy();
        session.add("user", user);
        return session;
    }
}
