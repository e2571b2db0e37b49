/*
 * Represents one recipe category with its id, title, sort order and an observable list of recipe
 * view models. Both constructors set the title through setRecipeCategoryTitle, so every write of
 * the title passes through HTML decoding and the stored title is plain text.
 */
package com.velronex.companion.entity;

import android.text.Html;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExploreRecipeListEntity {
    private long recipeCategoryId;
    private String recipeCategoryTitle;
    /**
     * Starts as LiveData holding an empty list, and the field itself is never reassigned. With no
     * setter, callers change the contents by setting a new list on the returned LiveData, and
     * observers of that same object see the change.
     */
    private MutableLiveData<List<RecipeViewModel>> recipeEntityList = new MutableLiveData<>(new ArrayList<>());
    private int order;

    public ExploreRecipeListEntity(long recipeCategoryId, String recipeCategoryTitle, int order) {
        this.recipeCategoryId = recipeCategoryId;
        setRecipeCategoryTitle(recipeCategoryTitle);
        setOrder(order);
    }

    /**
     * Leaves order at its default of 0.
     */
    public ExploreRecipeListEntity(long recipeCategoryId, String recipeCategoryTitle) {
        this.recipeCategoryId = recipeCategoryId;
        setRecipeCategoryTitle(recipeCategoryTitle);
    }

    public int getOrder() {
        return order;
    }

    public long getRecipeCategoryId() {
        return recipeCategoryId;
    }

    public String getRecipeCategoryTitle() {
        return recipeCategoryTitle;
    }

    public MutableLiveData<List<RecipeViewModel>> getRecipeEntityList() {
        return recipeEntityList;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRecipeCategoryId(long recipeCategoryId) {
        this.recipeCategoryId = recipeCategoryId;
    }

    /**
     * Stores plain text: tags are stripped and entities decoded, so "Soups &amp; Stews" becomes
     * "Soups & Stews".
     */
    public void setRecipeCategoryTitle(String recipeCategoryTitle) {
        this.recipeCategoryTitle = Html.fromHtml(recipeCategoryTitle, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
