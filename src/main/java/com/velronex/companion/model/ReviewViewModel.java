/*
 * Loads, deletes and reports recipe reviews through RecipeApi and passes the outcomes to
 * observers. Current and archived reviews each have two load methods, one per RecipeApi loader.
 * Both methods in a pair write to the same LiveData, so an observer sees whichever response
 * arrives last. Each load turns the response, or a failure, into a ReviewDataModel through
 * ReviewModelFactory, passing the page number and existData through. Deletion reports through a
 * callback instead; report results go to their own LiveData, and a separate in-memory list holds
 * the ReportInfo entries that callers save and look up by review id.
 */
package com.velronex.companion.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velronex.companion.entity.RecipeReviewEntity;
import com.velronex.companion.entity.ReportInfo;
import com.velronex.companion.entity.RequestReviewEntityList;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.widget.placeholder.RetryHolder;

import java.util.ArrayList;

import http.ResponseCallback;

import app.auth.RecipeApi;

import app.util2.ReviewModelFactory;

public class ReviewViewModel extends ViewModel {
    /**
     * Fed by both getCurrentReviews and visitCurrentReviews with setValue, so their response
     * callbacks must run on the main thread.
     */
    private final MutableLiveData<ReviewDataModel> currentReviewLiveData = new MutableLiveData<>();
    /**
     * Fed by both getArchivedReviews and visitArchivedReviews, one model per page request, whether
     * it succeeds or fails.
     */
    private final MutableLiveData<ReviewDataModel> archivedReviewLiveData = new MutableLiveData<>();

    /**
     * Receives one ReportInfo per finished reportReview call, carrying the review id, a success
     * flag and, on failure, the error code.
     */
    private final MutableLiveData<ReportInfo> reportReviewLiveData = new MutableLiveData<>();

    /**
     * Kept only in memory. saveReportItem and removeReportItem rely on ReportInfo equality, while
     * getReportItem matches on review id alone.
     */
    private ArrayList<ReportInfo> reportInfos = new ArrayList<>();

    /**
     * Never touches LiveData: the outcome reaches the caller only through callback, which may be
     * null. A successful response with null data produces no callback call at all.
     */
    public void deleteRecipeReview(LifecycleOwner owner, long recipeId, long reviewId, DeleteReviewCallback callback) {
        RecipeApi.deleteRecipeReviews2(owner, recipeId, reviewId, new ResponseCallback<RecipeReviewEntity>() {
            @Override
            public void onResponse(String srv_msg, RecipeReviewEntity data) {
                if (data != null) {
                    ReviewInfo info = new ReviewInfo();
                    info.setTotalReview(data.getTotalNoOfReview());
                    info.setTotalRating(data.getTotalNoOfRating());
                    info.setAverageRating(data.getAverageRating());
                    info.setReviewId(reviewId);
                    // Status 2 marks the success path and the failure path uses 1. The totals and
                    // average come from the entity the server returns after the delete, and
                    // reviewId is copied from the request.
                    info.setDeleteReviewStatus(2);
                    if (callback != null) {
                        callback.deleteReviewResult(info);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ReviewInfo info = new ReviewInfo();
                info.setDeleteReviewStatus(1);
                // Only error code 101001 also sets the delete-review flag. Every other failure
                // reports status 1 with that flag left at its default.
                if (code == 101001) {
                    info.setDeleteReview(true);
                }
                if (callback != null) {
                    callback.deleteReviewResult(info);
                }
            }
        });

    }

    public MutableLiveData<ReviewDataModel> getArchivedReviewLiveData() {
        return archivedReviewLiveData;
    }

    /**
     * Success and failure both post to archivedReviewLiveData, so a failed page still yields a
     * model. The failure model differs only in a null result and false as the fourth argument.
     */
    public void getArchivedReviews(LifecycleOwner owner, long recipeId, final boolean existData, final int currentPage, int size) {
        RecipeApi.loadArchivedRecipeReviews(owner, recipeId, currentPage, size, new ResponseCallback<RequestReviewEntityList>() {
            @Override
            public void onResponse(String message, RequestReviewEntityList result) {
                ReviewDataModel reviewModel = ReviewModelFactory.buildReviewModel(result, true, true, true, existData, currentPage, null);
                archivedReviewLiveData.setValue(reviewModel);
            }

            @Override
            public void onFailure(int code, String message) {
                ReviewDataModel errorModel = ReviewModelFactory.buildReviewModel(null, true, true, false, existData, currentPage, null);
                archivedReviewLiveData.setValue(errorModel);
            }
        });
    }


    public MutableLiveData<ReviewDataModel> getCurrentReviewLiveData() {
        return currentReviewLiveData;
    }

    /**
     * isShowArchivedItem is only a fallback: any non-null result overrides it with the server's
     * hasArchivedReviews value. For example, a caller that passes true gets false in the model if
     * the result reports no archived reviews.
     */
    public void getCurrentReviews(LifecycleOwner owner, long recipeId, final boolean existData, final int currentPage, int size, final boolean isShowArchivedItem) {
        RecipeApi.loadRecipeReviews(owner, recipeId, currentPage, size, new ResponseCallback<RequestReviewEntityList>() {
            @Override
            public void onResponse(String srv_msg, RequestReviewEntityList result) {
                ReviewDataModel reviewModel;
                boolean useArchivedFlag = isShowArchivedItem;
                if (result != null) {
                    useArchivedFlag = result.isHasArchivedReviews();
                }
                // A null result, a null list and an empty list all take this branch, which never
                // passes RetryHolder. refreshReview is set only when a result object exists, so a
                // null result leaves it at the model's default.
                if (result == null || result.getReviews() == null || result.getReviews().isEmpty()) {
                    reviewModel = ReviewModelFactory.buildReviewModel(result, useArchivedFlag, false, true, existData, currentPage, null);
                    if (result != null) {
                        reviewModel.setRefreshReview(currentPage == 1 ? true : false);
                    }
                    currentReviewLiveData.setValue(reviewModel);
                } else {
                    // RetryHolder is passed, and refreshReview set true, only for page 1. Page 1
                    // yields RetryHolder and true; page 3 yields null and false.
                    reviewModel = ReviewModelFactory.buildReviewModel(result, useArchivedFlag, false, true, existData, currentPage, currentPage == 1 ? RetryHolder.class : null);
                    reviewModel.setRefreshReview(currentPage == 1 ? true : false);
                    currentReviewLiveData.setValue(reviewModel);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // Failure keeps the caller'message flag, since there is no result to read it from.
                ReviewDataModel reviewModel = ReviewModelFactory.buildReviewModel(null, isShowArchivedItem, false, false, existData, currentPage, currentPage == 1 ? RetryHolder.class : null);
                currentReviewLiveData.setValue(reviewModel);
            }
        });
    }

    /**
     * Scans the list and returns the first entry whose review id matches, or null when none does,
     * including when the list is empty.
     */
    public ReportInfo getReportItem(long reviewId){
        for(ReportInfo reportInfo : reportInfos){
            if(reportInfo.getReviewId() == reviewId){
                return reportInfo;
            }
        }
        return null;
    }

    public MutableLiveData<ReportInfo> getReportReviewLiveData() {
        return reportReviewLiveData;
    }

    public void removeReportItem(ReportInfo info){
        reportInfos.remove(info);
    }

    /**
     * Uses postValue, so the result is handed over to the main thread. If two reports finish
     * before it runs, observers see only the later one. Nothing is added to reportInfos here;
     * callers store entries with saveReportItem.
     */
    public void reportReview(LifecycleOwner owner, long reviewId, String reason) {
        RecipeApi.reportRecipeReview(owner, reviewId, reason, new ResponseCallback<RecipeReviewEntity>() {
            @Override
            public void onResponse(String srv_msg, RecipeReviewEntity data) {
                reportReviewLiveData.postValue(new ReportInfo(reviewId, true));
            }

            @Override
            public void onFailure(int code, String msg) {
                reportReviewLiveData.postValue(new ReportInfo(reviewId, false, code));
            }
        });
    }

    /**
     * The contains check stops equal entries from being added twice, so one removeReportItem call
     * with an equal object clears the entry.
     */
    public void saveReportItem(ReportInfo info){
        if(!reportInfos.contains(info)){
            reportInfos.add(info);
        }
    }

    /**
     * Same flow as getArchivedReviews, but fetched through loadPublicArchivedReviews and written
     * to the same LiveData.
     */
    public void visitArchivedReviews(LifecycleOwner owner, long recipeId, final boolean existData, final int currentPage, int size) {
        RecipeApi.loadPublicArchivedReviews(owner, recipeId, currentPage, size, new ResponseCallback<RequestReviewEntityList>() {
            @Override
            public void onResponse(String message, RequestReviewEntityList result) {
                ReviewDataModel reviewModel = ReviewModelFactory.buildReviewModel(result, true, true, true, existData, currentPage, null);
                archivedReviewLiveData.setValue(reviewModel);
            }

            @Override
            public void onFailure(int code, String message) {
                ReviewDataModel errorModel = ReviewModelFactory.buildReviewModel(null, true, true, false, existData, currentPage, null);
                archivedReviewLiveData.setValue(errorModel);
            }
        });
    }


    /**
     * Same branching as getCurrentReviews, including the override of isShowArchivedItem and the
     * page-1 rules, but fetched through loadPublicRecipeReviews. Results land in
     * currentReviewLiveData as well.
     */
    public void visitCurrentReviews(LifecycleOwner owner, long recipeId, final boolean existData, final int currentPage, int size, final boolean isShowArchivedItem) {
        RecipeApi.loadPublicRecipeReviews(owner, recipeId, currentPage, size, new ResponseCallback<RequestReviewEntityList>() {
            @Override
            public void onResponse(String srv_msg, RequestReviewEntityList result) {
                ReviewDataModel reviewModel;
                boolean useArchivedFlag = isShowArchivedItem;
                if (result != null) {
                    useArchivedFlag = result.isHasArchivedReviews();
                }
                if (result == null || result.getReviews() == null || result.getReviews().isEmpty()) {
                    reviewModel = ReviewModelFactory.buildReviewModel(result, useArchivedFlag, false, true, existData, currentPage, null);
                    if (result != null) {
                        reviewModel.setRefreshReview(currentPage == 1 ? true : false);
                    }
                    currentReviewLiveData.setValue(reviewModel);
                } else {
                    reviewModel = ReviewModelFactory.buildReviewModel(result, useArchivedFlag, false, true, existData, currentPage, currentPage == 1 ? RetryHolder.class : null);
                    reviewModel.setRefreshReview(currentPage == 1 ? true : false);
                    currentReviewLiveData.setValue(reviewModel);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // Page 1 passes RetryHolder and later pages pass null. The false fourth argument
                // is what separates this model from the success models.
                ReviewDataModel reviewModel = ReviewModelFactory.buildReviewModel(null, isShowArchivedItem, false, false, existData, currentPage, currentPage == 1 ? RetryHolder.class : null);
                currentReviewLiveData.setValue(reviewModel);
            }
        });
    }

    /**
     * Receives one ReviewInfo for each delete outcome that reaches it: status 2 on success, 1 on
     * failure.
     */
    public interface DeleteReviewCallback {
        void deleteReviewResult(ReviewInfo result);
    }

}
