/*
 * Groups a list of TutorialEntity items with a lastUpdated string; because it implements
 * Serializable, the list and its elements must also be serializable for the whole object to
 * serialize.
 */
package com.dalrodor.library.net.entity;

import java.io.Serializable;
import java.util.List;

public class TutorialListEntity implements Serializable {
    private String lastUpdated;
    private List<TutorialEntity> videos;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<TutorialEntity> getVideos() {
        return videos;
    }

    public void setVideos(List<TutorialEntity> videos) {
        this.videos = videos;
    }
}
