package app.dao;

import java.util.List;

import eh.l_2;
import app.recipe.CacheEntry;

public interface SearchHistoryDao {
    Long insert(CacheEntry cacheEntry);

    List<CacheEntry> getAll();

    Integer deleteByName(String recipeName);

    /**
     * Same delete as deleteByName, but returned as an l_2.
     */
    l_2<Integer> observeDeleteByName(String recipeName);

    l_2<Integer> deleteAll();
}
