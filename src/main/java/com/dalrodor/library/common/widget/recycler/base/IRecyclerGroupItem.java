/*
 * Marker type for items shown as first-level rows; it adds no methods.
 */
package com.dalrodor.library.common.widget.recycler.base;

public interface IRecyclerGroupItem extends IRecyclerItem {
}
