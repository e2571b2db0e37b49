/*
 * Holds a category icon's id with two image URLs: a normal one and a pressed one.
 */
package com.velronex.companion.net.entity;

public class SysIngredientCategoryIconInfo {

    private String iconUrl;

    private Long id;

    private String pressIconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public String getPressIconUrl() {
        return pressIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Takes a primitive long, so the id reads null only until it is first set and cannot be
     * cleared through this setter.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setPressIconUrl(String pressIconUrl) {
        this.pressIconUrl = pressIconUrl;
    }
}
