/*
 * A recipe header row in the shopping list: it carries the recipe's metadata and, as a
 * BaseListRoot, its own list of IngredientItem children. The constructor creates that child list
 * and hands the list from getItems() to a RecipeSortWrapper, and onSort delegates to that wrapper.
 * Equality extends the base comparison with translationId.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISortAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.RecipeSortWrapper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 【Recipe】：菜谱列表
 */
public class RecipeGroup extends BaseListRoot<IngredientItem> implements ISortAble {
    private long translationId;
    private String createdTime;
    private String recipeName;
    private String iconUrl;
    private long servingSizeId;
    private int servingSizeAmount;
    private String servingSizeUnit;
    private String lastUpdateTime;

    /**
     * Built once in the constructor around the child list; onSort only forwards to it.
     */
    private RecipeSortWrapper sortWrapper;
    public RecipeGroup() {
        super();
        setItems(new ArrayList<>());
        setType(ShoppingListConstants.Type.VIEW_TYPE_GROUP);
        // Has to follow setItems, because the wrapper receives whatever getItems() returns at this
        // moment.
        sortWrapper = new RecipeSortWrapper(getItems());
    }

    public long getTranslationId() {
        return translationId;
    }

    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getServingSizeId() {
        return servingSizeId;
    }

    public void setServingSizeId(long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }

    public int getServingSizeAmount() {
        return servingSizeAmount;
    }

    public void setServingSizeAmount(int servingSizeAmount) {
        this.servingSizeAmount = servingSizeAmount;
    }

    public String getServingSizeUnit() {
        return servingSizeUnit;
    }

    public void setServingSizeUnit(String servingSizeUnit) {
        this.servingSizeUnit = servingSizeUnit;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the concrete class is the same, the base class equality holds and
        // translationId matches; getClass() rather than instanceof keeps a subclass instance from
        // equalling a plain RecipeGroup.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RecipeGroup that = (RecipeGroup) o;
        return translationId == that.translationId;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with translationId so that groups equal under equals above also hash
        // the same.
        return Objects.hash(super.hashCode(), translationId);
    }

    @Override
    public void onSort() {
        sortWrapper.onSort();
    }
}
