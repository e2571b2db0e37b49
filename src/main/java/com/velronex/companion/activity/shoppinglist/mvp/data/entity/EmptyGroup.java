/*
 * Placeholder row with fixed id -400 and view type -1.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

public class EmptyGroup extends BaseListRoot {

    public EmptyGroup() {
        setId(-400L);
        setType(-1);
    }

}
