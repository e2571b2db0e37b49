package com.dalrodor.library.net.entity;

/**
 * The recipe filters of com.velronex.companion.net.entity.RecipeFilterListEntity under the
 * library's name; its nested filter and option types are reached through this name too.
 */
public class RecipeFilterListEntity extends com.velronex.companion.net.entity.RecipeFilterListEntity {
}
