/*
 * Holds the content of one magazine article: text fields, timestamps and locale, a category
 * wrapper, a cover photo, an ordered list of sections and a list of related recipe entries.
 * Setters write plain values and getters return them unchanged. The one exception is
 * getRecipeIDList, which derives a flat list of recipe ids from the related-recipe entries.
 * Equality and hashing use only the three timestamps and the locale.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MagazineAttribute implements Serializable {

    private String createdAt;
    private String subTitle;
    private String updatedAt;
    private String title;
    private String template;
    private String publishedAt;
    private String locale;
    private String introduction;
    private MagazineCategory magazine_categories;
    private MagazineCoverPhoto coverPhoto;
    private List<MagazineSection> section;
    /**
     * Related recipe entries. This may stay null, and getRecipeIDList treats null the same as an
     * empty list.
     */
    private List<RelatedRecipeID> related_recipes;
    private String slug;


    public MagazineCoverPhoto getCoverPhoto() {
        return coverPhoto;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLocale() {
        return locale;
    }

    public MagazineCategory getMagazine_categories() {
        return magazine_categories;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * Builds a new list on each call by copying each entry's recipe_id in order. Duplicates are
     * kept, and a null or empty source gives an empty list, never null. Example: entries {id 1,
     * recipe_id 42} and {id 2, recipe_id 7} give [42, 7]. A null element inside related_recipes
     * would throw a NullPointerException when getRecipe_id is called on it.
     */
    public List<Long> getRecipeIDList() {
        List<Long> idList = new ArrayList<>();
        if (null == related_recipes || related_recipes.size() == 0) {
            return idList;
        }
        for (RelatedRecipeID relatedRecipeID : related_recipes) {
            idList.add(relatedRecipeID.getRecipe_id());
        }
        return idList;
    }

    public List<RelatedRecipeID> getRelated_recipes() {
        return related_recipes;
    }

    public List<MagazineSection> getSection() {
        return section;
    }

    public String getSlug() {
        return slug;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCoverPhoto(MagazineCoverPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMagazine_categories(MagazineCategory magazine_categories) {
        this.magazine_categories = magazine_categories;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setRelated_recipes(List<RelatedRecipeID> related_recipes) {
        this.related_recipes = related_recipes;
    }

    public void setSection(List<MagazineSection> section) {
        this.section = section;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Compares only createdAt, updatedAt, publishedAt and locale, with null matching null. Two
     * attributes with the same timestamps and locale are therefore equal even if their title,
     * sections or recipes differ. hashCode uses the same four fields, which keeps the two methods
     * consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MagazineAttribute)) return false;
        MagazineAttribute other = (MagazineAttribute) obj;
        return Objects.equals(createdAt, other.createdAt) && Objects.equals(updatedAt, other.updatedAt) && Objects.equals(publishedAt, other.publishedAt) && Objects.equals(locale, other.locale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(createdAt, updatedAt, publishedAt, locale);
    }
}
