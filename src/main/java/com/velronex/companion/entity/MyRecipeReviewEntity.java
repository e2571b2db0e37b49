/*
 * Pairs a recipe's summary with a review and an archived-reviews flag for data binding. Each
 * setter on the outer class, and each bindable setter on ReviewRecipeInfo, stores the value and
 * then calls notifyPropertyChanged with an integer id, so bound views refresh after the change.
 * ReviewRecipeInfo also supplies a thumbnail URL that prefers the landscape image and falls back
 * to the portrait one.
 */
package com.velronex.companion.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.ChangeableItem;

import com.velronex.companion.net.entity.ImageInfo;

public class MyRecipeReviewEntity extends ChangeableItem {

    @Bindable
    private ReviewRecipeInfo recipe;
    @Bindable
    private ReviewEntity review;
    @Bindable
    private boolean hasArchivedReviews;

    public ReviewRecipeInfo getRecipe() {
        return recipe;
    }

    public ReviewEntity getReview() {
        return review;
    }

    public boolean isHasArchivedReviews() {
        return hasArchivedReviews;
    }

    public void setHasArchivedReviews(boolean hasArchivedReviews) {
        this.hasArchivedReviews = hasArchivedReviews;
        // Notifies after assigning, so observers that read the getter in their callback already
        // see the new value. The other setters keep the same order.
        notifyPropertyChanged(6);
    }

    public void setRecipe(ReviewRecipeInfo recipeInfo) {
        this.recipe = recipeInfo;
        notifyPropertyChanged(28);
    }

    public void setReview(ReviewEntity review) {
        this.review = review;
        notifyPropertyChanged(31);
    }


    public static class ReviewRecipeInfo extends BaseObservable implements Cloneable {
        private long id;
        @Bindable
        private ImageInfo thumbnail;
        @Bindable
        private String name;
        @Bindable
        private String url;

        /**
         * Object.clone copies fields shallowly, so a clone shares the same ImageInfo thumbnail
         * object as its source. Implementing Cloneable is what keeps super.clone from throwing.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public long getId() {
            return id;
        }

        public ImageInfo getThumbnail() {
            return thumbnail;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setThumbnail(ImageInfo thumbnail) {
            this.thumbnail = thumbnail;
            notifyPropertyChanged(41);
        }

        private String getThumbnailLandscape() {
            if (thumbnail == null) return "";
            if (thumbnail.getLandscape() == null) return "";
            return thumbnail.getLandscape();
        }

        private String getThumbnailPortrait() {
            if (thumbnail == null) return "";
            if (thumbnail.getPortrait() == null) return "";
            return thumbnail.getPortrait();
        }

        public String getThumbnailUrl() {
            String thumbnailLandscape = getThumbnailLandscape();
            // TextUtils.isEmpty treats an empty landscape as missing. Example: with an empty
            // landscape and a set portrait, the result is the portrait. With no thumbnail, both
            // helpers return an empty string, so the result is an empty string and never null.
            return TextUtils.isEmpty(thumbnailLandscape) ? getThumbnailPortrait() : thumbnailLandscape;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(21);
        }

        public void setUrl(String url) {
            this.url = url;
            notifyPropertyChanged(43);
        }
    }
}
