/*
 * Integer view-type codes returned by getType of each magazine UI entity, with a distinct value
 * for each row kind.
 */
package com.velronex.companion.entity.magazine.viewmodel;

/**
 * Magazine UI item types.
 */
public class MagazineType {
    public static int TYPE_MAGAZINE_HEADER = 1;
    public static int TYPE_MAGAZINE_SECTION = 2;
    public static int TYPE_MAGAZINE_CATEGORY = 3;
    public static int TYPE_MAGAZINE_RELATED_RECIPES = 4;
    public static int TYPE_MAGAZINE_VIEW_ALL = 5;
}
