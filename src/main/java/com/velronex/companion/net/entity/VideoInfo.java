/*
 * Pairs a landscape and a portrait VideoFileInfo; both stay null until set, so readers must check
 * each before use.
 */
package com.velronex.companion.net.entity;

public class VideoInfo {
    private VideoFileInfo landscape;
    private VideoFileInfo portrait;

    public VideoFileInfo getLandscape() {
        return landscape;
    }

    public VideoFileInfo getPortrait() {
        return portrait;
    }

    public void setLandscape(VideoFileInfo landscape) {
        this.landscape = landscape;
    }

    public void setPortrait(VideoFileInfo portrait) {
        this.portrait = portrait;
    }
}
