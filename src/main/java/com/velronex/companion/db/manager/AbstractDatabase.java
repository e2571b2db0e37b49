package com.velronex.companion.db.manager;

import dao.FavoriteMagazineBinding;
import app.dao.PairedDeviceDao;
import app.dao.PromotionDao;
import app.dao.RecordDao;
import dao.SearchHistoryDao;
import dao.ShoppingListGroupDao;

import z0.w_2;

/**
 * Each getter returns the DAO type declared on it, whatever its name suggests. For example,
 * getRecipeDao returns PromotionDao. Implementations must return exactly these types.
 */
public abstract class AbstractDatabase extends w_2 {
    /**
     * Get recipe dao.
     *
     * @return {@link PromotionDao}.
     */
    abstract public PromotionDao getRecipeDao();

    /**
     * Get step dao.
     *
     * @return {@link RecordDao}.
     */
    abstract public RecordDao getStepDao();

    /**
     * Get ingredient dao.
     *
     * @return {@link PairedDeviceDao}.
     */
    abstract public PairedDeviceDao getIngredientDao();

    /**
     * Get history dao.
     *
     * @return {@link SearchHistoryDao}.
     */
    abstract public SearchHistoryDao getHistoryDao();

    /**
     * Get settings dao.
     *
     * @return {@link ShoppingListGroupDao}.
     */
    abstract public ShoppingListGroupDao getSettingsDao();

    /**
     * get favorite dao
     * @return {@link FavoriteMagazineBinding}.
     */
    abstract public FavoriteMagazineBinding getFavoriteDao();

}
