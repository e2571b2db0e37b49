/*
 * Declares insert, read-all and delete operations for RecipeEntry records, with deletes returning
 * Integer counts.
 */
package app.dao;

import java.util.List;

import app.recipe.RecipeEntry;

public interface RecordDao {
    void insert(RecipeEntry userInfo);

    List<RecipeEntry> getAll();


    Integer deleteById(int id);

    Integer deleteAll();

}
