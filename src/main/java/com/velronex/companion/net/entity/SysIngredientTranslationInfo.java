package com.velronex.companion.net.entity;

/**
 * The name of a system ingredient in one language.
 */
public class SysIngredientTranslationInfo {
    private String language;
    private String name;
}
