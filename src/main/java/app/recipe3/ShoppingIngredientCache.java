/*
 * Keeps offline copies of shopping-list ingredients in two maps keyed by converted id, one for
 * custom items and one for the rest. cacheIngredient converts an item, or each child of a merged
 * item, and stores it, and a later item with the same id replaces the earlier one. The getters
 * return new lists of the current values, and clearAll empties both maps.
 */
package app.recipe3;

import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.IngredientOfflineData;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ShoppingIngredientCache {

    public HashMap<Long, IngredientOfflineData> customIngredients = new HashMap<>();
    public HashMap<Long, IngredientOfflineData> regularIngredients = new HashMap<>();

    public static class InstanceHolder {
        public static ShoppingIngredientCache instance = new ShoppingIngredientCache();

        public static ShoppingIngredientCache getInstance() {
            return InstanceHolder.instance;
        }
    }

    public void clearAll() {
        customIngredients.clear();
        regularIngredients.clear();
    }

    public static ShoppingIngredientCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<IngredientOfflineData> getCustomIngredients() {
        return toList(customIngredients);
    }

    public List<IngredientOfflineData> getRegularIngredients() {
        return toList(regularIngredients);
    }

    /**
     * Returns a new LinkedList, so callers may change it without touching the map; the order
     * follows HashMap iteration and is not stable.
     */
    public List<IngredientOfflineData> toList(HashMap<Long, IngredientOfflineData> value) {
        List<IngredientOfflineData> ret = new LinkedList<>();
        for (IngredientOfflineData entry : value.values()) {
            ret.add(entry);
        }
        return ret;
    }

    /**
     * The custom check comes first, so a custom merged item is stored whole in customIngredients
     * rather than split into children.
     */
    public void cacheIngredient(IngredientItem ingredientItem, boolean isCategory) {
        IngredientOfflineData ingredientData = new IngredientOfflineData();

        if (ingredientItem.isCustom()) {
            ingredientData.toOfflineData(ingredientItem, isCategory);
            customIngredients.put(ingredientData.getId(), ingredientData);
        } else if (ingredientItem instanceof MergeIngredientItem) {
            // Each child becomes its own entry in regularIngredients; the merged parent itself is
            // not stored.
            for (IngredientItem carrot : ingredientItem.getItems()) {
                IngredientOfflineData data = new IngredientOfflineData();
                data.toOfflineData(carrot, isCategory);
                regularIngredients.put(data.getId(), data);
            }
        } else {
            ingredientData.toOfflineData(ingredientItem, isCategory);
            regularIngredients.put(ingredientData.getId(), ingredientData);
        }
    }
}
