package com.dalrodor.library.common.widget.recycler.stickyrecycler;

/**
 * 条目点击事件监听
 */
public abstract class StickyRecyclerClickListener<G extends IStickyGroupItem, C extends IStickyChildItem, H extends IStickyHeaderItem> implements StickyRecyclerHeaderListener<G, C, H> {

    /**
     * 长按 最里面一层数据
     * @param holder      对应 布局的holder
     * @param childData   内容单元数据
     */
    public void onLongClickChild(BaseStickyChildViewHolder holder, C childData) {

    }


    /**
     * 长按 最外面一层数据
     * @param holder      对应 布局的holder
     * @param groupData   组数据
     */
    public void onLongClickGroup(BaseStickyGroupViewHolder holder, G groupData) {

    }

}
