package com.velronex.companion.db.dao;

import com.velronex.companion.db.table.SearchHistoryTable;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Search history, one row per recipe name, newest first. The sync methods run on the caller's
 * thread; the Singles run when subscribed.
 */
public interface SearchHistoryDao {
    Single<List<SearchHistoryTable>> getSearchHistoryList();

    void syncSave(SearchHistoryTable searchHistoryTable);

    int syncDeleteByName(String recipeName);

    Single<Integer> deleteByName(String recipeName);

    Single<Integer> deleteAll();
}
