package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

/**
 * Stand-in for the app's server: the recipes of the seed and the forms the app reads them in.
 * A seed recipe holds its language-free facts (categories, times, ingredient amounts for its base
 * serving, step settings, nutrients per serving) and one translation per language (texts, names).
 * Serving sizes, their ingredient amounts, and the ids of steps and serving sizes are worked out
 * here: a serving size id is translationId * 10 + n, a step's translation id translationId * 100 + n.
 */
final class Catalog {
    private final State state;
    final JsonObject seed;
    final List<JsonObject> recipes = new ArrayList<>();

    /** One recipe in one language. */
    static final class Tr {
        final JsonObject recipe;
        final String lang;
        final JsonObject text;

        Tr(JsonObject recipe, String lang, JsonObject text) {
            this.recipe = recipe;
            this.lang = lang;
            this.text = text;
        }

        long id() {
            return recipe.get("id").getAsLong();
        }

        long translationId() {
            return text.get("translationId").getAsLong();
        }

        String name() {
            return text.get("name").getAsString();
        }
    }

    Catalog(State state, JsonObject seed) {
        this.state = state;
        this.seed = seed;
        for (JsonElement recipe : seed.getAsJsonArray("recipes")) {
            recipes.add(recipe.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- lookups

    JsonObject recipe(long id) {
        for (JsonObject recipe : recipes) {
            if (recipe.get("id").getAsLong() == id) {
                return recipe;
            }
        }
        return null;
    }

    /** The recipe in the asked language, else in the seed's default language, else in its first. */
    Tr tr(JsonObject recipe, String lang) {
        JsonObject texts = recipe.getAsJsonObject("translations");
        for (String candidate : new String[]{lang, state.defaultLanguage()}) {
            if (candidate != null && texts.has(candidate)) {
                return new Tr(recipe, candidate, texts.getAsJsonObject(candidate));
            }
        }
        String first = texts.keySet().iterator().next();
        return new Tr(recipe, first, texts.getAsJsonObject(first));
    }

    Tr tr(long recipeId, String lang) {
        JsonObject recipe = recipe(recipeId);
        return recipe == null ? null : tr(recipe, lang);
    }

    Tr byTranslationId(long translationId) {
        for (JsonObject recipe : recipes) {
            JsonObject texts = recipe.getAsJsonObject("translations");
            for (String lang : texts.keySet()) {
                if (texts.getAsJsonObject(lang).get("translationId").getAsLong() == translationId) {
                    return new Tr(recipe, lang, texts.getAsJsonObject(lang));
                }
            }
        }
        return null;
    }

    /** A recipe by its id or by the id of one of its translations, in the asked language. */
    Tr byAnyId(long id, String lang) {
        Tr tr = tr(id, lang);
        return tr != null ? tr : byTranslationId(id);
    }

    Tr byServingSizeId(long servingSizeId) {
        Tr tr = byTranslationId(servingSizeId / 10);
        return tr != null && servingIndex(tr, servingSizeId) >= 0 ? tr : null;
    }

    /** The published recipes in a language (the users' own recipes are not among them). */
    List<Tr> published(String lang) {
        List<Tr> list = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            if (!recipe.has("ownerId")) {
                list.add(tr(recipe, lang));
            }
        }
        return list;
    }

    List<Tr> ownedBy(long userId, String lang) {
        List<Tr> list = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            if (recipe.has("ownerId") && recipe.get("ownerId").getAsLong() == userId) {
                list.add(tr(recipe, lang));
            }
        }
        return list;
    }

    String categoryName(long id, String lang) {
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsLong() == id) {
                return state.text(category.getAsJsonObject().get("name"), lang);
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- forms the app reads

    /** A recipe as a list item (RecipeInfo, RecipeViewModel). */
    JsonObject item(Tr t) {
        JsonObject r = t.recipe;
        JsonObject item = new JsonObject();
        item.addProperty("id", t.id());
        item.addProperty("translationId", t.translationId());
        item.addProperty("name", t.name());
        item.add("description", t.text.get("description"));
        item.addProperty("language", t.lang);
        item.addProperty("status", r.has("status") ? r.get("status").getAsString() : "published");
        double[] rating = state.rating(t.id());
        item.addProperty("rating", number(rating[0]));
        item.addProperty("totalRating", (int) rating[1]);
        item.addProperty("popularity", r.get("popularity").getAsString());
        for (String key : new String[]{"preparationDuration", "duration", "source", "complexity", "complexityLevel",
                "publishedDate", "lastUpdated", "author", "copyrightWatermark"}) {
            if (r.has(key)) {
                item.add(key, r.get(key).deepCopy());
            }
        }
        item.addProperty("createdDate", r.get("publishedDate").getAsString());
        JsonArray deviceTypes = r.getAsJsonArray("deviceTypes");
        item.add("deviceTypes", deviceTypes.deepCopy());
        item.add("deviceType", deviceTypes.get(0));
        item.addProperty("url", state.baseUrl + "recipes/" + t.translationId());
        item.add("thumbnail", images(r));
        item.add("detailsImage", images(r));
        item.addProperty("servingUnit", t.text.get("servingUnit").getAsString());
        item.addProperty("defaultServingSizeId", t.translationId() * 10 + 1);
        JsonArray categories = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.add("id", id);
            category.addProperty("name", categoryName(id.getAsLong(), t.lang));
            categories.add(category);
        }
        item.add("categories", categories);
        item.add("nutrients", nutrients(t));
        JsonArray sizes = new JsonArray();
        for (int i = 0; i < servings(t).size(); i++) {
            JsonObject size = new JsonObject();
            size.addProperty("id", t.translationId() * 10 + i + 1);
            size.addProperty("amount", servings(t).get(i));
            size.addProperty("servingUnit", t.text.get("servingUnit").getAsString());
            sizes.add(size);
        }
        item.add("servingSizes", sizes);
        return item;
    }

    /** A recipe as the detail screen reads it (api/v2/recipes/{id}: RecipeDetailEntity.recipe). */
    JsonObject detail(Tr t) {
        JsonObject detail = item(t);
        JsonArray sizes = new JsonArray();
        for (int i = 0; i < servings(t).size(); i++) {
            long sizeId = t.translationId() * 10 + i + 1;
            JsonObject size = new JsonObject();
            size.addProperty("id", sizeId);
            size.addProperty("amount", servings(t).get(i));
            size.addProperty("servingUnit", t.text.get("servingUnit").getAsString());
            size.add("duration", t.recipe.get("duration"));
            size.add("preparationDuration", t.recipe.get("preparationDuration"));
            size.add("instruction", t.text.get("description"));
            size.add("ingredientGroups", new JsonArray());
            size.add("ingredients", ingredients(t, i));
            size.add("steps", steps(t));
            size.addProperty("recipeId", t.id());
            size.addProperty("translationId", t.translationId());
            size.add("topImageUrl", images(t.recipe).get("landscape"));
            size.addProperty("status", "published");
            sizes.add(size);
        }
        detail.add("servingSizes", sizes);
        return detail;
    }

    /** A recipe in the older full form (api/v1/recipes/{id}: RecipeInfo with step groups). */
    JsonObject full(Tr t) {
        JsonObject full = item(t);
        full.add("instruction", t.text.get("description"));
        JsonArray ingredients = ingredients(t, 0);
        for (JsonElement ingredient : ingredients) {
            JsonArray amounts = new JsonArray();
            int order = ingredient.getAsJsonObject().get("order").getAsInt();
            for (int i = 0; i < servings(t).size(); i++) {
                JsonObject amount = new JsonObject();
                amount.add("amount", ingredients(t, i).get(order - 1).getAsJsonObject().get("amount"));
                amount.addProperty("servingSizeId", t.translationId() * 10 + i + 1);
                amounts.add(amount);
            }
            ingredient.getAsJsonObject().add("amounts", amounts);
        }
        full.add("ingredients", ingredients);
        full.add("ingredientGroups", new JsonArray());
        JsonArray steps = new JsonArray();
        for (JsonElement element : steps(t)) {
            JsonObject step = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("translationId", step.get("translationId"));
            JsonArray descriptions = new JsonArray();
            JsonArray parameters = new JsonArray();
            for (int i = 0; i < servings(t).size(); i++) {
                JsonObject description = new JsonObject();
                description.add("description", step.get("description"));
                description.addProperty("servingSizeId", t.translationId() * 10 + i + 1);
                descriptions.add(description);
                JsonObject parameter = new JsonObject();
                parameter.addProperty("servingSizeId", t.translationId() * 10 + i + 1);
                parameter.add("settings", step.getAsJsonObject("deviceSetting").get("settings"));
                parameters.add(parameter);
            }
            info.add("descriptions", descriptions);
            JsonObject setting = new JsonObject();
            setting.add("mode", step.getAsJsonObject("deviceSetting").get("mode"));
            setting.add("parameters", parameters);
            info.add("deviceSetting", setting);
            steps.add(info);
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", t.name());
        group.addProperty("order", 1);
        group.add("steps", steps);
        JsonArray groups = new JsonArray();
        groups.add(group);
        full.add("stepGroups", groups);
        return full;
    }

    List<Integer> servings(Tr t) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement amount : t.recipe.getAsJsonArray("servings")) {
            list.add(amount.getAsInt());
        }
        return list;
    }

    int servingIndex(Tr t, long servingSizeId) {
        int index = (int) (servingSizeId - t.translationId() * 10 - 1);
        return index >= 0 && index < servings(t).size() ? index : -1;
    }

    /** The ingredients of one serving size, amounts scaled from the recipe's first serving. */
    JsonArray ingredients(Tr t, int servingIndex) {
        JsonArray facts = t.recipe.getAsJsonArray("ingredients");
        JsonArray names = t.text.getAsJsonArray("ingredients");
        BigDecimal factor = BigDecimal.valueOf(servings(t).get(servingIndex))
                .divide(BigDecimal.valueOf(servings(t).get(0)), 4, java.math.RoundingMode.HALF_UP);
        JsonArray list = new JsonArray();
        for (int i = 0; i < facts.size(); i++) {
            JsonObject fact = facts.get(i).getAsJsonObject();
            JsonObject ingredient = new JsonObject();
            ingredient.add("systemIngredientId", fact.get("id"));
            ingredient.add("name", names.get(i));
            ingredient.add("unit", fact.get("unit"));
            ingredient.addProperty("amount", fact.has("amount")
                    ? number(fact.get("amount").getAsBigDecimal().multiply(factor).doubleValue()) : "");
            ingredient.addProperty("order", i + 1);
            ingredient.add("categoryId", fact.get("category"));
            list.add(ingredient);
        }
        return list;
    }

    JsonArray steps(Tr t) {
        JsonArray settings = t.recipe.getAsJsonArray("steps");
        JsonArray texts = t.text.getAsJsonArray("steps");
        JsonArray list = new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            JsonObject text = texts.get(i).getAsJsonObject();
            JsonObject step = new JsonObject();
            step.addProperty("id", t.translationId() * 100 + i + 1);
            step.addProperty("translationId", t.translationId() * 100 + i + 1);
            step.addProperty("order", i + 1);
            step.addProperty("step", i + 1);
            step.add("name", text.get("name"));
            step.add("description", text.get("description"));
            step.add("deviceSetting", settings.get(i).deepCopy());
            if (settings.get(i).getAsJsonObject().has("video")) {
                // A step's video: one landscape file among the media.
                JsonObject file = new JsonObject();
                file.addProperty("file", state.baseUrl + "media/" + settings.get(i).getAsJsonObject().get("video").getAsString() + ".mp4");
                JsonObject video = new JsonObject();
                video.add("landscape", file);
                step.add("video", video);
            }
            list.add(step);
        }
        return list;
    }

    JsonArray nutrients(Tr t) {
        JsonObject names = seed.getAsJsonObject("nutrients");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> value : t.recipe.getAsJsonObject("nutrients").entrySet()) {
            JsonObject about = names.getAsJsonObject(value.getKey());
            JsonObject nutrient = new JsonObject();
            nutrient.addProperty("name", state.text(about.get("name"), t.lang));
            nutrient.addProperty("amount", value.getValue().getAsString());
            nutrient.add("unit", about.get("unit"));
            list.add(nutrient);
        }
        return list;
    }

    JsonObject images(JsonObject recipe) {
        JsonObject images = new JsonObject();
        String name = recipe.get("image").getAsString();
        images.addProperty("landscape", state.baseUrl + "media/" + name + "-landscape.jpg");
        images.addProperty("portrait", state.baseUrl + "media/" + name + "-portrait.jpg");
        return images;
    }

    /** A number as the app shows it: 4.5 as "4.5", 4.0 as "4". */
    static String number(double value) {
        return BigDecimal.valueOf(value).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- search, filters, sorting

    /**
     * The filters of a recipe query: filters[name][] and filters[name] (one of the values), and
     * filters[name][from] / [to] (a range). Values of one key are alternatives; keys all apply.
     * Names: category, ingredientCategory, deviceTypes / deviceType, complexity, source, recipeId,
     * lastUpdated, rating, duration, preparationDuration and the nutrients (nutrientsCalories ...).
     * Others are ignored.
     */
    boolean matches(Tr t, Map<String, List<String>> query) {
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("filters[") || key.indexOf(']') < 0) {
                continue;
            }
            String name = key.substring(8, key.indexOf(']'));
            String rest = key.substring(key.indexOf(']') + 1);
            boolean from = rest.equals("[from]");
            if (from || rest.equals("[to]")) {
                for (String value : entry.getValue()) {
                    if ("lastUpdated".equals(name)) {
                        if (State.millis(t.recipe.get("lastUpdated").getAsString()) < State.millis(value)) {
                            return false;
                        }
                        continue;
                    }
                    Double own = numeric(t, name);
                    Double bound = parse(value);
                    if (own != null && bound != null && (from ? own < bound : own > bound)) {
                        return false;
                    }
                }
            } else {
                Set<String> own = values(t, name);
                if (own != null && own.stream().noneMatch(v -> containsIgnoreCase(entry.getValue(), v))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Every word of the text is found in the name, description, ingredients or categories. */
    boolean found(Tr t, String text) {
        if (text == null || text.isBlank()) {
            return true;
        }
        StringBuilder haystack = new StringBuilder(t.name()).append(' ')
                .append(t.text.get("description").getAsString());
        for (JsonElement ingredient : t.text.getAsJsonArray("ingredients")) {
            haystack.append(' ').append(ingredient.getAsString());
        }
        for (JsonElement id : t.recipe.getAsJsonArray("categories")) {
            haystack.append(' ').append(categoryName(id.getAsLong(), t.lang));
        }
        String all = haystack.toString().toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!all.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Sorts by sortBy[0][field] (popularity when absent) and sortBy[0][direction] (DESC when absent). */
    void sort(List<Tr> list, Http.Req req) {
        String field = req.q("sortBy[0][field]") != null ? req.q("sortBy[0][field]") : "popularity";
        Comparator<Tr> order;
        if (field.equals("name")) {
            order = Comparator.comparing(Tr::name, String.CASE_INSENSITIVE_ORDER);
        } else {
            ToDoubleFunction<Tr> key = t -> {
                if (field.equals("lastUpdated") || field.equals("publishedDate") || field.equals("createdDate")) {
                    return State.millis(t.recipe.get(field.equals("lastUpdated") ? "lastUpdated" : "publishedDate").getAsString());
                }
                Double value = numeric(t, field);
                return value == null ? 0 : value;
            };
            order = Comparator.comparingDouble(key);
        }
        if (!"ASC".equalsIgnoreCase(req.q("sortBy[0][direction]"))) {
            order = order.reversed();
        }
        list.sort(order.thenComparingLong(Tr::id));
    }

    private Double numeric(Tr t, String name) {
        if (name.equals("rating")) {
            return state.rating(t.id())[0];
        }
        if (name.equals("totalRating")) {
            return state.rating(t.id())[1];
        }
        if (name.startsWith("nutrients")) {
            JsonElement value = t.recipe.getAsJsonObject("nutrients").get(name.substring(9).toLowerCase(Locale.ROOT));
            return value == null ? null : value.getAsDouble();
        }
        JsonElement value = t.recipe.get(name);
        return value != null && value.isJsonPrimitive() ? parse(value.getAsString()) : null;
    }

    /** The values a recipe has under a filter name, or null when the name means nothing to it. */
    private Set<String> values(Tr t, String name) {
        Set<String> set = new LinkedHashSet<>();
        switch (name) {
            case "category":
            case "categories":
                t.recipe.getAsJsonArray("categories").forEach(id -> set.add(id.getAsString()));
                return set;
            case "deviceType":
            case "deviceTypes":
                t.recipe.getAsJsonArray("deviceTypes").forEach(type -> set.add(type.getAsString()));
                return set;
            case "recipeId":
                set.add(String.valueOf(t.id()));
                return set;
            case "ingredientCategory":
                t.recipe.getAsJsonArray("ingredients").forEach(i -> set.add(i.getAsJsonObject().get("category").getAsString()));
                return set;
            default:
                JsonElement value = t.recipe.get(name);
                if (value == null || !value.isJsonPrimitive()) {
                    return null;
                }
                set.add(value.getAsString());
                return set;
        }
    }

    private static boolean containsIgnoreCase(List<String> wanted, String value) {
        for (String candidate : wanted) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static Double parse(String text) {
        try {
            return Double.valueOf(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
