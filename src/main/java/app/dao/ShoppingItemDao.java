/*
 * Declares the calls for listing, fetching, inserting and deleting RecipeSummary records; listing,
 * fetching and single deletes take a token and user id.
 */
package app.dao;

import java.util.List;

import app.recipe.RecipeSummary;

public interface ShoppingItemDao {
    public List<RecipeSummary> getAllForUser(String token, long userId);

    public RecipeSummary getById(String token, long userId, long id);

    public void insert(RecipeSummary recipe);

    public void deleteById(String token, long userId, long id);

    public void deleteAll();
}
