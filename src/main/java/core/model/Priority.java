/*
 * Defines five shared priority instances for values 0 to 4 and exposes them in value order through
 * CATEGORIES and values().
 */
package core.model;

public class Priority {

    public static final Priority CATEGORY_0 = new Priority(0);
    public static final Priority CATEGORY_1 = new Priority(1);
    public static final Priority CATEGORY_2 = new Priority(2);
    public static final Priority CATEGORY_3 = new Priority(3);
    public static final Priority CATEGORY_4 = new Priority(4);
    public static final Priority[] CATEGORIES = {CATEGORY_0, CATEGORY_1, CATEGORY_2, CATEGORY_3, CATEGORY_4};

    public int value;

    public Priority(int value) {
        this.value = value;
    }

    /**
     * Hands back the CATEGORIES array itself, not a copy.
     */
    public static Priority[] values() {
        return CATEGORIES;
    }

    public int getValue() {
        return value;
    }
}
