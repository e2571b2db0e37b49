package com.dalrodor.library.net.entity;

/**
 * Payload of the list of recipes deleted since a given time.
 */
public class DeletedRecipeListEntity {
}
