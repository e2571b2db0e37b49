package model;

import java.util.List;
import java.util.Objects;

/**
 * One row of the shopping list: a group header or an ingredient. A row has an id, the id of the
 * row it belongs to, a view type, an expanded flag and, for a group, its child rows.
 */
public class ShoppingItem<T> {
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

    /**
     * Rows are equal when id, parent and type are; the expanded flag and the children are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShoppingItem<?> that = (ShoppingItem<?>) o;
        return id == that.id && parentId == that.parentId && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, parentId, type);
    }
}
