/*
 * Receives custom-ingredient events; ByCategoryAdapter calls onInputStart, with position 0, id 0
 * and nulls for a new item.
 */
package com.velronex.companion.activity.shoppinglist.bycategory;

public interface OnCustomItemCallback {
    void onInputStart(int position, long id, String input, String quantity);
    void onInputResult(int position, long id, String input, String quantity);
    void onDelete(int position, long id);
}
