/*
 * Loads the user's recipe reviews page by page, and for a chosen review the archived reviews of
 * its recipe, and reports results to the screen through three LiveData objects. Results land in
 * two lists that the screen reads by getter. Each successful response replaces a list's contents
 * with that page's rows instead of appending. Refresh and load-more outcomes go to separate
 * Boolean LiveData, and archived loads post the group position on success or -1 on failure. Page
 * numbers come from the responses, and the next load-more asks for one past the stored page.
 */
package com.velronex.companion.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.entity.MyRecipeReviewEntity;
import com.velronex.companion.entity.MyReviewEntity;
import com.velronex.companion.entity.RequestMyReviewEntityList;
import com.velronex.companion.entity.RequestReviewEntityList;
import com.velronex.companion.entity.ReviewEntity;

import java.util.ArrayList;
import java.util.List;

import http.ResponseCallback;
import app.auth.RecipeApi;

public class MyReviewModel extends ViewModel {
    /**
     * Both list requests ask for 20 items per page.
     */
    private final int pageSize = 20;

    /**
     * Zero until a response arrives, so a load-more before any load asks for page 1.
     */
    private int currentMyReviewPage;
    private int totalMyReviewPage;
    /**
     * Holds only the rows of the latest page, because saveMyReviews clears it first. The getter
     * returns this same list object.
     */
    private final List<MyReviewEntity> curReviewDataList = new ArrayList<>();
    /**
     * Archived rows for the recipe loaded most recently, replaced on each archived load that
     * returns reviews.
     */
    private final List<MyReviewEntity> archivedReviewDataList = new ArrayList<>();
    private final MutableLiveData<Boolean> refreshRecipeStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadMoreRecipeStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> archivedReviewStatusLiveData = new MutableLiveData<>();

    /**
     * On failure -1 is posted in place of the position.
     */
    private void notifyArchivedReviewLiveData(int currentGroupPosition, boolean isLoadSuccess) {
        archivedReviewStatusLiveData.postValue(isLoadSuccess ? currentGroupPosition : -1);
    }

    /**
     * Refresh uses postValue and load-more uses setValue. LiveData.setValue must run on the main
     * thread, so the load-more path depends on the response callback arriving there.
     */
    private void notifyMyCurrentReviewLiveData(boolean isRefresh, boolean isLoadSuccess) {
        if (isRefresh) {
            refreshRecipeStatusLiveData.postValue(isLoadSuccess);
        } else {
            loadMoreRecipeStatusLiveData.setValue(isLoadSuccess);
        }
    }

    /**
     * Each archived ReviewEntity becomes a type 6 row carrying the parent recipe's id, so each row
     * can be traced back to its recipe.
     */
    private void saveArchivedReviews(int currentGroupPosition, MyReviewEntity myReviewEntity, RequestReviewEntityList requestMyReviewEntityList) {
        List<ReviewEntity> reviewEntities = requestMyReviewEntityList.getArchivedReviews();
        // Add the parent recipe information to the archived review information
        List<MyReviewEntity> list = new ArrayList<>();
        for (int i = 0, length = reviewEntities.size(); i < length; i++) {
            ReviewEntity reviewEntity = reviewEntities.get(i);
            MyRecipeReviewEntity myReviewEntityReply = new MyRecipeReviewEntity();
            myReviewEntityReply.setReview(reviewEntity);
            MyRecipeReviewEntity.ReviewRecipeInfo reviewRecipeInfo = new MyRecipeReviewEntity.ReviewRecipeInfo();
            // The id comes from the parent review, not from the archived review itself.
            reviewRecipeInfo.setId(myReviewEntity.getReviewEntity().getRecipe().getId());
            myReviewEntityReply.setRecipe(reviewRecipeInfo);

            MyReviewEntity reviewEntity2 = new MyReviewEntity(6, myReviewEntityReply);
            list.add(reviewEntity2);
        }
        // Clearing before addAll makes the list hold only this page.
        archivedReviewDataList.clear();
        archivedReviewDataList.addAll(list);
    }

    /**
     * Wraps each recipe review as a type 5 row marked as group data, then replaces the list's
     * contents.
     */
    private void saveMyReviews(RequestMyReviewEntityList requestMyReviewEntityList) {
        List<MyRecipeReviewEntity> recipeEntities = requestMyReviewEntityList.getRecipeReviews();
        List<MyReviewEntity> list = new ArrayList<>();
        for (MyRecipeReviewEntity recipeEntity : recipeEntities) {
            MyReviewEntity myReviewEntity = new MyReviewEntity(5, recipeEntity);
            myReviewEntity.setGroupData(true);

            list.add(myReviewEntity);
        }


        curReviewDataList.clear();
        curReviewDataList.addAll(list);
    }

    public List<MyReviewEntity> getArchivedReviewDataList() {
        return archivedReviewDataList;
    }

    public MutableLiveData<Integer> getArchivedReviewStatusLiveData() {
        return archivedReviewStatusLiveData;
    }

    public List<MyReviewEntity> getCurReviewDataList() {
        return curReviewDataList;
    }

    public int getCurrentMyReviewPage() {
        return currentMyReviewPage;
    }

    public MutableLiveData<Boolean> getLoadMoreRecipeStatusLiveData() {
        return loadMoreRecipeStatusLiveData;
    }

    public MutableLiveData<Boolean> getRefreshRecipeStatusLiveData() {
        return refreshRecipeStatusLiveData;
    }

    public void getRemoteMyArchivedReview(LifecycleOwner owner, int currentGroupPosition, MyReviewEntity myReviewEntity, boolean isRefresh) {
        // The page comes from the entity's own counter. When getCurrentArchivedReviewPage returns
        // 2, a load-more asks for page 3, and a refresh asks for page 1.
        int currentPage = isRefresh ? 1 : 1 + myReviewEntity.getCurrentArchivedReviewPage();
        RecipeApi.loadMyArchivedReviews(owner,
                myReviewEntity.getReviewEntity().getRecipe().getId(),
                currentPage, pageSize, new ResponseCallback<RequestReviewEntityList>() {
                    @Override
                    public void onResponse(String tag, RequestReviewEntityList requestMyReviewEntityList) {
                        if (requestMyReviewEntityList != null) {
                            // Page numbers are stored even when the response carries no reviews.
                            myReviewEntity.setCurrentArchivedReviewPage(requestMyReviewEntityList.getCurrentPage());
                            myReviewEntity.setTotalArchivedReviewPage(requestMyReviewEntityList.getTotalPage());
                        }
                        if (requestMyReviewEntityList != null && requestMyReviewEntityList.getArchivedReviews() != null
                                && requestMyReviewEntityList.getArchivedReviews().size() > 0) {
                            saveArchivedReviews(currentGroupPosition, myReviewEntity, requestMyReviewEntityList);
                        } else {
                            // A null or empty response empties the archived list but is still
                            // reported as success.
                            archivedReviewDataList.clear();
                        }
                        // Expansion follows isRefresh, so a refresh expands the group and a
                        // load-more sets it to false.
                        myReviewEntity.setExpandArchivedReview(isRefresh);
                        notifyArchivedReviewLiveData(currentGroupPosition, true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Adding an empty list changes nothing, so on failure the archived list
                        // keeps its previous rows.
                        archivedReviewDataList.addAll(new ArrayList<>());
                        myReviewEntity.setExpandArchivedReview(isRefresh);
                        notifyArchivedReviewLiveData(currentGroupPosition, false);
                    }
                });
    }

    /**
     * When 3 is stored as the current page, a load-more asks for page 4. A refresh asks for page 1
     * and clears the list when the response arrives.
     */
    public void getRemoteMyReviews(LifecycleOwner owner, boolean isRefresh) {
        int currentReviewPage = 1;
        if (!isRefresh) {
            currentReviewPage += getCurrentMyReviewPage();
        }
        RecipeApi.loadMyReviews(owner, currentReviewPage, pageSize, new ResponseCallback<RequestMyReviewEntityList>() {
            @Override
            public void onFailure(int code, String msg) {
                curReviewDataList.addAll(new ArrayList<>());
                notifyMyCurrentReviewLiveData(isRefresh, false);
            }

            @Override
            public void onResponse(String tag, RequestMyReviewEntityList requestMyReviewEntityList) {
                if (isRefresh) {
                    curReviewDataList.clear();
                }
                if (requestMyReviewEntityList != null) {
                    // The counters change only on a non-null response. Otherwise the old page
                    // numbers stay.
                    currentMyReviewPage = requestMyReviewEntityList.getCurrentPage();
                    totalMyReviewPage = requestMyReviewEntityList.getTotalPage();
                }

                if (requestMyReviewEntityList != null && requestMyReviewEntityList.getRecipeReviews() != null
                        && requestMyReviewEntityList.getRecipeReviews().size() > 0) {
                    saveMyReviews(requestMyReviewEntityList);
                } else {
                    // No reviews means an empty list, for load-more as well as refresh, yet the
                    // outcome is reported as success.
                    curReviewDataList.clear();
                }
                notifyMyCurrentReviewLiveData(isRefresh, true);
            }
        });
    }

    public int getTotalMyReviewPage() {
        return totalMyReviewPage;
    }
}
