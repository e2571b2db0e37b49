/*
 * Plain holder of a recipe author's id, name and avatar, filled from server data and read or
 * changed through its accessors.
 */
package com.velronex.companion.net.entity;

/**
 * Author of a recipe as the server sends it.
 */
public class AuthorInfo {
    /**
     * Boxed, so it stays null when no id is set.
     */
    private Long id;
    private String name;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
