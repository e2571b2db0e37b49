package com.velronex.companion.entity;

import java.io.Serializable;

/**
 * One video file: the URL the player loads.
 */
public class VideoFileEntity implements Serializable {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
