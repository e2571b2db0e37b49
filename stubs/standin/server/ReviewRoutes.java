package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: reviews and ratings of recipes. A user has one current review of
 * a recipe; writing it again or editing it archives the earlier one. Reviews can be deleted by
 * their author and reported by others; the recipe's rating is the average of its current reviews.
 */
final class ReviewRoutes {
    private static final String AUTH_BASE = "api/v1/auth/user/recipe-reviews/";

    private ReviewRoutes() {
    }

    static void register(StandinServer server, State state) {
        for (String base : new String[]{AUTH_BASE, "api/v1/recipe-reviews/"}) {
            int flags = base.equals(AUTH_BASE) ? Http.AUTH : 0;
            server.add("GET", base + "recipes/(\\d+)/reviews", flags, req -> list(state, req, false));
            server.add("GET", base + "recipes/(\\d+)/reviews/archived", flags, req -> list(state, req, true));
        }
        server.add("GET", AUTH_BASE + "recipes/(\\d+)/reviews/me", Http.AUTH, req -> {
            if (state.catalog.recipe(req.var(0)) == null) {
                return Http.notFound("Recipe");
            }
            JsonObject mine = mine(state, req.var(0), req.user.id);
            JsonObject data = new JsonObject();
            data.add("review", mine == null ? JsonNull.INSTANCE : view(state, mine, req.user));
            return Http.ok(data);
        });
        server.add("POST", AUTH_BASE + "recipes/(\\d+)/reviews", Http.AUTH, req -> write(state, req));
        server.add("PUT", AUTH_BASE + "recipes/(\\d+)/reviews/me", Http.AUTH, req -> write(state, req));
        server.add("DELETE", AUTH_BASE + "recipes/(\\d+)/reviews/(\\d+)", Http.AUTH, req -> {
            JsonObject review = byId(state, req.var(1));
            if (review == null || review.get("recipeId").getAsLong() != req.var(0)) {
                return Http.notFound("Review");
            }
            if (review.get("authorId").getAsLong() != req.user.id) {
                return Http.fail(403, 40300, "Only the author may delete a review");
            }
            state.reviews.remove(review);
            return Http.ok(summary(state, review, req.user));
        });
        server.add("POST", AUTH_BASE + "(\\d+)/report", Http.AUTH, req -> {
            JsonObject review = byId(state, req.var(0));
            if (review == null) {
                return Http.notFound("Review");
            }
            if (!review.has("reportedBy")) {
                review.add("reportedBy", new com.google.gson.JsonArray());
            }
            review.getAsJsonArray("reportedBy").add(req.user.id);
            return Http.ok(summary(state, review, req.user));
        });
        server.add("GET", AUTH_BASE + "me", Http.AUTH, req -> {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject review : sorted(state, r -> !State.isArchived(r) && r.get("authorId").getAsLong() == req.user.id)) {
                Catalog.Tr t = state.catalog.tr(review.get("recipeId").getAsLong(), req.lang);
                JsonObject item = state.catalog.item(t);
                JsonObject recipe = new JsonObject();
                for (String key : new String[]{"id", "thumbnail", "name", "url"}) {
                    recipe.add(key, item.get(key));
                }
                JsonObject entry = new JsonObject();
                entry.add("recipe", recipe);
                entry.add("review", view(state, review, req.user));
                entry.addProperty("hasArchivedReviews", !sorted(state, r -> State.isArchived(r)
                        && r.get("authorId").getAsLong() == req.user.id
                        && r.get("recipeId").equals(review.get("recipeId"))).isEmpty());
                entries.add(entry);
            }
            return Http.ok(CatalogRoutes.page(entries, req.qi("page", 1), req.qi("size", 10), "recipeReviews"));
        });

        // The older rating calls: a rating alone, answered with the recipe's rating.
        server.add("POST", "api/v1/recipes/(\\d+)/reviews", Http.AUTH, req -> {
            Http.Reply written = write(state, req);
            if (!written.isSuccess()) {
                return written;
            }
            double[] rating = state.rating(req.var(0));
            JsonObject data = new JsonObject();
            data.addProperty("rating", Catalog.number(rating[0]));
            data.addProperty("totalRating", (int) rating[1]);
            return Http.ok(data);
        });
        server.add("GET", "api/v1/recipes/(\\d+)/reviews/me", Http.AUTH, req -> {
            JsonObject mine = mine(state, req.var(0), req.user.id);
            JsonObject data = new JsonObject();
            data.add("rating", mine == null ? JsonNull.INSTANCE : mine.get("rating"));
            return Http.ok(data);
        });
    }

    /** A page of a recipe's current (or archived) reviews, newest first; filters[authorId] narrows them. */
    static Http.Reply list(State state, Http.Req req, boolean archived) {
        long recipeId = req.var(0);
        if (state.catalog.recipe(recipeId) == null) {
            return Http.notFound("Recipe");
        }
        String author = req.q("filters[authorId]");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject review : sorted(state, r -> r.get("recipeId").getAsLong() == recipeId
                && State.isArchived(r) == archived
                && (author == null || r.get("authorId").getAsString().equals(author)))) {
            views.add(view(state, review, req.user));
        }
        JsonObject data = CatalogRoutes.page(views, req.qi("page", 1), req.qi("size", 10), "reviews");
        if (archived) {
            data.add("archivedReviews", data.remove("reviews"));
            data.add("reviews", new com.google.gson.JsonArray());
        } else {
            data.add("archivedReviews", new com.google.gson.JsonArray());
        }
        data.addProperty("hasArchivedReviews", !sorted(state, r -> r.get("recipeId").getAsLong() == recipeId
                && State.isArchived(r)).isEmpty());
        return Http.ok(data);
    }

    /** Writes the caller's review of the recipe (rating 1 to 5), a first one too; an earlier one is archived. */
    static Http.Reply write(State state, Http.Req req) {
        long recipeId = req.var(0);
        if (state.catalog.recipe(recipeId) == null) {
            return Http.notFound("Recipe");
        }
        JsonElement rating = req.obj().get("rating");
        if (rating == null || rating.getAsDouble() < 1 || rating.getAsDouble() > 5) {
            return Http.badRequest("The rating must be from 1 to 5");
        }
        JsonObject earlier = mine(state, recipeId, req.user.id);
        JsonObject review = new JsonObject();
        review.addProperty("id", state.nextId());
        review.addProperty("recipeId", recipeId);
        review.addProperty("authorId", req.user.id);
        review.add("rating", rating);
        String message = req.str("message");
        review.addProperty("message", message == null && earlier != null ? earlier.get("message").getAsString()
                : message == null ? "" : message);
        review.addProperty("updatedAt", State.now());
        if (earlier != null) {
            earlier.addProperty("archived", true);
        }
        state.reviews.add(review);
        return Http.ok(summary(state, review, req.user));
    }

    static JsonObject mine(State state, long recipeId, long userId) {
        for (JsonObject review : state.reviews) {
            if (review.get("recipeId").getAsLong() == recipeId && review.get("authorId").getAsLong() == userId
                    && !State.isArchived(review)) {
                return review;
            }
        }
        return null;
    }

    static JsonObject byId(State state, long id) {
        for (JsonObject review : state.reviews) {
            if (review.get("id").getAsLong() == id) {
                return review;
            }
        }
        return null;
    }

    static List<JsonObject> sorted(State state, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject review : state.reviews) {
            if (which.test(review)) {
                list.add(review);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> State.millis(r.get("updatedAt").getAsString())).reversed());
        return list;
    }

    /** A review as the app reads it (ReviewEntity); isReported tells whether the caller reported it. */
    static JsonObject view(State state, JsonObject review, State.User caller) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "recipeId", "rating", "message", "updatedAt"}) {
            view.add(key, review.get(key));
        }
        State.User author = state.users.get(review.get("authorId").getAsLong());
        JsonObject who = new JsonObject();
        who.addProperty("id", author.id);
        who.add("name", author.profile.get("displayName"));
        who.add("avatar", author.profile.get("avatar"));
        view.add("author", who);
        boolean reported = false;
        if (caller != null && review.has("reportedBy")) {
            for (JsonElement id : review.getAsJsonArray("reportedBy")) {
                reported |= id.getAsLong() == caller.id;
            }
        }
        view.addProperty("isReported", reported);
        if (review.has("reply")) {
            view.add("comment", review.get("reply"));
        }
        return view;
    }

    /** The recipe's rating after a change, with the review it concerns (RecipeReviewEntity). */
    static JsonObject summary(State state, JsonObject review, State.User caller) {
        long recipeId = review.get("recipeId").getAsLong();
        double[] rating = state.rating(recipeId);
        int withText = 0;
        for (JsonObject other : state.reviews) {
            if (other.get("recipeId").getAsLong() == recipeId && !State.isArchived(other)
                    && !other.get("message").getAsString().isEmpty()) {
                withText++;
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("averageRating", rating[0]);
        summary.add("review", view(state, review, caller));
        summary.addProperty("totalNoOfRating", (int) rating[1]);
        summary.addProperty("totalNoOfReview", withText);
        summary.addProperty("updatedAt", State.now());
        return summary;
    }
}
