package com.velronex.companion.model;

/**
 * Paging position of a list screen: the page to ask for next, the page size and the total the
 * server reported.
 */
public class PageInfo {
    public static final int DEFAULT_PAGE_SIZE = 16;

    private int currentPageIndex;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int totalSize;

    public PageInfo(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
