package com.velronex.companion.entity;

import com.velronex.companion.net.entity.AuthorInfo;
import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.List;

public class RecipeDetailBaseInfo {
    private String deviceType;
    private List<String> deviceTypes;
    public String description;
    private String publishedDate;
    public float rating;
    public AuthorInfo info;
    private String source;
    private String status;
    public int totalRating;
    /**
     * Boxed, so it stays null until setTranslationId is called.
     */
    public Long translationId;
    public WatermarkInfo copyrightWatermark;

    /**
     * Device, source, status and publish date are not taken here and must be set afterwards.
     */
    public RecipeDetailBaseInfo(String description, int totalRating, float rating, AuthorInfo info, WatermarkInfo copyrightWatermark) {
        this.description = description;
        this.totalRating = totalRating;
        this.rating = rating;
        this.info = info;
        // A null watermark becomes an empty WatermarkInfo, so the constructor never leaves this
        // field null; only a later write to the public field can.
        this.copyrightWatermark = copyrightWatermark == null ? new WatermarkInfo() : copyrightWatermark;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public float getRating() {
        return rating;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public Long getTranslationId() {
        return translationId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }
}
