package com.velronex.companion.net.entity;

/**
 * Image URLs per orientation. Either one is null until set.
 */
public class ImageInfo {
    private String landscape;
    private String portrait;

    public String getLandscape() {
        return landscape;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
