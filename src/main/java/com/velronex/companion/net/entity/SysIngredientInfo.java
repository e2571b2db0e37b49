/*
 * Describes a system ingredient by id and url, with its category icon and a list of translations,
 * all passed through unchanged.
 */
package com.velronex.companion.net.entity;

import java.util.List;

public class SysIngredientInfo {

    private SysIngredientCategoryIconInfo categoryIcon;

    private Long id;

    private List<SysIngredientTranslationInfo> translations;

    private String url;

    public SysIngredientCategoryIconInfo getCategoryIcon() {
        return categoryIcon;
    }

    public Long getId() {
        return id;
    }

    public List<SysIngredientTranslationInfo> getTranslations() {
        return translations;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryIcon(SysIngredientCategoryIconInfo categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    /**
     * Primitive setter: the Long id is null until this is first called and cannot be set back to
     * null through it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setTranslations(List<SysIngredientTranslationInfo> translations) {
        this.translations = translations;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
