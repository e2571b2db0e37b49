/*
 * Plain holder of a review author's id, name, avatar and tagId, each settable separately and null
 * until set.
 */
package com.velronex.companion.entity;

/**
 * Author of a review. tagId tells the author's region.
 */
public class ReviewAuthorEntity {
    /**
     * A boxed Long, so a missing id stays null rather than 0 and must be checked before unboxing.
     */
    private Long id;
    private String name;
    private String avatar;
    private String tagId;

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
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

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
