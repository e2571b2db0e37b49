package com.dalrodor.library.common.widget.recycler.stickyrecycler;

/**
 * 点击事件的总接口
 */
public interface StickyRecyclerItemListener<G extends IStickyGroupItem, C extends IStickyChildItem> {
    /**
     * 点击 组数据
     */
    void onClickGroup(BaseStickyGroupViewHolder holder, G groupData);

    /**
     * 点击 内容单元数据
     */
    void onClickChild(BaseStickyChildViewHolder holder, C childData);
}
