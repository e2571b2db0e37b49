package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: the recipe catalog. Pages of recipes with filters and sorting,
 * search, featured lists by id, categories, filter options, recipe detail (v1 and v2), ratings,
 * the ingredient catalogue, recommendations and the user's own recipes.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(StandinServer server, State state) {
        Catalog catalog = state.catalog;
        server.add("GET", "api/v[12]/recipes/page/(\\d+)/size/(\\d+)", 0, req -> {
            List<Catalog.Tr> list = filtered(catalog, req, null);
            catalog.sort(list, req);
            return Http.ok(page(items(catalog, list), req, "recipes"));
        });
        server.add("GET", "api/v[12]/recipes", 0, req -> {
            List<Catalog.Tr> list = filtered(catalog, req, null);
            List<String> ids = req.query.get("filters[recipeId][]");
            if (ids != null) {
                list.sort(Comparator.comparingInt(t -> ids.indexOf(String.valueOf(t.id()))));
            } else {
                catalog.sort(list, req);
            }
            return Http.ok(page(items(catalog, list), 1, Math.max(1, list.size()), "recipes"));
        });
        server.add("GET", "api/v1/recipes/search/page/(\\d+)/size/(\\d+)", 0, req -> {
            String text = req.q("q");
            List<Catalog.Tr> list = filtered(catalog, req, text);
            catalog.sort(list, req);
            // Recipes whose name holds the text come first.
            list.sort(Comparator.comparing(t -> text == null || !t.name().toLowerCase().contains(text.toLowerCase().trim())));
            return Http.ok(page(items(catalog, list), req, "recipes"));
        });
        server.add("GET", "api/v2/recipes/(\\d+)", 0, req -> {
            Catalog.Tr t = visible(catalog, req);
            if (t == null) {
                return Http.notFound("Recipe");
            }
            JsonObject data = new JsonObject();
            data.add("recipe", catalog.detail(t));
            return Http.ok(data);
        });
        server.add("GET", "api/v1/recipes/(\\d+)", 0, req -> {
            Catalog.Tr t = visible(catalog, req);
            if (t == null) {
                return Http.notFound("Recipe");
            }
            JsonObject data = new JsonObject();
            data.add("recipe", catalog.full(t));
            return Http.ok(data);
        });
        server.add("GET", "api/v1/categories", 0, req -> {
            // Only the categories that hold a recipe of the asked device types.
            Set<Long> used = new HashSet<>();
            for (Catalog.Tr t : filtered(catalog, req, null)) {
                t.recipe.getAsJsonArray("categories").forEach(id -> used.add(id.getAsLong()));
            }
            JsonArray categories = new JsonArray();
            for (JsonElement element : state.seed.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (used.contains(category.get("id").getAsLong())) {
                    categories.add(named(state, category, req.lang));
                }
            }
            JsonObject data = new JsonObject();
            data.add("categories", categories);
            return Http.ok(data);
        });
        server.add("GET", "api/v1/recipes/filters", 0, req -> Http.ok(filters(state, req)));
        server.add("GET", "api/v1/recipes/servingLinks", 0, req -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", state.text(state.seed.get("servingLinks"), req.lang));
            return Http.ok(data);
        });
        server.add("GET", "api/v1/recipes/ratings/page/(\\d+)/size/(\\d+)", 0, req -> {
            List<JsonObject> ratings = new ArrayList<>();
            for (Catalog.Tr t : catalog.published(req.lang)) {
                JsonObject item = catalog.item(t);
                JsonObject rating = new JsonObject();
                rating.add("translationId", item.get("translationId"));
                rating.add("lastUpdated", item.get("lastUpdated"));
                rating.add("rating", item.get("rating"));
                rating.add("totalRating", item.get("totalRating"));
                ratings.add(rating);
            }
            return Http.ok(page(ratings, req, "recipeRatings"));
        });
        server.add("GET", "api/v1/recipes/deleted/page/(\\d+)/size/(\\d+)", 0,
                req -> Http.ok(page(new ArrayList<>(), req, "recipes")));
        server.add("GET", "api/v1/ingredients", 0, req -> Http.ok(ingredientCatalogue(catalog)));
        server.add("GET", "api/v1/ingredients/categories", 0, req -> {
            JsonArray categories = new JsonArray();
            state.seed.getAsJsonArray("ingredientCategories")
                    .forEach(category -> categories.add(named(state, category.getAsJsonObject(), req.lang)));
            JsonObject data = new JsonObject();
            data.add("categories", categories);
            return Http.ok(data);
        });
        server.add("GET", "api/v1/users/recommendation/page/(\\d+)/size/(\\d+)", Http.AUTH,
                req -> Http.ok(page(items(catalog, recommend(state, req.user, req.lang)), req, "recipes")));
        server.add("GET", "ars/v1/ml/recommendation", 0, req -> {
            State.User user = req.user != null ? req.user : state.users.get((long) req.qi("user_id", -1));
            List<JsonObject> items = items(catalog, recommend(state, user, req.lang));
            JsonObject data = new JsonObject();
            data.add("results", State.array(items.subList(0, Math.min(items.size(), req.qi("num_recs", 10)))));
            return Http.ok(data);
        });
        server.add("GET", "recommendation", 0, req -> {
            JsonArray results = new JsonArray();
            for (Catalog.Tr t : recommend(state, state.users.get((long) req.qi("user_id", -1)), req.lang)) {
                if (results.size() < req.qi("num_recs", 10)) {
                    JsonObject id = new JsonObject();
                    id.addProperty("id", t.id());
                    results.add(id);
                }
            }
            JsonObject data = new JsonObject();
            data.add("results", results);
            return Http.ok(data);
        });
        server.add("GET", "api/v1/my-recipes/page/(\\d+)/size/(\\d+)", Http.AUTH,
                req -> Http.ok(page(items(catalog, catalog.ownedBy(req.user.id, req.lang)), req, "recipes")));
        server.add("GET", "api/v1/my-recipes/(\\d+)", Http.AUTH, req -> {
            for (Catalog.Tr t : catalog.ownedBy(req.user.id, req.lang)) {
                if (t.id() == req.var(0) || t.translationId() == req.var(0)) {
                    JsonObject data = new JsonObject();
                    data.add("recipe", catalog.detail(t));
                    return Http.ok(data);
                }
            }
            return Http.notFound("Recipe");
        });
    }

    /** The published recipes in the request's language that pass its filters (and search text). */
    static List<Catalog.Tr> filtered(Catalog catalog, Http.Req req, String text) {
        List<Catalog.Tr> list = new ArrayList<>();
        for (Catalog.Tr t : catalog.published(req.lang)) {
            if (catalog.matches(t, req.query) && catalog.found(t, text)) {
                list.add(t);
            }
        }
        return list;
    }

    /** A recipe by the id in the path (recipe or translation id); a private one only for its owner. */
    static Catalog.Tr visible(Catalog catalog, Http.Req req) {
        Catalog.Tr t = catalog.byAnyId(req.var(0), req.lang);
        if (t == null || (t.recipe.has("status") && t.recipe.get("status").getAsString().equals("private-publish")
                && (req.user == null || t.recipe.get("ownerId").getAsLong() != req.user.id))) {
            return null;
        }
        return t;
    }

    static List<JsonObject> items(Catalog catalog, List<Catalog.Tr> list) {
        List<JsonObject> items = new ArrayList<>();
        list.forEach(t -> items.add(catalog.item(t)));
        return items;
    }

    static JsonObject page(List<JsonObject> all, Http.Req req, String key) {
        return page(all, Integer.parseInt(req.vars.size() > 1 ? req.vars.get(0) : "1"),
                req.vars.size() > 1 ? Integer.parseInt(req.vars.get(1)) : Math.max(1, all.size()), key);
    }

    /** One page (numbered from 1) of the items under key, with total, currentPage and totalPage. */
    static JsonObject page(List<JsonObject> all, int page, int size, String key) {
        int current = Math.max(1, page);
        int from = Math.min(all.size(), (current - 1) * Math.max(size, 0));
        int to = Math.min(all.size(), from + Math.max(size, 0));
        JsonObject data = new JsonObject();
        data.add(key, State.array(all.subList(from, to)));
        data.addProperty("total", all.size());
        data.addProperty("currentPage", current);
        data.addProperty("totalPage", size <= 0 ? 0 : (all.size() + size - 1) / size);
        return data;
    }

    /** {id, name, order} of a seed entry whose name is given by language. */
    static JsonObject named(State state, JsonObject entry, String lang) {
        JsonObject named = new JsonObject();
        named.add("id", entry.get("id"));
        named.addProperty("name", state.text(entry.get("name"), lang));
        named.add("order", entry.get("order"));
        return named;
    }

    /**
     * The filter groups: the seed's, with the options of category and ingredientCategory taken from
     * the recipe and ingredient categories, and the groups
     * marked "extra" only when the extra-filter-feature header asks for them.
     */
    static JsonObject filters(State state, Http.Req req) {
        String extra = req.headers.getFirst("extra-filter-feature");
        JsonArray groups = new JsonArray();
        for (JsonElement element : state.seed.getAsJsonArray("filters")) {
            JsonObject seedGroup = element.getAsJsonObject();
            String identifier = seedGroup.get("identifier").getAsString();
            if (seedGroup.has("extra") && !asked(extra, seedGroup)) {
                continue;
            }
            JsonObject group = seedGroup.deepCopy();
            group.remove("extra");
            group.addProperty("name", state.text(seedGroup.get("name"), req.lang));
            JsonArray options = new JsonArray();
            JsonArray seedOptions = identifier.equals("category") ? state.seed.getAsJsonArray("categories")
                    : identifier.equals("ingredientCategory") ? state.seed.getAsJsonArray("ingredientCategories")
                    : seedGroup.has("options") ? seedGroup.getAsJsonArray("options") : new JsonArray();
            int order = 1;
            for (JsonElement seedOption : seedOptions) {
                JsonObject source = seedOption.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.addProperty("identifier", source.has("identifier")
                        ? source.get("identifier").getAsString() : source.get("id").getAsString());
                option.addProperty("name", state.text(source.get("name"), req.lang));
                option.addProperty("order", order++);
                options.add(option);
            }
            group.add("options", options);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("filters", groups);
        return data;
    }

    /** Whether the extra-filter-feature header names the group. */
    static boolean asked(String extra, JsonObject group) {
        return extra != null && List.of(extra.split("\\s*,\\s*")).contains(group.get("identifier").getAsString());
    }

    /** The ingredient catalogue, gathered from the recipes: one entry per system ingredient. */
    static JsonObject ingredientCatalogue(Catalog catalog) {
        Map<Long, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject recipe : catalog.recipes) {
            JsonArray facts = recipe.getAsJsonArray("ingredients");
            JsonObject texts = recipe.getAsJsonObject("translations");
            for (int i = 0; i < facts.size(); i++) {
                JsonObject fact = facts.get(i).getAsJsonObject();
                JsonObject entry = byId.computeIfAbsent(fact.get("id").getAsLong(), id -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("id", id);
                    JsonObject icon = new JsonObject();
                    icon.add("id", fact.get("category"));
                    created.add("categoryIcon", icon);
                    created.add("translations", new JsonArray());
                    return created;
                });
                JsonArray translations = entry.getAsJsonArray("translations");
                for (String lang : texts.keySet()) {
                    boolean known = false;
                    for (JsonElement translation : translations) {
                        known |= translation.getAsJsonObject().get("language").getAsString().equals(lang);
                    }
                    if (!known) {
                        JsonObject translation = new JsonObject();
                        translation.addProperty("language", lang);
                        translation.add("name", texts.getAsJsonObject(lang).getAsJsonArray("ingredients").get(i));
                        translations.add(translation);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("ingredients", State.array(byId.values()));
        data.addProperty("lastUpdateTime", State.now());
        return data;
    }

    /**
     * Recommendations for a user: the published recipes not yet bookmarked, those sharing a category
     * with the user's bookmarked or cooked recipes first, then by rating and popularity.
     */
    static List<Catalog.Tr> recommend(State state, State.User user, String lang) {
        Set<Long> liked = new HashSet<>();
        Set<Long> bookmarked = new HashSet<>();
        if (user != null) {
            for (long translationId : user.bookmarks.keySet()) {
                Catalog.Tr t = state.catalog.byTranslationId(translationId);
                if (t != null) {
                    bookmarked.add(t.id());
                    t.recipe.getAsJsonArray("categories").forEach(id -> liked.add(id.getAsLong()));
                }
            }
            for (JsonObject cooked : user.history) {
                JsonObject recipe = state.catalog.recipe(cooked.get("recipeId").getAsLong());
                if (recipe != null) {
                    recipe.getAsJsonArray("categories").forEach(id -> liked.add(id.getAsLong()));
                }
            }
        }
        List<Catalog.Tr> list = new ArrayList<>();
        for (Catalog.Tr t : state.catalog.published(lang)) {
            if (!bookmarked.contains(t.id())) {
                list.add(t);
            }
        }
        list.sort(Comparator.<Catalog.Tr>comparingInt(t -> {
            for (JsonElement id : t.recipe.getAsJsonArray("categories")) {
                if (liked.contains(id.getAsLong())) {
                    return 0;
                }
            }
            return 1;
        }).thenComparingDouble(t -> -state.rating(t.id())[0])
                .thenComparingDouble(t -> -t.recipe.get("popularity").getAsDouble()));
        return list;
    }
}
