package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: one call as a handler sees it, the answer it gives, and the
 * route that joins a method and path to a handler.
 */
final class Http {
    /** The route needs a valid token. */
    static final int AUTH = 1;
    /** The app encrypts this call (@Encrypt): the answer goes back sealed. */
    static final int ENCRYPTED = 2;

    private Http() {
    }

    interface Handler {
        Reply handle(Req req);
    }

    static final class Route {
        final String method;
        final Pattern path;
        final int flags;
        final Handler handler;

        Route(String method, String path, int flags, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.flags = flags;
            this.handler = handler;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Headers headers;
        JsonElement body = JsonNull.INSTANCE;
        List<String> vars = Collections.emptyList();
        State.User user;
        String lang;

        Req(String method, String path, Map<String, List<String>> query, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
        }

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int qi(String key, int fallback) {
            try {
                return Integer.parseInt(q(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        long var(int index) {
            return Long.parseLong(vars.get(index));
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray array() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        String str(String key) {
            JsonElement value = obj().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** True for an envelope whose code is 0, sent with 200. */
        boolean isSuccess() {
            return status == 200 && body.isJsonObject() && body.getAsJsonObject().has("code")
                    && body.getAsJsonObject().get("code").getAsInt() == 0;
        }
    }

    /** The envelope that the app's BaseResponse / ApiResponse read: code 0, message, data. */
    static Reply ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("message", "success");
        envelope.add("data", data);
        return new Reply(200, envelope);
    }

    static Reply ok() {
        return ok(JsonNull.INSTANCE);
    }

    static Reply ok(String text) {
        JsonObject envelope = ok().body.getAsJsonObject();
        envelope.addProperty("data", text);
        return new Reply(200, envelope);
    }

    /** A body that is no envelope (the content service's answers, the token refresh). */
    static Reply raw(JsonElement body) {
        return new Reply(200, body);
    }

    /** An error: the HTTP status and, in the body, the server's own code and message. */
    static Reply fail(int status, int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return new Reply(status, envelope);
    }

    static Reply notFound(String what) {
        return fail(404, 40002, what + " not found");
    }

    static Reply badRequest(String message) {
        return fail(400, 40001, message);
    }

    /** Parses a raw query string, keys and values percent-decoded, repeated keys kept in order. */
    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return java.net.URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
