package app.dao;

import java.util.List;

import io.reactivex.Single;
import app.recipe.CacheEntry;

public interface SearchHistoryDao {
    Long insert(CacheEntry cacheEntry);

    List<CacheEntry> getAll();

    Integer deleteByName(String recipeName);

    /**
     * Same delete as deleteByName, but returned as an Single.
     */
    Single<Integer> observeDeleteByName(String recipeName);

    Single<Integer> deleteAll();
}
