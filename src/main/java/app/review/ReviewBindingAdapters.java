package app.review;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.entity.ReviewAuthorEntity;
import com.velronex.companion.entity.ReviewEntity;

import app.util.DateFormatter;

/**
 * Binding adapters of the review rows: the reviewer's unique name, the review text and date, and
 * the arrows and archived part of a review group.
 */
public class ReviewBindingAdapters {

    /** The date a review row shows, from any of the server's date forms. */
    public static final String REVIEW_DATE_PATTERN = "dd MMM yyyy";

    /** A reviewer's unique name as the review rows show it: "#name". */
    public static String prefixHash(String uniqueName) {
        return TextUtils.isEmpty(uniqueName) ? "" : "#" + uniqueName;
    }

    /** The reviewer's unique name (tag id), hidden when the reviewer has none. */
    @BindingAdapter("review_reviewer_identifier")
    public static void bindReviewerIdentifier(TextView view, ReviewAuthorEntity author) {
        String tagId = author == null ? null : author.getTagId();
        view.setText(prefixHash(tagId));
        view.setVisibility(TextUtils.isEmpty(tagId) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("review_date")
    public static void bindDate(TextView view, String updatedAt) {
        view.setText(updatedAt == null ? null : DateFormatter.reformat(DateFormatter.format(updatedAt), DateFormatter.DEFAULT_PATTERN, REVIEW_DATE_PATTERN));
    }

    /** The text of the reply under a review, hidden when the review has none. */
    @BindingAdapter("review_content")
    public static void bindReviewContent(TextView view, ReviewEntity review) {
        String message = review == null || review.getComment() == null ? null : review.getComment().getMessage();
        view.setText(message);
        view.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Up while the part it opens is expanded, down while it is folded. */
    @BindingAdapter("review_arrow_expanded")
    public static void bindReviewArrow(ImageView view, boolean expanded) {
        view.setImageResource(expanded ? R.drawable.lib_res_svg_arrow_grey_up : R.drawable.lib_res_svg_arrow_grey_down);
    }

    /** The archived reviews button shows only for a recipe that has archived reviews. */
    @BindingAdapter("review_archived_visibility")
    public static void bindArchivedVisibility(View view, boolean hasArchivedReviews) {
        view.setVisibility(hasArchivedReviews ? View.VISIBLE : View.GONE);
    }
}
