/*
 * Mutable per-item layout record: a Circle for bounds, the angle from the selection, a relative
 * position and the adapter position.
 */
package com.dalrodor.library.common.widget.wheel.scale.transformer;

import com.dalrodor.library.common.widget.wheel.scale.Circle;

public class ItemState {
    private Circle bounds;

    private float angleFromSelection;

    private float relativePos;


    private int adapterPosition;

    public ItemState() {
        // Bounds are created once and never replaced, so callers edit the returned Circle in place
        // rather than setting a new one.
        bounds = new Circle();
    }

    public float getAngleFromSelection() {
        return angleFromSelection;
    }

    public Circle getBounds() {
        return bounds;
    }

    /**
     * Reads the same field as getRelativePos.
     */
    public float getRelativePosition() {
        return relativePos;
    }

    public void setAngleFromSelection(float angle) {
        this.angleFromSelection = angle;
    }

    public float getRelativePos() {
        return relativePos;
    }

    public void setRelativePos(float relativePos) {
        this.relativePos = relativePos;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
