/*
 * Holds the state of one page of a recipe list for data binding: the current page, a total, a
 * placeholder class, a load state and the list of recipe view models. Callers fill it through
 * setters. The setters for placeholder, state and list notify bound observers, while page and
 * total are only stored. replace copies another instance's values through those same setters, so
 * one bound instance can take on a newly built result.
 */
package com.velronex.companion.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class CommonDataModel extends BaseObservable {

    private int currentPage = 1;
    /**
     * Stays -1 until setTotal stores a value.
     */
    private int total = -1;

    @Bindable
    private Class placeholderClass;

    @Bindable
    private LoadState state;

    @Bindable
    private List<RecipeViewModel> dataModel;

    public CommonDataModel() {
    }

    public CommonDataModel(Class placeholderClass) {
        setPlaceholderClass(placeholderClass);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<RecipeViewModel> getDataModel() {
        return dataModel;
    }

    public Class getPlaceholderClass() {
        return placeholderClass;
    }

    public LoadState getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    public void replace(CommonDataModel replace) {
        setPlaceholderClass(replace.placeholderClass);
        setState(replace.state);
        setDataModel(replace.dataModel);
        setCurrentPage(replace.currentPage);
    }

    public int setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return currentPage;
    }

    public void setDataModel(List<RecipeViewModel> dataModel) {
        this.dataModel = dataModel;
        notifyPropertyChanged(4);
    }

    public void setPlaceholderClass(Class placeholderClass) {
        this.placeholderClass = placeholderClass;
        notifyPropertyChanged(26);
    }

    public void setState(LoadState state) {
        this.state = state;
        notifyPropertyChanged(38);
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
