/*
 * A filter is selected when its click count is above zero or either flag is set.
 */
package com.velronex.companion.bean;

public class FilterBean {
    public Integer click;
    public boolean rating;
    public boolean readyIn;

    public FilterBean() {
        click = 0;
        rating = false;
        readyIn = false;
    }

    public boolean isSelected() {
        // click is a boxed Integer, so it must not be null when this unboxes it.
        return click > 0 || rating || readyIn;
    }
}
