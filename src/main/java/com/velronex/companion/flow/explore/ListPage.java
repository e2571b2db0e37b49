package com.velronex.companion.flow.explore;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of pageSize entries. Pages are numbered from 1; a page past the end is
 * empty.
 */
public class ListPage<T> {

    private final List<T> data;
    private final int pageSize;

    public ListPage(List<T> data, int pageSize) {
        this.data = new ArrayList<>(data);
        this.pageSize = pageSize;
    }

    public List<T> getPagedList(int page) {
        int start = (page - 1) * pageSize;
        if (page < 1 || start >= data.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(data.subList(start, Math.min(start + pageSize, data.size())));
    }

    public int getPageCount() {
        return (data.size() + pageSize - 1) / pageSize;
    }
}
