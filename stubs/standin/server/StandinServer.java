package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the REST calls of the app's Retrofit interfaces from state it keeps in memory, loaded
 * from standin/server/seed.json at start.
 * <p>
 * {@link #start()} starts it on a free port, sets the system property companion.server.url (the
 * setting the app's hosts read) to its base URL and returns that URL. The routes are in the
 * *Routes classes, one per group of endpoints; a sign-in stand-in can join through
 * {@link #mount(String, HttpHandler)}.
 */
public final class StandinServer {
    public static final String URL_PROPERTY = "companion.server.url";
    private static StandinServer running;
    /** The port of the last run: a restart takes it again, so clients that kept the URL still reach it. */
    private static int lastPort;

    private final HttpServer http;
    private final State state;
    private final List<Http.Route> routes = new ArrayList<>();
    private final Map<String, HttpHandler> mounts = new LinkedHashMap<>();

    private StandinServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        CatalogRoutes.register(this, state);
        AccountRoutes.register(this, state);
        ReviewRoutes.register(this, state);
        UserDataRoutes.register(this, state);
        ShoppingRoutes.register(this, state);
        ContentRoutes.register(this, state);
        DeviceRoutes.register(this, state);
        http.start();
    }

    /**
     * Starts the server with the seed's state (once; later calls return the running one's URL) and
     * points the app at it. After {@link #stop()} it starts afresh on the same port when it is free.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandinServer(State.load("/standin/server/seed.json"), lastPort);
            } catch (java.net.BindException e) {
                running = startOnFreePort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            lastPort = running.http.getAddress().getPort();
        }
        System.setProperty(URL_PROPERTY, running.state.baseUrl);
        return running.state.baseUrl;
    }

    private static StandinServer startOnFreePort() {
        try {
            return new StandinServer(State.load("/standin/server/seed.json"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized StandinServer get() {
        return running;
    }

    public String url() {
        return state.baseUrl;
    }

    public State state() {
        return state;
    }

    /** Hands iot/v1/sendCommand on to another device stand-in. */
    public void setDevice(Device device) {
        synchronized (state) {
            state.device = device;
        }
    }

    /** Serves every path under the prefix (e.g. "oauth/") with the given handler, e.g. a sign-in stand-in. */
    public void mount(String prefix, HttpHandler handler) {
        mounts.put(prefix, handler);
    }

    /** The user of the seed with this e-mail, for a sign-in stand-in: its id, or -1. */
    public long userId(String email, String password) {
        synchronized (state) {
            State.User user = state.userByEmail(email);
            return user != null && user.password != null && user.password.equals(password) ? user.id : -1;
        }
    }

    /** A token that api/v2/users/login takes for the user, as a sign-in stand-in gives it out. */
    public String signInToken(long userId) {
        synchronized (state) {
            return state.issue(state.users.get(userId), "signin", 600);
        }
    }

    /** An access token of the user with this e-mail; a negative lifetime gives one that has expired. */
    public String accessToken(String email, long lifetimeSeconds) {
        synchronized (state) {
            return state.issue(state.userByEmail(email), "access", lifetimeSeconds);
        }
    }

    void add(String method, String path, int flags, Http.Handler handler) {
        routes.add(new Http.Route(method, path, flags, handler));
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            for (Map.Entry<String, HttpHandler> mount : mounts.entrySet()) {
                if (path.startsWith(mount.getKey())) {
                    mount.getValue().handle(exchange);
                    return;
                }
            }
            Http.Req req = new Http.Req(exchange.getRequestMethod(), path,
                    Http.parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                try {
                    req.body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    send(exchange, Http.badRequest("The body is no JSON"));
                    return;
                }
            }
            Http.Reply reply;
            synchronized (state) {
                reply = answer(req);
            }
            send(exchange, reply);
        } catch (RuntimeException e) {
            send(exchange, Http.fail(500, 500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private Http.Reply answer(Http.Req req) {
        Http.Route route = null;
        for (Http.Route candidate : routes) {
            Matcher matcher = candidate.path.matcher(req.path);
            if (candidate.method.equals(req.method) && matcher.matches()) {
                route = candidate;
                List<String> vars = new ArrayList<>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    vars.add(matcher.group(i));
                }
                req.vars = vars;
                break;
            }
        }
        if (route == null) {
            return Http.notFound(req.method + " " + req.path);
        }
        // Encrypted calls: the app's body encryption {payload, iv}, or the older {aes, ...} transport
        // (whose calls carry X-Encrypt-Method). A call without a body is answered the way its route
        // is called encrypted.
        boolean sealed = false;
        boolean wrapped = false;
        JsonObject body = req.obj();
        if (body.has("payload") && body.has("aes")) {
            req.body = json(state.crypto.openWrapped(body));
            if (req.body == null) {
                return Http.fail(400, 80201, "The request key is not known");
            }
            wrapped = true;
        } else if (body.has("payload") && body.has("iv")) {
            req.body = json(state.crypto.openBody(body));
            if (req.body == null) {
                return Http.fail(200, 80201, "The encryption key has expired");
            }
            sealed = true;
        } else if ((route.flags & Http.ENCRYPTED) != 0 && req.body.isJsonNull()) {
            wrapped = req.headers.getFirst("X-Encrypt-Method") != null;
            sealed = !wrapped;
        }
        req.lang = language(req);
        String token = State.bearer(req.headers.getFirst("Authorization"));
        req.user = state.holder(token, "access", false);
        if ((route.flags & Http.AUTH) != 0 && req.user == null) {
            return token != null && state.isExpired(token) ? Http.fail(401, 10003, "The token has expired")
                    : Http.fail(401, 10009, "The token is missing or invalid");
        }
        Http.Reply reply = route.handler.handle(req);
        if (sealed && reply.isSuccess()) {
            return Http.raw(state.crypto.sealBody(reply.body.toString()));
        }
        if (wrapped && reply.isSuccess()) {
            JsonObject sealedReply = state.crypto.wrap(reply.body.toString());
            return sealedReply != null ? Http.raw(sealedReply) : Http.fail(400, 80201, "No response key is registered");
        }
        return reply;
    }

    /** The JSON of a decrypted body, or null when there is none (a wrong key gives no JSON). */
    private static JsonElement json(String plain) {
        try {
            return plain == null ? null : JsonParser.parseString(plain);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The locale query when it names a known language, else Accept-Language, else the seed's default. */
    private String language(Http.Req req) {
        for (String candidate : Arrays.asList(req.q("locale"), req.headers.getFirst("Accept-Language"))) {
            String lang = candidate == null || candidate.length() < 2 ? null
                    : candidate.substring(0, 2).toLowerCase(java.util.Locale.ROOT);
            if (lang != null && state.knows(lang)) {
                return lang;
            }
        }
        return state.defaultLanguage();
    }

    private static void send(HttpExchange exchange, Http.Reply reply) throws IOException {
        JsonElement body = reply.body == null ? JsonNull.INSTANCE : reply.body;
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
