package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in for the app's server: the user's shopping list. Recipes are added with a serving size
 * (their ingredients scaled to it, each with its own id to tick), custom items with a name and an
 * amount; ticks also arrive in bulk from the app's offline queue, where the later change wins.
 */
final class ShoppingRoutes {
    private static final String BASE = "api/v1/users/shoppingList";

    private ShoppingRoutes() {
    }

    static void register(StandinServer server, State state) {
        server.add("GET", BASE, Http.AUTH, req -> {
            JsonObject data = new JsonObject();
            JsonArray groups = new JsonArray();
            req.user.shoppingRecipes.forEach(group -> groups.add(view(state, group)));
            data.add("shoppingListRecipes", groups);
            data.add("shoppingListCustomItems", State.array(req.user.shoppingItems));
            return Http.ok(data);
        });
        server.add("DELETE", BASE, Http.AUTH, req -> {
            req.user.shoppingRecipes.clear();
            req.user.shoppingItems.clear();
            return Http.ok();
        });
        server.add("POST", BASE + "/recipes", Http.AUTH, req -> {
            long sizeId = req.obj().has("servingSizeId") ? req.obj().get("servingSizeId").getAsLong() : -1;
            Catalog.Tr t = state.catalog.byServingSizeId(sizeId);
            long recipeId = req.obj().has("recipeId") ? req.obj().get("recipeId").getAsLong() : -1;
            if (t == null || (recipeId != t.id() && recipeId != t.translationId())) {
                return Http.notFound("Recipe serving size");
            }
            // A recipe already on the list takes the new serving size.
            JsonObject group = null;
            for (JsonObject candidate : req.user.shoppingRecipes) {
                if (candidate.get("servingSizeId").getAsLong() / 10 == t.translationId()) {
                    group = candidate;
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("id", state.nextId());
                group.addProperty("createdTime", now());
                req.user.shoppingRecipes.add(group);
            }
            group.addProperty("servingSizeId", sizeId);
            group.addProperty("lastUpdateTime", now());
            JsonArray ticks = new JsonArray();
            for (int i = 0; i < t.recipe.getAsJsonArray("ingredients").size(); i++) {
                JsonObject tick = new JsonObject();
                tick.addProperty("id", state.nextId());
                tick.addProperty("isTicked", false);
                tick.addProperty("createdTime", now());
                tick.addProperty("lastUpdateTime", now());
                ticks.add(tick);
            }
            group.add("ticks", ticks);
            JsonObject data = new JsonObject();
            data.add("shoppingListRecipe", view(state, group));
            return Http.ok(data);
        });
        server.add("DELETE", BASE + "/recipes/(\\d+)", Http.AUTH, req -> req.user.shoppingRecipes
                .removeIf(group -> group.get("id").getAsLong() == req.var(0)) ? Http.ok() : Http.notFound("Shopping list recipe"));
        server.add("PATCH", BASE + "/recipes/(\\d+)/ingredients/(\\d+)", Http.AUTH, req -> {
            for (JsonObject group : req.user.shoppingRecipes) {
                if (group.get("id").getAsLong() != req.var(0)) {
                    continue;
                }
                for (JsonElement tick : group.getAsJsonArray("ticks")) {
                    if (tick.getAsJsonObject().get("id").getAsLong() == req.var(1)) {
                        JsonObject result = tick(tick.getAsJsonObject(), req.obj().get("isTicked"), now());
                        JsonObject data = new JsonObject();
                        data.add("shoppingListRecipeIngredient", result);
                        return Http.ok(data);
                    }
                }
            }
            return Http.notFound("Shopping list ingredient");
        });
        server.add("POST", BASE + "/customItems", Http.AUTH, req -> {
            if (req.str("name") == null || req.str("name").isBlank()) {
                return Http.badRequest("A custom item needs a name");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", state.nextId());
            item.addProperty("name", req.str("name"));
            item.addProperty("amount", req.str("amount") == null ? "" : req.str("amount"));
            item.addProperty("isTicked", false);
            item.addProperty("createdTime", now());
            item.addProperty("lastUpdateTime", now());
            req.user.shoppingItems.add(item);
            return Http.ok(custom(item));
        });
        // The same PATCH edits (name, amount) or ticks (isTicked) a custom item.
        server.add("PATCH", BASE + "/customItems/(\\d+)", Http.AUTH, req -> {
            JsonObject item = customItem(req.user.shoppingItems, req.var(0));
            if (item == null) {
                return Http.notFound("Custom item");
            }
            if (req.obj().has("isTicked")) {
                tick(item, req.obj().get("isTicked"), now());
            } else {
                if (req.str("name") == null || req.str("name").isBlank()) {
                    return Http.badRequest("A custom item needs a name");
                }
                item.addProperty("name", req.str("name"));
                item.addProperty("amount", req.str("amount") == null ? "" : req.str("amount"));
                item.addProperty("lastUpdateTime", now());
            }
            return Http.ok(custom(item));
        });
        server.add("DELETE", BASE + "/customItems/(\\d+)", Http.AUTH, req -> req.user.shoppingItems
                .removeIf(item -> item.get("id").getAsLong() == req.var(0)) ? Http.ok() : Http.notFound("Custom item"));
        server.add("POST", BASE + "/recipes/ingredients/bulk", Http.AUTH, req -> {
            for (JsonElement change : req.array()) {
                for (JsonObject group : req.user.shoppingRecipes) {
                    for (JsonElement tick : group.getAsJsonArray("ticks")) {
                        bulkTick(tick.getAsJsonObject(), change.getAsJsonObject());
                    }
                }
            }
            return Http.ok();
        });
        server.add("POST", BASE + "/customItems/bulk", Http.AUTH, req -> {
            for (JsonElement change : req.array()) {
                for (JsonObject item : req.user.shoppingItems) {
                    bulkTick(item, change.getAsJsonObject());
                }
            }
            return Http.ok();
        });
    }

    /** The times of the list as the app reads and sorts them: yyyy-MM-dd HH:mm:ss, as its own. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A recipe on the list as the app reads it (ShoppingListRootModel.ShoppingListGroup). */
    static JsonObject view(State state, JsonObject group) {
        long sizeId = group.get("servingSizeId").getAsLong();
        Catalog.Tr t = state.catalog.byServingSizeId(sizeId);
        int index = state.catalog.servingIndex(t, sizeId);
        JsonObject item = state.catalog.item(t);
        JsonObject view = new JsonObject();
        view.add("id", group.get("id"));
        view.addProperty("recipeId", t.id());
        view.addProperty("recipeName", t.name());
        view.add("recipeThumbnailLandscape", item.getAsJsonObject("thumbnail").get("landscape"));
        view.add("recipeThumbnailPortrait", item.getAsJsonObject("thumbnail").get("portrait"));
        view.addProperty("servingSizeId", sizeId);
        view.addProperty("servingSizeAmount", state.catalog.servings(t).get(index));
        view.add("servingSizeUnit", item.get("servingUnit"));
        view.add("createdTime", group.get("createdTime"));
        view.add("lastUpdateTime", group.get("lastUpdateTime"));
        JsonObject recipe = new JsonObject();
        for (String key : new String[]{"id", "translationId", "source", "status", "deviceType", "deviceTypes", "copyrightWatermark"}) {
            if (item.has(key)) {
                recipe.add(key, item.get(key));
            }
        }
        // The app stores the watermark of every recipe on the list: one without is sent empty.
        if (!recipe.has("copyrightWatermark")) {
            recipe.add("copyrightWatermark", new JsonObject());
        }
        view.add("recipe", recipe);
        JsonArray ingredients = state.catalog.ingredients(t, index);
        JsonArray ticks = group.getAsJsonArray("ticks");
        JsonArray list = new JsonArray();
        for (int i = 0; i < ingredients.size(); i++) {
            JsonObject ingredient = ingredients.get(i).getAsJsonObject();
            JsonObject tick = ticks.get(i).getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("id", tick.get("id"));
            line.add("systemIngredientId", ingredient.get("systemIngredientId"));
            line.add("order", ingredient.get("order"));
            long category = ingredient.get("categoryId").getAsLong();
            line.addProperty("ingredientCategoryId", category);
            for (JsonElement known : state.seed.getAsJsonArray("ingredientCategories")) {
                if (known.getAsJsonObject().get("id").getAsLong() == category) {
                    line.addProperty("ingredientCategoryName", state.text(known.getAsJsonObject().get("name"), t.lang));
                    line.add("ingredientCategoryOrder", known.getAsJsonObject().get("order"));
                }
            }
            line.add("name", ingredient.get("name"));
            line.add("amount", ingredient.get("amount"));
            line.add("unit", ingredient.get("unit"));
            line.add("isTicked", tick.get("isTicked"));
            line.addProperty("forceMerge", false);
            line.add("createdTime", tick.get("createdTime"));
            line.add("lastUpdateTime", tick.get("lastUpdateTime"));
            list.add(line);
        }
        view.add("recipeIngredients", list);
        return view;
    }

    static JsonObject custom(JsonObject item) {
        JsonObject data = new JsonObject();
        data.add("shoppingListCustomItem", item.deepCopy());
        return data;
    }

    static JsonObject customItem(List<JsonObject> items, long id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsLong() == id) {
                return item;
            }
        }
        return null;
    }

    /** Sets a tick; answers {lastUpdateTime, isTicked}. */
    static JsonObject tick(JsonObject target, JsonElement ticked, String when) {
        target.addProperty("isTicked", ticked != null && ticked.getAsBoolean());
        target.addProperty("lastUpdateTime", when);
        JsonObject result = new JsonObject();
        result.add("lastUpdateTime", target.get("lastUpdateTime"));
        result.add("isTicked", target.get("isTicked"));
        return result;
    }

    /** Applies an offline tick {id, isTicked, lastUpdateTime} when it is about this entry and newer. */
    static void bulkTick(JsonObject target, JsonObject change) {
        if (change.has("id") && change.get("id").getAsLong() == target.get("id").getAsLong()) {
            String when = change.has("lastUpdateTime") && !change.get("lastUpdateTime").isJsonNull()
                    ? change.get("lastUpdateTime").getAsString() : now();
            if (State.millis(when) >= State.millis(target.get("lastUpdateTime").getAsString())) {
                tick(target, change.get("isTicked"), when);
            }
        }
    }
}
