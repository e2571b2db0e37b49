package com.velronex.companion.net.entity;

/**
 * Names one cooking history entry, by its id, in a delete request.
 */
public class CookHistoryInfo {
    private long id;

    public CookHistoryInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
