package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the app's server: everything it holds, in memory, loaded from the seed file
 * (standin/server/seed.json on the class path) at start: the catalog, the users with their
 * bookmarks, notes, shopping list, planner and cooking history, the reviews, the tokens it gave
 * out, and the analytics events it received.
 */
public final class State {
    /** A user of the seed, with what the server keeps for them. */
    static final class User {
        final long id;
        final JsonObject profile;
        String password;
        final Map<Long, String> bookmarks = new LinkedHashMap<>();
        final Map<Long, String> magazineBookmarks = new LinkedHashMap<>();
        final Map<String, JsonObject> notes = new LinkedHashMap<>();
        final List<JsonObject> shoppingRecipes = new ArrayList<>();
        final List<JsonObject> shoppingItems = new ArrayList<>();
        final List<JsonObject> planner = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();

        User(JsonObject profile) {
            this.id = profile.get("id").getAsLong();
            this.password = profile.has("password") ? profile.remove("password").getAsString() : null;
            this.profile = profile;
        }

        String email() {
            return profile.has("email") ? profile.get("email").getAsString() : "";
        }
    }

    final JsonObject seed;
    final Catalog catalog;
    final Crypto crypto = new Crypto();
    final Map<Long, User> users = new LinkedHashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final Set<String> revoked = new HashSet<>();
    /** The analytics events received (tms/v1/...): {event, body, receivedAt}. */
    final List<JsonObject> events = new ArrayList<>();
    /** The password mails asked for: {email, locale, sentAt}. */
    final List<JsonObject> mails = new ArrayList<>();
    Device device;
    String baseUrl = "/";
    private long nextId = 100000;

    State(JsonObject seed) {
        this.seed = seed;
        this.catalog = new Catalog(this, seed);
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject profile = element.getAsJsonObject().deepCopy();
            JsonObject own = profile.has("data") ? profile.remove("data").getAsJsonObject() : new JsonObject();
            User user = new User(profile);
            users.put(user.id, user);
            if (own.has("bookmarks")) {
                own.getAsJsonArray("bookmarks").forEach(id -> user.bookmarks.put(id.getAsLong(), now()));
            }
            if (own.has("magazineBookmarks")) {
                own.getAsJsonArray("magazineBookmarks").forEach(id -> user.magazineBookmarks.put(id.getAsLong(), now()));
            }
            if (own.has("cooked")) {
                own.getAsJsonArray("cooked").forEach(cooked -> addHistory(user,
                        cooked.getAsJsonObject().get("recipeId").getAsLong(), cooked.getAsJsonObject().get("at").getAsString()));
            }
        }
        for (JsonElement review : seed.getAsJsonArray("reviews")) {
            reviews.add(review.getAsJsonObject().deepCopy());
            nextId = Math.max(nextId, review.getAsJsonObject().get("id").getAsLong() + 1);
        }
        this.device = new InMemoryDevice(seed.getAsJsonArray("devices"));
    }

    static State load(String resource) {
        try (InputStream in = State.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("seed not on the class path: " + resource);
            }
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized long nextId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- languages

    String defaultLanguage() {
        return seed.get("defaultLanguage").getAsString();
    }

    boolean knows(String lang) {
        for (JsonElement known : seed.getAsJsonArray("languages")) {
            if (known.getAsString().equals(lang)) {
                return true;
            }
        }
        return false;
    }

    /** A seed text: a plain string, or an object of texts by language. */
    String text(JsonElement value, String lang) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (!value.isJsonObject()) {
            return value.getAsString();
        }
        JsonObject texts = value.getAsJsonObject();
        JsonElement text = texts.has(lang) ? texts.get(lang) : texts.get(defaultLanguage());
        return text == null ? "" : text.getAsString();
    }

    // ---------------------------------------------------------------- users and tokens

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (email != null && user.email().equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    /** A new access token of the user (a JWT with sub, iat, exp, jti). */
    String issue(User user, String type, long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(user.id));
        claims.addProperty("typ", type);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetimeSeconds);
        claims.addProperty("jti", nextId());
        return crypto.token(claims);
    }

    /**
     * A session as the app keeps it (UserSessionEntity): a new access and refresh token and the
     * profile.
     */
    JsonObject session(User user) {
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", issue(user, "access", seed.get("tokenLifetimeSeconds").getAsLong()));
        session.addProperty("refreshToken", issue(user, "refresh", 30L * 24 * 3600));
        session.add("user", user.profile.deepCopy());
        return session;
    }

    /** A token given out here and not revoked, or null; expired tokens pass only when allowed. */
    User holder(String token, String type, boolean allowExpired) {
        JsonObject claims = token == null ? null : crypto.claims(token);
        if (claims == null || revoked.contains(token) || !type.equals(claims.get("typ").getAsString())) {
            return null;
        }
        if (!allowExpired && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        return users.get(Long.parseLong(claims.get("sub").getAsString()));
    }

    boolean isExpired(String token) {
        JsonObject claims = token == null ? null : crypto.claims(token);
        return claims != null && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** The token of an Authorization header: "Bearer t", or t alone. */
    static String bearer(String header) {
        if (header == null || header.isBlank()) {
            return null;
        }
        String value = header.trim();
        int space = value.indexOf(' ');
        return space < 0 ? value : value.substring(space + 1).trim();
    }

    // ---------------------------------------------------------------- reviews

    /** {average of the current ratings, count of them} of a recipe. */
    double[] rating(long recipeId) {
        double sum = 0;
        int count = 0;
        for (JsonObject review : reviews) {
            if (review.get("recipeId").getAsLong() == recipeId && !isArchived(review)) {
                sum += review.get("rating").getAsDouble();
                count++;
            }
        }
        return new double[]{count == 0 ? 0 : sum / count, count};
    }

    static boolean isArchived(JsonObject review) {
        return review.has("archived") && review.get("archived").getAsBoolean();
    }

    // ---------------------------------------------------------------- cooking history

    void addHistory(User user, long recipeId, String at) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId());
        entry.addProperty("recipeId", recipeId);
        entry.addProperty("cookedTimestamp", at);
        user.history.add(0, entry);
    }

    // ---------------------------------------------------------------- analytics

    /** How many analytics events of this kind (e.g. "user/user-login", or null for all) arrived. */
    public synchronized int eventCount(String event) {
        int count = 0;
        for (JsonObject received : events) {
            if (event == null || event.equals(received.get("event").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /** The bodies of the analytics events of this kind that arrived, in order of arrival. */
    public synchronized List<JsonObject> events(String event) {
        List<JsonObject> bodies = new ArrayList<>();
        for (JsonObject received : events) {
            if (event.equals(received.get("event").getAsString())) {
                bodies.add(received.getAsJsonObject("body").deepCopy());
            }
        }
        return bodies;
    }

    /** How many password mails were asked for this e-mail. */
    public synchronized int mailCount(String email) {
        int count = 0;
        for (JsonObject mail : mails) {
            if (email.equalsIgnoreCase(mail.get("email").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /** A copy of what is kept for the user of this e-mail: bookmarks, magazineBookmarks, planner, history. */
    public synchronized JsonObject userData(String email) {
        User user = userByEmail(email);
        JsonObject data = new JsonObject();
        data.add("bookmarks", new com.google.gson.Gson().toJsonTree(user.bookmarks.keySet()));
        data.add("magazineBookmarks", new com.google.gson.Gson().toJsonTree(user.magazineBookmarks.keySet()));
        data.add("planner", array(user.planner).deepCopy());
        data.add("history", array(user.history).deepCopy());
        return data;
    }

    /** Records that the user of this e-mail cooked the recipe now, as a start on the device does. */
    public synchronized void cooked(String email, long recipeId) {
        addHistory(userByEmail(email), recipeId, now());
    }

    // ---------------------------------------------------------------- time

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" in local time, the form of a note's lastUpdated that the app reads. */
    static String localNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Milliseconds of an ISO time (UTC) or of "yyyy-MM-dd HH:mm:ss" (local time); 0 if unreadable. */
    static long millis(String value) {
        if (value == null) {
            return 0;
        }
        String[][] patterns = {{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC"}, {"yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"},
                {"yyyy-MM-dd HH:mm:ss", null}, {"yyyy-MM-dd", null}};
        for (String[] pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern[0]);
            format.setLenient(false);
            if (pattern[1] != null) {
                format.setTimeZone(TimeZone.getTimeZone(pattern[1]));
            }
            try {
                return format.parse(value.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0;
    }

    static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }
}
