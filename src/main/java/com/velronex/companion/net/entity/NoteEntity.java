/*
 * A note tied to a recipe translation id and a step translation id, with a title, note text and
 * last-updated string. The string fields default to empty, while both ids stay null until set. The
 * full constructor and the titleless constructor fill every field, autoboxing the long ids.
 */
package com.velronex.companion.net.entity;

public class NoteEntity {
    /**
     * The fields are protected, so subclasses can read and write them directly without going
     * through the setters.
     */
    protected String lastUpdated = "";
    protected String note = "";
    /**
     * Boxed Long, so a note made by the no-argument constructor has null ids. The other
     * constructors take primitive long and can never leave them null.
     */
    protected Long recipeTranslationId;
    protected Long stepTranslationId;
    protected String title = "";

    public NoteEntity() {
    }

    /**
     * Stores each argument as given, so passing null for title, note or lastUpdated replaces the
     * empty-string default with null.
     */
    public NoteEntity(long recipeTranslationId, long stepTranslationId, String title, String note, String lastUpdated) {
        this.recipeTranslationId = recipeTranslationId;
        this.stepTranslationId = stepTranslationId;
        this.title = title;
        this.note = note;
        this.lastUpdated = lastUpdated;
    }

    /**
     * A note without a title.
     */
    public NoteEntity(long recipeTranslationId, long stepTranslationId, String note, String lastUpdated) {
        // Delegates with an empty title, so getTitle returns "" rather than null.
        this(recipeTranslationId, stepTranslationId, "", note, lastUpdated);
    }


    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getNote() {
        return note;
    }

    public Long getRecipeTranslationId() {
        return recipeTranslationId;
    }

    public Long getStepTranslationId() {
        return stepTranslationId;
    }

    public String getTitle() {
        return title;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRecipeTranslationId(Long recipeTranslationId) {
        this.recipeTranslationId = recipeTranslationId;
    }

    public void setStepTranslationId(Long stepTranslationId) {
        this.stepTranslationId = stepTranslationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
