/*
 * Builds paging list models from load results. It derives a LoadState from success, emptiness and
 * page, steps the page back after a failed load-more, picks a placeholder holder class from that
 * state, and attaches the data. Magazine and common models share one rule set. Review models keep
 * normal and archived reviews on separate page counters and never treat an archive request as a
 * refresh. Each builder stores the state before resolving the placeholder, because
 * resolvePlaceholderClass reads the stored state.
 */
package app.util2;

import com.velronex.companion.entity.RequestReviewEntityList;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.MagazineDataModel;
import com.velronex.companion.model.ReviewDataModel;
import com.velronex.companion.model.ReviewUIModel;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;

import java.util.ArrayList;
import java.util.List;

public class ReviewModelFactory {

    public static List<ReviewUIModel> toReviewUiModels(boolean isArchivedData, List<ReviewEntity> reviewEntities) {
        // reviewEntities must not be null, or the for-each loop throws. Every model is flagged
        // with the same archived value.
        List<ReviewUIModel> list = new ArrayList<>();
        for (ReviewEntity entity : reviewEntities) {
            ReviewUIModel model = new ReviewUIModel(entity);
            model.setArchivedData(isArchivedData);
            list.add(model);
        }
        return list;
    }

    public static MagazineDataModel buildMagazineModel(boolean isSuccess, boolean isError, boolean isEmpty,
                                                       int page, List list, Class defaultPlaceholderHolder) {
        MagazineDataModel model = new MagazineDataModel();
        model.setCurrentPage(resolveCurrentPage(isSuccess, page));
        model.setState(magazineLoadState(isSuccess, isEmpty, page));
        model.setPlaceholderClass(resolvePlaceholderClass(isError, model.getState(), defaultPlaceholderHolder));
        model.setDataModel(list);
        return model;
    }

    /**
     * Page 1 is a refresh and any other page a load-more. Within each, failure wins over
     * emptiness: a failed page 2 is LOAD_MORE_FAIL whatever isEmpty is.
     */
    public static LoadState magazineLoadState(boolean isSuccess, boolean isEmpty, int page) {
        if (isSuccess) {
            if (page == 1) {
                return isEmpty ? LoadState.REFRESH_NO_DATA : LoadState.REFRESH_SUCCESS;
            }
            return isEmpty ? LoadState.LOAD_MORE_NO_DATA : LoadState.LOAD_MORE_SUCCESS;
        }

        return page == 1 ? LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL;
    }

    public static CommonDataModel buildCommonModel(boolean isSuccess, boolean isError, boolean isEmpty,
                                                   int page, List list, Class defaultPlaceholderHolder) {
        CommonDataModel model = new CommonDataModel();
        model.setCurrentPage(resolveCurrentPage(isSuccess, page));
        // Same steps and magazine state rules as buildMagazineModel, filling a CommonDataModel.
        model.setState(magazineLoadState(isSuccess, isEmpty, page));
        model.setPlaceholderClass(resolvePlaceholderClass(isError, model.getState(), defaultPlaceholderHolder));
        model.setDataModel(list);
        return model;
    }

    public static int resolveCurrentPage(boolean isSuccess, int page) {
        // A failed load past page 1 steps back one page: failing page 3 stores 2. A failed page 1,
        // or any success, keeps the page as given.
        return (!isSuccess && page != 1) ? page - 1 : page;
    }

    public static Class resolvePlaceholderClass(boolean isError, LoadState loadResult, Class defaultPlaceholderHolder) {
        // A failed refresh shows RemoveAllViewsHolder when isError is set and RetryHolder
        // otherwise. An empty refresh shows the caller's default. Every load-more state, and a
        // successful refresh, gets RemoveAllViewsHolder.
        if (loadResult == LoadState.REFRESH_FAIL) {
            return isError
                    ? RemoveAllViewsHolder.class
                    : RetryHolder.class;
        }

        if (loadResult == LoadState.REFRESH_NO_DATA) {
            return defaultPlaceholderHolder;
        }

        return RemoveAllViewsHolder.class;
    }

    public static ReviewDataModel buildReviewModel(RequestReviewEntityList entity,
                                                   boolean isShowArchive,
                                                   boolean isArchiveRequest,
                                                   boolean isSuccess,
                                                   boolean isError,
                                                   int page,
                                                   Class defaultPlaceholderHolder) {

        // Emptiness checks only the list this request is for. A null entity or list counts as
        // empty, which the data branch below relies on.
        boolean isEmpty = isArchiveRequest
                ? entity == null || entity.getArchivedReviews() == null || entity.getArchivedReviews().isEmpty()
                : entity == null || entity.getReviews() == null || entity.getReviews().isEmpty();

        ReviewDataModel model = new ReviewDataModel();
        // For archive requests reviewLoadState never yields a REFRESH state, so the placeholder
        // resolves to RemoveAllViewsHolder.
        model.setState(reviewLoadState(isArchiveRequest, isSuccess, isEmpty, page));
        model.setPlaceholderClass(resolvePlaceholderClass(isError, model.getState(), defaultPlaceholderHolder));
        model.setShowArchived(isShowArchive);

        // Archived and normal reviews page independently, so only the counter for this request
        // type is updated.
        if (isArchiveRequest) {
            model.setCurrentArchivedPage(resolveCurrentPage(isSuccess, page));
        } else {
            model.setCurrentPage(resolveCurrentPage(isSuccess, page));
        }

        if (entity != null) {
            if (isArchiveRequest) {
                model.setTotalArchivedPage(entity.getTotalPage());
            } else {
                model.setTotalPage(entity.getTotalPage());
                // When the response is the first normal page, the review total is recorded and the
                // archived paging is reset.
                if (entity.getCurrentPage() == 1) {
                    ReviewInfo info = new ReviewInfo();
                    info.setTotalReview(entity.getTotal());
                    model.setReviewInfo(info);
                    model.resetArchivedPage();
                }
            }
        }

        if (isEmpty) {
            model.setDataModel(new ArrayList<>());
        } else {
            // Reached only with a non-null entity and a non-empty list, since isEmpty covers both.
            List data = isArchiveRequest
                    ? toReviewUiModels(true, entity.getArchivedReviews())
                    : toReviewUiModels(false, entity.getReviews());
            model.setDataModel(data);
        }

        return model;
    }

    public static LoadState reviewLoadState(boolean isArchiveRequest, boolean isSuccess, boolean isEmpty, int page) {
        if (isSuccess) {
            // Unlike magazineLoadState, page 1 counts as a refresh only for normal reviews. An
            // archive request at page 1 is a load-more, so a failed one is LOAD_MORE_FAIL.
            if (page == 1 && !isArchiveRequest)
                return isEmpty ? LoadState.REFRESH_NO_DATA : LoadState.REFRESH_SUCCESS;
            else
                return isEmpty ? LoadState.LOAD_MORE_NO_DATA : LoadState.LOAD_MORE_SUCCESS;
        } else {
            return (!isArchiveRequest && page == 1)
                    ? LoadState.REFRESH_FAIL
                    : LoadState.LOAD_MORE_FAIL;
        }
    }

}
