package com.velronex.companion.net.entity;

/**
 * Describes a watermark by id, name, image and last-update text, with a no-argument constructor
 * and one that sets only the image.
 */
public class WatermarkInfo {

    private long id;
    /**
     * These strings start empty instead of null, but the setters and the one-argument constructor
     * store null if they are given null.
     */
    private String name = "";
    private String image = "";
    private String lastUpdatedAt = "";

    public WatermarkInfo() {
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WatermarkInfo(String image) {
        this.image = image;
    }
}
