/*
 * Wraps a magazine's category data as one list row: the constructor takes the categories from the
 * entity's attributes and leaves the field null when there are no attributes, and getType reports
 * the category row type.
 */
package com.velronex.companion.entity.magazine.viewmodel;

import com.velronex.companion.entity.magazine.MagazineCategory;
import com.velronex.companion.entity.magazine.MagazineEntity;

/**
 * Magazine Category UI entity class.
 */
public class MagazineCategoryUIEntity extends BaseMagazineUIEntity {
    public MagazineCategory magazineCategories;

    public MagazineCategoryUIEntity(MagazineEntity magazineEntity) {
        if (null != magazineEntity.getAttributes()) {
            magazineCategories = magazineEntity.getAttributes().getMagazine_categories();
        }
    }

    @Override
    public int getType() {
        return MagazineType.TYPE_MAGAZINE_CATEGORY;
    }
}
