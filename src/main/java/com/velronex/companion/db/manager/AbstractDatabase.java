package com.velronex.companion.db.manager;

import androidx.room.RoomDatabase;

import com.velronex.companion.db.dao.DeviceEntityDao;
import com.velronex.companion.db.dao.ShoppingListChildDao;
import com.velronex.companion.db.dao.ShoppingListGroupDao;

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

    /**
     * The DAOs under the names that the com.velronex.companion classes call, over the same tables
     * as the DAOs above.
     */
    abstract public ShoppingListGroupDao getShoppingListGroupDao();

    abstract public ShoppingListChildDao getShoppingListChildDao();

    abstract public DeviceEntityDao deviceEntityDao();

    abstract public com.velronex.companion.db.dao.SearchHistoryDao getSearchHistoryDao();

}
