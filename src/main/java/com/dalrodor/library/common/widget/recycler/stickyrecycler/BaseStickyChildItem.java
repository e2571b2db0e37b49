/*
 * Stores a child row's placement as plain fields set by callers: its index within its group, its
 * group's index, its index in the whole list, and first and last flags; nothing here computes or
 * checks them.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

/**
 * 基础的 子数据项 基类
 */
public abstract class BaseStickyChildItem implements IStickyChildItem {


    /**
     * Index within its group, separate from listPosition.
     */
    private int childPosition;
    private int groupPosition;
    private int listPosition;

    /**
     * Both flags default to false until set.
     */
    private boolean isFirstItem;
    private boolean isLastItem;

    @Override
    public int getChildPosition() {
        return childPosition;
    }

    @Override
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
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
    public boolean isFirstItem() {
        return isFirstItem;
    }

    @Override
    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    @Override
    public boolean isLastItem() {
        return isLastItem;
    }

    @Override
    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }
}
