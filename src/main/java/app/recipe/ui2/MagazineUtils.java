/*
 * Null-safe readers that pull display strings out of nested magazine objects, walking from entity,
 * section or cover photo down through image data to its attributes. Each method starts from an
 * empty string and returns it as soon as a link in the chain is null. Values read at the end of a
 * chain may still be null unless the method normalizes them.
 */
package app.recipe.ui2;

import android.text.TextUtils;

import com.velronex.companion.entity.magazine.ImageData;
import com.velronex.companion.entity.magazine.MagazineAttribute;
import com.velronex.companion.entity.magazine.MagazineCoverPhoto;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineImage;
import com.velronex.companion.entity.magazine.MagazineSection;
import com.velronex.companion.entity.magazine.MagazineVideo;

public class MagazineUtils {
    /**
     * The entity itself must not be null, since only its attributes are checked. If attributes are
     * present but the title is null, null is returned, not an empty string.
     */
    public static String getMagazineTitle(MagazineEntity entity) {
        String title = "";
        MagazineAttribute attribute = entity.getAttributes();
        if (attribute == null) {
            return title;
        }
        title = attribute.getTitle();
        return title;
    }

    /**
     * Same contract as getMagazineTitle: an empty string only when attributes are missing,
     * otherwise the raw published-at value.
     */
    public static String getMagazinePublishedAt(MagazineEntity entity) {
        String publishedAt = "";
        MagazineAttribute attribute = entity.getAttributes();
        if (attribute == null) {
            return publishedAt;
        }
        publishedAt = attribute.getPublishedAt();
        return publishedAt;
    }

    public static String getMagazineIntroduction(MagazineEntity entity) {
        String introduction = "";
        MagazineAttribute attribute = entity.getAttributes();
        if (attribute == null) {
            return introduction;
        }
        introduction = attribute.getIntroduction();
        return introduction;
    }

    /**
     * Walks cover photo, then data, then attributes. Unlike the caption lookup, the final URL is
     * passed through without null normalization.
     */
    public static String getCoverPhotoUrl(MagazineCoverPhoto coverPhoto) {
        String url = "";
        if (coverPhoto == null) {
            return url;
        }

        ImageData imageData = coverPhoto.getData();
        if (imageData == null) {
            return url;
        }

        ImageData.ImageAttribute attribute = imageData.getAttributes();
        if (attribute == null) {
            return url;
        }
        url = attribute.getUrl();
        return url;
    }

    public static String getCoverPhotoCaption(MagazineCoverPhoto coverPhoto) {
        String caption = "";
        if (coverPhoto == null) {
            return caption;
        }

        ImageData imageData = coverPhoto.getData();
        if (imageData == null) {
            return caption;
        }

        ImageData.ImageAttribute attribute = imageData.getAttributes();
        if (attribute == null) {
            return caption;
        }
        // A null caption becomes an empty string, so this method never returns null.
        caption = attribute.getCaption() != null ? attribute.getCaption() : "";
        return caption;
    }

    /**
     * Same chain as getCoverPhotoUrl with one extra link: section, image, data, then attributes.
     */
    public static String getSectionImageUrl(MagazineSection section) {
        String url = "";
        if (section == null) {
            return url;
        }

        MagazineImage image = section.getImage();
        if (image == null) {
            return url;
        }

        ImageData imageData = image.getData();
        if (imageData == null) {
            return url;
        }

        ImageData.ImageAttribute attribute = imageData.getAttributes();
        if (attribute == null) {
            return url;
        }
        url = attribute.getUrl();
        return url;
    }

    /**
     * A section without a video gives the same empty string as a missing provider id.
     */
    public static String getSectionVideoProviderUid(MagazineSection section) {
        String providerUid = "";
        if (section == null) {
            return providerUid;
        }

        MagazineVideo video = section.getVideo();
        if (video == null) {
            return providerUid;
        }

        providerUid = video.getProviderUid();
        // Null and empty provider ids are both turned into an empty string, so the result is never
        // null.
        if (TextUtils.isEmpty(providerUid)) {
            providerUid = "";
        }

        return providerUid;
    }

    /**
     * Follows getSectionImageUrl's chain but, like getCoverPhotoCaption, turns a null caption into
     * an empty string.
     */
    public static String getSectionImageCaption(MagazineSection section) {
        String caption = "";
        if (section == null) {
            return caption;
        }

        MagazineImage image = section.getImage();
        if (image == null) {
            return caption;
        }

        ImageData imageData = image.getData();
        if (imageData == null) {
            return caption;
        }

        ImageData.ImageAttribute attribute = imageData.getAttributes();
        if (attribute == null) {
            return caption;
        }
        caption = attribute.getCaption() != null ? attribute.getCaption() : "";
        return caption;
    }
}
