/*
 * Mutable holder for one cached item: its drawable plus dirty, visible and empty flags, set and
 * read through plain accessors with no checks between them.
 */
package com.dalrodor.library.common.widget.wheel.scale.transformer;

import android.graphics.drawable.Drawable;

public class CacheItem {

    /**
     * Starts true, so a new item reports dirty until setDirty(false) is called.
     */
    private boolean dirty = true;

    private boolean isVisible;
    private boolean isEmpty;

    private Drawable drawable;

    /**
     * Chains to the no-argument constructor, leaving dirty true and visible false.
     */
    public CacheItem(boolean isEmpty) {
        this();
        this.isEmpty = isEmpty;
    }

    public CacheItem() {
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
