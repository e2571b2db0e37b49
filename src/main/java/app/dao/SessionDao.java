/*
 * Declares operations on RecipeExtras records selected by a search string and a fromIndex to
 * toIndex range, some also taking an interval. It covers lookup, listing, update and delete, plus
 * deleting one record and clearing all.
 */
package app.dao;

import java.util.List;

import app.recipe.RecipeExtras;

public interface SessionDao {
    void deleteAll();

    RecipeExtras findByRange(String searchString, long fromIndex, long toIndex);

    void updateRange(String searchString, long fromIndex, long toIndex, long interval);

    void deleteRange(String searchString, long fromIndex, long toIndex);

    List<RecipeExtras> getRange(String searchString, long fromIndex, long toIndex, long interval);

    List<RecipeExtras> observeRange(String searchString, long fromIndex, long toIndex, long interval);

    void delete(RecipeExtras cacheEntry);
}
