/*
 * Response holding a list of NoteEntity whose getter drops any note that has neither title nor
 * note text.
 */
package com.velronex.companion.net.model;

import android.text.TextUtils;

import com.velronex.companion.net.entity.NoteEntity;

import java.util.ArrayList;
import java.util.List;

import app.strapi.ApiResponse;

public class NoteListModel {

    public static class Response extends ApiResponse<RecipeNotes> {}

    public static class RecipeNotes {
        private List<NoteEntity> recipeNotes;

        /**
         * A non-empty stored list yields a new filtered list on each call, so adding or removing
         * on the result leaves the stored list untouched; a null or empty list is returned as is.
         */
        public List<NoteEntity> getRecipeNotes() {
            if (recipeNotes !=null && !recipeNotes.isEmpty()) {
                List<NoteEntity> tmpList = new ArrayList<>();
                for (NoteEntity entity : recipeNotes) {
                    // TextUtils.isEmpty is true for null or "", so title "" with note null is
                    // dropped, while title "A" with note null is kept.
                    if (TextUtils.isEmpty(entity.getNote()) && TextUtils.isEmpty(entity.getTitle())) {
                        //if title and note are empty, discard the data
                    }else{
                        //if title or note are not empty, save data
                        tmpList.add(entity);
                    }
                }
                return tmpList;
            }
            return recipeNotes;
        }

        public void setRecipeNotes(List<NoteEntity> recipeNotes) {
            this.recipeNotes = recipeNotes;
        }
    }
}
