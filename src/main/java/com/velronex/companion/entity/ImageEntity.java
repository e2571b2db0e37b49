/*
 * Holds a landscape and a portrait image string. The getters turn null into an empty string, so
 * callers can test with isEmpty instead of checking for null, while the setters store null as
 * given.
 */
package com.velronex.companion.entity;

public class ImageEntity {
    private static final long serialVersionUID = 4747076378551574902L;
    private String landscape;
    private String portrait;

    public ImageEntity() {
    }

    public ImageEntity(String portrait, String landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }


    public String getLandscape() {
        return landscape == null ? "" : landscape;
    }

    public String getPortrait() {
        return portrait == null ? "" : portrait;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
