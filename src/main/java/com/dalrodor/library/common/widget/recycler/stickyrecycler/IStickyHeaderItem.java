package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

/**
 * 基础最基本的 header 继承
 */
public interface IStickyHeaderItem<H extends IStickyHeaderItem> extends IRecyclerItem {
}
