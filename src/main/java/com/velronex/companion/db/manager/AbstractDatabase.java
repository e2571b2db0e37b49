package com.velronex.companion.db.manager;

import androidx.room.RoomDatabase;

import app.dao.PairedDeviceDao;
import app.dao.PromotionDao;
import app.dao.RecordDao;
import app.dao.SearchHistoryDao;
import app.dao.SessionDao;
import app.dao.ShoppingItemDao;

/**
 * Each getter returns the DAO type declared on it. Implementations must return exactly these
 * types.
 */
public abstract class AbstractDatabase extends RoomDatabase {
    /**
     * Get promotion dao.
     *
     * @return {@link PromotionDao}.
     */
    abstract public PromotionDao promotionDao();

    /**
     * Get survey dao.
     *
     * @return {@link RecordDao}.
     */
    abstract public RecordDao getSurveyDao();

    /**
     * Get paired device dao.
     *
     * @return {@link PairedDeviceDao}.
     */
    abstract public PairedDeviceDao pairedDeviceDao();

    /**
     * Get search history dao.
     *
     * @return {@link SearchHistoryDao}.
     */
    abstract public SearchHistoryDao searchHistoryDao();

    /**
     * Get shopping list group dao.
     *
     * @return {@link ShoppingItemDao}.
     */
    abstract public ShoppingItemDao shoppingItemDao();

    /**
     * Get shopping list child dao.
     * @return {@link SessionDao}.
     */
    abstract public SessionDao sessionDao();

}
