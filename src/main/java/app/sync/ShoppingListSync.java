/*
 * Mirrors a shopping list into the local database and rebuilds it for display. Recipe groups are
 * stored as RecipeSummary rows through shoppingItemDao. Their ingredients, and user-added custom
 * ingredients, are stored as RecipeExtras rows through sessionDao. Each lookup and write is keyed
 * by the DeviceInfo.getClientVersion() value and the current UserSession user id, so it reaches
 * only rows for that pair. saveRecipeGroups and saveCustomIngredients bring server models in,
 * getShoppingList reads them back as RecipeGroup and IngredientItem objects, and the update
 * methods change the ticked status and texts of single rows. Custom ingredients are told apart by
 * the group id -200.
 */
package app.sync;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;
import com.velronex.companion.net.model.ShoppingListRootModel;

import app.dao.SessionDao;
import app.dao.ShoppingItemDao;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.recipe.RecipeExtras;
import app.recipe.RecipeSummary;

import app.auth.UserSession;

import app.util2.DeviceInfo;

import app.util.JsonUtils;

import model.ShoppingItem;

public class ShoppingListSync {

    /**
     * Empties the group table and the ingredient table.
     */
    public static final void clearShoppingList() {
        // deleteAll takes neither the token nor the user id, so rows are removed for every user,
        // not just the current one.
        CompanionDatabase.getInstance().getDatabase().shoppingItemDao().deleteAll();
        CompanionDatabase.getInstance().getDatabase().sessionDao().deleteAll();
    }

    public static void deleteCustomIngredient(long id) {
        // The client version string is the first key of every keyed row access in this class,
        // paired with the user id.
        String token = DeviceInfo.getClientVersion();
        CompanionDatabase.getInstance()
                .getDatabase().sessionDao()
                .deleteRange(token, UserSession.getInstance().getUserId(), id);
    }

    public static void deleteIngredientGroup(long ingredientId, long itemId) {
        String token = DeviceInfo.getClientVersion();
        // The group row is removed first, then updateRange is run on the ingredient table with the
        // same group id and the item id, under the same token and user.
        CompanionDatabase.getInstance().getDatabase().shoppingItemDao().deleteById(token, UserSession.getInstance().getUserId(), ingredientId);
        CompanionDatabase.getInstance().getDatabase().sessionDao().updateRange(token, UserSession.getInstance().getUserId(), ingredientId, itemId);
    }

    /**
     * Builds a full RecipeExtras row from one server ingredient. ingredientId is stored in
     * syncedAt and itemId in totalTime, which is the pair getShoppingList later matches through
     * observeRange.
     */
    public static void saveIngredient(long ingredientId,
                                      long itemId,
                                      ShoppingListRootModel.Ingredient rawData) {
        String token = DeviceInfo.getClientVersion();
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        // The row is looked up by the ingredient's own id before the new row is built, so that a
        // stored createdAt can be carried over.
        RecipeExtras data = dao.findByRange(token, UserSession.getInstance().getUserId(), rawData.getId());
        RecipeExtras newData = new RecipeExtras();
        newData.setToken(token);
        newData.setUpdatedAt(UserSession.getInstance().getUserId());
        newData.setSyncedAt(ingredientId);
        // totalTime is read back in getShoppingList as the item's recipeGroupId.
        newData.setTotalTime(itemId);
        // createdAt holds the ingredient's own id, which readers return as the item id.
        newData.setCreatedAt(rawData.getId());
        // ingredient id
        newData.setExpiresAt(rawData.getSystemIngredientId());
        newData.setVersion(rawData.getOrder());
        newData.setLastViewed(rawData.getIngredientCategoryId());
        newData.setNote(rawData.getIngredientCategoryName());
        newData.setPlayPosition(rawData.getIngredientCategoryOrder());
        newData.setVideoId(rawData.getAmount());
        newData.setVideoUrl(rawData.getUnit());
        newData.setSourceUrl(rawData.getName());
        // Ticked is stored as 1 or 0; readers restore the boolean with status == 1.
        newData.setStatus(rawData.isTicked() ? 1 : 0);
        // The created time written here is the group's time, because saveRecipeIngredients
        // overwrites each ingredient's createdTime before calling this.
        newData.setShareUrl(rawData.getCreatedTime());
        newData.setCuisine(rawData.getLastUpdateTime());
        newData.setOffline(rawData.isForceMerge());
        if (data != null) {
            newData.setCreatedAt(data.getCreatedAt());
            dao.delete(newData);
        } else {
            dao.delete(newData);
        }
    }

    /**
     * Writes a row for a user-added ingredient with only the id, ticked, name, amount and the two
     * time strings set; the -200 group id is what getCustomIngredientGroup queries by.
     */
    public static void insertCustomIngredient(long id, boolean ticked, String name, String amount, String createdTime, String lastUpdateTime) {
        String token = DeviceInfo.getClientVersion();
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        RecipeExtras newData = new RecipeExtras();
        newData.setToken(token);
        newData.setUpdatedAt(UserSession.getInstance().getUserId());
        // -200 marks the custom ingredient group
        newData.setSyncedAt(-200L);
        newData.setCreatedAt(id);
        newData.setStatus(ticked ? 1 : 0);
        newData.setShareUrl(createdTime);
        newData.setCuisine(lastUpdateTime);
        newData.setSourceUrl(name);
        newData.setVideoId(amount);
        dao.delete(newData);
    }

    /**
     * Filters a group's ingredients before saving. It skips null entries, entries whose
     * systemIngredientId is 0, and entries whose name and amount are both empty. For example, name
     * "" with amount "2" is kept, while both empty is dropped.
     */
    public static void saveRecipeIngredients(long ingredientId, long itemId, String createdTime, List<ShoppingListRootModel.Ingredient> ingredients) {
        if (ingredients == null || ingredients.isEmpty()) {
            return;
        }
        for (ShoppingListRootModel.Ingredient ingredient : ingredients) {
            if (ingredient == null) {
                continue;
            }
            if (ingredient.getSystemIngredientId() == 0) {
                continue;
            }
            if (TextUtils.isEmpty(ingredient.getName()) && TextUtils.isEmpty(ingredient.getAmount())) {
                continue;
            }
            // Overwrites the caller's ingredient object, so the passed list holds the group's
            // created time afterwards.
            ingredient.setCreatedTime(createdTime);
            saveIngredient(ingredientId, itemId, ingredient);
        }
    }

    /**
     * Each non-null custom ingredient with a non-zero id is looked up by id under the current
     * token and user. It is inserted when absent and otherwise passed to updateCustomIngredient. A
     * null or empty list writes nothing.
     */
    public static void saveCustomIngredients(List<ShoppingListRootModel.CustomIngredient> ingredients) {
        String token = DeviceInfo.getClientVersion();
        if (ingredients == null || ingredients.isEmpty()) {
            return;
        }
        for (ShoppingListRootModel.CustomIngredient ingredient : ingredients) {
            if (ingredient == null) {
                continue;
            }
            if (ingredient.getId() == 0) {
                continue;
            }

            RecipeExtras existing = CompanionDatabase.getInstance()
                    .getDatabase()
                    .sessionDao()
                    .findByRange(token, UserSession.getInstance().getUserId(), ingredient.getId());
            if (existing == null) {
                insertCustomIngredient(
                        ingredient.getId(),
                        ingredient.isTicked(),
                        ingredient.getName(),
                        ingredient.getAmount(),
                        ingredient.getCreatedTime(),
                        ingredient.getLastUpdateTime());
            } else {
                updateCustomIngredient(
                        ingredient.getId(),
                        ingredient.isTicked(),
                        ingredient.getName(),
                        ingredient.getAmount(),
                        ingredient.getCreatedTime(),
                        ingredient.getLastUpdateTime());
            }
        }
    }

    public static void saveRecipe(ShoppingListRootModel.ShoppingListGroup group) {
        saveRecipeGroup(group);
    }

    public static void saveRecipeGroup(ShoppingListRootModel.ShoppingListGroup group) {
        String token = DeviceInfo.getClientVersion();
        ShoppingItemDao dao = CompanionDatabase.getInstance().getDatabase().shoppingItemDao();
        RecipeSummary data = dao.getById(token, UserSession.getInstance().getUserId(), group.getId());
        RecipeSummary summary = new RecipeSummary();
        summary.setTagline(token);
        summary.setModifiedAt(UserSession.getInstance().getUserId());
        summary.setAddedAt(group.getId());
        summary.setViewedAt(group.getRecipe().getId());
        summary.setPublishedAt(group.getRecipe().getTranslationId());
        summary.setHeroImage(group.getCreatedTime());
        summary.setThumbUrl(group.getLastUpdateTime());
        summary.setBadge(group.getRecipeName());
        summary.setNameZh(group.getRecipeThumbnailLandscape());
        summary.setNameEn(group.getRecipeThumbnailPortrait());
        summary.setSizeBytes(group.getServingSizeId());
        summary.setRank(group.getServingSizeAmount());
        summary.setSlug(group.getServingSizeUnit());
        summary.setRegion(group.getRecipe().getSource());
        summary.setSource(group.getRecipe().getStatus());
        summary.setExpiresOn(group.getRecipe().getCopyrightWatermark().getId());
        summary.setShareText(group.getRecipe().getCopyrightWatermark().getName());
        summary.setFooter(group.getRecipe().getCopyrightWatermark().getImage());
        summary.setIngredientsText(group.getRecipe().getDeviceType());
        // The deviceTypes list is stored as a JSON string and parsed back with a List<String>
        // TypeToken in getShoppingList.
        summary.setStepsText(JsonUtils.toJson2(group.getRecipe().getDeviceTypes()));
        if (data != null) {
            dao.insert(summary);
        } else {
            dao.insert(summary);
        }

        List<ShoppingListRootModel.Ingredient> ingredients = group.getRecipeIngredients();
        // A group without ingredients keeps its summary row but writes no ingredient rows.
        if (ingredients == null || ingredients.isEmpty()) {
            return;
        }
        // Ingredients are saved under the group id and group.getRecipeId(); getShoppingList reads
        // them back by the group id and the stored getRecipe().getId().
        saveRecipeIngredients(group.getId(), group.getRecipeId(), group.getCreatedTime(), group.getRecipeIngredients());
    }

    public static void saveRecipeGroups(List<ShoppingListRootModel.ShoppingListGroup> groups) {
        // A null or empty list does nothing, and null entries inside it are skipped.
        if (groups == null || groups.isEmpty()) {
            return;
        }

        for (ShoppingListRootModel.ShoppingListGroup group : groups) {
            if (group == null) {
                continue;
            }
            saveRecipeGroup(group);
        }
    }

    /**
     * Assembles the display list. The custom group is added only when it has items, then each
     * stored recipe group is rebuilt with its ingredient rows. Each recipe group is inserted at
     * index 0, so recipe groups come in reverse DAO order and ahead of the custom group: with
     * summaries A then B and custom items present, the result is [B, A, custom].
     */
    public static List<ShoppingItem> getShoppingList() {
        String token = DeviceInfo.getClientVersion();
        List<ShoppingItem> shoppingItems = new ArrayList<>();
        ShoppingItem group = getCustomIngredientGroup();
        if (group.getItems() != null && !group.getItems().isEmpty()) {
            shoppingItems.add(group);
        }
        List<RecipeSummary> summaries = CompanionDatabase.getInstance()
                .getDatabase()
                .shoppingItemDao()
                .getAllForUser(token, UserSession.getInstance().getUserId());
        // With no stored summaries, the result is the custom group alone or an empty list.
        if (summaries == null || summaries.isEmpty()) {
            return shoppingItems;
        }
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        for (RecipeSummary summary : summaries) {
            RecipeGroup recipeGroup = new RecipeGroup();
            recipeGroup.setType(0);
            recipeGroup.setId(summary.getViewedAt());
            recipeGroup.setParentId(summary.getAddedAt());
            recipeGroup.setTranslationId(summary.getPublishedAt());
            recipeGroup.setServingSizeId(summary.getSizeBytes());
            recipeGroup.setServingSizeAmount(summary.getRank());
            recipeGroup.setServingSizeUnit(summary.getSlug());
            recipeGroup.setRecipeName(summary.getBadge());
            recipeGroup.setIconUrl(summary.getPreferredName());
            recipeGroup.setCreatedTime(summary.getHeroImage());
            recipeGroup.setLastUpdateTime(summary.getThumbUrl());
            recipeGroup.setStatus(summary.getSource());
            recipeGroup.setSource(summary.getRegion());
            recipeGroup.setWatermarkId(summary.getExpiresOn());
            recipeGroup.setWatermarkName(summary.getShareText());
            recipeGroup.setWatermarkImgUrl(summary.getFooter());
            recipeGroup.setDeviceType(summary.getIngredientsText());
            // Gson needs this TypeToken to recover the generic List<String> element type from the
            // stored JSON.
            Type tokenType = new TypeToken<List<String>>() {
            }.getType();
            recipeGroup.setDeviceTypes(JsonUtils.fromJsonType(summary.getStepsText(), tokenType));
            // Rows are selected by addedAt and viewedAt, the group id and recipe id from the
            // summary.
            List<RecipeExtras> ingredients = dao.observeRange(token, UserSession.getInstance().getUserId(), summary.getAddedAt(), summary.getViewedAt());
            for (RecipeExtras ingredient : ingredients) {
                IngredientItem item = new IngredientItem();
                // Type 3 is used when the row hasVideoId and 2 otherwise, the same rule as for
                // custom items.
                item.setType(ingredient.hasVideoId() ? 3 : 2);
                item.setOrder(ingredient.getVersion());
                item.setParentId(summary.getAddedAt());
                item.setId(ingredient.getCreatedAt());
                item.setIngredientId(ingredient.getExpiresAt());
                item.setRecipeGroupId(ingredient.getTotalTime());
                item.setCategoryGroupId(ingredient.getLastViewed());
                item.setCategoryGroupName(ingredient.getNote());
                item.setCategoryGroupOrder(ingredient.getPlayPosition());
                item.setName(ingredient.getSourceUrl());
                item.setAmount(ingredient.getVideoId());
                item.setUnit(ingredient.getVideoUrl());
                item.setTicked(ingredient.getStatus() == 1);
                item.setCanFuzzyMerge(ingredient.getSortIndex() == 1);
                item.setCreatedTime(ingredient.getShareUrl());
                item.setLastUpdateTime(ingredient.getCuisine());
                item.setForceMerge(ingredient.isOffline());
                recipeGroup.getItems().add(item);
            }
            // Prepending reverses the summaries' order and keeps the custom group last.
            shoppingItems.add(0, recipeGroup);
        }
        return shoppingItems;
    }

    /**
     * Builds the group for user-added ingredients with the fixed id -200, reading rows by -200 and
     * 0 under the current token and user. Each item is flagged custom and gets -200 as both parent
     * and category group id. Unlike recipe items, order, unit and category names are not copied.
     * The group is returned even when empty, which is why getShoppingList checks its items.
     */
    public static RecipeGroup getCustomIngredientGroup() {
        String token = DeviceInfo.getClientVersion();
        RecipeGroup group = new RecipeGroup();
        group.setType(0);
        group.setId(-200);
        List<RecipeExtras> datas = CompanionDatabase.getInstance()
                .getDatabase()
                .sessionDao()
                .getRange(token, UserSession.getInstance().getUserId(), -200L, 0L);
        for (RecipeExtras data : datas) {
            IngredientItem item = new IngredientItem();
            item.setType(data.hasVideoId() ? 3 : 2);
            item.setParentId(-200L);
            item.setCategoryGroupId(-200L);
            item.setId(data.getCreatedAt());
            item.setIngredientId(data.getExpiresAt());
            item.setName(data.getSourceUrl());
            item.setAmount(data.getVideoId());
            item.setTicked(data.getStatus() == 1);
            item.setCanFuzzyMerge(data.getSortIndex() == 1);
            item.setCreatedTime(data.getShareUrl());
            item.setLastUpdateTime(data.getCuisine());
            item.setCustom(true);
            group.getItems().add(item);
        }
        return group;
    }

    /**
     * Sets the ticked status and stores a non-empty note in cuisine, the field read back as
     * lastUpdateTime. An id with no row under the current token and user is ignored.
     */
    public static void updateIngredientTickedWithNote(long ingredientId, boolean ticked, String note) {
        String token = DeviceInfo.getClientVersion();
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        RecipeExtras data = dao.findByRange(token, UserSession.getInstance().getUserId(), ingredientId);
        if (data == null) {
            return;
        }
        data.setStatus(ticked ? 1 : 0);
        if (!TextUtils.isEmpty(note)) {
            data.setCuisine(note);
        }
        dao.delete(data);
    }

    /**
     * Name, amount and ticked are always overwritten, so a null name or amount replaces the stored
     * value. Empty or null time strings leave the stored times unchanged. An id with no row under
     * the current token and user is ignored.
     */
    public static void updateCustomIngredient(long id, boolean ticked, String name, String amount, String createdTime, String lastUpdateTime) {
        String token = DeviceInfo.getClientVersion();
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        RecipeExtras data = dao.findByRange(token, UserSession.getInstance().getUserId(), id);
        if (data == null) {
            return;
        }
        data.setSourceUrl(name);
        data.setStatus(ticked ? 1 : 0);
        data.setVideoId(amount);
        if (!TextUtils.isEmpty(createdTime)) {
            data.setShareUrl(createdTime);
        }
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            data.setCuisine(lastUpdateTime);
        }
        dao.delete(data);
    }

    /**
     * Takes the same steps as updateIngredientTickedWithNote: a lookup by id under the current
     * token and user, status set to 1 or 0, a non-empty note written to cuisine, then the write.
     */
    public static void updateIngredientTicked(long id, boolean ticked, String note) {
        String token = DeviceInfo.getClientVersion();
        SessionDao dao = CompanionDatabase.getInstance().getDatabase().sessionDao();
        RecipeExtras data = dao.findByRange(token, UserSession.getInstance().getUserId(), id);
        if (data == null) {
            return;
        }
        data.setStatus(ticked ? 1 : 0);
        if (!TextUtils.isEmpty(note)) {
            data.setCuisine(note);
        }
        dao.delete(data);
    }
}
