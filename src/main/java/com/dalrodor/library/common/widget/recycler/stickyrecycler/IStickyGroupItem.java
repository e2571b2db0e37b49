package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

import java.util.List;

/**
 * 最基础的 父类型数据继承接口
 */
public interface IStickyGroupItem<C extends IStickyChildItem> extends IRecyclerItem {

    /**
     * 获取 子集数量
     * @return
     */
    int getChildCount();

    /**
     * 获取 组数据的当前展开状态
     * @return
     */
    boolean isExpand();

    /**
     * 设置 组数据的展开状态
     * @param expand
     */
    void setExpand(boolean expand);

    /**
     * 获取 子集全部数据
     * @return
     */
    List<C> getChildrenList();

    /**
     * 设置 子集全部数据
     * @param list
     */
    void setChildrenList(List<C> list);

    /**
     * 获取 在总数据的位置(包括组数据在内)
     * @return
     */
    int getListPosition();

    /**
     * 设置 在总数据的位置(包括组数据在内)
     * @param listPosition
     */
    void setListPosition(int listPosition);

    /**
     * 获取 组数据的位置
     * @return
     */
    int getGroupPosition();

    /**
     * 设置 组数据的位置
     */
    void setGroupPosition(int groupPosition);

    /**
     * First and last flags across groups, parallel to the child flags. BaseStickyGroupItem
     * defaults both to false.
     */
    boolean isFirstGroup();

    void setFirstGroup(boolean firstGroup);

    boolean isLastGroup();

    void setLastGroup(boolean lastGroup);

    /**
     * 获取 组数据 绑定的头信息
     * @return
     */
    String getStickyTitleName();

    /**
     * 设置 组数据 绑定的头信息
     * @param title
     */
    void setStickyTitleName(String title);

}
