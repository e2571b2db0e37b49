package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

/**
 * 最基础的 子类型数据继承接口
 */
public interface IStickyChildItem extends IRecyclerItem {

    /**
     * 子数据 在 组数据中的位置
     * @return
     */
    int getChildPosition();

    /**
     * 子数据 在 组数据中的位置
     * @param childPosition
     */
    void setChildPosition(int childPosition);

    /**
     * 获取 组数据的位置
     * @return
     */
    int getGroupPosition();

    /**
     * 设置 组数据的位置
     * @param groupPosition
     */
    void setGroupPosition(int groupPosition);

    /**
     * 返回 在总数据的位置
     * @return
     */
    int getListPosition();

    /**
     * 设置 在总数据的位置
     * @param listPosition
     */
    void setListPosition(int listPosition);

    /**
     * First and last flags within the group. BaseStickyChildItem keeps them as plain fields that
     * default to false.
     */
    boolean isFirstItem();

    void setFirstItem(boolean firstItem);

    boolean isLastItem();

    void setLastItem(boolean lastItem);
}
