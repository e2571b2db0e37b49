package com.velronex.companion.entity;

import java.io.Serializable;

/**
 * Author of a recipe or a review comment. The id is a boxed Long that is null until set.
 */
public class AuthorEntity implements Serializable {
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
