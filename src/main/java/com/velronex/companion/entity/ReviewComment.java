/*
 * Holds a comment on a review together with its author and an update time string.
 */
package com.velronex.companion.entity;

public class ReviewComment {

    private AuthorEntity author;
    private String updatedAt;
    /**
     * Starts as an empty string instead of null, though setMessage can still store null.
     */
    private String message = "";

    public AuthorEntity getAuthor() {
        return author;
    }

    public String getMessage() {
        return message;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
