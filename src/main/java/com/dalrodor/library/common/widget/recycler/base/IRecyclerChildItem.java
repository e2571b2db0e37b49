/*
 * Marker type for items shown as second-level rows; it adds no methods.
 */
package com.dalrodor.library.common.widget.recycler.base;

public interface IRecyclerChildItem extends IRecyclerItem {
}
