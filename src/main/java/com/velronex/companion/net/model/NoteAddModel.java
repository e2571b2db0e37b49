/*
 * Request sends a title and note text, set only in the constructor, and the Response wraps one
 * NoteEntity inside RecipeNotes.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.NoteEntity;

import app.strapi.ApiResponse;

public class NoteAddModel {

    public static class Response extends ApiResponse<RecipeNotes> {}

    public static class Request {
        private String title;
        private String note;

        public Request(String title, String note) {
            this.title = title;
            this.note = note;
        }
    }

    /**
     * Holds a single note, unlike NoteListModel.RecipeNotes, which holds a list.
     */
    public static class RecipeNotes {
        private NoteEntity recipeNote;

        public NoteEntity getRecipeNote() {
            return recipeNote;
        }

        public void setRecipeNote(NoteEntity recipeNote) {
            this.recipeNote = recipeNote;
        }
    }
}
