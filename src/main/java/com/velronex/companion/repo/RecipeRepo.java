/*
 * Declares a class with no fields, constructors or methods.
 */
package com.velronex.companion.repo;

public class RecipeRepo {

}
