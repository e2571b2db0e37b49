/*
 * Serializable promotion record made of an id, a nested attribute block and a local isCustomized
 * flag. getImageUrl walks from attributes to imageCompanionApp, then to its data, then to that
 * data's attributes and url. It returns an empty string when an earlier link is missing.
 * PromotionAttribute holds the promotion's text, its dates as strings, priority, locale, target
 * countries and image. Both classes implement Serializable, so Java serialization of a filled
 * object also needs each non-null field type it holds, including StrapiImage, to be serializable.
 */
package com.velronex.companion.net.entity;

import java.io.Serializable;
import java.util.List;

public class AppPromotionEntity implements Serializable {

    private long id;
    private PromotionAttribute attributes;

    /**
     * Not touched by the no-argument constructor, so it stays false unless the boolean constructor
     * or setCustomized sets it.
     */
    private boolean isCustomized;

    public AppPromotionEntity() {
    }

    public AppPromotionEntity(boolean isCustomized) {
        this.isCustomized = isCustomized;
    }

    public PromotionAttribute getAttributes() {
        return attributes;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns "" rather than null when attributes, the image or its data is null, so callers test
     * for empty instead of null.
     */
    public String getImageUrl() {
        StrapiImage strapiImage = getAttributes() != null ? getAttributes().getImageCompanionApp() : null;
        if ((strapiImage != null && strapiImage.getData() != null)) {
            return strapiImage.getData().getAttributes().getUrl();
        }
        return "";
    }

    public boolean isCustomized() {
        return isCustomized;
    }

    public void setAttributes(PromotionAttribute attributes) {
        this.attributes = attributes;
    }

    public void setCustomized(boolean customized) {
        isCustomized = customized;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Dates and timestamps are kept as the raw strings given, with no parsing or range check. The
     * int fields promotionId and priority are 0 until set.
     */
    public static class PromotionAttribute implements Serializable {

        private int promotionId;
        private String fromDate;
        private String toDate;
        private String url;
        private int priority;
        private String locale;
        private String title;
        private String content;
        private String publishedAt;
        private String createdAt;
        private String updatedAt;
        private StrapiImage imageCompanionApp;
        /**
         * The getter returns and the setter stores this same list reference, so changes made
         * through a returned list show up in this object.
         */
        private List<String> countries;

        public String getContent() {
            return content;
        }

        public List<String> getCountries() {
            return countries;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFromDate() {
            return fromDate;
        }

        public StrapiImage getImageCompanionApp() {
            return imageCompanionApp;
        }

        public String getLocale() {
            return locale;
        }

        public int getPriority() {
            return priority;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getTitle() {
            return title;
        }

        public String getToDate() {
            return toDate;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setImageCompanionApp(StrapiImage imageCompanionApp) {
            this.imageCompanionApp = imageCompanionApp;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public void setPublishedAt(String publishedAt) {
            this.publishedAt = publishedAt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
