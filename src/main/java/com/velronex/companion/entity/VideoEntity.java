/*
 * Holds two VideoFileEntity versions of a video, one landscape and one portrait, and is
 * Java-serializable. Either version stays null until its setter is called.
 */
package com.velronex.companion.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    private VideoFileEntity landscape;
    private VideoFileEntity portrait;

    public VideoFileEntity getLandscape() {
        return landscape;
    }

    public VideoFileEntity getPortrait() {
        return portrait;
    }

    public void setLandscape(VideoFileEntity landscape) {
        this.landscape = landscape;
    }

    public void setPortrait(VideoFileEntity portrait) {
        this.portrait = portrait;
    }
}
