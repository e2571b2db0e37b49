/*
 * Bindable state for a magazine list screen: page counters, a placeholder class, a load state and
 * the magazine entities shown. Setters for placeholder, state and list notify bound views. Page,
 * totals and the item-operation flag are only stored. Two copy methods let a long-lived instance
 * take another's values: replace goes through the setters and fires notifications, and
 * replaceField writes fields directly and fires none.
 */
package com.velronex.companion.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.velronex.companion.entity.magazine.MagazineEntity;

import java.util.List;

public class MagazineDataModel extends BaseObservable {

    private int currentPage = 1;
    /**
     * Both totals stay -1 until a result sets them, as getMagazineBookmarkList does on a non-empty
     * page.
     */
    private int total = -1;
    private int totalPage = -1;

    @Bindable
    private Class placeholderClass;

    @Bindable
    private LoadState state;

    @Bindable
    private List<MagazineEntity> magazineModel;

    private boolean isItemOperation;

    public MagazineDataModel() {
    }

    public MagazineDataModel(Class placeholderClass) {
        setPlaceholderClass(placeholderClass);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<MagazineEntity> getDataModel() {
        return magazineModel;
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

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isItemOperation() {
        return isItemOperation;
    }

    /**
     * Copies all six values, so total and totalPage carry over too, and three of the setters
     * notify observers.
     */
    public void replace(MagazineDataModel replace) {
        setPlaceholderClass(replace.placeholderClass);
        setState(replace.state);
        setDataModel(replace.magazineModel);
        setCurrentPage(replace.currentPage);
        setTotal(replace.total);
        setTotalPage(replace.totalPage);
    }

    /**
     * Copies only placeholder, state, list and page, without notifications. total, totalPage and
     * the item flag keep their own values.
     */
    public void replaceField(MagazineDataModel replace) {
        this.placeholderClass = replace.placeholderClass;
        this.state = replace.state;
        this.magazineModel = replace.magazineModel;
        this.currentPage = replace.currentPage;
    }

    public int setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return currentPage;
    }

    public void setDataModel(List<MagazineEntity> magazineModel) {
        this.magazineModel = magazineModel;
        notifyPropertyChanged(16);
    }

    public void setItemOperation(boolean itemOperation) {
        isItemOperation = itemOperation;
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

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
