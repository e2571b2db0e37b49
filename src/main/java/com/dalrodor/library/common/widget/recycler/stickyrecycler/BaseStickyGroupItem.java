/*
 * Stores a group row's state as plain fields: its children, expand flag, positions in the group
 * sequence and whole list, first and last group flags, and the title for its sticky header;
 * callers set all of them.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import java.util.List;

/**
 * 基础的 组数据项 基类
 * @param <C>
 */
public abstract class BaseStickyGroupItem<C extends IStickyChildItem> implements IStickyGroupItem<C> {

    /**
     * Groups start expanded until setExpand(false) is called.
     */
    private boolean isExpand = true;
    private List<C> list;

    private int listPosition;//在总列表中的位置
    private int groupPosition;//组数据位置

    private boolean isFirstGroup;//是否第一个组数据
    private boolean isLastGroup;//是否最后一个组数据

    private String stickyTitleName;//对应 头部粘性 名称

    @Override
    public int getChildCount() {
        // A group with no list set reports zero children instead of failing.
        return list == null ? 0 :list.size();
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<C> getChildrenList() {
        // Returns the stored list itself, so changes through it alter this group's children.
        return list;
    }

    public void setChildrenList(List<C> list) {
        // Keeps the given reference without copying; a null list is allowed and counts as empty.
        this.list = list;
    }

    @Override
    public int getGroupPosition() {
        return groupPosition;
    }

    @Override
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    @Override
    public int getListPosition() {
        return listPosition;
    }

    @Override
    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    @Override
    public boolean isFirstGroup() {
        return isFirstGroup;
    }

    @Override
    public void setFirstGroup(boolean firstGroup) {
        isFirstGroup = firstGroup;
    }

    @Override
    public boolean isLastGroup() {
        return isLastGroup;
    }

    @Override
    public void setLastGroup(boolean lastGroup) {
        isLastGroup = lastGroup;
    }

    @Override
    public String getStickyTitleName() {
        return stickyTitleName;
    }

    @Override
    public void setStickyTitleName(String stickyTitleName) {
        this.stickyTitleName = stickyTitleName;
    }
}
