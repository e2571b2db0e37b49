package com.velronex.companion.net.entity;

/**
 * One video file: the URL the player loads.
 */
public class VideoFileInfo {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
