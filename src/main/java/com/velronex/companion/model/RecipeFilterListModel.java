/*
 * Keeps an ordered list of recipe filter entries and turns it into request parameters. Each entry
 * is identified by a filter identifier and a value, plus a field for duration filters. The public
 * addFilter and removeFilter methods dispatch on the identifier to per-type helpers that skip
 * duplicates or remove the first match. Duration entries are keyed by field and updated in place
 * instead of duplicated, and toWebEntity flattens the list into a map keyed by identifier and
 * field. Although the class extends LiveData, nothing here sets a value, so callers read the list
 * directly.
 */
package com.velronex.companion.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeFilterListModel extends LiveData {

    /**
     * getRecipeFilterModelList exposes the list by reference and setRecipeFilterModelList can swap
     * it out, so outside code can change it without going through these methods.
     */
    private List<RecipeFilterModel> recipeFilterModelList = new ArrayList<>();

    public RecipeFilterListModel(){

    }

    /**
     * Skips adding when a complexity entry with the same value already exists. The duplicate check
     * uses the fixed identifier, while the new entry takes the passed one.
     */
    private void addComplexFilter(String filterIdentifier, String filterValue, String filterName){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("complexity")
                    && filterModel.getFilterValue().equals(filterValue)) {
                return;
            }
        }

        RecipeFilterModel recipeFilterModel = new RecipeFilterModel(filterIdentifier, filterValue, filterName);
        recipeFilterModelList.add(recipeFilterModel);
    }

    /**
     * Duration entries are matched by field, not by value: an existing entry for the same field
     * gets its value overwritten, so each field holds at most one entry added this way. Example:
     * field maxTime holding 15, then value 30 for maxTime, leaves one entry holding 30.
     */
    private void addDurationFilter(String filterIdentifier, String filterFiled, String filterValue, String filterName){
        for (int i = 0;i<recipeFilterModelList.size();i++){
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("duration") && TextUtils.equals(filterModel.getFilterFiled(), filterFiled)){
                filterModel.setFilterValue(filterValue);
                return;
            }
        }
        RecipeFilterModel recipeFilterModel =new RecipeFilterModel(filterIdentifier,filterValue,filterName);
        recipeFilterModel.setFilterFiled(filterFiled);
        recipeFilterModelList.add(recipeFilterModel);
    }

    private void addMealTypeFilter(String filterIdentifier, String filterValue, String filterName){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("category")
                    && filterModel.getFilterValue().equals(filterValue)) {
                return;
            }
        }

        RecipeFilterModel recipeFilterModel = new RecipeFilterModel(filterIdentifier, filterValue, filterName);
        recipeFilterModelList.add(recipeFilterModel);
    }

    private void addRatingFilter(String filterIdentifier, String filterValue, String filterName){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("rating")
                    && filterModel.getFilterValue().equals(filterValue)) {
                return;
            }
        }

        RecipeFilterModel recipeFilterModel = new RecipeFilterModel(filterIdentifier, filterValue, filterName);
        recipeFilterModelList.add(recipeFilterModel);
    }

    private void addVideoFilter(String filterIdentifier, String filterValue, String filterName){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("media")
                    && filterModel.getFilterValue().equals(filterValue)) {
                return;
            }
        }

        RecipeFilterModel recipeFilterModel = new RecipeFilterModel(filterIdentifier, filterValue, filterName);
        recipeFilterModelList.add(recipeFilterModel);
    }

    /**
     * Returns right after the first match, so at most one entry goes per call and removing inside
     * the index loop skips nothing.
     */
    private void removeComplexFilter(String filterValue){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("complexity")
                    && filterModel.getFilterValue().equals(filterValue)) {
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    /**
     * Matches duration entries by value, not by field.
     */
    private void removeDurationFilter(String filterValue){
        for (int i = 0;i<recipeFilterModelList.size();i++){
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("duration") && filterModel.getFilterValue().equals(filterValue)){
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    private void removeIngredientCategoryFilter(String filterValue) {
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("ingredientCategory")
                    && filterModel.getFilterValue().equals(filterValue)) {
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    private void removeRatingFilter(String filterValue){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("rating")
                    && filterModel.getFilterValue().equals(filterValue)) {
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    private void removeVideoFilter(String filterValue){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("media")
                    && filterModel.getFilterValue().equals(filterValue)) {
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    /**
     * A null identifier returns early, and identifiers other than the five listed, including
     * duration, are ignored.
     */
    synchronized public void addFilter(String filterIdentifier, String filterValue, String filterName){
        if (filterIdentifier == null){
            return;
        }

        if (filterIdentifier.equals("rating")){
            addRatingFilter(filterIdentifier, filterValue, filterName);
        }else if (filterIdentifier.equals("ingredientCategory")){
            addIngredientCategoryFilter(filterIdentifier, filterValue, filterName);
        }else if (filterIdentifier.equals("media")){
            addVideoFilter(filterIdentifier,filterValue,filterName);
        }else if (filterIdentifier.equals("complexity")){
            addComplexFilter(filterIdentifier,filterValue,filterName);
        }else if (filterIdentifier.equals("category")){
            addMealTypeFilter(filterIdentifier,filterValue,filterName);
        }
    }

    /**
     * Only duration is handled here. It first drops any duration entry whose value equals the
     * field argument, then adds or updates the entry for that field.
     */
    synchronized public void addFilter(String filterIdentifier, String filterFiled, String filterValue, String filterName){
        if (TextUtils.isEmpty(filterIdentifier)){
            return;
        }
        if (filterIdentifier.equals("duration")){
            removeDurationFilter(filterFiled);
            addDurationFilter("duration",filterFiled,filterValue,filterName);
        }
    }

    public void addIngredientCategoryFilter(String filterIdentifier,String filterValue,String filterName){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("ingredientCategory")
                    && filterModel.getFilterValue().equals(filterValue)) {
                return;
            }
        }

        RecipeFilterModel recipeFilterModel = new RecipeFilterModel(filterIdentifier, filterValue, filterName);
        recipeFilterModelList.add(recipeFilterModel);
    }

    /**
     * Appends without the duplicate check that addFilter applies.
     */
    public void addRecipeFilter(RecipeFilterModel filterModel){
        recipeFilterModelList.add(filterModel);
    }

    public List<RecipeFilterModel> getRecipeFilterModelList(){
        return recipeFilterModelList;
    }

    /**
     * A null identifier returns early, and no branch handles duration, so such calls change
     * nothing.
     */
    synchronized public void removeFilter(String filterIdentifier, String filterValue){
        if (filterIdentifier == null){
            return;
        }

        if (filterIdentifier.equals("rating")){
            removeRatingFilter(filterValue);
        }else if (filterIdentifier.equals("ingredientCategory")){
            removeIngredientCategoryFilter(filterValue);
        }else if (filterIdentifier.equals("media")){
            removeVideoFilter(filterValue);
        }else if (filterIdentifier.equals("complexity")){
            removeComplexFilter(filterValue);
        }else if (filterIdentifier.equals("category")){
            removeMealTypeFilter(filterValue);
        }

    }

    public void removeMealTypeFilter(String filterValue){
        for (int i = 0; i < recipeFilterModelList.size(); i++) {
            RecipeFilterModel filterModel = recipeFilterModelList.get(i);
            if (filterModel.getFilterIdentifier().equals("category")
                    && filterModel.getFilterValue().equals(filterValue)) {
                recipeFilterModelList.remove(filterModel);
                return;
            }
        }
    }

    /**
     * Removes the first entry equal to the given object, using RecipeFilterModel's equality.
     */
    public void removeRecipeFilter(RecipeFilterModel filterModel){
        recipeFilterModelList.remove(filterModel);
    }

    /**
     * The reference is kept, so later changes to the caller's list show up here.
     */
    public void setRecipeFilterModelList(List<RecipeFilterModel> recipeFilterModelList){
        this.recipeFilterModelList = recipeFilterModelList;
    }

    /**
     * Builds keys such as filters[duration][maxTime]. Entries sharing a key collapse in the
     * HashMap, with the last one in list order winning. Example: rating entries 4 and then 5 yield
     * the single key filters[rating][] mapped to 5.
     */
    public Map<String, String> toWebEntity() {
        Map<String, String> webEntity = new HashMap<>();
        for (int i =0;i<this.recipeFilterModelList.size();i++){
            RecipeFilterModel model = this.recipeFilterModelList.get(i);
            // A null field is written as empty brackets rather than as the text null.
            String key = String.format("filters[%1$s][%2$s]", model.getFilterIdentifier(), model.getFilterFiled() == null ? "" : model.getFilterFiled());
            String value = model.getFilterValue();
            webEntity.put(key, value);
        }
        return webEntity;
    }
}
