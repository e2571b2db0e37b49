/*
 * Declares the view references and the bindable section entity for a magazine section item layout:
 * heading, tagline, body and image-caption subtitle texts, a rounded thumbnail, an overlay view
 * and a YouTube player. Subclasses receive the views already found in the layout through the
 * constructor. They must implement setSectionEntity, which stores the entity and schedules the
 * views to be refreshed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class MagazineSectionBinding extends ViewDataBinding {
    public final CommonTextView bodyText;

    public final RoundImageView thumbnailImage;

    public final CommonTextView taglineText;

    public final CommonTextView headingText;

    public final CommonTextView subtitleText;

    public final View overlayView;

    public final YouTubePlayerView videoPlayer;

    /**
     * Holds the last entity passed to setSectionEntity; assigning the field directly refreshes no
     * view.
     */
    @Bindable
    public MagazineSectionUIEntity sectionEntity;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks;
     * MagazineSectionBindingImpl passes 1, for the section entity.
     */
    public MagazineSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTextView bodyText, RoundImageView thumbnailImage, CommonTextView taglineText,
        CommonTextView headingText, CommonTextView subtitleText, View overlayView,
        YouTubePlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.thumbnailImage = thumbnailImage;
        this.taglineText = taglineText;
        this.headingText = headingText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setSectionEntity(MagazineSectionUIEntity sectionEntity);
}
