package model;

import com.dalrodor.library.common.widget.recycler.expandable.ExpandableItem;

import java.util.Objects;

/**
 * One row of the shopping list: a group header or an ingredient, an expandable row that the
 * shopping list adapters show.
 */
public class ShoppingItem<T> extends ExpandableItem<T> {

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
        return getId() == that.getId() && getParentId() == that.getParentId() && getType() == that.getType();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getParentId(), getType());
    }
}
