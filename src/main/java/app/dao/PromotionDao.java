package app.dao;

import java.util.List;

import app.recipe.RecipeRecord;

public interface PromotionDao {
    void insert(RecipeRecord userInfo);

    List<RecipeRecord> getAll();

    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    Integer deleteById(int id);

    // Deletes every promotion and returns the number of removed rows
    Integer deleteAll();

}
