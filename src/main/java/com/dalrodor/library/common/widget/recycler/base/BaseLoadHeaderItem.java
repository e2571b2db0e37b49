/*
 * Header item for the loading row; its type is the lowest int value.
 */
package com.dalrodor.library.common.widget.recycler.base;

public class BaseLoadHeaderItem implements IRecyclerHeaderItem {
    @Override
    public int getType() {
        return Integer.MIN_VALUE;
    }
}
