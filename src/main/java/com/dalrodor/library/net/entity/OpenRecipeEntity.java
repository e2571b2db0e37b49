package com.dalrodor.library.net.entity;

/**
 * The device command of com.velronex.companion.net.entity.OpenRecipeEntity under the library's
 * name; its nested info types are reached through this name too.
 */
public class OpenRecipeEntity extends com.velronex.companion.net.entity.OpenRecipeEntity {
}
