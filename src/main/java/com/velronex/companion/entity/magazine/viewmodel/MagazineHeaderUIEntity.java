/*
 * Copies a magazine's display attributes into a flat, bindable header row for the magazine list.
 * The constructor reads every field from the entity's attributes in one pass. The favorite flag is
 * the only property that notifies observers when it changes; the other setters just store values,
 * so a bound view will not refresh for them on its own. setFavorite can be called from any thread
 * because the notification is routed onto the main looper.
 */
package com.velronex.companion.entity.magazine.viewmodel;

import android.os.Looper;

import androidx.databinding.Bindable;

import com.velronex.companion.entity.magazine.MagazineCoverPhoto;
import com.velronex.companion.entity.magazine.MagazineEntity;

import app.recipe3.MainHandler;

/**
 * Magazine Header UI entity class.
 */
public class MagazineHeaderUIEntity extends BaseMagazineUIEntity {
    private String template;
    private String title;
    private String subTitle;
    private String slug;
    private String introduction;
    private String createdAt;
    private String updatedAt;
    private String publishedAt;
    private String locale;
    private MagazineCoverPhoto coverPhoto;
    private boolean isFavorite;

    /**
     * When the entity has no attributes nothing is copied, so all strings and the cover photo stay
     * null and isFavorite stays false even if the entity itself is marked favorite, because that
     * flag is read inside the same check.
     */
    public MagazineHeaderUIEntity(MagazineEntity magazineEntity) {
        if (null != magazineEntity.getAttributes()) {
            this.template = magazineEntity.getAttributes().getTemplate();
            this.title = magazineEntity.getAttributes().getTitle();
            this.subTitle = magazineEntity.getAttributes().getSubTitle();
            this.slug = magazineEntity.getAttributes().getSlug();
            this.introduction = magazineEntity.getAttributes().getIntroduction();
            this.createdAt = magazineEntity.getAttributes().getCreatedAt();
            this.updatedAt = magazineEntity.getAttributes().getUpdatedAt();
            this.publishedAt = magazineEntity.getAttributes().getPublishedAt();
            this.locale = magazineEntity.getAttributes().getLocale();
            this.coverPhoto = magazineEntity.getAttributes().getCoverPhoto();
            this.isFavorite = magazineEntity.getIsFavorite();
        }
    }


    /**
     * Marked bindable so that data-binding expressions reading the favorite state refresh when
     * setFavorite sends its change notification.
     */
    @Bindable
    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
        // Property notifications must be delivered on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            notifyPropertyChanged(11);
        } else {
            MainHandler.getInstance().post(() -> notifyPropertyChanged(11));
        }
    }

    public MagazineCoverPhoto getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(MagazineCoverPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int getType() {
        return MagazineType.TYPE_MAGAZINE_HEADER;
    }
}
