package com.dalrodor.library.common.widget.recycler.expandable;

import java.util.List;

/**
 * One row of an expandable list: a group or one of its children. A row has an id, the id of the
 * group it belongs to, a view type, an expanded flag and, for a group, its child rows.
 */
public class ExpandableItem<T> {
    private long id;
    private long parentId;
    private int type;
    private boolean expand;
    private List<T> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
