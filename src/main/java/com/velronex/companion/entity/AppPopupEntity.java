/*
 * Holds one popup's name, priority and whether it is to be shown later, plus a mutable flag
 * recording that it has already been shown.
 */
package com.velronex.companion.entity;

public class AppPopupEntity {

    private String name;
    private int priority;
    private boolean hasShowed;
    private boolean isShowLater;

    public AppPopupEntity(String name, int priority, boolean isShowLater) {
        this.name = name;
        this.priority = priority;
        this.isShowLater = isShowLater;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isHasShowed() {
        return hasShowed;
    }

    public boolean isShowLater() {
        return isShowLater;
    }

    public void setHasShowed(boolean hasShowed) {
        this.hasShowed = hasShowed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowLater(boolean showLater) {
        isShowLater = showLater;
    }

    /**
     * Builds an entry from a name with its shown flag preset; this constructor leaves priority at
     * 0 and the show-later flag at false.
     */
    public AppPopupEntity(String forceUpgradePopupName, boolean hasShowed) {
        this.name = forceUpgradePopupName;
        this.hasShowed = hasShowed;
    }
}
