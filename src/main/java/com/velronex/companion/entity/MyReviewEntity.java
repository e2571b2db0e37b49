/*
 * Holds one row of a review list as a data-binding observable item that wraps a
 * MyRecipeReviewEntity and records whether the row is a group row and whether its current and
 * archived parts are expanded. Archived child rows live in a list the item owns, and paging for
 * them is tracked as a current and a total page count that hasLoadMore compares. Only the review
 * entity and the two expand flags raise change notifications; the other setters change state
 * without telling bound views.
 */
package com.velronex.companion.entity;

import androidx.databinding.Bindable;

import binding.ChangeableItem;

import java.util.ArrayList;
import java.util.List;

public class MyReviewEntity extends ChangeableItem {

    /**
     * Created empty in the constructor and never replaced, so getArchivedList always returns this
     * same live instance.
     */
    private List<MyReviewEntity> archivedList;
    private int currentArchivedReviewPage;
    private int groupPosition;
    @Bindable
    private MyRecipeReviewEntity reviewEntity;
    @Bindable
    private boolean isExpandArchivedReview;
    @Bindable
    private boolean isExpandCurrentReview;
    private boolean isGroupData;
    private boolean isLastArchivedChild;
    private int totalArchivedReviewPage;
    private int type;

    /**
     * Only type and review come from the caller; both page counts start at 0, so hasLoadMore is
     * false until a total is set.
     */
    public MyReviewEntity(int type, MyRecipeReviewEntity reviewEntity) {
        this.archivedList = new ArrayList<>();
        this.type = type;
        this.reviewEntity = reviewEntity;
    }

    public void clearArchivedList() {
        archivedList.clear();
    }

    public List<MyReviewEntity> getArchivedList() {
        return archivedList;
    }

    public int getCurrentArchivedReviewPage() {
        return currentArchivedReviewPage;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public MyRecipeReviewEntity getReviewEntity() {
        return reviewEntity;
    }

    public int getTotalArchivedReviewPage() {
        return totalArchivedReviewPage;
    }

    public int getType() {
        return type;
    }

    /**
     * True while pages remain: current 1 with total 3 gives true, and current 3 with total 3 gives
     * false.
     */
    public boolean hasLoadMore() {
        return currentArchivedReviewPage < totalArchivedReviewPage;
    }

    public boolean isExpandArchivedReview() {
        return isExpandArchivedReview;
    }

    public boolean isExpandCurrentReview() {
        return isExpandCurrentReview;
    }

    public boolean isGroupData() {
        return isGroupData;
    }

    public boolean isLastArchivedChild() {
        return isLastArchivedChild;
    }

    /**
     * Appends to the existing list instead of replacing it, so call clearArchivedList first to
     * swap contents; a null argument throws from addAll.
     */
    public void setArchivedList(List<MyReviewEntity> archivedList) {
        this.archivedList.addAll(archivedList);
    }

    public void setCurrentArchivedReviewPage(int currentArchivedReviewPage) {
        this.currentArchivedReviewPage = currentArchivedReviewPage;
    }

    public void setExpandArchivedReview(boolean isExpandArchivedReview) {
        this.isExpandArchivedReview = isExpandArchivedReview;
        // Tells bound views through the inherited change mechanism, so the expanded state redraws.
        notifyPropertyChanged(9);
    }

    public void setExpandCurrentReview(boolean isExpandCurrentReview) {
        this.isExpandCurrentReview = isExpandCurrentReview;
        notifyPropertyChanged(10);
    }

    public void setGroupData(boolean isGroupData) {
        this.isGroupData = isGroupData;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setLastArchivedChild(boolean lastArchivedChild) {
        isLastArchivedChild = lastArchivedChild;
    }

    public void setReviewEntity(MyRecipeReviewEntity reviewEntity) {
        this.reviewEntity = reviewEntity;
        notifyPropertyChanged(33);
    }

    public void setTotalArchivedReviewPage(int totalArchivedReviewPage) {
        this.totalArchivedReviewPage = totalArchivedReviewPage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
