/*
 * Models a featured-recipes response: a data object with an id and attributes (timestamps, locale,
 * a string id and a list of related recipe ids), plus a meta block of type StrapiMeta.
 * getRecipeIDList walks data, attributes and display_recipes with null checks and flattens the ids
 * into a new List<Long>. validData tells callers whether that walk would yield at least one entry.
 * The nested classes have private constructors, so new can only be called on them from code inside
 * this outer class, and all three classes are Serializable.
 */
package com.velronex.companion.entity;

import com.velronex.companion.entity.magazine.RelatedRecipeID;
import com.velronex.companion.entity.magazine.StrapiMeta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeatureRecipeEntity implements Serializable {

    private FeatureRecipeData data;
    private StrapiMeta meta;

    public FeatureRecipeData getData() {
        return data;
    }

    public StrapiMeta getMeta() {
        return meta;
    }

    public List<Long> getRecipeIDList() {
        // A fresh list is built on each call, so changing the result does not touch the entity. If
        // data, attributes or display_recipes is null, the result comes back empty rather than
        // null. Example: entries whose recipe ids are 12 and 40 give [12, 40], in the same order.
        List<Long> featuredDisplayRecipes = new ArrayList<>();
        FeatureRecipeEntity.FeatureRecipeData featureRecipeData = data;
        if (featureRecipeData != null
                && featureRecipeData.attributes != null
                && featureRecipeData.attributes.display_recipes != null) {
            for (RelatedRecipeID relatedRecipeID : data.attributes.display_recipes) {
                // Each recipe id is boxed through Long.valueOf, so n entries yield n Longs, with
                // duplicates kept.
                featuredDisplayRecipes.add(Long.valueOf(relatedRecipeID.getRecipe_id()));
            }
        }
        return featuredDisplayRecipes;
    }

    public void setData(FeatureRecipeData data) {
        this.data = data;
    }

    public void setMeta(StrapiMeta meta) {
        this.meta = meta;
    }

    public boolean validData() {
        // Stricter than getRecipeIDList's checks: an empty display_recipes list counts as invalid
        // here, while getRecipeIDList simply returns an empty list for it.
        return data != null && data.attributes != null && data.attributes.display_recipes != null && data.attributes.display_recipes.size() > 0;
    }

    public static class FeatureRecipeData implements Serializable {
        private long id;
        private FeatureRecipeAttributes attributes;

        /**
         * Private, so only code in FeatureRecipeEntity can call new here. A new instance starts
         * with id 0 and null attributes, which both methods above treat as having no recipes.
         */
        private FeatureRecipeData() {
        }

        public FeatureRecipeAttributes getAttributes() {
            return attributes;
        }

        public long getId() {
            return id;
        }

        public void setAttributes(FeatureRecipeAttributes attributes) {
            this.attributes = attributes;
        }

        public void setId(long id) {
            this.id = id;
        }

        public static class FeatureRecipeAttributes implements Serializable {
            private String createdAt;
            private String updatedAt;
            private String publishedAt;
            private List<RelatedRecipeID> display_recipes;
            /**
             * A string id, separate from the long id held on FeatureRecipeData.
             */
            private String id;
            private String locale;

            private FeatureRecipeAttributes() {
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public List<RelatedRecipeID> getDisplay_recipes() {
                return display_recipes;
            }

            public String getId() {
                return id;
            }

            public String getLocale() {
                return locale;
            }

            public String getPublishedAt() {
                return publishedAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDisplay_recipes(List<RelatedRecipeID> display_recipes) {
                this.display_recipes = display_recipes;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLocale(String locale) {
                this.locale = locale;
            }

            public void setPublishedAt(String publishedAt) {
                this.publishedAt = publishedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
