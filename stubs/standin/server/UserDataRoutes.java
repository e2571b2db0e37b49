package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the app's server: what each user keeps. Bookmarks of recipes (by translation id)
 * and of magazines, notes on the steps of recipes, the meal planner and the cooking history.
 * Adding a bookmark that is already there is answered with code 20201, removing one that is not
 * there with 20202, as the app expects.
 */
final class UserDataRoutes {
    private UserDataRoutes() {
    }

    static void register(StandinServer server, State state) {
        for (String version : new String[]{"v1", "v2"}) {
            int flags = Http.AUTH | (version.equals("v2") ? Http.ENCRYPTED : 0);
            String base = "api/" + version + "/bookmarks";
            server.add("GET", base, flags, req -> Http.ok(bookmarks(state, req, 1, Integer.MAX_VALUE)));
            server.add("GET", base + "/details/page/(\\d+)/size/(\\d+)", flags,
                    req -> Http.ok(bookmarks(state, req, Integer.parseInt(req.vars.get(0)), Integer.parseInt(req.vars.get(1)))));
            server.add("POST", base, flags, req -> {
                long translationId = req.obj().has("translationId") ? req.obj().get("translationId").getAsLong() : -1;
                if (state.catalog.byTranslationId(translationId) == null) {
                    return Http.notFound("Recipe");
                }
                if (req.user.bookmarks.containsKey(translationId)) {
                    return Http.fail(200, 20201, "The recipe is already bookmarked");
                }
                req.user.bookmarks.put(translationId, State.now());
                return Http.ok(bookmarks(state, req, 1, Integer.MAX_VALUE));
            });
            server.add("DELETE", base + "/(\\d+)", flags, req -> {
                if (req.user.bookmarks.remove(req.var(0)) == null) {
                    return Http.fail(200, 20202, "The recipe is not bookmarked");
                }
                return Http.ok(bookmarks(state, req, 1, Integer.MAX_VALUE));
            });
        }
        // The older sync: each entry adds (status true) or removes a bookmark, unless the server's is newer.
        server.add("POST", "api/v1/bookmarks/sync", Http.AUTH, req -> {
            for (JsonElement element : req.array()) {
                JsonObject entry = element.getAsJsonObject();
                long translationId = entry.get("translationId").getAsLong();
                String when = entry.has("lastUpdated") && !entry.get("lastUpdated").isJsonNull()
                        ? entry.get("lastUpdated").getAsString() : State.now();
                String known = req.user.bookmarks.get(translationId);
                if (known != null && State.millis(known) > State.millis(when)) {
                    continue;
                }
                if (entry.get("status").getAsBoolean() && state.catalog.byTranslationId(translationId) != null) {
                    req.user.bookmarks.put(translationId, when);
                } else {
                    req.user.bookmarks.remove(translationId);
                }
            }
            return Http.ok(bookmarks(state, req, 1, Integer.MAX_VALUE));
        });

        String magazines = "api/v3/bookmarks/magazine";
        server.add("GET", magazines + "/page/(\\d+)/size/(\\d+)", Http.AUTH, req -> {
            List<String> wanted = new ArrayList<>();
            req.query.forEach((key, values) -> {
                if (key.startsWith("filters[articleId]")) {
                    wanted.addAll(values);
                }
            });
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, String> bookmark : req.user.magazineBookmarks.entrySet()) {
                if (wanted.isEmpty() || wanted.contains(String.valueOf(bookmark.getKey()))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("bookmarkId", bookmark.getKey());
                    entry.addProperty("bookmarkType", "magazine");
                    entry.addProperty("bookmarkLocale", req.lang);
                    entry.addProperty("lastUpdated", bookmark.getValue());
                    list.add(entry);
                }
            }
            return Http.ok(CatalogRoutes.page(list, req, "bookmarks"));
        });
        server.add("POST", magazines, Http.AUTH, req -> {
            List<Long> ids = ids(req.obj().get("bookmarkId"));
            for (long id : ids) {
                if (ContentRoutes.magazine(state, id) == null) {
                    return Http.notFound("Magazine");
                }
            }
            if (!ids.isEmpty() && req.user.magazineBookmarks.keySet().containsAll(ids)) {
                return Http.fail(200, 20201, "The magazine is already bookmarked");
            }
            ids.forEach(id -> req.user.magazineBookmarks.putIfAbsent(id, State.now()));
            return Http.ok();
        });
        server.add("DELETE", magazines, Http.AUTH, req -> {
            List<Long> ids = ids(req.obj().get("bookmarkId"));
            if (!ids.isEmpty() && java.util.Collections.disjoint(req.user.magazineBookmarks.keySet(), ids)) {
                return Http.fail(200, 20202, "The magazine is not bookmarked");
            }
            ids.forEach(req.user.magazineBookmarks::remove);
            return Http.ok();
        });

        String notes = "api/v1/users/recipeNotes";
        server.add("PUT", notes + "/(\\d+)/(\\d+)", Http.AUTH, req -> {
            Catalog.Tr t = state.catalog.byTranslationId(req.var(0));
            if (t == null || req.var(1) / 100 != req.var(0) || req.var(1) % 100 < 1
                    || req.var(1) % 100 > t.text.getAsJsonArray("steps").size()) {
                return Http.notFound("Recipe step");
            }
            JsonObject note = note(req.var(0), req.var(1), req.str("title"), req.str("note"), State.localNow());
            String key = req.var(0) + "/" + req.var(1);
            if (req.str("note") == null || req.str("note").isEmpty()) {
                req.user.notes.remove(key);
            } else {
                req.user.notes.put(key, note);
            }
            JsonObject data = new JsonObject();
            data.add("recipeNote", note);
            return Http.ok(data);
        });
        server.add("GET", notes + "/(\\d+)/(\\d+)", Http.AUTH, req -> {
            JsonObject note = req.user.notes.get(req.var(0) + "/" + req.var(1));
            JsonObject data = new JsonObject();
            data.add("recipeNote", note == null ? JsonNull.INSTANCE : note);
            return Http.ok(data);
        });
        server.add("GET", notes + "/(\\d+)", Http.AUTH, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject note : req.user.notes.values()) {
                if (note.get("recipeTranslationId").getAsLong() == req.var(0)) {
                    list.add(note);
                }
            }
            JsonObject data = new JsonObject();
            data.add("recipeNotes", list);
            return Http.ok(data);
        });
        // Notes written offline: the newer of the app's and the server's stays.
        server.add("POST", notes + "/sync", Http.AUTH, req -> {
            for (JsonElement element : req.array()) {
                JsonObject sent = element.getAsJsonObject();
                String key = sent.get("recipeTranslationId").getAsLong() + "/" + sent.get("stepTranslationId").getAsLong();
                JsonObject known = req.user.notes.get(key);
                String when = sent.has("lastUpdated") ? sent.get("lastUpdated").getAsString() : State.localNow();
                if (known == null || State.millis(known.get("lastUpdated").getAsString()) <= State.millis(when)) {
                    req.user.notes.put(key, note(sent.get("recipeTranslationId").getAsLong(),
                            sent.get("stepTranslationId").getAsLong(), sent.has("title") ? sent.get("title").getAsString() : null,
                            sent.has("note") ? sent.get("note").getAsString() : "", when));
                }
            }
            JsonObject data = new JsonObject();
            data.add("recipeNotes", State.array(req.user.notes.values()));
            return Http.ok(data);
        });

        // The meal planner: path times are in seconds, plannedTime is "yyyy-MM-dd HH:mm:ss".
        server.add("GET", "api/v1/users/norviDor/(\\d+)/(\\d+)/plannedTime", Http.AUTH, req -> {
            TreeSet<String> days = new TreeSet<>();
            planned(req).forEach(entry -> days.add(entry.get("plannedTime").getAsString()));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            days.forEach(list::add);
            data.add("norviDorPlannedTime", list);
            return Http.ok(data);
        });
        server.add("GET", "api/v1/users/norviDor/detail/(\\d+)/(\\d+)", Http.AUTH, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject entry : planned(req)) {
                Catalog.Tr t = state.catalog.tr(entry.get("recipeId").getAsLong(), req.lang);
                JsonObject item = state.catalog.item(t);
                JsonObject recipe = new JsonObject();
                for (String key : new String[]{"id", "translationId", "name", "status", "deviceType", "deviceTypes",
                        "copyrightWatermark", "thumbnail"}) {
                    if (item.has(key)) {
                        recipe.add(key, item.get(key));
                    }
                }
                JsonObject view = new JsonObject();
                view.add("id", entry.get("id"));
                view.add("plannedTime", entry.get("plannedTime"));
                view.add("index", entry.get("index"));
                view.add("recipe", recipe);
                list.add(view);
            }
            JsonObject data = new JsonObject();
            data.add("norviDor", list);
            return Http.ok(data);
        });
        server.add("POST", "api/v1/users/weeklyPlanner", Http.AUTH, req -> {
            JsonElement recipeId = req.obj().get("recipeId");
            Catalog.Tr t = recipeId == null ? null : state.catalog.byAnyId(recipeId.getAsLong(), req.lang);
            String when = req.str("plannedTime");
            if (t == null) {
                return Http.notFound("Recipe");
            }
            if (State.millis(when) == 0) {
                return Http.badRequest("plannedTime must read yyyy-MM-dd HH:mm:ss");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", state.nextId());
            entry.addProperty("recipeId", t.id());
            entry.addProperty("plannedTime", when);
            entry.addProperty("index", req.user.planner.size());
            req.user.planner.add(entry);
            return Http.ok(entry);
        });
        // One batch of changes: isUpdate moves an entry to its plannedTime and gives it its place in
        // the batch as its order, else the entry is removed.
        server.add("PATCH", "api/v1/users/weeklyPlanner", Http.AUTH, req -> {
            int place = 0;
            for (JsonElement element : req.array()) {
                JsonObject change = element.getAsJsonObject();
                JsonObject entry = null;
                for (JsonObject candidate : req.user.planner) {
                    if (candidate.get("id").getAsLong() == change.get("id").getAsLong()) {
                        entry = candidate;
                    }
                }
                if (entry == null) {
                    return Http.notFound("Planner entry");
                }
                if (change.has("isUpdate") && change.get("isUpdate").getAsBoolean()) {
                    entry.add("plannedTime", change.get("plannedTime"));
                    entry.addProperty("index", place++);
                } else {
                    req.user.planner.remove(entry);
                }
            }
            return Http.ok();
        });

        // The cooking history: the recipes opened on a device, newest first.
        server.add("GET", "ars/v1/cooking-history", Http.AUTH, req -> Http.ok(history(state, req,
                req.qi("page", 1), req.qi("size", 10))));
        server.add("DELETE", "ars/v1/cooking-history", Http.AUTH, req -> {
            List<Long> ids = new ArrayList<>();
            JsonElement list = req.obj().get("cookingHistory");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(entry -> ids.add(entry.getAsJsonObject().get("id").getAsLong()));
            }
            req.user.history.removeIf(entry -> ids.contains(entry.get("id").getAsLong()));
            return Http.ok(history(state, req, 1, Math.max(1, req.user.history.size())));
        });
    }

    static JsonObject bookmarks(State state, Http.Req req, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, String> bookmark : req.user.bookmarks.entrySet()) {
            Catalog.Tr t = state.catalog.byTranslationId(bookmark.getKey());
            JsonObject entry = new JsonObject();
            entry.addProperty("translationId", bookmark.getKey());
            entry.addProperty("lastUpdated", bookmark.getValue());
            entry.add("recipe", state.catalog.item(t));
            list.add(entry);
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> State.millis(e.get("lastUpdated").getAsString())).reversed());
        return CatalogRoutes.page(list, page, size, "bookmarks");
    }

    static JsonObject note(long recipeTranslationId, long stepTranslationId, String title, String text, String when) {
        JsonObject note = new JsonObject();
        note.addProperty("recipeTranslationId", recipeTranslationId);
        note.addProperty("stepTranslationId", stepTranslationId);
        note.addProperty("title", title);
        note.addProperty("note", text);
        note.addProperty("lastUpdated", when);
        return note;
    }

    static List<JsonObject> planned(Http.Req req) {
        long start = req.var(0) < 100000000000L ? req.var(0) * 1000 : req.var(0);
        long end = req.var(1) < 100000000000L ? req.var(1) * 1000 + 999 : req.var(1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : req.user.planner) {
            long when = State.millis(entry.get("plannedTime").getAsString());
            if (when >= start && when <= end) {
                list.add(entry);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> State.millis(e.get("plannedTime").getAsString()))
                .thenComparingInt(e -> e.get("index").getAsInt()));
        return list;
    }

    static JsonObject history(State state, Http.Req req, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : req.user.history) {
            JsonObject item = state.catalog.item(state.catalog.tr(entry.get("recipeId").getAsLong(), req.lang));
            item.add("cookingHistoryId", entry.get("id"));
            item.addProperty("cookedTimestamp", cookedTime(entry.get("cookedTimestamp").getAsString()));
            list.add(item);
        }
        return CatalogRoutes.page(list, page, size, "recipes");
    }

    /** A cooking time as the app reads it: yyyy-MM-dd HH:mm:ss.SSSSSS, in UTC. */
    static String cookedTime(String at) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(State.millis(at)));
    }

    static List<Long> ids(JsonElement value) {
        List<Long> ids = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
        } else if (value != null && value.isJsonPrimitive()) {
            ids.add(value.getAsLong());
        }
        return ids;
    }
}
