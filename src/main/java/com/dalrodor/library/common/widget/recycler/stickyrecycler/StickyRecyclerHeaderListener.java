package com.dalrodor.library.common.widget.recycler.stickyrecycler;

/**
 * 点击事件的总接口
 */
public interface StickyRecyclerHeaderListener<G extends IStickyGroupItem, C extends IStickyChildItem, H extends IStickyHeaderItem> extends StickyRecyclerItemListener<G, C> {
    /**
     * 点击 头部条目
     */
    void onClickHeader(BaseStickyHeaderViewHolder holder, H headerData);
}
