package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.IngredientItem;

/**
 * The rule a merger asks whether an incoming item joins the rows of the same ingredient.
 */
public interface FavoriteMagazineBinding {
    boolean canMerge(IngredientItem item);
}
