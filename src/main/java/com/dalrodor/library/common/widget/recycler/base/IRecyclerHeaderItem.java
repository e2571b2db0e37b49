package com.dalrodor.library.common.widget.recycler.base;

/**
 * 表头
 *
 */
public interface IRecyclerHeaderItem extends IRecyclerItem {

}
