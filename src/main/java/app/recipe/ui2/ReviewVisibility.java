/*
 * Chooses between a collapsed and an expanded review view for a review list item. hasNoReview
 * counts a missing review entity, or a missing review inside it, as no review. Both visibility
 * methods also hide for an empty message and otherwise split on isExpandCurrentReview(), so at
 * most one view is VISIBLE.
 */
package app.recipe.ui2;

import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.entity.MyRecipeReviewEntity;
import com.velronex.companion.entity.MyReviewEntity;

public class ReviewVisibility {
    public static boolean hasNoReview(MyReviewEntity item) {
        MyRecipeReviewEntity entity = item.getReviewEntity();
        if (entity == null) return true;

        return entity.getReview() == null;
    }

    public static int collapsedReviewVisibility(MyReviewEntity item) {
        if (hasNoReview(item)) {
            return View.GONE;
        }

        MyRecipeReviewEntity entity = item.getReviewEntity();
        if (TextUtils.isEmpty(entity.getReview().getMessage()))
            return View.GONE;

        // This is the opposite test to the one in expandedReviewVisibility.
        return !item.isExpandCurrentReview() ? View.VISIBLE : View.GONE;
    }

    public static int expandedReviewVisibility(MyReviewEntity item) {
        if (hasNoReview(item)) {
            return View.GONE;
        }

        MyRecipeReviewEntity entity = item.getReviewEntity();
        if (TextUtils.isEmpty(entity.getReview().getMessage()))
            return View.GONE;

        return item.isExpandCurrentReview() ? View.VISIBLE : View.GONE;
    }
}
