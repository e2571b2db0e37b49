package com.velronex.companion.entity;

/**
 * One option of a fixed filter scale, such as a rating or a cooking time level: its value and its
 * text.
 */
public class RecipeFilterEntity {
    private long id;
    private String text;

    public RecipeFilterEntity() {
    }

    public RecipeFilterEntity(long id, String text) {
        this.id = id;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
