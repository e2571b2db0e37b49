/*
 * Registers GET handlers that answer from the seed JSON held in state: magazines matching any
 * filters[id] values and sorted by publishedAt, the featured recipe ids, promotions that are
 * current now and match the asked country, surveys that are current now, and a version check.
 * Magazines and promotions are paged through strapiPage, which reshapes the result of
 * CatalogRoutes.page into a data list plus meta.pagination. compare orders dotted versions part by
 * part, reading only each part's leading digits and taking a missing part as 0.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: the content service's answers (magazines, the featured recipe
 * ids, promotions, in their own data/meta form), the survey and the version check.
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(StandinServer server, State state) {
        server.add("GET", "api/magazines", 0, req -> {
            List<String> ids = new ArrayList<>();
            req.query.forEach((key, values) -> {
                if (key.startsWith("filters[id]")) {
                    ids.addAll(values);
                }
            });
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement magazine : state.seed.getAsJsonArray("magazines")) {
                JsonObject seed = magazine.getAsJsonObject();
                if (ids.isEmpty() || ids.contains(seed.get("id").getAsString())) {
                    list.add(magazine(state, seed, req.lang));
                }
            }
            Comparator<JsonObject> byDate = Comparator.comparingLong(
                    m -> State.millis(m.getAsJsonObject("attributes").get("publishedAt").getAsString()));
            list.sort(String.valueOf(req.q("sort[0]")).endsWith(":asc") ? byDate : byDate.reversed());
            return Http.raw(strapiPage(list, req.qi("pagination[page]", 1), req.qi("pagination[pageSize]", 25)));
        });
        server.add("GET", "api/featured-recipes", 0, req -> {
            JsonArray display = new JsonArray();
            int n = 1;
            for (JsonElement id : state.seed.getAsJsonArray("featured")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", n++);
                entry.add("recipe_id", id);
                display.add(entry);
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("locale", req.lang);
            attributes.add("display_recipes", display);
            for (String key : new String[]{"createdAt", "updatedAt", "publishedAt"}) {
                attributes.add(key, state.seed.get("featuredSince"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", 1);
            data.add("attributes", attributes);
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.add("meta", new JsonObject());
            return Http.raw(body);
        });
        // Promotions running now, in the locale, for the country (or for every country when asked).
        server.add("GET", "api/v1/promotions", 0, req -> {
            String country = req.q("filters[$or][0][countries][$contains]");
            boolean anyCountry = "true".equals(req.q("filters[$or][1][countries][$null]"));
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : state.seed.getAsJsonArray("promotions")) {
                JsonObject seed = element.getAsJsonObject();
                JsonElement countries = seed.get("countries");
                boolean forCountry = countries == null || countries.isJsonNull() ? anyCountry
                        : country != null && countries.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(country));
                if (forCountry && State.millis(seed.get("fromDate").getAsString()) <= now
                        && now <= State.millis(seed.get("toDate").getAsString())) {
                    list.add(promotion(state, seed, req.lang));
                }
            }
            list.sort(Comparator.comparingInt(p -> p.getAsJsonObject("attributes").get("priority").getAsInt()));
            return Http.raw(strapiPage(list, req.qi("pagination[page]", 1), req.qi("pagination[pageSize]", 25)));
        });
        server.add("GET", "api/v1/survey", 0, req -> {
            long now = System.currentTimeMillis();
            JsonArray surveys = new JsonArray();
            for (JsonElement element : state.seed.getAsJsonArray("surveys")) {
                JsonObject survey = element.getAsJsonObject();
                if (State.millis(survey.get("from_date").getAsString()) <= now
                        && now <= State.millis(survey.get("to_date").getAsString())) {
                    surveys.add(survey);
                }
            }
            JsonObject data = new JsonObject();
            data.add("survey", surveys);
            return Http.ok(data);
        });
        // found: a newer version is out; forceUpgrade: the app's is below the lowest still allowed.
        server.add("GET", "api/v1/versions/check", 0, req -> {
            JsonObject versions = state.seed.getAsJsonObject("versions");
            String platform = String.valueOf(req.q("platform")).toLowerCase();
            String version = req.q("app_version");
            JsonObject known = versions.has(platform) ? versions.getAsJsonObject(platform) : null;
            boolean found = known != null && version != null && compare(version, known.get("latest").getAsString()) < 0;
            JsonObject body = new JsonObject();
            body.addProperty("found", found);
            body.addProperty("forceUpgrade", found && compare(version, known.get("minimum").getAsString()) < 0);
            body.addProperty("message", found ? state.text(known.get("message"), req.lang) : "");
            JsonObject query = new JsonObject();
            for (String key : new String[]{"app_name", "app_version", "platform", "environment"}) {
                query.addProperty(key, req.q(key));
            }
            body.add("query", query);
            return Http.raw(body);
        });
    }

    static JsonObject magazine(State state, long id) {
        for (JsonElement magazine : state.seed.getAsJsonArray("magazines")) {
            if (magazine.getAsJsonObject().get("id").getAsLong() == id) {
                return magazine.getAsJsonObject();
            }
        }
        return null;
    }

    /** A magazine article as the app reads it (MagazineEntity: id and attributes). */
    static JsonObject magazine(State state, JsonObject seed, String lang) {
        JsonObject text = seed.getAsJsonObject("translations").has(lang)
                ? seed.getAsJsonObject("translations").getAsJsonObject(lang)
                : seed.getAsJsonObject("translations").getAsJsonObject(state.defaultLanguage());
        JsonObject attributes = new JsonObject();
        for (String key : new String[]{"createdAt", "updatedAt", "publishedAt"}) {
            attributes.add(key, seed.get("publishedAt"));
        }
        attributes.addProperty("locale", lang);
        attributes.addProperty("template", "article");
        for (String key : new String[]{"title", "subTitle", "introduction", "slug"}) {
            attributes.add(key, text.get(key));
        }
        JsonObject category = seed.getAsJsonObject("category");
        JsonObject categoryAttributes = new JsonObject();
        categoryAttributes.addProperty("label", state.text(category.get("label"), lang));
        categoryAttributes.addProperty("locale", lang);
        JsonObject categoryData = new JsonObject();
        categoryData.add("id", category.get("id"));
        categoryData.add("attributes", categoryAttributes);
        JsonObject categories = new JsonObject();
        categories.add("data", State.array(List.of(categoryData)));
        attributes.add("magazine_categories", categories);
        attributes.add("coverPhoto", image(state, seed.get("id").getAsLong(), seed.get("cover").getAsString(), text.get("title")));
        JsonArray sections = new JsonArray();
        int n = 1;
        for (JsonElement element : text.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            section.addProperty("id", String.valueOf(n++));
            sections.add(section);
        }
        attributes.add("section", sections);
        JsonArray related = new JsonArray();
        n = 1;
        for (JsonElement id : seed.getAsJsonArray("relatedRecipes")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", n++);
            entry.add("recipe_id", id);
            related.add(entry);
        }
        attributes.add("related_recipes", related);
        JsonObject magazine = new JsonObject();
        magazine.add("id", seed.get("id"));
        magazine.add("attributes", attributes);
        return magazine;
    }

    static JsonObject promotion(State state, JsonObject seed, String lang) {
        JsonObject attributes = new JsonObject();
        for (String key : new String[]{"promotionId", "fromDate", "toDate", "url", "priority", "countries"}) {
            attributes.add(key, seed.has(key) ? seed.get(key) : JsonNull.INSTANCE);
        }
        attributes.addProperty("locale", lang);
        attributes.addProperty("title", state.text(seed.get("title"), lang));
        attributes.addProperty("content", state.text(seed.get("content"), lang));
        for (String key : new String[]{"publishedAt", "createdAt", "updatedAt"}) {
            attributes.add(key, seed.get("fromDate"));
        }
        attributes.add("imageCompanionApp", image(state, seed.get("id").getAsLong(), seed.get("image").getAsString(), seed.get("title")));
        JsonObject promotion = new JsonObject();
        promotion.add("id", seed.get("id"));
        promotion.add("attributes", attributes);
        return promotion;
    }

    /** {data: {id, attributes: {url, caption}}}, the content service's image form. */
    static JsonObject image(State state, long id, String name, JsonElement caption) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("url", state.baseUrl + "media/" + name + ".jpg");
        attributes.addProperty("caption", state.text(caption, state.defaultLanguage()));
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("attributes", attributes);
        JsonObject image = new JsonObject();
        image.add("data", data);
        return image;
    }

    /** {data: [...], meta: {pagination: {page, pageSize, pageCount, total}}}. */
    static JsonObject strapiPage(List<JsonObject> all, int page, int size) {
        JsonObject paged = CatalogRoutes.page(all, page, size, "data");
        JsonObject pagination = new JsonObject();
        pagination.add("page", paged.get("currentPage"));
        pagination.addProperty("pageSize", size);
        pagination.add("pageCount", paged.get("totalPage"));
        pagination.add("total", paged.get("total"));
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject body = new JsonObject();
        body.add("data", paged.get("data"));
        body.add("meta", meta);
        return body;
    }

    /** Compares dotted versions number by number: "1.10" is after "1.9". */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? number(left[i]) : 0;
            int r = i < right.length ? number(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
