/*
 * Holds a copy of a list of segments together with a count and a flag. Equality and hashing use
 * the list and the flag but not the count. Two sequences that differ only in count therefore
 * compare equal and hash alike.
 */
package galnozo;

import java.util.ArrayList;
import java.util.List;

public final class IngredientSequence {
    public final List<Segment> items;
    public final int count;
    public final boolean flagged;

    public IngredientSequence(List<Segment> list, int count, boolean flagged) {
        // Copies the caller's list, so later changes to that list do not reach items.
        this.items = new ArrayList<>(list);
        this.count = count;
        this.flagged = flagged;
    }

    public List<Segment> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean matchesItems(List<Segment> other) {
        return items.equals(other);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IngredientSequence)) {
            return false;
        }
        IngredientSequence seq = (IngredientSequence)other;
        return items.equals(seq.items) && flagged == seq.flagged;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(flagged).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
