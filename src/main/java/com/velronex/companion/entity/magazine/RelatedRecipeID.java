/*
 * Pairs two long values, id and recipe_id, both 0 until set. MagazineAttribute.getRecipeIDList
 * reads only recipe_id.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.Objects;

public class RelatedRecipeID implements Serializable {
    private long id;
    private long recipe_id;

    public long getId() {
        return id;
    }

    public long getRecipe_id() {
        return recipe_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRecipe_id(long recipe_id) {
        this.recipe_id = recipe_id;
    }

    /**
     * Entries are equal only when both id and recipe_id match. hashCode hashes the same two
     * values, so equal entries share a hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedRecipeID)) {
            return false;
        }
        RelatedRecipeID other = (RelatedRecipeID) obj;
        return id == other.id && recipe_id == other.recipe_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, recipe_id);
    }
}
