/*
 * Reports the selected items and whether the list may currently scroll.
 */
package com.velronex.companion.interfaces;

import java.util.List;

public interface OnItemSelectListener<T> {

    void onItemSelect(List<T> itemList, boolean canScroll);
}
