package app.review;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.velronex.companion.R;
import com.velronex.companion.entity.magazine.MagazineSection;

import java.lang.ref.WeakReference;

import app.util.DateFormatter;
import app.util2.ImageLoader;

/**
 * Binding adapters of the magazine rows: header, list item and sections. An empty text hides its
 * view, so a magazine without an introduction or caption leaves no gap.
 */
public class MagazineBindingAdapters {

    /** The date the magazine pages show, from the server's publishedAt. */
    public static final String PUBLISHED_AT_PATTERN = "dd MMM yyyy";

    @BindingAdapter("magazine_title")
    public static void bindTitle(TextView view, String title) {
        bindText(view, title);
    }

    @BindingAdapter("magazine_introduction")
    public static void bindIntroduction(TextView view, String introduction) {
        bindText(view, introduction);
    }

    /**
     * The home list shows the introduction on at most three lines.
     */
    @BindingAdapter("magazine_home_introduction")
    public static void bindHomeIntroduction(TextView view, String introduction) {
        view.setMaxLines(3);
        view.setEllipsize(TextUtils.TruncateAt.END);
        bindText(view, introduction);
    }

    /**
     * publishedAt comes as an ISO date ("2024-05-01T10:00:00.000Z") or as "yyyy-MM-dd"; a value
     * that can't be read is shown as it is.
     */
    @BindingAdapter("magazine_published_at")
    public static void bindPublishedAt(TextView view, String publishedAt) {
        String date = publishedAt == null || publishedAt.length() < 10 ? publishedAt
                : DateFormatter.reformat(publishedAt.substring(0, 10), "yyyy-MM-dd", PUBLISHED_AT_PATTERN);
        bindText(view, date);
    }

    @BindingAdapter("magazine_image_caption")
    public static void bindImageCaption(TextView view, String caption) {
        bindText(view, caption);
    }

    @BindingAdapter("magazine_image_url")
    public static void bindImageUrl(ImageView view, String url) {
        ImageLoader.getInstance().loadWithContextOf(new WeakReference<>(view), url,
                R.drawable.lib_res_layer_list_placeholder_background);
    }

    /**
     * The section's player shows only when the section has a video with an id to play.
     */
    @BindingAdapter("magazine_video_visibility")
    public static void bindVideoVisibility(View view, MagazineSection section) {
        boolean hasVideo = section != null && section.getVideo() != null
                && !TextUtils.isEmpty(section.getVideo().getProviderUid());
        view.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
    }

    private static void bindText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
