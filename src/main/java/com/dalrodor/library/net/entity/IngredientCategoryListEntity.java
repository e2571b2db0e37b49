package com.dalrodor.library.net.entity;

/**
 * Payload of the ingredient category list.
 */
public class IngredientCategoryListEntity {
}
